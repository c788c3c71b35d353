package rallezo.thecookies.Services;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.utils.Utils;

public class StarSaver {
    public static void SaveStars(int zStarsNew)
    {
        int zStarsCount = Data.getDataLevel(MainActivity._main.getScenario(), MainActivity._main.getLevel());

        // Pays one credit each time a level goes from below 3 to 3 stars. Replaying an already
        // 3-star level pays nothing.
        if(zStarsCount != 3 && zStarsNew == 3)
            Data.changeCredits(1);

        // Since 4 marks an opened level, any nonzero result replaces it even though it is smaller.
        // Otherwise only an improvement is stored.
        if(zStarsCount == 4 && zStarsNew != 0 || zStarsNew > zStarsCount)
        {
            Data.setDataLevel(MainActivity._main.getScenario(), MainActivity._main.getLevel(), zStarsNew);
            // Stays within the scenario's levels and opens only a level still at 0, never
            // overwriting one.
            if(MainActivity._main.getLevel()+1 <= Data.getLevelCount(MainActivity._main.getScenario()))
            {
                if(Data.getDataLevel(MainActivity._main.getScenario(), MainActivity._main.getLevel()+1) == 0)
                    Data.setDataLevel(MainActivity._main.getScenario(), MainActivity._main.getLevel()+1, 4);
            }
            // Treats the marker as no stars so achievements grow by the gain, e.g. 1→3 adds 2 and
            // 4→2 adds 2.
            if(zStarsCount == 4) {
                zStarsCount = 0;
            }
            AchievementsManager.incrementAchievement(Utils.text(R.string.achievement_collector_of_stars_i), zStarsNew - zStarsCount);
            AchievementsManager.incrementAchievement(Utils.text(R.string.achievement_collector_of_stars_ii), zStarsNew - zStarsCount);
        }
        else if(zStarsNew == 0)
        {
            // A win with no stars stores nothing (0 would lock the level) but opens the next level.
            if(MainActivity._main.getLevel()+1 <= Data.getLevelCount(MainActivity._main.getScenario()))
            if(Data.getDataLevel(MainActivity._main.getScenario(), MainActivity._main.getLevel()+1) == 0)
                Data.setDataLevel(MainActivity._main.getScenario(), MainActivity._main.getLevel()+1, 4);
        }
    }
}
