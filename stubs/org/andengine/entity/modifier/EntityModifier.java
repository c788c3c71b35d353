/* Stand-in for the AndEngine engine: base of the entity modifiers (start/finish bookkeeping and hooks). */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    protected boolean mFinished;
    private boolean mStarted;

    /** Starts on the first update; onModifierFinished runs once, in the update that completes it. */
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onModifierStarted(pItem);
        }
        final float used = onManagedUpdate(pSecondsElapsed, pItem);
        if (mFinished) {
            onModifierFinished(pItem);
        }
        return used;
    }

    /** Advances by up to pSecondsElapsed, sets mFinished when done; returns the seconds used. */
    protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

    protected void onModifierStarted(final IEntity pItem) {
    }

    protected void onModifierFinished(final IEntity pItem) {
    }

    public boolean isFinished() { return mFinished; }

    public void reset() {
        mFinished = false;
        mStarted = false;
    }
}
