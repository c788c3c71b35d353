package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.entity.Sprites.Platforms.Platform;

@RunWith(RobolectricTestRunner.class)
public class CollisionTest {
    private static boolean dizzy(final Cookie pCookie) {
        return shown(pCookie, Sprite.class).stream().anyMatch(s -> drawnFrom(s, "effects_game_dizziness.png"));
    }

    /** J15 rules: oatmeal cookies crash into each other and into a closed colour platform; its key opens it. */
    @Test
    public void oatmealCookiesCrashAndKeysOpenColourPlatforms() {
        start();
        playLevel(1, 12); // three oatmeal cookies; a key opens the blue platform before the top gate
        final Cookie right = Game.CookieSprite[0], up = Game.CookieSprite[1], left = Game.CookieSprite[2];
        final Platform blue = Game.PlatformSprite[0];
        final float blueX = blue.getSceneCenterCoordinates()[0];
        // all at once: the cookies going right and up meet and both crash
        launch();
        waitUntil(5, () -> dizzy(right));
        assertTrue(dizzy(up));
        assertFalse(dizzy(left));
        assertEquals(1, left.getState()); // one crash loses the round for all
        Phone.waitSeconds(4); // the level restarts
        assertFalse(dizzy(right));
        // the key taker waits 1 s: the cookie going up hits the still closed platform
        tap(right.getTimer(), 0.3f);
        tap(right.getTimer(), 0.3f);
        launch();
        waitUntil(5, () -> dizzy(up));
        assertTrue(dizzy(up));
        assertEquals(blueX, blue.getSceneCenterCoordinates()[0], 0);
        Phone.waitSeconds(4);
        // the key taker goes first, the others 1 s later: the key slides the platform off the gate
        tap(right.getTimer(), 0.3f);
        for (final Cookie late : new Cookie[]{up, up, left, left}) {
            tap(late.getTimer(), 0.3f);
        }
        launch();
        waitUntil(5, () -> up.getY() < -20);
        assertTrue(up.getY() < -20); // out through the top gate
        assertFalse(dizzy(up));
        assertEquals(blueX + 101, blue.getSceneCenterCoordinates()[0], 0.5f);
    }
}
