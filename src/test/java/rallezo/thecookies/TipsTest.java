package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static rallezo.thecookies.Screen.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    /**
     * J20: level 1-1's tips (sign, two texts, a double-tapping hand) go on launch and come back on restart.
     * Level 1-3's tip, hidden till the first loss, is checked in LoseTest.
     */
    @Test
    public void tipsHideOnLaunchAndShowAgainOnRestart() {
        start();
        playFirstLevel();
        assertEquals(4, Game.LAYER_TUTORIAL.getChildCount());
        assertTipsShown(1);
        launch();
        Phone.waitSeconds(1);
        assertTipsShown(0);
        Phone.waitSeconds(7);
        tap(END_RESTART, 2);
        assertTipsShown(1);
    }
}
