/* Stand-in for the AndEngine engine: pulls back a little, then goes. */
package org.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
    private static EaseBackIn INSTANCE;

    protected EaseBackIn() {
    }

    public static synchronized EaseBackIn getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseBackIn();
        }
        return INSTANCE;
    }

    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        // Non-positive duration means finished here; AndEngine's ease just divides.
        final float t = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
        return t * t * ((EaseBackOut.OVERSHOOT + 1) * t - EaseBackOut.OVERSHOOT);
    }
}
