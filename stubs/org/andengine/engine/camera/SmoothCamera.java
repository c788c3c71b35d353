/* Stand-in for the AndEngine engine: a camera whose centre glides to its target at a maximum speed. */
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
    private final float mMaxVelocityX;
    private final float mMaxVelocityY;
    private float mTargetCenterX;
    private float mTargetCenterY;

    /**
     * The zoom limit is ignored, and this camera has no zoom. Stock SmoothCamera stores the limit
     * and eases zoom changes by at most that factor per second.
     */
    public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight,
                        final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
        super(pX, pY, pWidth, pHeight);
        mMaxVelocityX = pMaxVelocityX;
        mMaxVelocityY = pMaxVelocityY;
        mTargetCenterX = getCenterX();
        mTargetCenterY = getCenterY();
    }

    /** Sets the target; the centre moves there on the following updates. */
    @Override
    public void setCenter(final float pCenterX, final float pCenterY) {
        mTargetCenterX = pCenterX;
        mTargetCenterY = pCenterY;
    }

    public void setCenterDirect(final float pCenterX, final float pCenterY) {
        super.setCenter(pCenterX, pCenterY);
        mTargetCenterX = pCenterX;
        mTargetCenterY = pCenterY;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        final float x = getCenterX();
        final float y = getCenterY();
        if (x != mTargetCenterX || y != mTargetCenterY) {
            super.setCenter(x + limit(mTargetCenterX - x, mMaxVelocityX * pSecondsElapsed),
                    y + limit(mTargetCenterY - y, mMaxVelocityY * pSecondsElapsed));
        }
    }

    private static float limit(final float pDistance, final float pMax) {
        return Math.max(-pMax, Math.min(pMax, pDistance));
    }
}
