/* Stand-in for Google Mobile Ads: a banner view, empty until loadAd adds the ad (a plain child view) on the main thread. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
