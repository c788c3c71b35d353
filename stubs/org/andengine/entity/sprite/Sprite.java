/* Stand-in for the AndEngine engine: an entity showing a texture region, sized like the region. */
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
    private final ITextureRegion mTextureRegion;
    private final boolean mUpdate;
    private boolean mFlippedHorizontal;
    private boolean mFlippedVertical;

    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion, pVertexBufferObjectManager, true);
    }

    /** The trailing flag of the game's engine version is only kept (nothing reads it; the game passes false). */
    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager, final boolean pUpdate) {
        super(pX, pY, pTextureRegion == null ? 0 : pTextureRegion.getWidth(),
                pTextureRegion == null ? 0 : pTextureRegion.getHeight());
        mTextureRegion = pTextureRegion;
        mUpdate = pUpdate;
    }

    public ITextureRegion getTextureRegion() { return mTextureRegion; }
    public boolean isUpdateFlag() { return mUpdate; }

    /** Flipping only mirrors the picture; it changes neither the transform nor touches. */
    public boolean isFlippedHorizontal() { return mFlippedHorizontal; }
    public void setFlippedHorizontal(final boolean pFlipped) { mFlippedHorizontal = pFlipped; }
    public boolean isFlippedVertical() { return mFlippedVertical; }
    public void setFlippedVertical(final boolean pFlipped) { mFlippedVertical = pFlipped; }
}
