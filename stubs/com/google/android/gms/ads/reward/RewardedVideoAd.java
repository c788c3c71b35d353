/* Stand-in for Google Mobile Ads: a rewarded video; loads at once, and show() plays it through on the main thread, logging what it shows and the reward. */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;
    private boolean mShowing;

    public void setRewardedVideoAdListener(RewardedVideoAdListener pListener) {
        mListener = pListener;
    }

    public void loadAd(String pAdUnitId, AdRequest pAdRequest) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                if (mListener != null) {
                    mListener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Plays the loaded video once: opened, started, rewarded, closed, each posted; then it must be loaded again. */
    public void show() {
        if (!mLoaded || mShowing) {
            return;
        }
        mLoaded = false;
        mShowing = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("Ads", "rewarded video opened");
                if (mListener != null) {
                    mListener.onRewardedVideoAdOpened();
                    mListener.onRewardedVideoStarted();
                }
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final RewardItem reward = new RewardItem("coins", 1);
                Log.i("Ads", "rewarded video reward: " + reward.getAmount() + " " + reward.getType());
                if (mListener != null) {
                    mListener.onRewarded(reward);
                }
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mShowing = false;
                Log.i("Ads", "rewarded video closed");
                if (mListener != null) {
                    mListener.onRewardedVideoAdClosed();
                }
            }
        });
    }

    /* A video is played out in full by show(), so there is nothing to hold back on pause. */
    public void pause(Context pContext) {
    }

    public void resume(Context pContext) {
    }

    public void destroy(Context pContext) {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mLoaded = false;
        mShowing = false;
    }
}
