package app.listeners;

import co.dorvivio.hangman.activity.MenuActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Compares the stored value fetched from the task with the local timestamp and picks which one
 * wins.
 */
public final class MenuSignInListener<TResult> implements c.c.a.a.j.a_2<c.c.a.a.f.b_2<c.c.a.a.f.l.b_2>> {
    public final MenuActivity activity;
    public final long timestamp;
    public final GoogleSignInAccount account;

    @Override
    public final void a(c.c.a.a.j.e<c.c.a.a.f.b_2<c.c.a.a.f.l.b_2>> task) {
        // Stays null when the task failed or returned no data, which leads to submission below.
        Long l = null;
        if (task.c()) {
            c.c.a.a.f.b_2 data = task.b();
            if ((data != null ? (c.c.a.a.f.l.b_2) data.a : null) != null) {
                c.c.a.a.f.b_2 result = task.b();
                if (result != null) {
                    c.c.a.a.f.l.b_2 stats = (c.c.a.a.f.l.b_2) result.a;
                    if (stats != null) {
                        l = stats.v();
                    }
                }
                // Keep the stored value when it is not lower than the local one.
                if (l != null && l >= this.timestamp) {
                    // Uses the stored value when it is at least the local one, e.g. stored 500
                    // against local 300 saves 500.
                    MenuActivity.saveXp(this.activity, l.longValue());
                    return;
                }
            }
        }
        // Reached when the task failed, held no data, or the stored value is lower.
        MenuActivity.submitScore(this.activity, this.timestamp, this.account);
    }

    public MenuSignInListener(MenuActivity activity, long j, GoogleSignInAccount googleSignInAccount) {
        this.activity = activity;
        this.timestamp = j;
        this.account = googleSignInAccount;
    }
}
