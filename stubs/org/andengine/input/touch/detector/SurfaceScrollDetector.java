/* Stand-in for the AndEngine engine: a scroll detector working on the touch's surface coordinates. */
package org.andengine.input.touch.detector;

public class SurfaceScrollDetector extends ScrollDetector {
    public SurfaceScrollDetector(final IScrollDetectorListener pListener) {
        super(pListener);
    }

    public SurfaceScrollDetector(final float pTriggerScrollMinimumDistance, final IScrollDetectorListener pListener) {
        super(pTriggerScrollMinimumDistance, pListener);
    }
}
