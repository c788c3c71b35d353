/* Stand-in for the AndEngine engine: moves an entity vertically. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SpanEntityModifier {
    public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
        this(pDuration, pFromY, pToY, null);
    }

    public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromY, pToY, pFromY, pToY, pEaseFunction);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pY, final float pUnused) {
        pItem.setY(pY);
    }
}
