package app.listeners;

import android.widget.Toast;

import co.dorvivio.hangman.activity.GameActivity;

/**
 * Same behaviour as GameErrorListener: toast the error message, then finish the activity.
 */
public final class GameErrorToastListener implements c.c.a.a.j.b_2 {
    public final GameActivity activity;

    @Override
    public final void a(Exception it) {
        Toast.makeText(this.activity, it.getMessage(), Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    public GameErrorToastListener(GameActivity activity) {
        this.activity = activity;
    }
}
