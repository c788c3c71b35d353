/*
 * Price tag made of a background sprite, a half-size star icon and the number pCoef as text
 * centred near (40, 15). It stays frozen until disappear fades it out over one second, after which
 * it detaches itself and its children.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class Price extends Sprite {

    Text mPrice;

    public Price(final float pX, final float pY, int pCoef) {
        super(pX, pY, AllTextures.Price, MainActivity._main.getVertexBufferObjectManager());

        Sprite zCurrencyIcon = new Sprite(-3, -2, AllTextures.WhiteStarMini, MainActivity._main.getVertexBufferObjectManager());
        zCurrencyIcon.setScale(0.5f);
        attachChild(zCurrencyIcon);

        mPrice = new Text(0,0, AllTextures._myFont_20, pCoef+"", MainActivity._main.getVertexBufferObjectManager());
        // The text is centred using its unscaled size. Scaling to 0.75 about its own centre
        // afterwards keeps it centred.
        mPrice.setPosition(40 - mPrice.getWidth()/2, 15 - mPrice.getHeight()/2);
        mPrice.setScale(0.75f);
        mPrice.setColor(Constants.BROWN_DARK);
        attachChild(mPrice);

        // With updates ignored, no modifier runs until disappear switches updates back on.
        setIgnoreUpdate(true);
    }


    public void disappear() {
        // Updates must be re-enabled here, otherwise the alpha modifier never advances and remove
        // is never reached.
        setIgnoreUpdate(false);
        registerEntityModifier(new AlphaModifier(1f, 1f, 0f){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                Price.this.remove();
            }
        });

    }

    public void remove() {
        setIgnoreUpdate(true);
        detachChildren();
        detachSelf();
        mPrice = null;
    }
}
