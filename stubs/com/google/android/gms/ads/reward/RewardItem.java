/* Stand-in for Google Mobile Ads: the reward a watched video grants. */
package com.google.android.gms.ads.reward;

public final class RewardItem {
    private final String mType;
    private final int mAmount;

    public RewardItem(String pType, int pAmount) {
        mType = pType;
        mAmount = pAmount;
    }

    public String getType() {
        return mType;
    }

    public int getAmount() {
        return mAmount;
    }
}
