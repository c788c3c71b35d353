/* Stand-in for Google Mobile Ads: the entry point that hands out the rewarded video ad. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {
    }

    /** A fresh ad per call (the real one is a singleton; the game asks once per activity). */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context pContext) {
        return new RewardedVideoAd();
    }
}
