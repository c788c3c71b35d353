/* Stand-in for the AndEngine engine: a texture atlas; checks its sources' placement and fails to load on a missing image. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class BitmapTextureAtlas implements ITexture {
    private final TextureManager mTextureManager;
    private final int mWidth;
    private final int mHeight;
    private final BitmapTextureFormat mBitmapTextureFormat;
    private final TextureOptions mTextureOptions;
    private final ArrayList<String> mMissingAssets = new ArrayList<>();

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
                              final TextureOptions pTextureOptions) {
        this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
    }

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
                              final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
        mWidth = pWidth;
        mHeight = pHeight;
        mBitmapTextureFormat = pBitmapTextureFormat;
        mTextureOptions = pTextureOptions;
    }

    public void addEmptyTextureAtlasSource(final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
        checkTextureAtlasSourcePosition(pTextureX, pTextureY, pWidth, pHeight);
    }

    /** As stock: a source must lie inside the atlas (overlaps are not checked). */
    void checkTextureAtlasSourcePosition(final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
        if (pTextureX < 0) {
            throw new IllegalArgumentException("Illegal negative pTextureX supplied: '" + pTextureX + "'");
        } else if (pTextureY < 0) {
            throw new IllegalArgumentException("Illegal negative pTextureY supplied: '" + pTextureY + "'");
        } else if (pTextureX + pWidth > mWidth || pTextureY + pHeight > mHeight) {
            throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture.");
        }
    }

    /** An image that could not be read at region creation: the atlas fails when loaded (as stock does at upload). */
    void addMissingAsset(final String pAssetPath) {
        mMissingAssets.add(pAssetPath);
    }

    @Override
    public void load() {
        if (!mMissingAssets.isEmpty()) {
            throw new RuntimeException("NullBitmapException: AssetBitmapTextureAtlasSource(" + mMissingAssets.get(0)
                    + ") returned null; missing assets: " + mMissingAssets);
        }
    }

    @Override
    public void unload() {
    }
}
