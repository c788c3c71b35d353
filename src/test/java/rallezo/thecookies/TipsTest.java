package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static rallezo.thecookies.Screen.*;

import org.andengine.entity.IEntity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.entity.Sprites.Hand;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    @After
    public void toMenu() {
        leaveGame();
    }

    /** J20: level 1-1's tips (sign, two texts, a double-tapping hand) go on launch and come back on restart. */
    @Test
    public void tipsHideOnLaunchAndShowAgainOnRestart() {
        start();
        playFirstLevel();
        assertEquals(4, Game.LAYER_TUTORIAL.getChildCount());
        assertShown(1);
        launch();
        Phone.waitSeconds(1);
        assertShown(0);
        Phone.waitSeconds(7);
        tap(END_RESTART, 2);
        assertShown(1);
    }

    /** Level 1-3's tip waits hidden until the first failed launch restarts the level. */
    @Test
    public void aHiddenTipShowsAfterTheFirstLoss() {
        start();
        playLevel(1, 3);
        assertEquals(4, Game.LAYER_TUTORIAL.getChildCount());
        assertShown(0);
        launch();
        waitForEnd(5);
        Phone.waitSeconds(2.5f);
        assertShown(1);
    }

    private static void assertShown(final int pAlpha) {
        for (int i = 0; i < Game.LAYER_TUTORIAL.getChildCount(); i++) {
            final IEntity tip = Game.LAYER_TUTORIAL.getChildByIndex(i);
            assertEquals(pAlpha, tip instanceof Hand ? (tip.isVisible() ? 1 : 0) : tip.getAlpha(), 0.01);
        }
    }
}
