/*
 * Shows a shop tile for an item that is bought once and animates its purchase. The constructor
 * reads the item's stored state: a bought item shows the last animation frame, while an unbought
 * one shows the first frame plus a price text, which gets a coin sprite for clothing and artifact
 * items. open and close scale the tile in and out. buy marks the item as bought, hides the tile,
 * swaps its frame and removes the price text, which the constructor creates only for an item that
 * is available and not yet bought.
 */
package rallezo.thecookies.entity.Sprites.shopitems;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.text.OutlineText;
import rallezo.thecookies.utils.eItem;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackOut;

public class ShopItemOneTimesBuying extends AnimatedSprite implements IShopItem {

    eItem mItem;
    boolean mAvailable, mBought;
    String mName, mShortName;
    int mCost;
    Text mPrice;

    public ShopItemOneTimesBuying(float pX, float pY, ITiledTextureRegion pTextureRegion, String pShortName, String pFullName, Color pNameColor, eItem pItem) {
        super(pX, pY, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
        mItem = pItem;
        mAvailable = mItem.isAvailable();
        // Both names start as the short name; setShortName later changes only mShortName, and the
        // full name is only drawn.
        mName = pShortName;
        mShortName = mName;
        mCost = mItem.getCost();
        OutlineText zName = new OutlineText(0, 0, AllTextures._myFont_28, AllTextures._myFont_29, pFullName);
        // Centres the full name on point (83, 15) of the tile, using its unscaled size.
        zName.setPosition(83 - zName.getWidth() / 2, 15 - zName.getHeight() / 2);
        zName.setOutlineColor(pNameColor);
        zName.setHorizontalAlign(HorizontalAlign.CENTER);
        zName.setScale(0.6f);
        attachChild(zName);

        zName.setIgnoreUpdate(true);
        if (mAvailable) {
            mBought = mItem.isBought();
            if (mBought) {
                stopAnimation(this.getTileCount() - 1);
            } else {
                stopAnimation(0);
                // Starts empty with room for five characters, enough for costs up to 99999, and is
                // placed again once its text is set.
                mPrice = new Text(0, 0, AllTextures._myFont_20, "", 5, MainActivity._main.getVertexBufferObjectManager());
                mPrice.setPosition(69 - mPrice.getWidth() / 2, 104 - mPrice.getHeight() / 2);
                mPrice.setColor(Constants.BROWN_DARK);
                mPrice.setScale(0.65f);
                mPrice.setIgnoreUpdate(true);
                attachChild(mPrice);
                boolean drawCoin = false;
                // Other types, coin bags included, keep the empty price text and get no coin.
                switch (mItem.getType()) {
                    case CLOTH_EYE:
                    case CLOTH_HAT:
                    case CLOTH_MOUTH:

                        mPrice.setText("" + mCost);
                        // Recentres on (69, 104) now that the digits give the text its width; the
                        // earlier placement used the width of empty text.
                        mPrice.setPosition(69 - mPrice.getWidth() / 2, 104 - mPrice.getHeight() / 2);
                        drawCoin = true;
                        break;

                    case ARTIFACT:
                        mPrice.setText("" + mCost);
                        drawCoin = true;
                        mPrice.setPosition(83 - mPrice.getWidth() / 2, 118 - mPrice.getHeight() / 2);
                        break;

                    default:
                        break;
                }
                if (drawCoin) {
                    Sprite zCoin = new Sprite(0, 0, AllTextures.WhiteStarMini, MainActivity._main.getVertexBufferObjectManager());
                    // Puts the coin just left of the price text, at x equal to minus its own
                    // width, and centres it vertically on the text; as a child of the price it
                    // moves and is removed with it.
                    zCoin.setPosition(-zCoin.getWidth(), mPrice.getHeight() / 2 - zCoin.getHeight() / 2);
                    zCoin.setScale(0.8f);
                    mPrice.attachChild(zCoin);
                }
            }
        }
    }

    /**
     * Runs on the update thread after buy removes the price; it is empty here, so only a subclass
     * override does anything at that point.
     */
    protected void onBuy() {

    }

    public void open() {
        // Grows the tile from 0 to full size over 0.25 s with a back-out ease, which overshoots
        // slightly before settling.
        registerEntityModifier(new ScaleModifier(0.25f, 0, 1, EaseBackOut.getInstance()));
    }

    public void close() {
        registerEntityModifier(new ScaleModifier(0.15f, 1, 0));
    }

    public void buy() {
        if (MainActivity._main.isSound()) {
            AllTextures.mCassa.play();
        }
        mBought = true;
        // State 2 is what eItem.isBought checks, so a tile built later for this item starts in the
        // bought state.
        mItem.setState(2);
        // The first half shrinks the tile to zero in 0.15 s, the frame swap and price removal
        // happen while it is invisible, and the second half grows it back in 0.15 s.
        registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.15f, 1, 0) {

            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                stopAnimation(1);
                // Detaching is posted to the update thread rather than done inside the modifier
                // callback, which runs while entities are being updated.
                MainActivity._main.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        mPrice.detachChildren();
                        mPrice.detachSelf();
                        onBuy();
                    }
                });
            }
        }, new ScaleModifier(0.15f, 0, 1)));
    }

    public eItem getItem() {
        return mItem;
    }

    public String getName() {
        return mName;
    }

    public void setShortName(String pName) {
        mShortName = pName;
    }

    public String getShortName() {
        return mShortName;
    }

    public int getCost() {
        return mCost;
    }
}
