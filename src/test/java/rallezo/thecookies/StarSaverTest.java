package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static rallezo.thecookies.Screen.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rallezo.thecookies.Services.Data;
import rallezo.thecookies.Services.StarSaver;

/** The rules a won level is saved by (scenario 1 level 5 here; 4 marks an opened level without stars). */
@RunWith(RobolectricTestRunner.class)
public class StarSaverTest {
    private static MainActivity atLevel5() {
        final MainActivity game = start();
        game.setLevel(5);
        Data.setDataLevel(1, 5, 4);
        return game;
    }

    @Test
    public void onlyABetterResultIsKeptAndTheCoinComesWithTheFirstThreeStars() {
        atLevel5();
        final int credits = Data.getCredits();
        StarSaver.SaveStars(1);
        assertEquals(1, Data.getDataLevel(1, 5));
        assertEquals(4, Data.getDataLevel(1, 6));
        StarSaver.SaveStars(3);
        StarSaver.SaveStars(2); // (a second three-star result paying no coin: WinTest)
        assertEquals(3, Data.getDataLevel(1, 5));
        assertEquals(credits + 1, Data.getCredits());
    }

    /** A win with no stars keeps the level open and still opens the next one; an opened level keeps its stars. */
    @Test
    public void aWinWithNoStarsOpensTheNextLevel() {
        atLevel5();
        StarSaver.SaveStars(0);
        assertEquals(4, Data.getDataLevel(1, 5));
        assertEquals(4, Data.getDataLevel(1, 6));
        Data.setDataLevel(1, 6, 2);
        StarSaver.SaveStars(3);
        assertEquals(2, Data.getDataLevel(1, 6));
    }

    @Test
    public void theLastLevelOfAScenarioOpensNothingFurther() {
        final MainActivity game = atLevel5();
        game.setLevel(20);
        Data.setDataLevel(1, 20, 4);
        StarSaver.SaveStars(0);
        StarSaver.SaveStars(2);
        assertEquals(2, Data.getDataLevel(1, 20));
        assertEquals(0, Data.getDataLevel(2, 1));
    }
}
