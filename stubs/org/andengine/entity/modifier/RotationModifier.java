/* Stand-in for the AndEngine engine: turns an entity (degrees) about its rotation centre. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends SpanEntityModifier {
    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        this(pDuration, pFromRotation, pToRotation, null);
    }

    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation,
            final IEaseFunction pEaseFunction) {
        super(pDuration, pFromRotation, pToRotation, pFromRotation, pToRotation, pEaseFunction);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pRotation, final float pUnused) {
        pItem.setRotation(pRotation);
    }
}
