/* Stand-in for Google Mobile Ads: callbacks of the rewarded video ad. */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem pReward);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int pErrorCode);
}
