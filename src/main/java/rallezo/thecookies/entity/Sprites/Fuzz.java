/*
 * Sprite that wanders along curved swings, to be reset through init or restart. Each update adds
 * mStep to an angle and moves the position by that angle's cosine and sine, scaled by the x and y
 * coefficients. A small state machine alternates leftward and rightward swings with random end
 * angles, and sometimes makes one full circle when rounding is allowed. Twenty seconds of engine
 * time after init, the sprite is hidden, though it keeps moving.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.utils.MathUtils;

import org.andengine.entity.sprite.Sprite;

public class Fuzz extends Sprite {

    float mX, mY, mUtilAngle, mXC, mYC, mStep, mMaxAngle, mLiveTime;
    private boolean mRounded;

    private enum FuzzState {
        TORIGHT,
        TOLEFT,
        ROUND
    };

    private FuzzState mState;

    public Fuzz(){
        super(0, 0, AllTextures.Fuzz, MainActivity._main.getVertexBufferObjectManager());


    }

    public void init(float px, float py, float pStep, float pXCoef, float pYCoef, boolean pRounded){
        setVisible(true);
        setIgnoreUpdate(false);
        setScale(1f);
        mX = px;
        mY = py;
        // The step is negated so the first TOLEFT swing moves the angle downward, toward the
        // starting bound of -160.
        mStep = -pStep;
        mUtilAngle = 0;
        mXC = pXCoef;
        mYC = pYCoef;
        mState = FuzzState.TOLEFT;
        mRounded = pRounded;
        mMaxAngle = -160;
        // Lifetime is measured in total engine seconds, so each restart re-arms it.
        mLiveTime = MainActivity._main.getEngine().getSecondsElapsedTotal()+20;
    }



    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        if(MainActivity._main.getEngine().getSecondsElapsedTotal()>mLiveTime){
            fade();
        }


        // This is true while the current swing has not yet reached mMaxAngle. The ROUND state
        // never passes this check.
        if(checkDirection()){
            mUtilAngle +=mStep;
            mX += MathUtils.cos(mUtilAngle) * mXC;
            mY -= MathUtils.sin(mUtilAngle) * mYC;
            setPosition(mX, mY);
        } else if (mState==FuzzState.TOLEFT){
            mState = FuzzState.TORIGHT;
            mUtilAngle = 180;
            mStep = -mStep;
            mMaxAngle = MainActivity.random.nextInt(50)+290;
        } else if (mState==FuzzState.TORIGHT) {
            switch (MainActivity.random.nextInt(3)) {
                case 0:
                case 1:
                    mState = FuzzState.TOLEFT;
                    mUtilAngle = 0;
                    mStep = -mStep;
                    // nextInt(50) minus 170 gives a bound from -170 to -121.
                    mMaxAngle = MainActivity.random.nextInt(50)-170;
                    break;
                case 2:
                    if(mRounded){
                        mState = FuzzState.ROUND;
                        mUtilAngle = 0;
                    } else {
                        mState = FuzzState.TOLEFT;
                        mUtilAngle = 0;
                        mStep = -mStep;
                        mMaxAngle = MainActivity.random.nextInt(50)-170;
                    }
                    break;
            }
        } else if (mState==FuzzState.ROUND && mRounded){
            mUtilAngle +=mStep;
            mX += MathUtils.cos(mUtilAngle) * mXC;
            mY -= MathUtils.sin(mUtilAngle) * mYC;
            setPosition(mX, mY);
            if (mUtilAngle>360) mRounded = false;
        } else {
            mState = FuzzState.TOLEFT;
            mUtilAngle = 0;
            mStep = -mStep;
            mMaxAngle = MainActivity.random.nextInt(50)-170;
        }
    }

    /**
     * Right swings count up toward the bound and left swings count down.
     */
    private boolean checkDirection() {
        return (((mState==FuzzState.TORIGHT)&&(mUtilAngle<mMaxAngle))||((mState==FuzzState.TOLEFT)&&(mUtilAngle>mMaxAngle)));
    }


    public void restart(float px, float py, float pStep, float pXCoef, float pYCoef, boolean pRounded) {
       init(px, py, pStep, pXCoef, pYCoef, pRounded);
    }

    public void hide(){
        setVisible(false);
    }


    private void fade() {
        setVisible(false);
    }
}
