/* Stand-in for the AndEngine engine: springs past the end and wobbles into place. */
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
    private static EaseElasticOut INSTANCE;

    protected EaseElasticOut() {
    }

    public static synchronized EaseElasticOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseElasticOut();
        }
        return INSTANCE;
    }

    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float t = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
        if (t <= 0 || t >= 1) {
            return t <= 0 ? 0 : 1;
        }
        final float p = 0.3f;
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - p / 4) * (2 * Math.PI) / p) + 1);
    }
}
