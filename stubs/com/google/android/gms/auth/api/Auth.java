/*
 * Stand-in for Google sign-in (play-services-auth, not served): the entry point to the sign-in API,
 * of which the app uses only GoogleSignInApi.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
