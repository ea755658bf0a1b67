/*
 * Stand-in for Play Games (play-services-games, not served): the game server's leaderboards. Each
 * player's best score is kept per leaderboard id; players are told apart by their display name.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    private final SharedPreferences scores;
    private final String player;

    LeaderboardsClient(Context context, GoogleSignInAccount account) {
        this.scores = context.getSharedPreferences("com.google.android.gms.games.leaderboards", Context.MODE_PRIVATE);
        this.player = account.getDisplayName();
    }

    /**
     * Higher always wins here; Play Games follows each leaderboard's set order.
     */
    public void submitScore(String leaderboardId, long score) {
        String key = leaderboardId + '\t' + player;
        if (!scores.contains(key) || scores.getLong(key, 0) < score) {
            scores.edit().putLong(key, score).commit();
        }
    }

    /** The player's score with its rank among the players on the leaderboard, or null data when none. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int timeSpan, int collection) {
        // timeSpan and collection are ignored here, unlike Play Games.
        String key = leaderboardId + '\t' + player;
        if (!scores.contains(key)) {
            return Tasks.forResult(new AnnotatedData<>(null));
        }
        long score = scores.getLong(key, 0);
        int rank = 1;
        for (String other : scores.getAll().keySet()) {
            if (other.startsWith(leaderboardId + '\t') && scores.getLong(other, 0) > score) {
                rank++;
            }
        }
        return Tasks.forResult(new AnnotatedData<>(new LeaderboardScore(score, String.valueOf(rank), player)));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId));
    }
}
