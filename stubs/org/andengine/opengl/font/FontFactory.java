/* Stand-in for the AndEngine engine: makes fonts from TTF assets. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
            sAssetBasePath = pAssetBasePath;
        } else {
            throw new IllegalStateException("pAssetBasePath must end with '/' or be lenght zero.");
        }
    }

    /** A missing asset fails like Typeface.createFromAsset does in the stock engine. */
    public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager,
                                       final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
        final String path = sAssetBasePath + pAssetPath;
        final java.awt.Font font;
        try (InputStream in = pAssetManager.open(path)) {
            font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in);
        } catch (final IOException e) {
            throw new RuntimeException("Font asset not found " + path, e);
        } catch (final java.awt.FontFormatException e) {
            throw new RuntimeException("Font asset not valid " + path, e);
        }
        // The font manager, texture and colour arguments go unused here, whereas AndEngine's
        // factory builds its Font from all three.
        return new Font(font.deriveFont(pSize), pAntiAlias);
    }
}
