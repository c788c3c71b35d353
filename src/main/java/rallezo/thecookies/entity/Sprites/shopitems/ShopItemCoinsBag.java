/*
 * Shop entry that sells a bag of credits, built from an eItem whose index minus 100 gives the
 * number of credits granted. It builds name and price labels and pops in and out by scaling. On
 * buy it plays the till sound when sound is on, adds the credits through Data, asks the Shop scene
 * to refresh its credit display, and pulses the sprite.
 */
package rallezo.thecookies.entity.Sprites.shopitems;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Scenes.scenes.Shop;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.text.OutlineText;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eItem;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.ease.EaseBackInOut;
import org.andengine.util.modifier.ease.EaseBackOut;

public class ShopItemCoinsBag extends Sprite implements IShopItem {

    private String mName;
    private String mShortName;
    private int mCost;
    private eItem mItem;
    private int mValue;

    public ShopItemCoinsBag(float pX, float pY, eItem pItem){
        super(pX, pY,
                AllTextures.CoinsBagShop,
                MainActivity._main.getVertexBufferObjectManager());

        mItem = pItem;
        // For example, an item with index 150 grants 50 credits and gets "(50)" appended to its
        // name.
        mValue = mItem.getIndex()-100;

        mCost = mItem.getCost();

        mName = Utils.text(R.string.bagofcoins) + "(" + mValue + ")";
        mShortName = mName;

        OutlineText zName = new OutlineText(0, 0,
                AllTextures._myFont_28,
                AllTextures._myFont_29,
                Utils.text(R.string.unavailable));
        // Centres the label on (83, 15) by subtracting half its size, e.g. a 100-wide label starts
        // at x 33; the position is set before the label is scaled to 0.6.
        zName.setPosition(83-zName.getWidth()/2, 15-zName.getHeight()/2);
        zName.setOutlineColor(Constants.BROWN_DARK);
        zName.setHorizontalAlign(HorizontalAlign.CENTER);
        zName.setScale(0.6f);
        attachChild(zName);
        zName.setIgnoreUpdate(true);

        Text zPrice = new Text(63, 0,
                AllTextures._myFont_20, "$" + mCost,
                MainActivity._main.getVertexBufferObjectManager());
        zPrice.setPosition(78-zPrice.getWidth()/2, 118-zPrice.getHeight()/2);
        zPrice.setColor(Constants.BROWN_DARK);
        zPrice.setScale(0.65f);
    }

    @Override
    public void open() {
        // Grows from 0 with EaseBackOut, overshooting slightly before settling at full size.
        this.registerEntityModifier(new ScaleModifier(0.25f, 0, 1, EaseBackOut.getInstance()));
    }

    @Override
    public void close() {
        this.registerEntityModifier(new ScaleModifier(0.15f, 1, 0));
    }

    @Override
    public void buy() {
        if (MainActivity._main.isSound()) AllTextures.mCassa.play();
        Data.changeCredits(mValue);
        Shop.applyCreditChange();
        // Pulses up to 1.5 and back, 0.6 s in total.
        this.registerEntityModifier(new SequenceEntityModifier(
                new ScaleModifier(0.3f, 1, 1.5f, EaseBackInOut.getInstance()),
                new ScaleModifier(0.3f, 1.5f, 1f, EaseBackInOut.getInstance())));
    }

    @Override
    public eItem getItem() {
        return mItem;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getShortName() {
        return mShortName;
    }

    @Override
    public int getCost() {
        return mCost;
    }
}
