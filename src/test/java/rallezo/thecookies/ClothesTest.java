/*
 * Buys a winter hat with exactly the credits it costs and tries it on the wardrobe's cookies. It
 * then plays the first level to see the hat drawn on the oatmeal cookie. Every step goes through
 * screen taps, the Data store and Game's current scene.
 */
package rallezo.thecookies;

import static org.junit.Assert.*;
import static rallezo.thecookies.Screen.*;

import org.andengine.entity.shape.IAreaShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.Sprites.Cookies.CookieChocolate;
import rallezo.thecookies.entity.Sprites.Cookies.CookieOatmeal;
import rallezo.thecookies.utils.eCookie;
import rallezo.thecookies.utils.eItem;

/** A level runs in this test: one per JVM, as the game's level statics outlive a second start. */
@RunWith(RobolectricTestRunner.class)
public class ClothesTest {
    @Test
    public void clothesAreBoughtPutOnAndTakenOffAndWornInTheGame() {
        start();
        // All 15 credits are spent by the purchase, as checked below, so the hat costs exactly 15.
        credits(15);
        Data.setDataLevel(2, 1, 4); // scenario 2 open
        tap(108, 297, 3);
        tap(55, 237, 1);
        tap(423, 112, 1);
        tap(561, 324, 2);
        assertEquals(0, Data.getCredits());
        assertTrue(eItem.WINTERHAT.isBought());
        tap(423, 112, 1);
        // get(0) takes the first cookie of each kind found among the drawn entities.
        final IAreaShape oatmeal = (IAreaShape) all(e -> e instanceof CookieOatmeal).get(0);
        final IAreaShape chocolate = (IAreaShape) all(e -> e instanceof CookieChocolate).get(0);
        assertTrue(shown(oatmeal) && shown(chocolate));
        // One tap on each cookie dresses both, so two hat sprites are drawn.
        tap(oatmeal, 0.4f);
        tap(chocolate, 0.4f);
        assertEquals(2, sprites("WinterHat.png").size());
        // A second tap on the chocolate cookie takes its hat off again, leaving the saved clothing
        // only on oatmeal.
        tap(chocolate, 0.4f);
        assertEquals(eItem.WINTERHAT, Data.getCloth(0, eCookie.OATMEAL));
        assertNull(Data.getCloth(0, eCookie.CHOCOLATE));
        assertEquals(1, sprites("WinterHat.png").size());
        tap(306, 324, 1);
        tap(58, 444, 3);
        playFirstLevel();
        assertSame(Game.get(), Phone.controller.get().getEngine().getScene());
        assertTrue(shown(sprite("WinterHat.png")));
        // The hat sprite sits three parents below the oatmeal cookie in the scene tree.
        assertTrue(sprite("WinterHat.png").getParent().getParent().getParent() instanceof CookieOatmeal);
    }
}
