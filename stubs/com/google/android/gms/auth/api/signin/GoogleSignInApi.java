/*
 * Stand-in for Google sign-in (play-services-auth, not served): reads the answer of the device's
 * sign-in screen. Its data carries the account (extra "googleSignInAccount") on success, else may
 * carry the failed Status (extra "googleSignInStatus"). An account that arrives is kept as signed in.
 */
package com.google.android.gms.auth.api.signin;

import android.app.ActivityThread;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS = "googleSignInStatus";

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account != null) {
            // The answer comes with no context, so the account is kept in the running application's
            GoogleSignIn.keep(ActivityThread.currentApplication(), account);
            return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
        }
        Status status = data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
        return new GoogleSignInResult(null, status != null ? status : new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
    }
}
