/* Stand-in for the AndEngine engine: how the scene is fitted to the screen (nothing is drawn here). */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
