package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.utils.eGameState;

/** J31; the ad remover's end of both ads is AdRemoverTest's, the rewarded video ShopTest's. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** The banner a player sees: shown and holding a loaded ad. */
    private static boolean bannerShows() {
        return banner().getVisibility() == View.VISIBLE && banner().getChildCount() > 0;
    }

    @Test
    public void theBannerShowsInPauseAndAnInterstitialOnRestart() {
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
    }
}
