/* Stand-in for the AndEngine engine: an update handler calling back after some seconds, once or repeatedly. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private final float mTimerSeconds;
    private float mTimerSecondsElapsed;
    private boolean mTimerCallbackTriggered;
    private boolean mRegistered;

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mAutoReset) {
            mTimerSecondsElapsed += pSecondsElapsed;
            // Unlike AndEngine's TimerHandler, an auto-reset timer of zero or fewer seconds never
            // calls back here, where the stock loop would not end.
            while (mTimerSeconds > 0 && mTimerSecondsElapsed >= mTimerSeconds) {
                mTimerSecondsElapsed -= mTimerSeconds;
                mTimerCallback.onTimePassed(this);
            }
        } else if (!mTimerCallbackTriggered) {
            mTimerSecondsElapsed += pSecondsElapsed;
            if (mTimerSecondsElapsed >= mTimerSeconds) {
                mTimerCallbackTriggered = true;
                mTimerCallback.onTimePassed(this);
            }
        }
    }

    @Override
    public void reset() {
        mTimerCallbackTriggered = false;
        mTimerSecondsElapsed = 0;
    }

    /** A plain flag that the game sets itself (★ not in stock AndEngine). */
    public boolean isRegistered() {
        return mRegistered;
    }

    public void setRegister(final boolean pRegistered) {
        mRegistered = pRegistered;
    }
}
