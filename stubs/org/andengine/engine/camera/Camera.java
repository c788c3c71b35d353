/* Stand-in for the AndEngine engine: the camera, showing a part of the scene on the screen. */
package org.andengine.engine.camera;

public class Camera {
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private float mBoundsXMin;
    private float mBoundsXMax;
    private float mBoundsYMin;
    private float mBoundsYMax;
    private boolean mBoundsEnabled;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mXMin = pX;
        mXMax = pX + pWidth;
        mYMin = pY;
        mYMax = pY + pHeight;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getWidth() {
        return mXMax - mXMin;
    }

    public float getHeight() {
        return mYMax - mYMin;
    }

    public float getCenterX() {
        return (mXMin + mXMax) / 2;
    }

    public float getCenterY() {
        return (mYMin + mYMax) / 2;
    }

    /** Moves the centre; with bounds enabled the shown area is kept inside them (centred if too small). */
    public void setCenter(final float pCenterX, final float pCenterY) {
        float x = pCenterX;
        float y = pCenterY;
        final float halfWidth = getWidth() / 2;
        final float halfHeight = getHeight() / 2;
        if (mBoundsEnabled) {
            x = bound(x, mBoundsXMin, mBoundsXMax, halfWidth);
            y = bound(y, mBoundsYMin, mBoundsYMax, halfHeight);
        }
        mXMin = x - halfWidth;
        mXMax = x + halfWidth;
        mYMin = y - halfHeight;
        mYMax = y + halfHeight;
    }

    private static float bound(final float pCenter, final float pMin, final float pMax, final float pHalf) {
        if (pMax - pMin < 2 * pHalf) {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pHalf, Math.min(pMax - pHalf, pCenter));
    }

    public void offsetCenter(final float pX, final float pY) {
        setCenter(getCenterX() + pX, getCenterY() + pY);
    }

    public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
        mBoundsXMin = pXMin;
        mBoundsYMin = pYMin;
        mBoundsXMax = pXMax;
        mBoundsYMax = pYMax;
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled) {
        mBoundsEnabled = pBoundsEnabled;
    }

    /**
     * The body is empty here. Stock AndEngine's camera updates its HUD and moves toward its chase
     * entity in this call.
     */
    public void onUpdate(final float pSecondsElapsed) {
    }
}
