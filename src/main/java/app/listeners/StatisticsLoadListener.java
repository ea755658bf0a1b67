package app.listeners;

import co.dorvivio.hangman.activity.StatisticsActivity;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shows the player statistics only when the result holds data.
 */
public final class StatisticsLoadListener<TResult> implements OnSuccessListener {
    public final StatisticsActivity activity;

    @Override
    public void onSuccess(Object o) {
        AnnotatedData it = (AnnotatedData) o;
        // A null result or missing payload means nothing is shown.
        if (it != null && it.get() != null) {
            StatisticsActivity statisticsActivity = this.activity;
            Object obj = it.get();
            StatisticsActivity.showPlayerStats(statisticsActivity, (LeaderboardScore) obj);
        }
    }

    public StatisticsLoadListener(StatisticsActivity activity) {
        this.activity = activity;
    }
}
