package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Services.AchievementsManager;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
    private static void queueIsEmpty() {
        for (int i = 0; i <= 10; i++) {
            assertEquals(0, Data.getDataAchievementsProgress(i));
        }
    }

    /** Back from the chapter intro the main menu shows again, and checks chapter 2's last level. */
    private static void menuAgain() {
        tap(466, 246, 5);
        Phone.back();
        Phone.waitSeconds(5);
    }

    @Test
    public void unlocksReachPlayGamesOnceConnected() {
        start();
        final String adventure = Utils.text(R.string.achievement_ready_for_adventure);
        Data.setDataLevel(2, 20, 3); // chapter 2 finished
        menuAgain();
        assertTrue(Games.Achievements.UNLOCKS.isEmpty());
        assertEquals(1, Data.getDataAchievementsProgress(0));
        assertEquals(1, Data.getDataAchievementsProgress(2));

        tap(300, 130, 2); // Play Games: sign in
        assertEquals(1, (int) Games.Achievements.UNLOCKS.get(adventure));
        queueIsEmpty();

        menuAgain();
        assertEquals(2, (int) Games.Achievements.UNLOCKS.get(adventure));
        queueIsEmpty();
    }

    /** A first three-star win while not connected queues all three stars, not one. */
    @Test
    public void anOfflineWinQueuesEveryStarItEarns() {
        start();
        playFirstLevel();
        launch();
        Phone.waitSeconds(8);
        assertEquals(3, Data.getDataAchievementsProgress(3));
        assertEquals(3, Data.getDataAchievementsProgress(4));
        leaveGame();
    }

    /** Offline increments are counted per event, kept over a restart (above 9 too) and sent once on connect. */
    @Test
    public void offlineQueueSurvivesARestartAndIsSentOnce() {
        start();
        final String stars = Utils.text(R.string.achievement_collector_of_stars_i);
        for (int i = 0; i < 12; i++) {
            AchievementsManager.incrementAchievement(stars, 1);
        }
        AchievementsManager.unlockAchievement("an id the queue has no slot for");
        Phone.waitSeconds(1);
        assertEquals(12, Data.getDataAchievementsProgress(3));
        Phone.leave();
        Data.dataAchievementsProgress = new int[36]; // the process dies

        start();
        assertEquals(12, Data.getDataAchievementsProgress(3));
        tap(300, 130, 2);
        assertEquals(12, (int) Games.Achievements.INCREMENTS.get(stars));
        assertNull(Games.Achievements.UNLOCKS.get("an id the queue has no slot for"));
        queueIsEmpty();
    }
}
