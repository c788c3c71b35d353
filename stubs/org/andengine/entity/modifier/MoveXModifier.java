/* Stand-in for the AndEngine engine: moves an entity horizontally. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends SpanEntityModifier {
    public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
        this(pDuration, pFromX, pToX, null);
    }

    public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromX, pToX, pFromX, pToX, pEaseFunction);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pX, final float pUnused) {
        pItem.setX(pX);
    }
}
