/* Stand-in for the AndEngine engine: a modifier moving one or two values from fixed start to fixed end values. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SpanEntityModifier extends EntityModifier {
    private final float mDuration;
    private final float mFromValueA;
    private final float mToValueA;
    private final float mFromValueB;
    private final float mToValueB;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;

    protected SpanEntityModifier(final float pDuration, final float pFromValueA, final float pToValueA,
            final float pFromValueB, final float pToValueB, final IEaseFunction pEaseFunction) {
        mDuration = pDuration;
        mFromValueA = pFromValueA;
        mToValueA = pToValueA;
        mFromValueB = pFromValueB;
        mToValueB = pToValueB;
        mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
    }

    /** Applies the current values (B equals A for single-value modifiers). */
    protected abstract void onSetValues(IEntity pItem, float pValueA, float pValueB);

    protected void onManagedInitialize(final IEntity pItem) {
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mSecondsElapsed == 0) {
            onManagedInitialize(pItem);
        }
        final float left = mDuration - mSecondsElapsed;
        final float used;
        if (pSecondsElapsed >= left) {
            used = Math.max(0, left);
            mSecondsElapsed = mDuration;
            mFinished = true;
        } else {
            used = pSecondsElapsed;
            mSecondsElapsed += used;
        }
        final float p = mDuration <= 0 ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
        onSetValues(pItem, mFromValueA + (mToValueA - mFromValueA) * p, mFromValueB + (mToValueB - mFromValueB) * p);
        return used;
    }

    public float getDuration() { return mDuration; }
    public float getSecondsElapsed() { return mSecondsElapsed; }
    public float getFromValue() { return mFromValueA; }
    public float getToValue() { return mToValueA; }

    @Override
    public void reset() {
        super.reset();
        mSecondsElapsed = 0;
    }
}
