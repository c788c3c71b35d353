/* Stand-in for the AndEngine engine: repeats a modifier a number of times (LOOP_CONTINUOUS = forever). */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
    public static final int LOOP_CONTINUOUS = -1;

    private final IEntityModifier mModifier;
    private final int mLoopCount;
    private int mLoop;

    public LoopEntityModifier(final IEntityModifier pModifier) {
        this(pModifier, LOOP_CONTINUOUS);
    }

    /** pLoopCount = number of passes in all. */
    public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount) {
        mModifier = pModifier;
        mLoopCount = pLoopCount;
    }

    /** The part is rewound after each pass (its own onModifierFinished runs every pass). */
    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float remaining = pSecondsElapsed;
        while (true) {
            final float used = mModifier.onUpdate(Math.max(0, remaining), pItem);
            remaining -= used;
            if (!mModifier.isFinished()) {
                break;
            }
            mLoop++;
            if (mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount) {
                mFinished = true;
                break;
            }
            mModifier.reset();
            if (remaining <= 0 || used <= 0) {
                break; // a pass that takes no time runs once per update
            }
        }
        return pSecondsElapsed - Math.max(0, remaining);
    }

    public int getLoop() { return mLoop; }
    public int getLoopCount() { return mLoopCount; }

    public float getDuration() {
        return mLoopCount == LOOP_CONTINUOUS ? Float.POSITIVE_INFINITY : mModifier.getDuration() * mLoopCount;
    }

    public float getSecondsElapsed() {
        return mModifier.getDuration() * mLoop + mModifier.getSecondsElapsed();
    }

    @Override
    public void reset() {
        super.reset();
        mLoop = 0;
        mModifier.reset();
    }
}
