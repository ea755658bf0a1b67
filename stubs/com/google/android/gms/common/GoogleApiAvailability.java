/*
 * Stand-in for GoogleApiAvailability (play-services-base, not served): reports Play services as
 * present, and builds the error dialog for an error code from what play-services-basement's
 * GoogleApiAvailabilityLight knows of it.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * minApkVersion is ignored here, unlike the real class, which checks the device's installed
     * Play services.
     */
    @Override
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }

    /** A dialog that names the error; where the error can be resolved, its button starts the resolution. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(getErrorString(errorCode));
        Intent resolution = getErrorResolutionIntent(activity, errorCode, null);
        if (resolution != null) {
            builder.setPositiveButton(android.R.string.ok,
                    (dialog, which) -> activity.startActivityForResult(resolution, requestCode));
        }
        return builder.create();
    }
}
