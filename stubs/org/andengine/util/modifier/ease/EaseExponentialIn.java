/* Stand-in for the AndEngine engine: very slow start, progress = 2^(10(t-1)). */
package org.andengine.util.modifier.ease;

public class EaseExponentialIn implements IEaseFunction {
    private static EaseExponentialIn INSTANCE;

    protected EaseExponentialIn() {
    }

    public static synchronized EaseExponentialIn getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseExponentialIn();
        }
        return INSTANCE;
    }

    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        // Non-positive duration means finished here; AndEngine's ease just divides.
        final float t = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
        return t <= 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
    }
}
