/*
 * Leaves the splash screen by starting MenuActivity with the platform fade transition and then
 * finishing the splash activity, so Back does not return to it.
 */
package app.listeners;

import android.content.Intent;

import co.dorvivio.hangman.activity.MenuActivity;
import co.dorvivio.hangman.activity.SplashActivity;

public final class SplashNavigationRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashNavigationRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        this.activity.startActivity(new Intent(this.activity, MenuActivity.class));
        // This call must follow startActivity so that the fade applies to the transition just
        // started.
        this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        this.activity.finish();
    }
}
