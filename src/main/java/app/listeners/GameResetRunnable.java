/*
 * When run, calls GameActivity.startRoundFor on the held activity with null and 1 as its other two
 * arguments.
 */
package app.listeners;

import co.dorvivio.hangman.activity.GameActivity;

public final class GameResetRunnable implements Runnable {
    public final GameActivity activity;

    @Override
    public final void run() {
        GameActivity.startRoundFor(this.activity, null, 1);
    }

    public GameResetRunnable(GameActivity activity) {
        this.activity = activity;
    }
}
