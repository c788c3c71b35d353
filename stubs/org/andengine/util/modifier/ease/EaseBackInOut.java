/* Stand-in for the AndEngine engine: pulls back at the start and overshoots at the end. */
package org.andengine.util.modifier.ease;

public class EaseBackInOut implements IEaseFunction {
    private static EaseBackInOut INSTANCE;

    protected EaseBackInOut() {
    }

    public static synchronized EaseBackInOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseBackInOut();
        }
        return INSTANCE;
    }

    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        // Non-positive duration means finished here; AndEngine's ease just divides.
        final float t = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
        final float s = EaseBackOut.OVERSHOOT * 1.525f;
        float u = t * 2;
        if (u < 1) {
            return 0.5f * (u * u * ((s + 1) * u - s));
        }
        u -= 2;
        return 0.5f * (u * u * ((s + 1) * u + s) + 2);
    }
}
