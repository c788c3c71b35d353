/* Stand-in for the AndEngine engine: runs modifiers one after the other, passing on unused time. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;

    /**
     * Unlike AndEngine, which throws IllegalArgumentException, this stub accepts an empty array
     * (finished on the first update) or null entries.
     */
    public SequenceEntityModifier(final IEntityModifier... pModifiers) {
        mModifiers = pModifiers.clone();
    }

    /** Zero-length parts finish in the same update as the part before them. */
    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float remaining = pSecondsElapsed;
        while (mCurrentIndex < mModifiers.length) {
            final IEntityModifier current = mModifiers[mCurrentIndex];
            remaining -= current.onUpdate(Math.max(0, remaining), pItem);
            if (!current.isFinished()) {
                break;
            }
            mCurrentIndex++;
        }
        if (mCurrentIndex >= mModifiers.length) {
            mFinished = true;
        }
        return pSecondsElapsed - Math.max(0, remaining);
    }

    public float getDuration() {
        float duration = 0;
        for (final IEntityModifier modifier : mModifiers) {
            duration += modifier.getDuration();
        }
        return duration;
    }

    public float getSecondsElapsed() {
        float elapsed = 0;
        for (final IEntityModifier modifier : mModifiers) {
            elapsed += modifier.getSecondsElapsed();
        }
        return elapsed;
    }

    @Override
    public void reset() {
        super.reset();
        mCurrentIndex = 0;
        for (final IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
