/* Stand-in for the AndEngine engine: an entity with a width and height (sprites, rectangles, texts). */
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IAreaShape extends IEntity {
    float getWidth();

    float getHeight();

    float getWidthScaled();

    float getHeightScaled();

    /** The shape's centre in scene coordinates: {x, y}. */
    float[] getSceneCenterCoordinates();
}
