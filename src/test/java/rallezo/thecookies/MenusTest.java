package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.MenuScreen.count;
import static rallezo.thecookies.MenuScreen.levels;
import static rallezo.thecookies.MenuScreen.seen;
import static rallezo.thecookies.MenuScreen.start;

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
        final MainActivity game = start("DATA", levels("34"), "AL", 2, "AP", 1);
        Phone.tap(466, 246);
        Phone.waitSeconds(5);
        assertSame(Game.get(), game.getEngine().getScene());
        assertEquals(eGameState.GAME, game.getState());
        assertEquals(2, game.getLevel());
        MenuScreen.leaveGame();
    }

    @Test
    public void levelsButtonShowsTheCardsThenTheGridAndBackStepsOut() {
        start();
        Phone.tap(466, 336);
        Phone.waitSeconds(2);
        assertNotNull(seen("Beige mill"));
        assertNotNull(seen("Coming\nsoon"));
        Phone.tap(134, 275);
        Phone.waitSeconds(3);
        assertEquals(MainMenu.MenuState.LEVELS, MainMenu.getState());
        assertNotNull(seen("1"));
        assertNotNull(seen("LockedLevel.png"));
        Phone.tap(47, 442);
        Phone.waitSeconds(3);
        assertEquals(MainMenu.MenuState.SCENARIO, MainMenu.getState());
        assertNull(seen("LockedLevel.png"));
        assertNotNull(seen("Beige mill"));
        Phone.tap(47, 442);
        Phone.waitSeconds(2);
        assertEquals(MainMenu.MenuState.MAIN, MainMenu.getState());
        assertNotNull(seen("Play"));
    }

    @Test
    public void filmButtonReplaysTheChapterIntroWhosePlayButtonReturnsToTheGrid() {
        final MainActivity game = start();
        Phone.tap(466, 336);
        Phone.waitSeconds(2);
        Phone.tap(134, 275);
        Phone.waitSeconds(3);
        Phone.tap(191, 343);
        Phone.waitSeconds(4);
        assertSame(HeadBand.set(eGameState.MAIN_MENU), game.getEngine().getScene());
        assertNotNull(seen("Chapter I\n*"));
        Phone.tap(755, 435);
        Phone.waitSeconds(5);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(MainMenu.MenuState.LEVELS, MainMenu.getState());
        assertNotNull(seen("LockedLevel.png"));
    }

    @Test
    public void chapterIntroTellsChapterOneWithProjectorSoundAndItsPlayButtonStartsLevelOne() {
        final MainActivity game = start();
        Phone.tap(466, 246);
        Phone.waitSeconds(4);
        assertEquals(eGameState.HEADBAND, game.getState());
        assertNotNull(seen("Beige mill"));
        assertNotNull(seen("Oatmeal cookies,\nstars and\na butterfly"));
        assertNotNull(seen("headband_img_oatmeal.png"));
        assertTrue(AllTextures.mCamera.isPlaying());
        Phone.tap(755, 435);
        Phone.waitSeconds(5);
        assertSame(Game.get(), game.getEngine().getScene());
        assertEquals(1, game.getScenario());
        assertEquals(1, game.getLevel());
        MenuScreen.leaveGame();
    }

    /** Scenario 2 opens when the saved stars reach 40 (39 keep it locked); its unplayed level 1 goes through chapter II. */
    @Test
    public void scenarioTwoOpensAtFortyStarsAndStartsWithChapterTwo() {
        start("DATA", levels("3333333333333"));
        Phone.tap(466, 336);
        Phone.waitSeconds(2);
        assertNull(seen("Green mill"));
        Phone.tap(320, 275);
        Phone.waitSeconds(3);
        assertEquals(MainMenu.MenuState.SCENARIO, MainMenu.getState());
        Phone.leave();

        final MainActivity game = start("DATA", levels("33333333333331"));
        Phone.tap(466, 336);
        Phone.waitSeconds(2);
        assertNotNull(seen("Green mill"));
        Phone.tap(320, 275);
        Phone.waitSeconds(3);
        assertNotNull(seen("ButtonShortQuadro_2.png"));
        Phone.tap(289, 151);
        Phone.waitSeconds(4);
        assertEquals(eGameState.HEADBAND, game.getState());
        assertNotNull(seen("Chapter II\n*"));
        assertNotNull(seen("headband_img_chocolate.png"));
        assertEquals(2, game.getScenario());
        assertEquals(1, game.getLevel());
    }

    /** The grid draws each saved level's stars or lock; a locked level ignores taps, a played one starts at once. */
    @Test
    public void levelGridShowsSavedStarsAndStartsOnlyOpenLevels() {
        final MainActivity game = start("DATA", levels("1234"));
        Phone.tap(466, 336);
        Phone.waitSeconds(2);
        assertNotNull(seen("6/60"));
        assertNotNull(seen("1/20"));
        Phone.tap(134, 275);
        Phone.waitSeconds(3);
        assertEquals(6, count("star_regibly.png"));
        assertEquals(1, count("WhiteStarMini.png"));
        assertEquals(16, count("LockedLevel.png"));
        Phone.tap(689, 151);
        Phone.waitSeconds(3);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        Phone.tap(489, 151);
        Phone.waitSeconds(5);
        assertSame(Game.get(), game.getEngine().getScene());
        assertEquals(3, game.getLevel());
        MenuScreen.leaveGame();
    }

    @Test
    public void savedMusicOffKeepsTheMenuAndTheProjectorSilent() {
        final MainActivity game = start("MUSIC", false);
        assertFalse(AllTextures.mMenuTheme.isPlaying());
        Phone.tap(466, 246);
        Phone.waitSeconds(4);
        assertEquals(eGameState.HEADBAND, game.getState());
        assertFalse(AllTextures.mCamera.isPlaying());
    }
}
