/*
 * Stand-in for Google sign-in (play-services-auth, not served): the games sign-in options and the
 * scopes they ask for.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
            new GoogleSignInOptions(new Scope("https://www.googleapis.com/auth/games_lite"));

    private final ArrayList<Scope> scopes = new ArrayList<>();

    private GoogleSignInOptions(Scope... scopes) {
        Collections.addAll(this.scopes, scopes);
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(scopes);
    }
}
