/*
 * Reconciles the local XP with a leaderboard score read by a Play Games task, once that task
 * completes. The activity, the local XP and the signed-in account are fixed at construction. Each
 * completion then does exactly one of two things: it saves the remote score through
 * MenuActivity.saveXp, or it submits the local XP through MenuActivity.submitScore.
 */
package app.listeners;

import co.dorvivio.hangman.activity.MenuActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Compares the stored value fetched from the task with the local XP and picks which one
 * wins.
 */
public final class MenuSignInListener implements OnCompleteListener<AnnotatedData<LeaderboardScore>> {
    public final MenuActivity activity;
    public final long xp;
    public final GoogleSignInAccount account;

    @Override
    public final void onComplete(Task<AnnotatedData<LeaderboardScore>> task) {
        // l stays null unless the task succeeded and carried a score, and every null case falls
        // through to submitting the local XP.
        Long l = null;
        if (task.isSuccessful()) {
            AnnotatedData<LeaderboardScore> data = task.getResult();
            if ((data != null ? data.get() : null) != null) {
                AnnotatedData<LeaderboardScore> result = task.getResult();
                if (result != null) {
                    LeaderboardScore stats = result.get();
                    if (stats != null) {
                        l = stats.getRawScore();
                    }
                }
                // Keep the stored value when it is not lower than the local one.
                if (l != null && l >= this.xp) {
                    MenuActivity.saveXp(this.activity, l.longValue());
                    return;
                }
            }
        }
        // Reached on task failure, on missing data, or when the remote score is below the local
        // one: remote 200 with local 300 submits 300, while remote 300 with local 300 saves 300
        // instead.
        MenuActivity.submitScore(this.activity, this.xp, this.account);
    }

    public MenuSignInListener(MenuActivity activity, long xp, GoogleSignInAccount googleSignInAccount) {
        this.activity = activity;
        this.xp = xp;
        this.account = googleSignInAccount;
    }
}
