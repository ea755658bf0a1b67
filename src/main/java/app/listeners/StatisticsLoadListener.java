/*
 * Once the player's leaderboard score loads, hands it to StatisticsActivity.showPlayerStats.
 */
package app.listeners;

import co.dorvivio.hangman.activity.StatisticsActivity;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnSuccessListener;

public final class StatisticsLoadListener implements OnSuccessListener<AnnotatedData<LeaderboardScore>> {
    public final StatisticsActivity activity;

    @Override
    public void onSuccess(AnnotatedData<LeaderboardScore> it) {
        // A null result or a missing score is skipped silently, so the statistics view is left
        // unchanged.
        if (it != null && it.get() != null) {
            StatisticsActivity.showPlayerStats(this.activity, it.get());
        }
    }

    public StatisticsLoadListener(StatisticsActivity activity) {
        this.activity = activity;
    }
}
