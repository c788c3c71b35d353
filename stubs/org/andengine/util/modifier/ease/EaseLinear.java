/* Stand-in for the AndEngine engine: straight progress. */
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
    private static EaseLinear INSTANCE;

    protected EaseLinear() {
    }

    public static synchronized EaseLinear getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseLinear();
        }
        return INSTANCE;
    }

    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        // Non-positive duration means finished here; AndEngine's ease just divides.
        final float t = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
        return t;
    }
}
