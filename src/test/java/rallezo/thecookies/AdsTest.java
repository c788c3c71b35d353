package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Scenes.scenes.Shop;
import rallezo.thecookies.Scenes.scenes.Transit;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.eItem;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** The banner a player sees: shown and holding a loaded ad. */
    private static boolean bannerShows() {
        return banner().getVisibility() == View.VISIBLE && banner().getChildCount() > 0;
    }

    /** Lets time pass task by task; true if a full-screen ad (the Transit scene) showed meanwhile. */
    private static boolean adShowsWithin(final float pSeconds) {
        final long end = SystemClock.uptimeMillis() + Math.round(pSeconds * 1000);
        boolean shown = false;
        while (SystemClock.uptimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            shown |= Phone.controller.get().getEngine().getScene() == Transit.get();
        }
        return shown;
    }

    @Test
    public void adsShowInPlayUntilTheAdRemoverIsBought() {
        start();
        playFirstLevel();
        assertSame(Game.get(), Phone.controller.get().getEngine().getScene());
        assertFalse(bannerShows());
        Phone.back(); // pause
        Phone.waitSeconds(1);
        assertTrue(bannerShows());
        Phone.back(); // resume
        Phone.waitSeconds(1);
        assertFalse(bannerShows());
        Phone.tap(772, 449); // restart
        assertTrue(adShowsWithin(2));
        Phone.waitSeconds(1);
        assertSame(Game.get(), Phone.controller.get().getEngine().getScene());
        assertEquals(eGameState.GAME, Phone.controller.get().getState());

        eItem.ADDSREMOVER.setState(2); // bought
        Phone.back();
        Phone.waitSeconds(1);
        assertFalse(bannerShows());
        Phone.back();
        Phone.tap(772, 449);
        assertFalse(adShowsWithin(2));
        assertSame(Game.get(), Phone.controller.get().getEngine().getScene());
    }

    @Test
    public void rewardedVideoInTheShopPaysCoins() {
        start();
        tap(108, 297, 4); // the shop building
        tap(55, 339, 2); // Misc
        final int credits = Data.getCredits();
        Phone.tap(510, 370); // the video cassettes
        assertTrue(adShowsWithin(2));
        Phone.waitSeconds(1);
        assertSame(Shop.get(), Phone.controller.get().getEngine().getScene());
        final int paid = Data.getCredits() - credits;
        assertTrue(paid == 1 || paid == 2);
        assertTrue(Phone.show().contains("\"Thanks! Coins: +" + paid + "\""));
    }
}
