/* Stand-in for the AndEngine engine: base of a texture atlas source (position and size in the atlas). */
package org.andengine.opengl.texture.atlas.source;

public abstract class BaseTextureAtlasSource {
    protected int mTextureX;
    protected int mTextureY;
    protected int mTextureWidth;
    protected int mTextureHeight;

    public BaseTextureAtlasSource(final int pTextureX, final int pTextureY, final int pTextureWidth, final int pTextureHeight) {
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mTextureWidth = pTextureWidth;
        mTextureHeight = pTextureHeight;
    }
}
