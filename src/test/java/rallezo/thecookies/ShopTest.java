/*
 * Tests the shop, which opens with a tap at (108, 297) on the main menu. The tests cover tab
 * switching, buying the Developer item for 30 credits, opening the casket with the rune code, the
 * video reward, the rule that Operations.buy only pays when credits cover the cost, and the format
 * of generated rune codes. Credits and item states live in Data and eItem statics. The credits
 * helper sets them through changeCredits, and enter sets the casket's runes to a given code.
 */
package rallezo.thecookies;

import static org.junit.Assert.*;
import static rallezo.thecookies.Screen.*;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.Scenes.scenes.Shop;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.Sprites.shopitems.IShopItem;
import rallezo.thecookies.entity.Sprites.shopitems.ShopItemOneTimesBuying;
import rallezo.thecookies.utils.Operations;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.eItem;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Test
    public void theMillOpensTheShopItsTabsSwitchAndBackReturnsToTheMenu() {
        final MainActivity game = start();
        tap(108, 297, 3);
        assertSame(Shop.get(), game.getEngine().getScene());
        assertEquals(eGameState.SHOP, game.getState());
        assertTrue(shown(sprite("DeveloperShop.png")));
        assertFalse(shown(sprite("WinterHatShop.png")));
        // Each tab shows its own items and hides the previous tab's items; the checks go through
        // shown, up to the scene root.
        tap(55, 237, 1);
        assertTrue(shown(sprite("WinterHatShop.png")));
        assertFalse(shown(sprite("DeveloperShop.png")));
        tap(55, 339, 1);
        assertTrue(shown(sprite("AdsRemoverShop.png")));
        assertFalse(shown(sprite("WinterHatShop.png")));
        tap(58, 444, 3);
        assertSame(MainMenu.get(), game.getEngine().getScene());
        // Returning from the shop brings the menu theme back to 0.3 volume.
        assertEquals(0.3f, AllTextures.mMenuTheme.getVolume(), 0.01f);
        assertEquals(eGameState.MAIN_MENU, game.getState());
    }

    @Test
    public void theDeveloperCostsThirtyCreditsAndBringsTheCasket() {
        final MainActivity game = start();
        // With 29 credits the Developer item is one short, so the buy tap shows the not-enough
        // message and takes nothing.
        credits(29);
        tap(108, 297, 3);
        tap(291, 259, 1);
        tap(561, 324, 1);
        assertTrue(shownText(game.getString(R.string.notenoughcoins)));
        assertEquals(29, Data.getCredits());
        assertFalse(shown(sprite("casket.png")));
        // One more credit gives exactly 30, so the purchase leaves 0, and the credit text reads
        // "0".
        Data.changeCredits(1);
        tap(561, 324, 2);
        assertEquals(0, Data.getCredits());
        assertTrue(eItem.DEVELOPER.isBought());
        assertTrue(shown(sprite("casket.png")));
        assertTrue(shownText("0"));
    }

    @Test
    public void theRuneCodeOpensTheCasketAndAWrongOneShakesTheKey() {
        start();
        // State 2 marks the Developer item as bought and state 1 marks the casket as offered, so
        // the casket is on the shelf when the shop opens.
        eItem.DEVELOPER.setState(2);
        eItem.CASKET.setState(1);
        tap(108, 297, 3);
        tap(sprite("casket.png"), 0.4f);
        // The key sprite's parent is what moves on a wrong code, so its x is measured against its
        // rest position.
        final IEntity key = sprite("casket_key.png").getParent();
        final float rest = key.getX();
        final String code = Data.getRuneCode();
        enter(code);
        // x = 260 + 66 * 6 = 656 is the seventh rune's button; one extra tap moves the last digit
        // past the code's value.
        tap(260 + 66 * 6, 358, 0.4f); // one more on the last rune: wrong
        // No wait here, so the loop below can sample the shake while it runs.
        Phone.tap(459, 165);
        float shake = 0;
        // Twelve samples 0.05 s apart cover 0.6 s and keep the largest distance from rest.
        for (int i = 0; i < 12; i++) {
            Phone.waitSeconds(0.05f);
            shake = Math.max(shake, Math.abs(key.getX() - rest));
        }
        assertTrue(shake > 5);
        Phone.waitSeconds(1);
        assertEquals(rest, key.getX(), 0.5f);
        // A wrong code turns every rune back to tile 0, that is rune 1, so the next entry starts
        // again from the beginning.
        sprites("runes.png").forEach(r -> assertEquals(0, ((AnimatedSprite) r).getCurrentTileIndex()));
        assertFalse(eItem.STRANGEKEY.isAvailable());
        // Entered from the reset runes, the correct code opens the casket and yields the strange
        // key.
        enter(code);
        tap(459, 165, 2);
        assertTrue(eItem.CASKET.isBought());
        assertTrue(eItem.STRANGEKEY.isBought());
        assertTrue(shown(sprite("shopitem_strange_key.png")));
    }

    @Test
    public void theCassettePlaysAVideoForOneOrTwoCredits() {
        final MainActivity game = start();
        credits(5);
        tap(108, 297, 3);
        tap(55, 339, 1);
        // This tap on the cassette in the third tab plays a video; adShowsWithin steps the main
        // looper and watches for the Transit scene.
        Phone.tap(510, 370);
        assertTrue(adShowsWithin(2));
        Phone.waitSeconds(1);
        assertSame(Shop.get(), game.getEngine().getScene());
        // The reward is random, either 1 or 2 credits on top of the 5, and the message shows the
        // same number.
        final int gain = Data.getCredits() - 5;
        assertTrue(gain == 1 || gain == 2);
        assertTrue(shownText(game.getString(R.string.video_reward) + gain));
    }

    @Test
    public void buyPaysTheCostFromCreditsOnlyWhenTheyCoverIt() {
        start();
        tap(108, 297, 3);
        // all also finds tiles in hidden tabs; items that are not available are skipped.
        for (final IEntity tile : all(e -> e instanceof ShopItemOneTimesBuying)) {
            final IShopItem item = (IShopItem) tile;
            if (!item.getItem().isAvailable()) continue;
            // For example, with a cost of 30: 29 credits fail and stay 29; 33 succeed and leave
            // exactly 3, so buy takes exactly the cost.
            credits(item.getCost() - 1);
            assertFalse(Operations.buy(item));
            assertEquals(item.getCost() - 1, Data.getCredits());
            credits(item.getCost() + 3);
            assertTrue(Operations.buy(item));
            assertEquals(3, Data.getCredits());
        }
    }

    @Test
    public void runeCodesAreSevenRunesOfSixAndTheCasketsDigitsWrap() {
        start();
        // Each of 300 generated codes must be exactly seven digits, each from 1 to 6.
        for (int i = 0; i < 300; i++) assertTrue(Utils.generateRuneCode().matches("[1-6]{7}"));
        eItem.DEVELOPER.setState(2);
        eItem.CASKET.setState(1);
        Data.setRuneCode("1111111");
        tap(108, 297, 3);
        tap(sprite("casket.png"), 0.4f);
        // Six taps take the first rune from 1 through 6 and back to 1, so the code "1111111" still
        // matches after the wrap.
        for (int i = 0; i < 6; i++) tap(260, 358, 0.3f);
        tap(459, 165, 2);
        assertTrue(eItem.CASKET.isBought());
    }

    /** Digits start at rune 1; each tap on a rune's button turns it on by one. */
    private static void enter(final String pCode) {
        // Rune i's button is at x = 260 + 66 * i; a digit d takes d - 1 taps, so a code starting
        // with 3 gives two taps at x = 260.
        for (int i = 0; i < 7; i++)
            for (int k = 1; k < pCode.charAt(i) - '0'; k++) tap(260 + 66 * i, 358, 0.3f);
    }
}
