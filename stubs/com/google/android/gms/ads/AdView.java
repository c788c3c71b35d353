/* Stand-in for Google Mobile Ads: a banner view that draws nothing; visibility and enabled state come from View. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context pContext) {
        super(pContext);
    }

    public void setAdSize(AdSize pAdSize) {
    }

    public void setAdUnitId(String pAdUnitId) {
    }

    public void loadAd(AdRequest pAdRequest) {
    }

    public void destroy() {
    }
}
