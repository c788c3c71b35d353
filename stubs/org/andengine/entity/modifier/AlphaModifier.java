/* Stand-in for the AndEngine engine: fades an entity's alpha. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends SpanEntityModifier {
    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        this(pDuration, pFromAlpha, pToAlpha, null);
    }

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha,
            final IEaseFunction pEaseFunction) {
        super(pDuration, pFromAlpha, pToAlpha, pFromAlpha, pToAlpha, pEaseFunction);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pAlpha, final float pUnused) {
        pItem.setAlpha(pAlpha);
    }
}
