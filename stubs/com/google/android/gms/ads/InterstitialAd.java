/* Stand-in for Google Mobile Ads: a full-screen ad; loads at once, and show() opens and closes it on the main thread, logging both. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener;
    private boolean mLoaded;
    private boolean mShowing;

    public InterstitialAd(Context pContext) {
    }

    public void setAdUnitId(String pAdUnitId) {
    }

    public void setAdListener(AdListener pAdListener) {
        mAdListener = pAdListener;
    }

    public void loadAd(AdRequest pAdRequest) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Shows the loaded ad once: onAdOpened then onAdClosed are posted; it must be loaded again afterwards. */
    public void show() {
        if (!mLoaded || mShowing) {
            return;
        }
        mLoaded = false;
        mShowing = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("Ads", "interstitial opened");
                if (mAdListener != null) {
                    mAdListener.onAdOpened();
                }
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mShowing = false;
                Log.i("Ads", "interstitial closed");
                if (mAdListener != null) {
                    mAdListener.onAdClosed();
                }
            }
        });
    }
}
