/* Stand-in for the AndEngine engine: the font manager (nothing is uploaded, so it holds nothing). */
package org.andengine.opengl.font;

public class FontManager {
}
