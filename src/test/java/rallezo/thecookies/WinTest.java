package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.utils.eGameState;

@RunWith(RobolectricTestRunner.class)
public class WinTest {
    @After
    public void toMenu() {
        GamePlay.toMenu();
    }

    /** J16: the one cookie of level 1-1 leaves through its gate with all three stars. */
    @Test
    public void aWinShowsThePanelSavesTheStarsAndNextPlaysTheNextLevel() {
        final MainActivity game = GamePlay.firstLevel();
        final int credits = Data.getCredits();
        GamePlay.launch();
        Phone.waitSeconds(8);
        final String panel = Phone.show();
        assertTrue(panel, panel.contains("FieldEndGame") && panel.contains("gfx/ChestBody.png"));
        assertEquals(3, panel.split("GreenDot").length - 1);
        assertTrue(panel.contains("gfx/coin.png") && panel.contains("\"Picked!\""));
        assertEquals(3, Data.getDataLevel(1, 1));
        assertEquals(4, Data.getDataLevel(1, 2));
        assertEquals(credits + 1, Data.getCredits());

        GamePlay.tap(GamePlay.NEXT);
        Phone.waitSeconds(4);
        assertEquals(2, game.getLevel());
        assertEquals("1-2", Game.mLevelTextUp.getText().toString());
        assertEquals(2, Game.mCookieNumber);
        assertFalse(Phone.show().contains("FieldEndGame"));
    }

    /** Restart on the panel replays 1-1 and the coin is not paid again; Levels shows the grid. */
    @Test
    public void restartReplaysTheLevelTheCoinIsPaidOnceAndLevelsShowsTheGrid() {
        final MainActivity game = GamePlay.firstLevel();
        final int credits = Data.getCredits();
        GamePlay.launch();
        Phone.waitSeconds(8);
        GamePlay.tap(GamePlay.END_RESTART);
        Phone.waitSeconds(3);
        assertEquals(1, game.getLevel());
        assertEquals(0, Game.getGamePart());
        assertFalse(Phone.show().contains("FieldEndGame"));

        GamePlay.launch();
        Phone.waitSeconds(8);
        assertTrue(Phone.show().contains("\"Already\\npicked\""));
        assertEquals(credits + 1, Data.getCredits());
        GamePlay.tap(GamePlay.END_LEVELS);
        Phone.waitSeconds(4);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(MainMenu.MenuState.LEVELS, MainMenu.getState());
    }

    /** After a win on 1-20 the game records level 21; Next then opens scenario 2 through its intro. */
    @Test
    public void nextAfterTheLastLevelOfScenarioOneGoesThroughTheChapterIntro() {
        final MainActivity game = GamePlay.firstLevel();
        GamePlay.launch();
        Phone.waitSeconds(8);
        game.setLevel(21);
        GamePlay.tap(GamePlay.NEXT);
        Phone.waitSeconds(4);
        assertEquals(eGameState.HEADBAND, game.getState());
        assertEquals(4, Data.getDataLevel(2, 1));
        Phone.tap(755, 435);
        Phone.waitSeconds(4);
        assertSame(Game.get(), game.getEngine().getScene());
        assertEquals("2-1", Game.mLevelTextUp.getText().toString());
    }

    /** Level 2-20 is won (with no stars) when the third cookie waits half a second. */
    @Test
    public void nextAfterTheLastLevelOfScenarioTwoShowsTheLevelGrid() {
        final MainActivity game = GamePlay.level(2, 20);
        Phone.tap(691, 241);
        Phone.waitSeconds(1.5f);
        GamePlay.launch();
        Phone.waitSeconds(8);
        assertEquals(21, game.getLevel());
        GamePlay.tap(GamePlay.NEXT);
        Phone.waitSeconds(4);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(MainMenu.MenuState.LEVELS, MainMenu.getState());
    }
}
