/* Stand-in for Google Mobile Ads: a banner view, empty until loadAd adds the ad (a plain child view) on the main thread; logs when it is shown and hidden. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AdView(Context pContext) {
        super(pContext);
    }

    public void setAdSize(AdSize pAdSize) {
    }

    public void setAdUnitId(String pAdUnitId) {
    }

    @Override
    public void setVisibility(int pVisibility) {
        if ((pVisibility == VISIBLE) != (getVisibility() == VISIBLE)) {
            Log.i("Ads", pVisibility == VISIBLE ? "banner shown" : "banner hidden");
        }
        super.setVisibility(pVisibility);
    }

    public void loadAd(AdRequest pAdRequest) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(new View(getContext()));
            }
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
