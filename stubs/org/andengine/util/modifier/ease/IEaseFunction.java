/* Stand-in for the AndEngine engine: an easing curve, mapping elapsed time to a 0..1 progress (may overshoot). */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float pSecondsElapsed, float pDuration);
}
