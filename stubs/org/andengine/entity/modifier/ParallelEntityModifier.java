/* Stand-in for the AndEngine engine: runs modifiers side by side; finished when all of them are. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;

    /**
     * Unlike AndEngine, which throws IllegalArgumentException, this stub accepts an empty array
     * (finished on the first update) or null entries.
     */
    public ParallelEntityModifier(final IEntityModifier... pModifiers) {
        mModifiers = pModifiers.clone();
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        boolean allFinished = true;
        for (final IEntityModifier modifier : mModifiers) {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
            allFinished &= modifier.isFinished();
        }
        mFinished = allFinished;
        return used;
    }

    public float getDuration() {
        float duration = 0;
        for (final IEntityModifier modifier : mModifiers) {
            duration = Math.max(duration, modifier.getDuration());
        }
        return duration;
    }

    public float getSecondsElapsed() {
        float elapsed = 0;
        for (final IEntityModifier modifier : mModifiers) {
            elapsed = Math.max(elapsed, modifier.getSecondsElapsed());
        }
        return elapsed;
    }

    @Override
    public void reset() {
        super.reset();
        for (final IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
