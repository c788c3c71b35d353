/* Stand-in for the AndEngine engine: an entity with a size, touchable inside its (transformed) rectangle. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements IAreaShape, ITouchArea {
    protected float mWidth;
    protected float mHeight;

    /** Rotation and scale centres start at the middle of the shape. */
    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        setRotationCenter(pWidth * 0.5f, pHeight * 0.5f);
        setScaleCenter(pWidth * 0.5f, pHeight * 0.5f);
    }

    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public float getWidthScaled() { return getWidth() * getScaleX(); }
    public float getHeightScaled() { return getHeight() * getScaleY(); }
    public void setWidth(final float pWidth) { mWidth = pWidth; }
    public void setHeight(final float pHeight) { mHeight = pHeight; }
    public void setSize(final float pWidth, final float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float[] getSceneCenterCoordinates() {
        return convertLocalToSceneCoordinates(getWidth() * 0.5f, getHeight() * 0.5f);
    }

    public boolean contains(final float pX, final float pY) {
        final float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
    }

    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
            final float pTouchAreaLocalY) {
        return false;
    }
}
