/* Stand-in for Google Play services: an OAuth scope a GoogleApiClient asks for (Games.SCOPE_GAMES). */
package com.google.android.gms.common.api;

public final class Scope {
    private final String mUri;

    public Scope(String pUri) {
        mUri = pUri;
    }

    @Override
    public String toString() {
        return mUri;
    }
}
