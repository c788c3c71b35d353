/* Stand-in for the AndEngine engine: a font that measures text from its font file and size. */
package org.andengine.opengl.font;

public interface IFont {
    float getLineHeight();

    /** Width of one line of text, in pixels. */
    float measureText(CharSequence pText);
}
