/*
 * Checks three ways a run ends and the level comes back: two cookies crashing, a cookie coming to
 * rest, and the restart button. Each test starts the game, plays a level through the shared
 * helpers and reads Game's statics. toMenu leaves the level after each test. light reads the alpha
 * of the main light's first child. The crash test expects it above 0.4 just after the end and
 * below 0.1 once the level is back.
 */
package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.Data;

@RunWith(RobolectricTestRunner.class)
public class LoseTest {
    /**
     * Runs after every test, failed ones included, so each test starts from the menu.
     */
    @After
    public void toMenu() {
        leaveGame();
    }

    /** J17: the two oatmeal cookies of 1-3, launched together, crash into each other; 1-3's tip waits till then. */
    @Test
    public void aCrashLosesTheFieldDarkensAndTheLevelRestarts() {
        final MainActivity game = start();
        playLevel(1, 3);
        // Level 1-3 comes with four tutorial entities, and its first tip shows before the launch.
        assertEquals(4, Game.LAYER_TUTORIAL.getChildCount());
        assertTipsShown(0);
        final float x = Game.CookieSprite[0].getX();
        launch();
        waitForEnd(5);
        // 0.6 s after the end the field has darkened: the light's alpha is above 0.4.
        Phone.waitSeconds(0.6f);
        assertTrue(light() > 0.4f);
        // Two more seconds bring the restart: game part 0, darkness gone, the cookie within 1 of
        // its start x and level 3 still current.
        Phone.waitSeconds(2);
        assertEquals(0, Game.getGamePart());
        assertTrue(light() < 0.1f);
        assertEquals(x, Game.CookieSprite[0].getX(), 1);
        assertEquals(3, game.getLevel());
        // The loss leaves 1-3 saved as 4 and 1-4 with nothing saved, so no further level opens.
        assertEquals(4, Data.getDataLevel(1, 3));
        assertEquals(0, Data.getDataLevel(1, 4));
        assertTipsShown(1);
    }

    /** A cookie that comes to rest loses too: on 2-20 launched with no waits a chocolate cookie gets stuck. */
    @Test
    public void aStoppedCookieLoses() {
        start();
        playLevel(2, 20);
        launch();
        waitForEnd(20);
        int stopped = 0;
        for (int i = 0; i < Game.mCookieNumber; i++) {
            // Cookies in state 1 are counted. With three cookies, 1 or 2 stopped passes, while 0
            // or 3 fails the next check.
            stopped += Game.CookieSprite[i].getState() == 1 ? 1 : 0;
        }
        assertTrue(stopped > 0 && stopped < Game.mCookieNumber);
        Phone.waitSeconds(2.5f);
        assertEquals(0, Game.getGamePart());
        assertEquals(20, MainActivity._main.getLevel());
    }

    /** J18: the restart button mid-run puts the cookie and the stars back. */
    @Test
    public void theRestartButtonRestartsTheLevel() {
        start();
        playFirstLevel();
        final float x = Game.CookieSprite[0].getX();
        launch();
        Phone.waitSeconds(2.5f);
        assertTrue(Game.getPickedStarCount() > 0);
        // Restarting mid-run must put every picked star back and return the cookie to its start.
        tap(RESTART, 1.5f);
        assertEquals(0, Game.getGamePart());
        assertEquals(0, Game.getPickedStarCount());
        assertEquals(x, Game.CookieSprite[0].getX(), 1);
        for (int i = 0; i < 3; i++) {
            assertFalse(Game.StarSprite[i].isPicked());
        }
    }

    private static float light() {
        return Game.getMainLight().getChildByIndex(0).getAlpha();
    }
}
