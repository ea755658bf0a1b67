/*
 * Splash screen that checks Google Play services on each resume. If they are available, it posts
 * SplashNavigationRunnable to run after 2.5 seconds; otherwise it shows the library's error
 * dialog, which cannot be cancelled, and waits for the result of its resolution flow.
 */
package co.dorvivio.hangman.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashNavigationRunnable;

import co.dorvivio.hangman.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks against the minimum Play services version that the linked client library
        // requires.
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (availability == ConnectionResult.SUCCESS) {
            new Handler().postDelayed(new SplashNavigationRunnable(this), 2500);
            return;
        }
        // Request code 100 links the dialog's resolution flow to the check in onActivityResult.
        Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, availability, 100);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Navigation continues only when the resolution screen returns RESULT_OK; a cancel
        // leaves it to onResume's check.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            new Handler().postDelayed(new SplashNavigationRunnable(this), 2500);
        }
    }
}
