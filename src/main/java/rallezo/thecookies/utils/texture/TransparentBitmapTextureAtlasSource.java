/*
 * Supplies a texture atlas region with a new blank bitmap of the given size, created in the
 * requested config, so its pixels start at zero. That is transparent when the config has alpha.
 */
package rallezo.thecookies.utils.texture;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class TransparentBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {

    /**
     * Places the region at the atlas origin (0, 0).
     */
    public TransparentBitmapTextureAtlasSource(final int pTextureWidth, final int pTextureHeight) {
        this(0, 0, pTextureWidth, pTextureHeight);
    }

    public TransparentBitmapTextureAtlasSource(final int pTexurePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
        super(pTexurePositionX, pTexturePositionY, pWidth, pHeight);
    }

    /**
     * Only position and size are copied, because the bitmap is created fresh on every load.
     */
    @Override
    public TransparentBitmapTextureAtlasSource deepCopy() {
        return new TransparentBitmapTextureAtlasSource(mTextureX, mTextureY, mTextureWidth, mTextureHeight);
    }

    @Override
    public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
        return Bitmap.createBitmap(this.mTextureWidth, this.mTextureHeight, pBitmapConfig);
    }

    @Override
    public String toString() {
        // Example: a 64 by 32 source prints as TransparentBitmapTextureAtlasSource(64 x 32).
        return this.getClass().getSimpleName() + "(" + this.mTextureWidth + " x " + this.mTextureHeight + ")";
    }

}
