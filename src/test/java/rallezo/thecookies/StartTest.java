package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static rallezo.thecookies.Screen.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.utils.eGameState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void preloadFadesIntoTheMainMenu() {
        final MainActivity game = start();
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(eGameState.MAIN_MENU, game.getState());
    }
}
