package rallezo.thecookies;

import static org.junit.Assert.*;
import static rallezo.thecookies.Screen.*;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Scenes.scenes.Shop;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.eItem;

/** A level runs in this test: one per JVM, as the game's level statics outlive a second start. */
@RunWith(RobolectricTestRunner.class)
public class AdRemoverTest {
    /** J27, and J19/J23's Shop in the pause menu: Back returns to the level. */
    @Test
    public void theAdRemoverBoughtFromThePauseMenuEndsBannerAndInterstitial() throws Exception {
        final MainActivity game = start();
        credits(80);
        playFirstLevel();
        Phone.back();
        Phone.waitSeconds(1);
        final View banner = banner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        tap(SHOP, 3);
        assertSame(Shop.get(), game.getEngine().getScene());
        assertEquals(eGameState.SHOP, game.getState());
        tap(55, 339, 1);
        tap(471, 112, 1);
        tap(580, 300, 2); // buy, above the cassette, which takes taps first
        assertEquals(0, Data.getCredits());
        assertTrue(eItem.ADDSREMOVER.isBought());
        Phone.back();
        Phone.waitSeconds(3);
        assertSame(Game.get(), game.getEngine().getScene());
        assertEquals(eGameState.GAME, game.getState());
        assertFalse(Game.isPaused());
        assertTrue(shownText("1-1"));
        Phone.back();
        Phone.waitSeconds(1);
        assertTrue(Game.isPaused());
        assertNotEquals(View.VISIBLE, banner.getVisibility());
        final Field field = MainActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        final int[] opened = {0};
        ((InterstitialAd) field.get(game)).setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                opened[0]++;
            }
        });
        Phone.back();
        Phone.waitSeconds(1);
        tap(RESTART, 2);
        assertEquals(0, opened[0]);
        eItem.ADDSREMOVER.setState(1); // the same restart without the remover shows one
        tap(RESTART, 2);
        assertEquals(1, opened[0]);
    }
}
