/*
 * Tests the rune layer of Game. With the DEVELOPER item in state 2, level 1-1 gets two rune
 * children: an animated rune whose tile comes from the stored rune code, and its "1" label. Both
 * stay transparent until the level is won, and both are removed after NEXT. Without the item, the
 * layer stays empty. leaveGame runs after each test to return to the main menu.
 */
package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.utils.eItem;

@RunWith(RobolectricTestRunner.class)
public class RunesTest {
    @After
    public void toMenu() {
        leaveGame();
    }

    /** J21: with the Developer item bought, level 1-1 holds rune 1 (the first digit of the code), unseen until a win. */
    @Test
    public void aBoughtDeveloperItemShowsRunesThatFadeInOnAWin() {
        start();
        // The item is set before the level loads, because the rune layer is filled as the level is
        // built.
        eItem.DEVELOPER.setState(2);
        playFirstLevel();
        assertTrue(Game.LAYER_RUNES.isVisible());
        assertEquals(2, Game.LAYER_RUNES.getChildCount());
        final AnimatedSprite rune = (AnimatedSprite) Game.LAYER_RUNES.getChildByIndex(0);
        // The tile index is the code's first digit minus one; for example, a code starting with 4
        // shows tile 3.
        assertEquals(Data.getRuneFromCode(1) - 1, rune.getCurrentTileIndex());
        assertEquals("1", ((Text) Game.LAYER_RUNES.getChildByIndex(1)).getText().toString());
        assertEquals(0, rune.getAlpha(), 0.01);

        launch();
        // Eight seconds after the launch, level 1-1 has been won, and the win fades both runes to
        // full alpha.
        Phone.waitSeconds(8);
        assertEquals(1, rune.getAlpha(), 0.01);
        assertEquals(1, Game.LAYER_RUNES.getChildByIndex(1).getAlpha(), 0.01);
        // NEXT leaves the finished level; the layer is hidden and emptied, so no rune remains in
        // later levels.
        tap(NEXT, 4);
        assertFalse(Game.LAYER_RUNES.isVisible());
        assertEquals(0, Game.LAYER_RUNES.getChildCount());
    }

    @Test
    public void withoutTheDeveloperItemThereAreNoRunes() {
        start();
        playFirstLevel();
        assertFalse(eItem.DEVELOPER.isBought());
        assertEquals(0, Game.LAYER_RUNES.getChildCount());
    }
}
