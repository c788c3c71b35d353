/* Stand-in for the AndEngine engine: the camera area fills the whole view. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
