package app.listeners;

import co.dorvivio.hangman.activity.MenuActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Passes the signed-in account to the menu, or null when the task did not succeed.
 */
public final class SignInResultListener<TResult> implements c.c.a.a.j.a_2<GoogleSignInAccount> {
    public final MenuActivity activity;

    @Override
    public final void a(c.c.a.a.j.e<GoogleSignInAccount> task) {
        // A failed task is treated the same as being signed out.
        MenuActivity.applySignInState(this.activity, task.c() ? task.b() : null);
    }

    public SignInResultListener(MenuActivity activity) {
        this.activity = activity;
    }
}
