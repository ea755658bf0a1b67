/*
 * When a task fails, shows the exception's message in a short toast and then finishes the game
 * activity, so the screen closes after any failure.
 */
package app.listeners;

import android.widget.Toast;

import co.dorvivio.hangman.activity.GameActivity;

import com.google.android.gms.tasks.OnFailureListener;

public final class GameErrorListener implements OnFailureListener {
    public final GameActivity activity;

    @Override
    public final void onFailure(Exception it) {
        Toast.makeText(this.activity, it.getMessage(), Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    public GameErrorListener(GameActivity activity) {
        this.activity = activity;
    }
}
