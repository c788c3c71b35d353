/* Stand-in for the Play Games samples' BaseGameUtils: sign-in error dialogs and failure resolution, with plain Android dialogs. */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class BaseGameUtils {
    private static final String SIGN_IN_FAILED = "Failed to sign in. Please check your network connection and try again.";

    private BaseGameUtils() {
    }

    /** Tells the player that an activity (sign-in) came back with an error; pErrorDescription is a string id. */
    public static void showActivityResultError(Activity pActivity, int pRequestCode, int pActivityResponse,
            int pErrorDescription) {
        if (pActivity == null) {
            return;
        }
        String message;
        try {
            message = pActivity.getString(pErrorDescription);
        } catch (RuntimeException e) { // not a string resource (the game passes 1)
            message = SIGN_IN_FAILED;
        }
        showDialog(pActivity, message);
    }

    /**
     * Starts the result's resolution screen (its answer comes back to onActivityResult under pRequestCode) and returns
     * true; without a resolution shows pFallbackErrorMessage and returns false.
     */
    public static boolean resolveConnectionFailure(Activity pActivity, GoogleApiClient pClient, ConnectionResult pResult,
            int pRequestCode, String pFallbackErrorMessage) {
        if (pResult.hasResolution()) {
            try {
                pResult.startResolutionForResult(pActivity, pRequestCode);
                return true;
            } catch (RuntimeException e) { // no screen to resolve it: try again
                pClient.connect();
                return false;
            }
        }
        showDialog(pActivity, pFallbackErrorMessage);
        return false;
    }

    private static void showDialog(Activity pActivity, String pMessage) {
        new AlertDialog.Builder(pActivity).setMessage(pMessage).setNeutralButton(android.R.string.ok, null).create().show();
    }
}
