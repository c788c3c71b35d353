/* Stand-in for the AndEngine engine: scales an entity about a given centre (set when the modifier starts). */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleAtModifier extends ScaleModifier {
    private final float mScaleCenterX;
    private final float mScaleCenterY;

    public ScaleAtModifier(final float pDuration, final float pFromScale, final float pToScale,
            final float pScaleCenterX, final float pScaleCenterY) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, pScaleCenterX, pScaleCenterY, null);
    }

    public ScaleAtModifier(final float pDuration, final float pFromScale, final float pToScale,
            final float pScaleCenterX, final float pScaleCenterY, final IEaseFunction pEaseFunction) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, pScaleCenterX, pScaleCenterY, pEaseFunction);
    }

    public ScaleAtModifier(final float pDuration, final float pFromScaleX, final float pToScaleX,
            final float pFromScaleY, final float pToScaleY, final float pScaleCenterX, final float pScaleCenterY) {
        this(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, pScaleCenterX, pScaleCenterY, null);
    }

    public ScaleAtModifier(final float pDuration, final float pFromScaleX, final float pToScaleX,
            final float pFromScaleY, final float pToScaleY, final float pScaleCenterX, final float pScaleCenterY,
            final IEaseFunction pEaseFunction) {
        super(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, pEaseFunction);
        mScaleCenterX = pScaleCenterX;
        mScaleCenterY = pScaleCenterY;
    }

    @Override
    protected void onManagedInitialize(final IEntity pItem) {
        pItem.setScaleCenter(mScaleCenterX, mScaleCenterY);
    }
}
