/*
 * Pooled shadow sprite drawn offset from a platform by (3, 2). create takes an instance from a
 * static pool shared by every shadow and binds it to a platform with init; remove detaches it and
 * returns it to the pool. Following the platform's position and rotation each frame is switched on
 * separately, and updates are skipped entirely when neither is wanted.
 */
package rallezo.thecookies.entity.Sprites.shadow;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Platforms.Platform;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

public class ShadowOfPlatform extends Sprite{

    private final float mXShift = 3;
    private final float mYShift = 2;
    private Platform mPlatform;
    private boolean mMoveCheck;
    private boolean mRotateCheck;
    private static final GenericPool<ShadowOfPlatform> ShadowOfPlatformPool = new GenericPool<ShadowOfPlatform>() {

        @Override
        protected ShadowOfPlatform onAllocatePoolItem() {
            return new ShadowOfPlatform();
        }
    };

    public ShadowOfPlatform(){
        super(0, 0,
                AllTextures.PlatformShadow,
                MainActivity._main.getVertexBufferObjectManager());
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Re-reads the platform each frame, e.g. a platform at (100, 50) puts the shadow at (103,
        // 52); scale is not followed here.
        if (mMoveCheck){
            setPosition(mPlatform.getX() + mXShift, mPlatform.getY() + mYShift);
        }
        if (mRotateCheck){
            setRotation(mPlatform.getRotation());
        }
    }

    public void init(Platform pPlatform, boolean pMoved, boolean pRotated){
        mPlatform = pPlatform;
        mMoveCheck = pMoved;
        mRotateCheck = pRotated;
        // A platform that neither moves nor rotates needs no per-frame work, so the shadow is
        // placed once below and then skipped by updates; the else branch re-enables updates for a
        // recycled shadow.
        if (!pMoved && !pRotated) setIgnoreUpdate(true);
        else setIgnoreUpdate(false);

        // Placed here in every case so a recycled shadow drops its previous platform's placement;
        // horizontal scale is copied only at this point.
        setPosition(mPlatform.getX() + mXShift, mPlatform.getY() + mYShift);
        setRotation(mPlatform.getRotation());
        setScaleX(mPlatform.getScaleX());
    }

    public static ShadowOfPlatform create(Platform pPlatform, boolean pMoved, boolean pRotated){
        ShadowOfPlatform shadowOfPlatform = ShadowOfPlatformPool.obtainPoolItem();
        shadowOfPlatform.init(pPlatform, pMoved, pRotated);
        return shadowOfPlatform;
    }

    public void remove(){
        this.detachSelf();
        // Callers must drop their reference afterwards, since create may hand the same object to
        // another platform.
        this.ShadowOfPlatformPool.recyclePoolItem(this);
    }
}
