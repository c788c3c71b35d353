package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.utils.eGameState;

@RunWith(RobolectricTestRunner.class)
public class WinTest {
    @After
    public void toMenu() {
        leaveGame();
    }

    /** J16: the one cookie of level 1-1 leaves through its gate with all three stars. */
    @Test
    public void aWinShowsThePanelSavesTheStarsAndNextPlaysTheNextLevel() {
        final MainActivity game = start();
        playFirstLevel();
        final int credits = Data.getCredits();
        launch();
        Phone.waitSeconds(8);
        final String panel = Phone.show();
        assertTrue(panel, panel.contains("FieldEndGame") && panel.contains("gfx/ChestBody.png"));
        assertEquals(3, panel.split("GreenDot").length - 1);
        assertTrue(panel.contains("gfx/coin.png") && panel.contains("\"Picked!\""));
        assertEquals(3, Data.getDataLevel(1, 1));
        assertEquals(4, Data.getDataLevel(1, 2));
        assertEquals(credits + 1, Data.getCredits());

        tap(NEXT, 4);
        assertEquals(2, game.getLevel());
        assertEquals("1-2", Game.mLevelTextUp.getText().toString());
        assertEquals(2, Game.mCookieNumber);
        assertFalse(Phone.show().contains("FieldEndGame"));
    }

    /** Restart on the panel replays 1-1 and the coin is not paid again; Levels shows the grid. */
    @Test
    public void restartReplaysTheLevelTheCoinIsPaidOnceAndLevelsShowsTheGrid() {
        final MainActivity game = start();
        playFirstLevel();
        final int credits = Data.getCredits();
        launch();
        Phone.waitSeconds(8);
        tap(END_RESTART, 3);
        assertEquals(1, game.getLevel());
        assertEquals(0, Game.getGamePart());
        assertFalse(Phone.show().contains("FieldEndGame"));

        launch();
        Phone.waitSeconds(8);
        assertTrue(Phone.show().contains("\"Already\\npicked\""));
        assertEquals(credits + 1, Data.getCredits());
        // a Back while the field fades out does not stop the way to the grid
        tap(END_LEVELS, 0.3f);
        Phone.back();
        Phone.waitSeconds(4);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(MainMenu.MenuState.LEVELS, MainMenu.getState());
    }

    /** After a win on 1-20 the game records level 21; Next then opens scenario 2 through its intro. */
    @Test
    public void nextAfterTheLastLevelOfScenarioOneGoesThroughTheChapterIntro() {
        final MainActivity game = start();
        playFirstLevel();
        launch();
        Phone.waitSeconds(8);
        game.setLevel(21);
        tap(NEXT, 4);
        assertEquals(eGameState.HEADBAND, game.getState());
        assertEquals(4, Data.getDataLevel(2, 1));
        tap(755, 435, 4);
        assertSame(Game.get(), game.getEngine().getScene());
        assertEquals("2-1", Game.mLevelTextUp.getText().toString());
    }

    /** A game saved at level 21 of scenario 1: Play goes through scenario 2's intro to level 2-1. */
    @Test
    public void playFromASaveAfterTheLastLevelOfScenarioOneGoesThroughTheChapterIntro() {
        final MainActivity game = start("DATA", levels("33333333333333333333"), "AL", 21, "AP", 1);
        tap(466, 246, 6);
        assertEquals(eGameState.HEADBAND, game.getState());
        tap(755, 435, 4);
        assertSame(Game.get(), game.getEngine().getScene());
        assertEquals("2-1", Game.mLevelTextUp.getText().toString());
    }

    /** After a win on 2-20 the game records level 21 of scenario 2; Next then shows the level grid. */
    @Test
    public void nextAfterTheLastLevelOfScenarioTwoShowsTheLevelGrid() {
        final MainActivity game = start();
        playFirstLevel();
        launch();
        Phone.waitSeconds(8);
        game.setScenario(2);
        game.setLevel(21);
        tap(NEXT, 4);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(MainMenu.MenuState.LEVELS, MainMenu.getState());
    }
}
