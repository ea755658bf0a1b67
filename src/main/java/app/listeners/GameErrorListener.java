package app.listeners;

import android.widget.Toast;

import co.dorvivio.hangman.activity.GameActivity;

/**
 * Shows the task's error message, then closes the game screen.
 */
public final class GameErrorListener implements c.c.a.a.j.b_2 {
    public final GameActivity activity;

    @Override
    public final void a(Exception it) {
        Toast.makeText(this.activity, it.getMessage(), Toast.LENGTH_SHORT).show();
        // Finishing after the toast means any game task failure ends the activity.
        this.activity.finish();
    }

    public GameErrorListener(GameActivity activity) {
        this.activity = activity;
    }
}
