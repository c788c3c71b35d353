/*
 * Reports achievements to Google Play Games when the client is connected, and otherwise stores
 * them in Data's progress slots so synchronizeAchievements can send them later. Slot 0 is a flag
 * that means something is waiting to be sent. Slots 1 to 10 each match one achievement id:
 * unlock-type ids hold 1, and the ids for slots 3, 4, 7 and 8 hold a running count.
 * unlockAchievement and incrementAchievement queue their work on the update thread.
 * synchronizeAchievements runs on the caller's thread and does not check the connection itself.
 */
package rallezo.thecookies.Services;

import com.google.android.gms.games.Games;

import rallezo.thecookies.MainActivity;

public class AchievementsManager {

    public static void unlockAchievement(final String pString) {
        MainActivity._main.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // The connection is tested when the runnable runs, not when it is queued.
                if (MainActivity._main.isConnected()) {
                    Games.Achievements.unlock(MainActivity._main.mGoogleApiClient, pString);
                } else {
                    addToAchievementProgress(pString);
                }
            }
        });
    }

    public static void incrementAchievement(final String pString, final int incrementCount) {
        MainActivity._main.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                if (MainActivity._main.isConnected()) {
                    Games.Achievements.increment(MainActivity._main.mGoogleApiClient, pString, incrementCount);
                } else {
                    // Offline, the count is stored one step at a time; for example, an
                    // incrementCount of 3 adds 3 to the id's slot. For an unlock-type id, each
                    // step just sets 1 again.
                    for (int i = 0; i < incrementCount; i++) addToAchievementProgress(pString);
                }
            }
        });
    }

    public static void synchronizeAchievements() {
        // Nothing is sent unless addToAchievementProgress has raised the flag in slot 0.
        if (Data.getDataAchievementsProgress(0) == 1) {
            // Runs i from 1 to 10; each case reads the slot with the same number.
            for (int i = 1; i < 11; i++) {
                switch (i) {
                    case 1:
                        if(Data.getDataAchievementsProgress(1) == 1) Games.Achievements.unlock(
                                MainActivity._main.mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_1");
                        break;
                    case 2:
                        if(Data.getDataAchievementsProgress(2) == 1) Games.Achievements.unlock(
                                MainActivity._main.mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_2");
                    break;
                    case 3:
                        // Sends the whole stored count in one call; for example, a slot holding 2
                        // becomes an increment of 2.
                        if(Data.getDataAchievementsProgress(3) > 0) Games.Achievements.increment(
                                MainActivity._main.mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_3", Data.getDataAchievementsProgress(3));
                        break;
                    case 4:
                        if(Data.getDataAchievementsProgress(4) > 0) Games.Achievements.increment(
                                MainActivity._main.mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_4", Data.getDataAchievementsProgress(4));
                        break;
                    case 5:
                        if(Data.getDataAchievementsProgress(5) == 1) Games.Achievements.unlock(
                                MainActivity._main.mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_5");
                        break;
                    case 6:
                        if(Data.getDataAchievementsProgress(6) == 1) Games.Achievements.unlock(
                                MainActivity._main.mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_6");
                        break;
                    case 7:
                        if(Data.getDataAchievementsProgress(7) > 0) Games.Achievements.increment(
                                MainActivity._main.mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_7", Data.getDataAchievementsProgress(7));
                        break;
                    case 8:
                        if(Data.getDataAchievementsProgress(8) > 0) Games.Achievements.increment(
                                MainActivity._main.mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_8", Data.getDataAchievementsProgress(8));
                        break;
                    case 9:
                        if(Data.getDataAchievementsProgress(9) == 1) Games.Achievements.unlock(
                                MainActivity._main.mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_9");
                        break;
                    case 10:
                        if(Data.getDataAchievementsProgress(10) == 1) Games.Achievements.unlock(
                                MainActivity._main.mGoogleApiClient, "YOUR_ACHIEVEMENT_ID_10");
                        break;
                }
                // Each slot is zeroed after its case runs, whether or not anything was sent, so a
                // later sync does not send it again.
                Data.setDataAchievementsProgress(i, 0);
            }
            // The flag is cleared only after all ten slots are reset.
            Data.setDataAchievementsProgress(0, 0);
        }
    }
    private static void addToAchievementProgress(String pAchievement) {
        // The flag is raised before the id is matched, so an id that matches no case still raises
        // it without changing any slot.
        Data.setDataAchievementsProgress(0, 1);
        switch(pAchievement) {
            case "YOUR_ACHIEVEMENT_ID_1":
                Data.setDataAchievementsProgress(1, 1);
                break;
            case "YOUR_ACHIEVEMENT_ID_2":
                Data.setDataAchievementsProgress(2, 1);
                break;
            case "YOUR_ACHIEVEMENT_ID_3":
                // Counter slots add 1 to the stored value, so repeated offline calls add up until
                // the next sync.
                Data.setDataAchievementsProgress(3,
                        Data.getDataAchievementsProgress(3) + 1);
                break;
            case "YOUR_ACHIEVEMENT_ID_4":
                Data.setDataAchievementsProgress(4,
                        Data.getDataAchievementsProgress(4) + 1);
                break;
            case "YOUR_ACHIEVEMENT_ID_5":
                Data.setDataAchievementsProgress(5, 1);
                break;
            case "YOUR_ACHIEVEMENT_ID_6":
                Data.setDataAchievementsProgress(6, 1);
                break;
            case "YOUR_ACHIEVEMENT_ID_7":
                Data.setDataAchievementsProgress(7,
                        Data.getDataAchievementsProgress(7) + 1);
                break;
            case "YOUR_ACHIEVEMENT_ID_8":
                Data.setDataAchievementsProgress(8,
                        Data.getDataAchievementsProgress(8) + 1);
                break;
            case "YOUR_ACHIEVEMENT_ID_9":
                Data.setDataAchievementsProgress(9, 1);
                break;
            case "YOUR_ACHIEVEMENT_ID_10":
                Data.setDataAchievementsProgress(10, 1);
                break;
        }
    }
}
