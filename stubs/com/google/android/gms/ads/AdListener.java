/* Stand-in for Google Mobile Ads: callbacks of an interstitial ad (all empty by default). */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int pErrorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
