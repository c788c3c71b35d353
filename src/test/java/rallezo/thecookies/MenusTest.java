/*
 * Walks the main menu's flows from a fresh game: the preload screen, Play, the scenario cards and
 * level grid, the film button, the chapter intro and the saved music setting. Several tests start
 * from saved preferences, passed to start as key and value pairs, and check how the menus read
 * them. The DATA value is built by levels. Assertions go through the engine's current scene, the
 * activity's state getters and MainMenu's static menu state. The seen and count lookups find drawn
 * text or textures. Tests that enter a level call leaveGame at their end.
 */
package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Scenes.scenes.HeadBand;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.utils.eGameState;

/** J1-J4 and J10: the preload, Play, the scenario cards and level grid, the film button and the chapter intro. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    @Test
    public void preloadShowsTheLogoThenTheMenuWithItsTheme() {
        // The logo and Loading text are checked straight after Phone.start; the menu is expected
        // only after the 6 s wait.
        final MainActivity game = Phone.start();
        assertNotNull(seen("PreloadLogo.png"));
        assertNotNull(seen("Loading"));
        Phone.waitSeconds(6);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(eGameState.MAIN_MENU, game.getState());
        assertNotNull(seen("Play"));
        assertTrue(AllTextures.mMenuTheme.isPlaying());
    }

    @Test
    public void playGoesStraightToTheSavedLevelOnceLevelOneIsPlayed() {
        // With the saved DATA, AL and AP values, Play opens level 2 at once instead of the chapter
        // intro.
        final MainActivity game = start("DATA", levels("34"), "AL", 2, "AP", 1);
        tap(466, 246, 5);
        assertSame(Game.get(), game.getEngine().getScene());
        assertEquals(eGameState.GAME, game.getState());
        assertEquals(2, game.getLevel());
        leaveGame();
    }

    @Test
    public void levelsButtonShowsTheCardsThenTheGridAndBackStepsOut() {
        start();
        tap(466, 336, 2);
        assertNotNull(seen("Beige mill"));
        assertNotNull(seen("Coming\nsoon"));
        tap(134, 275, 3);
        assertEquals(MainMenu.MenuState.LEVELS, MainMenu.getState());
        assertNotNull(seen("1"));
        assertNotNull(seen("LockedLevel.png"));
        // The button at (47, 442) steps back one menu state each time: LEVELS to SCENARIO, then
        // SCENARIO to MAIN.
        tap(47, 442, 3);
        assertEquals(MainMenu.MenuState.SCENARIO, MainMenu.getState());
        assertNull(seen("LockedLevel.png"));
        assertNotNull(seen("Beige mill"));
        tap(47, 442, 2);
        assertEquals(MainMenu.MenuState.MAIN, MainMenu.getState());
        assertNotNull(seen("Play"));
    }

    @Test
    public void filmButtonReplaysTheChapterIntroWhosePlayButtonReturnsToTheGrid() {
        final MainActivity game = start();
        tap(466, 336, 2);
        tap(134, 275, 3);
        tap(191, 343, 4);
        assertSame(HeadBand.set(eGameState.MAIN_MENU), game.getEngine().getScene());
        assertNotNull(seen("Chapter I\n*"));
        // The intro's Play button at (755, 435) returns to the grid it was opened from, with
        // locked levels shown again.
        tap(755, 435, 5);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(MainMenu.MenuState.LEVELS, MainMenu.getState());
        assertNotNull(seen("LockedLevel.png"));
    }

    /** A finger pressed on the film button and lifted off it leaves the button at its size. */
    @Test
    public void filmButtonPressedAndLeftKeepsItsSize() {
        start();
        tap(466, 336, 2);
        tap(134, 275, 3);
        // The press starts on the film button, but the lift at (400, 100) is off it. No click may
        // follow, and the button keeps its texture.
        Phone.touch(MotionEvent.ACTION_DOWN, 191, 343);
        Phone.waitSeconds(0.3f);
        Phone.touch(MotionEvent.ACTION_UP, 400, 100);
        Phone.waitSeconds(1);
        assertNotNull(seen("button_round_mini_brown.png"));
        // A normal tap afterwards must still open the intro.
        tap(191, 343, 4);
        assertEquals(eGameState.HEADBAND, Phone.controller.get().getState());
    }

    @Test
    public void chapterIntroTellsChapterOneWithProjectorSoundAndItsPlayButtonStartsLevelOne() {
        final MainActivity game = start();
        tap(466, 246, 4);
        assertEquals(eGameState.HEADBAND, game.getState());
        assertNotNull(seen("Beige mill"));
        assertNotNull(seen("Oatmeal cookies,\nstars and\na butterfly"));
        assertNotNull(seen("headband_img_oatmeal.png"));
        // The projector sound plays while the intro shows.
        assertTrue(AllTextures.mCamera.isPlaying());
        tap(755, 435, 5);
        assertSame(Game.get(), game.getEngine().getScene());
        assertEquals(1, game.getScenario());
        assertEquals(1, game.getLevel());
        leaveGame();
    }

    /** Scenario 2 opens when the saved stars reach 40 (39 keep it locked); its unplayed level 1 goes through chapter II. */
    @Test
    public void scenarioTwoOpensAtFortyStarsAndStartsWithChapterTwo() {
        // Thirteen levels at 3 stars make 39, so Green mill stays hidden and a tap on its card
        // stays in SCENARIO.
        start("DATA", levels("3333333333333"));
        tap(466, 336, 2);
        assertNull(seen("Green mill"));
        tap(320, 275, 3);
        assertEquals(MainMenu.MenuState.SCENARIO, MainMenu.getState());
        Phone.leave();

        // A fourteenth level with 1 star makes 40 and opens scenario 2.
        final MainActivity game = start("DATA", levels("33333333333331"));
        tap(466, 336, 2);
        assertNotNull(seen("Green mill"));
        tap(320, 275, 3);
        assertNotNull(seen("ButtonShortQuadro_2.png"));
        // Level 1 of scenario 2 has no save, so it goes through the chapter II intro first.
        tap(289, 151, 4);
        assertEquals(eGameState.HEADBAND, game.getState());
        assertNotNull(seen("Chapter II\n*"));
        assertNotNull(seen("headband_img_chocolate.png"));
        assertEquals(2, game.getScenario());
        assertEquals(1, game.getLevel());
    }

    /** The grid draws each saved level's stars or lock; a locked level ignores taps, a played one starts at once. */
    @Test
    public void levelGridShowsSavedStarsAndStartsOnlyOpenLevels() {
        // Four saved levels leave 16 of 20 locked. The values 1, 2 and 3 give the 6 stars counted;
        // 4 adds none.
        final MainActivity game = start("DATA", levels("1234"));
        tap(466, 336, 2);
        assertNotNull(seen("6/60"));
        assertNotNull(seen("1/20"));
        tap(134, 275, 3);
        assertEquals(6, count("star_regibly.png"));
        assertEquals(1, count("WhiteStarMini.png"));
        assertEquals(16, count("LockedLevel.png"));
        // Grid cells are 100 apart starting at x 289, so (689, 151) is level 5, which is locked,
        // and the menu stays.
        tap(689, 151, 3);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        // (489, 151) is level 3, saved as played, so it starts without the intro.
        tap(489, 151, 5);
        assertSame(Game.get(), game.getEngine().getScene());
        assertEquals(3, game.getLevel());
        leaveGame();
    }

    @Test
    public void savedMusicOffKeepsTheMenuAndTheProjectorSilent() {
        // With MUSIC saved as false, neither the menu theme nor the projector sound plays.
        final MainActivity game = start("MUSIC", false);
        assertFalse(AllTextures.mMenuTheme.isPlaying());
        tap(466, 246, 4);
        assertEquals(eGameState.HEADBAND, game.getState());
        assertFalse(AllTextures.mCamera.isPlaying());
    }
}
