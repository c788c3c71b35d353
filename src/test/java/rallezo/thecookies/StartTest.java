package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.utils.eGameState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void preloadFadesIntoTheMainMenu() {
        final MainActivity game = Phone.start();
        Phone.waitSeconds(5);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        assertEquals(eGameState.MAIN_MENU, game.getState());
    }
}
