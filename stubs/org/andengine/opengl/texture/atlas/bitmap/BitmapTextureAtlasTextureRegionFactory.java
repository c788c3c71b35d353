/* Stand-in for the AndEngine engine: makes texture regions sized like their PNG assets. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
            sAssetBasePath = pAssetBasePath;
        } else {
            throw new IllegalStateException("pAssetBasePath must end with '/' or be lenght zero.");
        }
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
                                                final String pAssetPath, final int pTextureX, final int pTextureY) {
        final String path = sAssetBasePath + pAssetPath;
        // No atlas source is added to the atlas here, unlike AndEngine, which adds one that
        // decodes the image at load; only the bounds check and any missing-asset note reach the
        // atlas.
        final int[] size = place(pBitmapTextureAtlas, pContext, path, pTextureX, pTextureY);
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1], path);
    }

    public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
                                                          final String pAssetPath, final int pTextureX, final int pTextureY,
                                                          final int pTileColumns, final int pTileRows) {
        final String path = sAssetBasePath + pAssetPath;
        final int[] size = place(pBitmapTextureAtlas, pContext, path, pTextureX, pTextureY);
        return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1],
                pTileColumns, pTileRows, path);
    }

    /** Reads the image size (0x0 and a failing atlas if it can't be read), then checks it fits the atlas. */
    private static int[] place(final BitmapTextureAtlas pAtlas, final Context pContext, final String pPath,
                               final int pTextureX, final int pTextureY) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            options.outWidth = 0;
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            options.outWidth = 0;
            options.outHeight = 0;
            pAtlas.addMissingAsset(pPath);
        }
        pAtlas.checkTextureAtlasSourcePosition(pTextureX, pTextureY, options.outWidth, options.outHeight);
        return new int[]{options.outWidth, options.outHeight};
    }
}
