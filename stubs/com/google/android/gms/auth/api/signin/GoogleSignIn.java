/*
 * Stand-in for Google sign-in (play-services-auth, not served): the device's signed-in account,
 * none at first, kept in the app's SharedPreferences.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {
    private static final String STORE = "com.google.android.gms.signin";

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        Set<String> scopeUris = store.getStringSet("scopes", null);
        if (scopeUris == null) {
            return null;
        }
        Set<Scope> scopes = new HashSet<>();
        for (String uri : scopeUris) {
            scopes.add(new Scope(uri));
        }
        return new GoogleSignInAccount(store.getString("displayName", null), store.getString("givenName", null),
                store.getString("familyName", null), scopes);
    }

    /**
     * The options are ignored in this stub, unlike the library, whose client signs in with the
     * scopes they name.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /** Keeps the account as the device's signed-in one; null forgets it. */
    static void keep(Context context, GoogleSignInAccount account) {
        SharedPreferences.Editor store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().clear();
        if (account != null) {
            store.putString("displayName", account.getDisplayName()).putString("givenName", account.getGivenName())
                    .putString("familyName", account.getFamilyName()).putStringSet("scopes", account.scopeUris);
        }
        store.commit();
    }
}
