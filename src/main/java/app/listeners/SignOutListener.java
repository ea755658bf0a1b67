package app.listeners;

import co.dorvivio.hangman.activity.MenuActivity;

/**
 * After sign-out completes, clears the sign-in state and resets the saved value to zero.
 */
public final class SignOutListener<TResult> implements c.c.a.a.j.a_2<Void> {
    public final MenuActivity activity;

    @Override
    public final void a(c.c.a.a.j.e<Void> task) {
        MenuActivity.applySignInState(this.activity, null);
        MenuActivity.saveXp(this.activity, 0);
    }

    public SignOutListener(MenuActivity activity) {
        this.activity = activity;
    }
}
