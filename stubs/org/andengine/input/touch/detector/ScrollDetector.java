/* Stand-in for the AndEngine engine: turns a finger's down/move/up into scroll start/step/finish callbacks. */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector {
    public interface IScrollDetectorListener {
        void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void onScroll(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);
    }

    private final float mTriggerScrollMinimumDistance;
    private final IScrollDetectorListener mListener;
    private boolean mEnabled = true;
    private boolean mScrolling;
    private boolean mDown;
    private float mLastX;
    private float mLastY;

    public ScrollDetector(final IScrollDetectorListener pListener) {
        this(10, pListener);
    }

    public ScrollDetector(final float pTriggerScrollMinimumDistance, final IScrollDetectorListener pListener) {
        mTriggerScrollMinimumDistance = pTriggerScrollMinimumDistance;
        mListener = pListener;
    }

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(final boolean pEnabled) { mEnabled = pEnabled; }

    protected float getX(final TouchEvent pTouchEvent) { return pTouchEvent.getX(); }
    protected float getY(final TouchEvent pTouchEvent) { return pTouchEvent.getY(); }

    /**
     * Every callback here gets pointer ID 0, whereas AndEngine's detector passes on the pointer ID
     * of the touch it tracks.
     */
    public boolean onTouchEvent(final TouchEvent pTouchEvent) {
        if (!mEnabled) {
            return false;
        }
        final float x = getX(pTouchEvent);
        final float y = getY(pTouchEvent);
        final float dx = x - mLastX;
        final float dy = y - mLastY;
        if (pTouchEvent.isActionDown()) {
            mDown = true;
            mScrolling = false;
            mLastX = x;
            mLastY = y;
        } else if (pTouchEvent.isActionMove() && mDown) {
            if (!mScrolling && (Math.abs(dx) > mTriggerScrollMinimumDistance
                    || Math.abs(dy) > mTriggerScrollMinimumDistance)) {
                mScrolling = true;
                mListener.onScrollStarted(this, 0, dx, dy);
            } else if (mScrolling) {
                mListener.onScroll(this, 0, dx, dy);
            }
            if (mScrolling) {
                mLastX = x;
                mLastY = y;
            }
        } else if (pTouchEvent.isActionUp() && mDown) {
            mDown = false;
            if (mScrolling) {
                mScrolling = false;
                mListener.onScrollFinished(this, 0, dx, dy);
            }
        }
        return true;
    }
}
