/*
 * A gray platform that turns by one more eighth of a full turn each time its back sprite is
 * tapped, driving the turn through its physics body. init sets the starting angle, derives the
 * click count from it and creates the paired back sprite. setRotationSmoothly sets a target and
 * spins the body, and onManagedUpdate stops it at the target and switches updates off again.
 */
package rallezo.thecookies.entity.Sprites.Platforms;

import com.badlogic.gdx.physics.box2d.Body;

import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.utils.MathUtils;

import org.andengine.util.adt.pool.GenericPool;

public class PlatformRotating extends Platform{
    Body mBody;
    float mRotationTo;
    boolean mRotatable;
    PlatformRotatingBack mPlatformRotatingBack;
    int mClickCount;

    public PlatformRotating() {
        super(AllTextures.PlatformGray);
    }

    @Override
    public void init(float pX, float pY, float pRotation) {
        super.init(pX, pY, pRotation);
        mRotatable = true;
        // The click count is seeded from the start angle in degrees, e.g. 90 gives 2 and 100 also
        // truncates to 2.
        mClickCount = (int)pRotation / 45;
        mPlatformRotatingBack = PlatformRotatingBack.create(this);
        mBody = getBody();
        mBody.setTransform(mBody.getPosition(), MathUtils.radian(pRotation));

        // Updates stay off until a click, since onManagedUpdate only watches for the end of a
        // turn.
        setIgnoreUpdate(true);

        onCreateShadow(false, true);
    }

    @Override
    public void restart() {

    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // The body spins at a positive 4 rad/s, so the angle grows until it passes the target,
        // about 0.2 s for one eighth turn; it is then snapped to the exact target.
        if(mBody.getAngle() >= mRotationTo) {
            mBody.setAngularVelocity(0f);
            mBody.setTransform(mBody.getPosition(), mRotationTo);
            mRotatable = true;
            setIgnoreUpdate(true);
        }
    }

    @Override
    public PlatformRotatingBack getPlatformBack() {
        return mPlatformRotatingBack;
    }

    public void setRotationSmoothly() {
        // mRotatable blocks further clicks while a turn is under way.
        if(mRotatable) {
            mRotatable = false;
            mClickCount++;
            // Each click turns the platform by a further quarter of PI
            mRotationTo = 0.7853979f * mClickCount;
            getBody().setAngularVelocity(4f);
            setIgnoreUpdate(false);
        }
    }

    //Pool
    private static final GenericPool<PlatformRotating> PlatformRotatingPool = new GenericPool<PlatformRotating>() {
        @Override
        protected PlatformRotating onAllocatePoolItem() {
            return new PlatformRotating();
        }
    };

    public static PlatformRotating create(float pX, float pY, float rotation) {
        PlatformRotating platformrotating = PlatformRotatingPool.obtainPoolItem();
        platformrotating.init(pX, pY, rotation);
        return platformrotating;
    }

    public void remove() {
        super.remove();
        mPlatformRotatingBack.remove();
        PlatformRotatingPool.recyclePoolItem(this);
    }
}
