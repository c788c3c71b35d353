/* Stand-in for Google Play Games: the API handle, scope and achievements, recorded in memory per achievement id and logged as received. */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Games {
    public static final Api API = new Api("Games.API");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    private Games() {
    }

    /** Achievements sent to the (pretend) server; calls on a client that is not connected are dropped. */
    public static final class Achievements {
        public static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
        /** Unlocked achievement ids -> number of unlock calls received. */
        public static final Map<String, Integer> UNLOCKS = new LinkedHashMap<>();
        /** Achievement id -> sum of all increments received. */
        public static final Map<String, Integer> INCREMENTS = new LinkedHashMap<>();

        private Achievements() {
        }

        public static void unlock(GoogleApiClient pClient, String pId) {
            if (pClient != null && pClient.isConnected()) {
                UNLOCKS.merge(pId, 1, Integer::sum);
                Log.i("PlayGames", "achievement unlocked: " + pId);
            }
        }

        public static void increment(GoogleApiClient pClient, String pId, int pNumSteps) {
            if (pClient != null && pClient.isConnected()) {
                INCREMENTS.merge(pId, pNumSteps, Integer::sum);
                Log.i("PlayGames", "achievement incremented: " + pId + " by " + pNumSteps);
            }
        }

        public static Intent getAchievementsIntent(GoogleApiClient pClient) {
            return new Intent(ACTION_VIEW_ACHIEVEMENTS);
        }
    }
}
