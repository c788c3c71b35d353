/* Stand-in for the AndEngine engine: something that changes an entity over time (alpha, scale, position...). */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
    /** Advances by up to pSecondsElapsed; returns the seconds actually used (less once it finishes). */
    float onUpdate(float pSecondsElapsed, IEntity pItem);

    boolean isFinished();

    /** Rewinds to the start, so that the modifier runs again. */
    void reset();

    float getDuration();

    float getSecondsElapsed();
}
