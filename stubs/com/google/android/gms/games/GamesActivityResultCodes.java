/* Stand-in for Google Play Games: result codes of its screens (the achievements screen after a sign-out there). */
package com.google.android.gms.games;

public final class GamesActivityResultCodes {
    public static final int RESULT_RECONNECT_REQUIRED = 10001;

    private GamesActivityResultCodes() {
    }
}
