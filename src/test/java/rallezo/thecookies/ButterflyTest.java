/*
 * Drives one level to check the butterfly's timing: it is away (state 0) at 30 s and sitting on a
 * cookie (state 1) by 52 s. The launch sends it off, and on the next level it lands again.
 * assertSitting reads the butterfly through Game's statics and checks its state, the cookie's flag
 * and where the two sit.
 */
package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.entity.Sprites.Butterfly;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;

@RunWith(RobolectricTestRunner.class)
public class ButterflyTest {
    /** J22: 45 s into a level the butterfly lands on a cookie; a launch sends it away; so on the next level. */
    @Test
    public void theButterflyLandsOnACookieEvery45SecondsBeforeLaunch() {
        start();
        playFirstLevel();
        // 30 s in, still short of the 45 s mark, so the butterfly must not have landed yet.
        Phone.waitSeconds(30);
        assertEquals(0, Game.getButterfly().getState());
        // 22 more seconds make 52 s, past 45 s with room for the flight down.
        Phone.waitSeconds(22);
        assertSitting(Game.CookieSprite[0]);

        launch();
        Phone.waitSeconds(8);
        // 8 s after the launch, the first cookie no longer carries it.
        assertFalse(Game.CookieSprite[0].isButterflyed());
        tap(NEXT, 53);
        // On the next level it may land on either of the first two cookies, so the check takes
        // whichever one reports it.
        assertSitting(Game.CookieSprite[0].isButterflyed() ? Game.CookieSprite[0] : Game.CookieSprite[1]);
    }

    private static void assertSitting(final Cookie pCookie) {
        final Butterfly butterfly = Game.getButterfly();
        assertEquals(1, butterfly.getState());
        assertTrue(pCookie.isButterflyed());
        // Scene centres: a cookie at (400, 300) accepts a butterfly whose x lies within 360-440
        // and whose y lies between 220 and 300.
        final float[] at = butterfly.getSceneCenterCoordinates(), cookie = pCookie.getSceneCenterCoordinates();
        // on the cookie's top edge
        assertTrue(Math.abs(at[0] - cookie[0]) < 40 && cookie[1] - at[1] > 0 && cookie[1] - at[1] < 80);
    }
}
