package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.entity.Sprites.Cookies.Timers.CookieWaitTimer;

@RunWith(RobolectricTestRunner.class)
public class WaitRingTest {
    /** J12: each tap on a wait ring adds half a second up to the level's maximum (1 here), then 0. */
    @Test
    public void tappingAWaitRingCyclesTheStartDelay() {
        start();
        playLevel(1, 3);
        final Cookie first = Game.CookieSprite[0], second = Game.CookieSprite[1];
        final CookieWaitTimer ring = first.getTimer();
        for (final int frame : new int[]{1, 2, 0, 1, 2}) {
            tap(ring, 0.3f);
            assertEquals(frame, ring.getCurrentTileIndex());
            assertEquals(frame / 2f, first.getWaitT(), 0);
        }
        assertEquals(0, second.getTimer().getCurrentTileIndex());
        // launched, the cookie with no delay runs at once, the one with 1 s waits that long
        final float x = first.getX(), y = second.getY();
        launch();
        Phone.waitSeconds(0.6f);
        assertEquals(x, first.getX(), 0.5f);
        assertTrue(second.getY() < y - 50);
        Phone.waitSeconds(1);
        assertTrue(first.getX() > x + 50);
    }
}
