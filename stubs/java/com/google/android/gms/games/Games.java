// Stand-in for Google Play Games' Games.Leaderboards: plain replacement so the project's code runs.
// Scores are kept in memory, the best (highest) per leaderboard id; nothing goes over the network.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
    private Games() {
    }

    public static final class Leaderboards {
        /** Action of the intent for the screen listing every leaderboard. */
        private static final String ACTION_SHOW_LEADERBOARDS =
                "com.google.android.gms.games.SHOW_LEADERBOARDS";
        private static final Map<String, Long> best = new HashMap<String, Long>();

        private Leaderboards() {
        }

        /** Keeps the score when it beats the best one held for the leaderboard id. */
        public static synchronized void submitScore(GoogleApiClient client, String leaderboardId,
                long score) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected");
            }
            Long old = best.get(leaderboardId);
            if (old == null || score > old) {
                best.put(leaderboardId, score);
            }
        }

        /** An intent for the leaderboards screen; its extras give each leaderboard's best score. */
        public static synchronized Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            Intent intent = new Intent(ACTION_SHOW_LEADERBOARDS);
            for (Map.Entry<String, Long> entry : best.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue().longValue());
            }
            return intent;
        }
    }
}
