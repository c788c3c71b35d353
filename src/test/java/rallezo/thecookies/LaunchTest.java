package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.entity.Sprites.Star;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** J15: a double tap starts the cookie; Box2D carries it through the three stars, which are counted. */
    @Test
    public void aDoubleTapLaunchesTheCookie() {
        start();
        playFirstLevel(); // one cookie runs right through three stars to its gate
        final Cookie cookie = Game.CookieSprite[0];
        final float x = cookie.getX();
        tap(400, 300, 1.5f);
        tap(400, 300, 0.5f); // two taps too far apart start nothing
        assertEquals(0, Game.getGamePart());
        assertEquals(x, cookie.getX(), 0);
        Phone.waitSeconds(1);
        launch();
        Phone.waitSeconds(0.5f);
        assertEquals(1, Game.getGamePart());
        final float x1 = cookie.getX();
        assertTrue(x1 > x + 50);
        Phone.waitSeconds(0.5f);
        assertEquals(x1 + x1 - x, cookie.getX(), 20); // at an even speed
        waitUntil(4, () -> Game.getPickedStarCount() >= 3);
        assertEquals(3, Game.getPickedStarCount());
        Phone.waitSeconds(0.4f);
        // the stars picked line up in the column right of the field, in the order picked
        final List<Float> slots = new ArrayList<>();
        for (final Star star : Game.StarSprite) {
            assertEquals(741, star.getX(), 1);
            slots.add(star.getY());
        }
        slots.sort(null);
        assertEquals(List.of(-2f, 33f, 68f), slots);
    }
}
