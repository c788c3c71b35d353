/* Stand-in for the AndEngine engine: a rectangle of a texture atlas holding one image. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    private final float mTextureWidth;
    private final float mTextureHeight;
    private final String mAssetPath;

    /**
     * Texture and position are dropped here; AndEngine's region keeps them for UVs.
     */
    public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY,
                         final float pTextureWidth, final float pTextureHeight, final String pAssetPath) {
        mTextureWidth = pTextureWidth;
        mTextureHeight = pTextureHeight;
        mAssetPath = pAssetPath;
    }

    @Override
    public float getWidth() {
        return mTextureWidth;
    }

    @Override
    public float getHeight() {
        return mTextureHeight;
    }

    @Override
    public String getAssetPath() {
        return mAssetPath;
    }
}
