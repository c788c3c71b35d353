package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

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
    private static boolean bannerShows(final View pView) {
        if (pView instanceof AdView) {
            return pView.getVisibility() == View.VISIBLE && ((AdView) pView).getChildCount() > 0;
        }
        if (pView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
                if (bannerShows(((ViewGroup) pView).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean bannerShows() {
        return bannerShows(Phone.controller.get().getWindow().getDecorView());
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

    private static void playFirstLevel() {
        Phone.start();
        Phone.waitSeconds(5);
        Phone.tap(466, 246); // Play: the chapter intro
        Phone.waitSeconds(5);
        Phone.tap(755, 435); // its Play button: level 1-1
        Phone.waitSeconds(5);
        assertSame(Game.get(), Phone.controller.get().getEngine().getScene());
    }

    @Test
    public void adsShowInPlayUntilTheAdRemoverIsBought() {
        playFirstLevel();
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
        Phone.start();
        Phone.waitSeconds(5);
        Phone.tap(108, 297); // the shop building
        Phone.waitSeconds(4);
        Phone.tap(55, 339); // Misc
        Phone.waitSeconds(2);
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
