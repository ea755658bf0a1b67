/*
 * Once sign-in completes, passes the account to MenuActivity.applySignInState if the task
 * succeeded, or null if it failed, so the menu is updated for either outcome.
 */
package app.listeners;

import co.dorvivio.hangman.activity.MenuActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignInResultListener implements OnCompleteListener<GoogleSignInAccount> {
    public final MenuActivity activity;

    @Override
    public final void onComplete(Task<GoogleSignInAccount> task) {
        MenuActivity.applySignInState(this.activity, task.isSuccessful() ? task.getResult() : null);
    }

    public SignInResultListener(MenuActivity activity) {
        this.activity = activity;
    }
}
