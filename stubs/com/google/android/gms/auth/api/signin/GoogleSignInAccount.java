/*
 * Stand-in for Google sign-in (play-services-auth, not served): a signed-in account with its names
 * and granted scopes. Serializable, so that the sign-in screen's answer can carry it.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount implements Serializable {
    private final String displayName;
    private final String givenName;
    private final String familyName;
    final HashSet<String> scopeUris = new HashSet<>();

    public GoogleSignInAccount(String displayName, String givenName, String familyName, Set<Scope> grantedScopes) {
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        for (Scope scope : grantedScopes) {
            scopeUris.add(scope.getScopeUri());
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Set<Scope> getGrantedScopes() {
        Set<Scope> scopes = new HashSet<>();
        for (String uri : scopeUris) {
            scopes.add(new Scope(uri));
        }
        return scopes;
    }
}
