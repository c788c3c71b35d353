package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static rallezo.thecookies.Screen.*;

import android.view.MotionEvent;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;

@RunWith(RobolectricTestRunner.class)
public class PointerTest {
    private static List<Sprite> pointers() {
        final List<Sprite> found = shown(Game.LAYER_OBJECTS, Sprite.class);
        found.removeIf(s -> !drawnFrom(s, "cookie_misc_pointer.png"));
        return found;
    }

    /** J13: a finger held on the field shows where every cookie will go; lifting it hides that. */
    @Test
    public void holdingAFingerShowsEveryLaunchPointer() {
        start();
        playLevel(1, 2); // one cookie goes right, one goes left
        Phone.touch(MotionEvent.ACTION_DOWN, 400, 420);
        Phone.waitSeconds(0.1f);
        assertEquals(0, pointers().size()); // not yet: a tap is not a hold
        Phone.waitSeconds(0.5f);
        final List<Sprite> shown = pointers();
        assertEquals(2, shown.size());
        for (final Sprite pointer : shown) {
            final float[] at = pointer.getSceneCenterCoordinates();
            final float[] cookie = ((Sprite) pointer.getParent()).getSceneCenterCoordinates();
            assertEquals(Game.CookieSprite[0] == pointer.getParent() ? 1 : -1, Math.signum(at[0] - cookie[0]), 0);
            assertEquals(cookie[1], at[1], 5);
        }
        Phone.touch(MotionEvent.ACTION_UP, 400, 420);
        Phone.waitSeconds(0.1f);
        assertEquals(0, pointers().size());
        // the lift was no launch; after it a short tap shows no pointer either
        Phone.waitSeconds(1.5f);
        tap(400, 420, 0.5f);
        assertEquals(0, pointers().size());
        assertEquals(0, Game.getGamePart());
    }
}
