/* Stand-in for the AndEngine engine: horizontal alignment of the lines of a Text. */
package org.andengine.util;

public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
