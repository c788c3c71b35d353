/* Stand-in for the AndEngine engine: slow start, progress = t^4. */
package org.andengine.util.modifier.ease;

public class EaseQuartIn implements IEaseFunction {
    private static EaseQuartIn INSTANCE;

    protected EaseQuartIn() {
    }

    public static synchronized EaseQuartIn getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseQuartIn();
        }
        return INSTANCE;
    }

    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        // Non-positive duration means finished here; AndEngine's ease just divides.
        final float t = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
        return t * t * t * t;
    }
}
