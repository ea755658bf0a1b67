/*
 * Once sign-out completes, whether it succeeded or failed, clears the menu's sign-in state by
 * passing null and saves an XP of zero.
 */
package app.listeners;

import co.dorvivio.hangman.activity.MenuActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignOutListener implements OnCompleteListener<Void> {
    public final MenuActivity activity;

    @Override
    public final void onComplete(Task<Void> task) {
        MenuActivity.applySignInState(this.activity, null);
        MenuActivity.saveXp(this.activity, 0);
    }

    public SignOutListener(MenuActivity activity) {
        this.activity = activity;
    }
}
