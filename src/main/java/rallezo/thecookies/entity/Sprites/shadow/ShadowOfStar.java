/*
 * Pooled shadow sprite that trails a star at an offset of (15, 13), copying its position and
 * rotation every frame. create takes an instance from a static pool and binds it with init; remove
 * clears running modifiers, detaches it and returns it to the pool.
 */
package rallezo.thecookies.entity.Sprites.shadow;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Star;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

public class ShadowOfStar extends Sprite{

    private final float mXShift = 15f;
    private final float mYShift = 13f;
    private Star mStar;
    private static final GenericPool<ShadowOfStar> ShadowOfStarPool =
            new GenericPool<ShadowOfStar>() {

                @Override
                protected ShadowOfStar onAllocatePoolItem() {
                    return new ShadowOfStar();
                }
            };

    public ShadowOfStar(){
        super(0, 0,
                AllTextures.StarShadow,
                MainActivity._main.getVertexBufferObjectManager());

    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // mStar must be bound through init before the first update, since a freshly allocated pool
        // object has none.
        setPosition(mStar.getX() + mXShift, mStar.getY() + mYShift);
        setRotation(mStar.getRotation());
    }

    public void init(Star pStar){
        // Made visible again because a recycled shadow may have been hidden; rotation is left for
        // the next update to copy.
        setVisible(true);
        mStar = pStar;
        setPosition(mStar.getX() + mXShift, mStar.getY() + mYShift);
    }

    public static ShadowOfStar create(Star pStar){
        ShadowOfStar zShadow= ShadowOfStarPool.obtainPoolItem();
        zShadow.init(pStar);
        return zShadow;
    }

    public void restart(){
        setVisible(true);
    }

    public void remove(){
        // Clearing modifiers keeps an animation from carrying over to the next star that reuses
        // this object.
        if (this.getEntityModifierCount()>0) this.clearEntityModifiers();
        this.detachSelf();
        this.ShadowOfStarPool.recyclePoolItem(this);
    }
}
