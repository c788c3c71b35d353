/* Stand-in for the AndEngine engine: an atlas rectangle cut into columns x rows equal tiles (sizes are one tile's). */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
    private final int mTileColumns;
    private final int mTileRows;
    private final int mTileWidth;
    private final int mTileHeight;
    private final String mAssetPath;

    public TiledTextureRegion(final ITexture pTexture, final int pTextureX, final int pTextureY, final int pTextureWidth,
                              final int pTextureHeight, final int pTileColumns, final int pTileRows, final String pAssetPath) {
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
        // Every tile gets the same size by integer division here; AndEngine's tiled region reports
        // the current tile's own size.
        mTileWidth = pTextureWidth / pTileColumns;
        mTileHeight = pTextureHeight / pTileRows;
        mAssetPath = pAssetPath;
    }

    @Override
    public int getTileCount() {
        return mTileColumns * mTileRows;
    }

    @Override
    public float getWidth() {
        return mTileWidth;
    }

    @Override
    public float getHeight() {
        return mTileHeight;
    }

    @Override
    public String getAssetPath() {
        return mAssetPath;
    }
}
