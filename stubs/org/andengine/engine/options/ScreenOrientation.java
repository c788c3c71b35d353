/* Stand-in for the AndEngine engine: the screen orientation option. */
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_SENSOR
}
