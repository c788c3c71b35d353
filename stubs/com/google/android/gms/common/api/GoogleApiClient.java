/* Stand-in for Google Play services: the Play Games sign-in client; connect() always succeeds, asynchronously. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * No Play services connection is made here, unlike the real client, which connects to Google Play
 * services with the given context.
 */
public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle pConnectionHint);

        void onConnectionSuspended(int pCause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult pResult);
    }

    public static class Builder {
        private final List<ConnectionCallbacks> mCallbacks = new ArrayList<>();

        public Builder(Context pContext) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks pCallbacks) {
            mCallbacks.add(pCallbacks);
            return this;
        }

        /* Sign-in never fails in this stand-in, so failure listeners, APIs and scopes need not be kept. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener pListener) {
            return this;
        }

        public Builder addApi(Api pApi) {
            return this;
        }

        public Builder addScope(Scope pScope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ConnectionCallbacks> mCallbacks;
    private boolean mConnecting;
    private boolean mConnected;

    private final Runnable mOnConnected = new Runnable() {
        @Override
        public void run() {
            mConnecting = false;
            mConnected = true;
            for (ConnectionCallbacks callbacks : new ArrayList<>(mCallbacks)) {
                // The hint is always null here, while the real client may hand over a Bundle from
                // Play services.
                callbacks.onConnected(null);
            }
        }
    };

    private GoogleApiClient(Builder pBuilder) {
        mCallbacks = new ArrayList<>(pBuilder.mCallbacks);
    }

    /** Signs in: onConnected arrives later on the main thread, as after a real sign-in. */
    public void connect() {
        if (mConnected || mConnecting) {
            return;
        }
        mConnecting = true;
        mHandler.post(mOnConnected);
    }

    public void disconnect() {
        mHandler.removeCallbacks(mOnConnected);
        mConnecting = false;
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
