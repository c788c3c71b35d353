/* Stand-in for the AndEngine engine: a font measuring text with the TTF's own metrics (java.awt, headless). */
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;

public class Font implements IFont {
    private final java.awt.Font mFont;
    private final FontRenderContext mFontRenderContext;
    private final float mLineHeight;

    Font(final java.awt.Font pFont, final boolean pAntiAlias) {
        mFont = pFont;
        mFontRenderContext = new FontRenderContext(null, pAntiAlias, true);
        final java.awt.font.LineMetrics metrics = pFont.getLineMetrics("X", mFontRenderContext);
        // As stock: ceil(|ascent| + |descent|).
        mLineHeight = (float) Math.ceil(metrics.getAscent() + metrics.getDescent());
    }

    @Override
    public float getLineHeight() {
        return mLineHeight;
    }

    @Override
    public float measureText(final CharSequence pText) {
        if (pText.length() == 0) {
            return 0;
        }
        return (float) mFont.getStringBounds(pText.toString(), mFontRenderContext).getWidth();
    }

    /**
     * Does nothing here, whereas AndEngine's Font loads its texture and registers itself with its
     * font manager.
     */
    public void load() {
    }
}
