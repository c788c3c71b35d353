/* Stand-in for Google Play services: why a GoogleApiClient failed to connect, with an optional resolution screen. */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

public class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;

    private final int mErrorCode;
    private final Intent mResolution;

    public ConnectionResult(int pErrorCode, Intent pResolution) {
        mErrorCode = pErrorCode;
        mResolution = pResolution;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public boolean hasResolution() {
        return mResolution != null;
    }

    /** Opens the resolution screen; its result comes back to the activity's onActivityResult. */
    public void startResolutionForResult(Activity pActivity, int pRequestCode) {
        pActivity.startActivityForResult(mResolution, pRequestCode);
    }
}
