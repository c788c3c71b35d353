package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static rallezo.thecookies.Screen.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.entity.Sprites.Platforms.Platform;

@RunWith(RobolectricTestRunner.class)
public class RotatingPlatformTest {
    /** J14: a tap on a grey platform's back plate turns that platform by 45 degrees. */
    @Test
    public void tappingTheBackPlateTurnsThePlatform() {
        start();
        playLevel(2, 13); // two grey platforms, both level
        final Platform left = Game.PlatformSprite[2], right = Game.PlatformSprite[3];
        tap(left.getPlatformBack(), 0.6f);
        assertEquals(45, left.getRotation(), 0.01f);
        assertEquals(0, right.getRotation(), 0);
        // a tap while it still turns is not counted
        tap(left.getPlatformBack(), 0);
        tap(left.getPlatformBack(), 0.6f);
        assertEquals(90, left.getRotation(), 0.01f);
        // once the cookies run, the plates no longer turn anything
        launch();
        Phone.waitSeconds(0.3f);
        tap(right.getPlatformBack(), 0.6f);
        assertEquals(0, right.getRotation(), 0);
    }
}
