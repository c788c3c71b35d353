/* Stand-in for the AndEngine engine: texture filtering/wrapping options (no GL: kept as plain values). */
package org.andengine.opengl.texture;

/**
 * Keeps only the repeat and premultiply flags, with no GL filter or wrap modes, unlike AndEngine's
 * options.
 */
public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions(false, false);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(false, true);
    public static final TextureOptions REPEATING_BILINEAR = new TextureOptions(true, false);
    public static final TextureOptions REPEATING_BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

    public final boolean mRepeating;
    public final boolean mPreMultiplyAlpha;

    public TextureOptions(final boolean pRepeating, final boolean pPreMultiplyAlpha) {
        mRepeating = pRepeating;
        mPreMultiplyAlpha = pPreMultiplyAlpha;
    }
}
