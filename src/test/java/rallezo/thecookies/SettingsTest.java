/*
 * Drives the Settings screen and the Back key from the main menu. The first test switches music
 * and sound off and checks the flags, the theme and the icons (tile 1 is off, tile 0 is on). It
 * then toggles the language to Russian and back, opens the About page and returns. The second test
 * saves MUSIC and SOUND as false before start, so the game begins silent; switching music on
 * starts the theme. The third test presses Back on Settings, Journal, Shop and the chapter intro,
 * and each time the game must reach MAIN_MENU.
 */
package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.Scenes.scenes.Settings;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.utils.eGameState;

/** J6 (Settings) and J32 (the Back key in every state; in a level it pauses and resumes: PauseTest). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsSwitchMusicSoundAndLanguageShowAboutAndGoBack() {
        final MainActivity game = start();
        // This tap opens Settings; the 4-second wait covers the scene change before the state is
        // read.
        tap(676, 336, 4);
        assertEquals(eGameState.SETTINGS, game.getState());
        // In Settings the game theme plays, not the menu theme, as long as music is on.
        assertTrue(AllTextures.mGameTheme.isPlaying());
        // The first tap switches music and the second switches sound; the assertions below check
        // both.
        tap(317, 314, 1);
        tap(317, 229, 1);
        assertFalse(game.isMusic());
        assertFalse(AllTextures.mGameTheme.isPlaying());
        // Tile 1 of the icon's sheet is the off look, and it is read from the visible icon only.
        assertEquals(1, ((AnimatedSprite) seen("IconMusic.png")).getCurrentTileIndex());
        assertFalse(game.isSound());
        assertEquals(1, ((AnimatedSprite) seen("IconSound.png")).getCurrentTileIndex());
        // The language switch makes the game's language "ru" and redraws the labels in Russian.
        tap(607, 314, 1);
        assertEquals("ru", game.getLanguage());
        assertNotNull(seen("Настройки"));
        assertNotNull(seen("Музыка"));
        // The same button switches back, and the English labels are drawn again.
        tap(607, 229, 1);
        assertNotNull(seen("Settings"));
        assertNotNull(seen("Music"));
        // The About page replaces the settings labels, so "Music" is no longer seen on screen.
        tap(55, 292, 1);
        assertNotNull(seen("Development"));
        assertNull(seen("Music"));
        tap(58, 444, 4);
        assertSame(MainMenu.get(), game.getEngine().getScene());
    }

    /** Music and sound saved off show their off icons; switching music on starts the theme. */
    @Test
    public void savedMusicAndSoundOffShowOffAndMusicTurnsOnAgain() {
        // start writes these keys into the "MainActivity" preferences before launch, as a former
        // run would have.
        final MainActivity game = start("MUSIC", false, "SOUND", false);
        // A pause and resume runs the activity's resume path again; with music saved off, the menu
        // theme must stay silent.
        Phone.controller.pause().resume();
        assertFalse(AllTextures.mMenuTheme.isPlaying());
        tap(676, 336, 4);
        assertFalse(AllTextures.mGameTheme.isPlaying());
        assertEquals(1, ((AnimatedSprite) seen("IconMusic.png")).getCurrentTileIndex());
        assertEquals(1, ((AnimatedSprite) seen("IconSound.png")).getCurrentTileIndex());
        tap(317, 314, 1);
        assertTrue(game.isMusic());
        assertTrue(AllTextures.mGameTheme.isPlaying());
        assertEquals(0, ((AnimatedSprite) seen("IconMusic.png")).getCurrentTileIndex());
    }

    @Test
    public void backKeyLeavesEachScreenTheWayItsStateSays() {
        final MainActivity game = start();
        tap(676, 336, 4);
        assertSame(Settings.get(), game.getEngine().getScene());
        Phone.back();
        // Each Back gets four seconds for the scene change before the state is checked.
        Phone.waitSeconds(4);
        assertEquals(eGameState.MAIN_MENU, game.getState());
        tap(676, 246, 4);
        assertEquals(eGameState.JOURNAL, game.getState());
        Phone.back();
        Phone.waitSeconds(4);
        assertEquals(eGameState.MAIN_MENU, game.getState());
        tap(108, 297, 4);
        assertEquals(eGameState.SHOP, game.getState());
        Phone.back();
        Phone.waitSeconds(4);
        assertEquals(eGameState.MAIN_MENU, game.getState());
        // Play from the main menu leads to the chapter intro, in the HEADBAND state, for a new
        // player.
        tap(466, 246, 4);
        assertEquals(eGameState.HEADBAND, game.getState());
        Phone.back();
        Phone.waitSeconds(4);
        assertEquals(eGameState.MAIN_MENU, game.getState());
        // Besides the state, the main menu's Play label must actually be visible on screen.
        assertNotNull(seen("Play"));
    }
}
