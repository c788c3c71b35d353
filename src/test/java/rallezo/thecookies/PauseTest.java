/*
 * Robolectric tests of the pause menu inside level 1-1. Each test starts the game through the
 * Screen helpers, enters the level, pauses with the PAUSE button or the Back key, and then checks
 * Game's pause flag, the overlay layers, cookie movement, the sound and music switches, and the
 * exits to the main menu. After each test, leaveGame returns through the pause menu, so the next
 * test in the same JVM starts from the main menu on clean statics.
 */
package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.utils.eGameState;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    /**
     * Runs after every test, pass or fail; leaveGame does nothing unless the engine's scene is
     * still Game.
     */
    @After
    public void toMenu() {
        leaveGame();
    }

    /** J19 and J32: the pause button and Back pause a running level; the play button and Back resume it. */
    @Test
    public void pauseStopsTheRunAndPlayOrBackResumesIt() {
        start();
        playFirstLevel();
        launch();
        // One second of running puts the cookies in motion, so a frozen x later shows the pause
        // and not a cookie at rest.
        Phone.waitSeconds(1);
        tap(PAUSE, 0.5f);
        assertTrue(Game.isPaused() && Game.mPause.isVisible() && Game.LAYER_MENU.isVisible());
        // The x is sampled after the pause; one second later it must still be within 0.01, or the
        // run did not stop.
        final float x = Game.CookieSprite[0].getX();
        Phone.waitSeconds(1);
        assertEquals(x, Game.CookieSprite[0].getX(), 0.01);
        tap(PLAY, 0.5f);
        assertFalse(Game.isPaused() || Game.mPause.isVisible() || Game.LAYER_MENU.isVisible());
        // With delta 10 this fails unless the cookie moved more than 10 points in the 0.5 s after
        // PLAY.
        assertNotEquals(x, Game.CookieSprite[0].getX(), 10);

        Phone.back();
        Phone.waitSeconds(0.5f);
        assertTrue(Game.isPaused() && Game.mPause.isVisible());
        // seen only finds a visible, on-screen entity, so this shows that the pause title is drawn
        // and not just created.
        assertNotNull(seen("Pause"));
        Phone.back();
        Phone.waitSeconds(0.5f);
        assertFalse(Game.isPaused() || Game.mPause.isVisible());
    }

    @Test
    public void theSoundAndMusicTogglesFlipTheSettings() {
        final MainActivity game = start();
        playFirstLevel();
        // Both flags are read first, so each assertion checks a flip from whatever the saved start
        // values were.
        final boolean sound = game.isSound(), music = game.isMusic();
        Phone.back();
        Phone.waitSeconds(0.5f);
        tap(SOUND, 0);
        tap(MUSIC, 0.5f);
        assertEquals(!sound, game.isSound());
        assertEquals(!music, game.isMusic());
        // A second SOUND tap restores sound while music stays flipped, so each switch acts on its
        // own flag alone.
        tap(SOUND, 0.5f);
        assertEquals(sound, game.isSound());
        assertEquals(!music, game.isMusic());
    }

    /** Menu leaves for the main menu (Shop, and its back to the level: AdRemoverTest). */
    @Test
    public void menuLeavesForTheMainMenu() {
        final MainActivity game = start();
        playFirstLevel();
        Phone.back();
        Phone.waitSeconds(0.5f);
        tap(MENU, 4);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(MainMenu.MenuState.MAIN, MainMenu.getState());
        assertEquals(eGameState.MAIN_MENU, game.getState());
        // the menu theme fades back in to its full volume
        assertTrue(AllTextures.mMenuTheme.isPlaying());
        // The theme must have faded up to 0.3 by the end of MENU's 4-second wait.
        assertEquals(0.3f, AllTextures.mMenuTheme.getVolume(), 0.01f);
    }

    @Test
    public void levelsLeavesForTheLevelGrid() {
        final MainActivity game = start();
        playFirstLevel();
        Phone.back();
        Phone.waitSeconds(0.5f);
        // LEVELS lands on the same MainMenu scene as MENU, but in its LEVELS state and not in
        // MAIN.
        tap(LEVELS, 4);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(MainMenu.MenuState.LEVELS, MainMenu.getState());
    }
}
