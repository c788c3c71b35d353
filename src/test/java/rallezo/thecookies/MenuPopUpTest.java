/*
 * Exercises the main menu's pop-ups through taps and Back presses: the journal, the rate pop-up
 * with its star row and market link, the quit question, and the Play Games icon. Each test calls
 * start for a fresh game. It reads state through the activity's getters, MainMenu's static pop-up
 * flag and seen, which finds a drawn item by its text or texture. Robolectric shadows record the
 * activities the game starts and deliver results to it. They also report whether the process was
 * killed.
 */
package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rallezo.thecookies.Screen.*;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.utils.eGameState;

/** J5, J7, J8 and J9: the journal, the rate pop-up, the exit question and the Play Games icon. */
@RunWith(RobolectricTestRunner.class)
public class MenuPopUpTest {
    @Test
    public void journalShowsComingSoonOnEveryVisitAndATapReturnsToTheMenu() {
        final MainActivity game = start();
        // Two visits catch a journal that shows its text only the first time.
        for (int visit = 1; visit <= 2; visit++) {
            tap(676, 246, 4);
            assertEquals("visit " + visit, eGameState.JOURNAL, game.getState());
            assertNotNull("visit " + visit, seen("Coming\nsoon"));
            tap(400, 240, 4);
            assertSame(MainMenu.get(), game.getEngine().getScene());
            assertEquals(eGameState.MAIN_MENU, game.getState());
        }
    }

    @Test
    public void rateIconOpensFiveStarsAndTheLikeButtonOpensTheMarket() {
        final MainActivity game = start();
        tap(218, 124, 1);
        assertNotNull(seen("Rate it"));
        assertEquals(5, count("StarRate.png"));
        // The tap on the star row leaves only two StarRate.png sprites counted.
        Phone.tap(350, 261);
        assertEquals(2, count("StarRate.png"));
        tap(500, 322, 1);
        // The Like button must have sent a view intent for the game's market page.
        final Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=rallezo.thecookies", market.getDataString());
        // The other button closes the pop-up, clearing the pop-up flag and the text.
        tap(305, 322, 1);
        assertFalse(MainMenu.getPopUpState());
        assertNull(seen("Rate it"));
    }

    @Test
    public void backAsksToQuitAndTheDoorSavesAndEndsTheProcess() {
        start();
        // The first Back opens the quit question and the second closes it; the third reopens it
        // for the door tap.
        Phone.back();
        Phone.waitSeconds(1);
        assertNotNull(seen("Do you want\nto quit?"));
        assertNotNull(seen("Exit"));
        Phone.back();
        Phone.waitSeconds(1);
        assertNull(seen("Do you want\nto quit?"));
        Phone.back();
        Phone.waitSeconds(1);
        // The door tap writes the save under preferences "MainActivity", key "DATA", and the
        // process is killed.
        tap(500, 322, 1);
        assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).getString("DATA", null));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** A second Back while the question closes does nothing, so a third one shows the question again. */
    @Test
    public void backDuringTheClosingDoesNotCloseTwice() {
        start();
        Phone.back();
        Phone.waitSeconds(1);
        // This Back starts the closing; the next, 0.1 s later, falls inside it and is ignored.
        Phone.back();
        Phone.waitSeconds(0.1f);
        Phone.back();
        Phone.waitSeconds(0.15f);
        // 0.25 s after the closing began, this Back opens the question again, which the final
        // checks see.
        Phone.back();
        Phone.waitSeconds(1);
        assertTrue(MainMenu.getPopUpState());
        assertNotNull(seen("Do you want\nto quit?"));
    }

    /** While a pop-up is open the menu buttons beside it do nothing. */
    @Test
    public void openPopUpHoldsTheMenuButtons() {
        final MainActivity game = start();
        // With the quit question open, the tap at (676, 336) must leave the menu scene in place.
        Phone.back();
        Phone.waitSeconds(1);
        tap(676, 336, 4);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertTrue(MainMenu.getPopUpState());
    }

    /** Signing out in the achievements screen disconnects; the icon then signs in again first. */
    @Test
    public void playGamesIconConnectsThenOpensTheAchievements() {
        final MainActivity game = start();
        // Alpha 0.6 marks the icon while disconnected, 1 once connected.
        assertEquals(0.6f, seen("icon_google_play.png").getAlpha(), 0.01f);
        tap(300, 130, 1);
        assertTrue(game.isConnected());
        assertEquals(1f, seen("icon_google_play.png").getAlpha(), 0.01f);
        // The first tap only signs in and starts no activity.
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        tap(300, 130, 1);
        final ShadowActivity.IntentForResult achievements = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(Games.Achievements.ACTION_VIEW_ACHIEVEMENTS, achievements.intent.getAction());

        // The achievements screen returning RESULT_RECONNECT_REQUIRED drops the connection.
        shadowOf(game).receiveResult(achievements.intent, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
        assertFalse(game.isConnected());
        tap(300, 130, 1);
        assertTrue(game.isConnected());
        // So the next tap signs in again instead of opening the achievements.
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }
}
