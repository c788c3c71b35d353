/* Stand-in for the AndEngine engine: overshoots the end a little, then settles. */
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
    static final float OVERSHOOT = 1.70158f;
    private static EaseBackOut INSTANCE;

    protected EaseBackOut() {
    }

    public static synchronized EaseBackOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseBackOut();
        }
        return INSTANCE;
    }

    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        // Non-positive duration means finished here; AndEngine's ease just divides.
        final float t = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
        final float u = t - 1;
        return u * u * ((OVERSHOOT + 1) * u + OVERSHOOT) + 1;
    }
}
