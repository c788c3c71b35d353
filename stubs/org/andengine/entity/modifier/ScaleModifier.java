/* Stand-in for the AndEngine engine: scales an entity about its scale centre. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends SpanEntityModifier {
    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, null);
    }

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale,
            final IEaseFunction pEaseFunction) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, pEaseFunction);
    }

    public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX,
            final float pFromScaleY, final float pToScaleY) {
        this(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null);
    }

    public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX,
            final float pFromScaleY, final float pToScaleY, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, pEaseFunction);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pScaleX, final float pScaleY) {
        pItem.setScale(pScaleX, pScaleY);
    }
}
