/*
 * Main menu screen. On each resume it reuses the last signed-in Google account if that account
 * holds every scope the default games sign-in needs; otherwise it tries a silent sign-in.
 * applySignInState then toggles the sign-in, sign-out and statistics buttons, and for a signed-in
 * account it loads the player's leaderboard score together with the XP kept in shared preferences.
 * Clicks all pass through onClick, which starts the interactive sign-in (answered in
 * onActivityResult), signs out, opens statistics, picks a language or starts a game. The static
 * helpers take the activity as an argument, so they can apply sign-in state, store XP or submit a
 * score from outside it.
 */
package co.dorvivio.hangman.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.resources.ResourceIds;
import app.listeners.LanguageChoiceListener;
import app.listeners.MenuSignInListener;
import app.listeners.SignInResultListener;
import app.listeners.SignOutListener;

import co.dorvivio.hangman.R;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

public final class MenuActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Current Google account, or null when signed out; written only by applySignInState.
     */
    public GoogleSignInAccount account;

    /**
     * View lookups keyed by resource id, created lazily on the first call to
     * _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    /**
     * Returns a view by id and calls findViewById only when the cache has no non-null entry; a
     * null result is stored but fails the non-null check, so an id missing from the layout is
     * searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View cachedView = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (cachedView != null) {
            return cachedView;
        }
        View view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    /**
     * Game language code passed to GameCreatorActivity as the "lang" extra; it starts as "en" for
     * each new instance of this activity.
     */
    public String language = "en";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the button lookups below, because findViewById searches
        // the inflated content; every button shares this activity as its click listener.
        setContentView(R.layout.activity_menu);
        ((MaterialButton) _$_findCachedViewById(ResourceIds.showStatsButton)).setOnClickListener(this);
        ((MaterialButton) _$_findCachedViewById(ResourceIds.signInButton)).setOnClickListener(this);
        ((MaterialButton) _$_findCachedViewById(ResourceIds.signOutButton)).setOnClickListener(this);
        ((MaterialButton) _$_findCachedViewById(ResourceIds.startGameButton)).setOnClickListener(this);
        ((MaterialButton) _$_findCachedViewById(ResourceIds.languageButton)).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from another screen re-evaluates which buttons
        // are shown.
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        Context context = this;
        GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(context);
        GoogleSignInAccount googleSignInAccount = null;
        ArrayList scopes = googleSignInOptions.getScopes();
        Scope[] scopeArr = new Scope[scopes.size()];
        Scope[] scopeArray = (Scope[]) scopes.toArray(scopeArr);
        Scope[] requiredScopes = Arrays.copyOf(scopeArray, scopeArray.length);
        if (lastAccount != null) {
            HashSet<Scope> hashSet = new HashSet<>();
            Collections.addAll(hashSet, requiredScopes);
            // The cached account is reused only if its granted scopes include every scope the
            // games options require; for example, an account granted just one of two required
            // scopes fails this test and goes to the silent sign-in below.
            if (new HashSet<>(lastAccount.getGrantedScopes()).containsAll(hashSet)) {
                googleSignInAccount = lastAccount;
            }
        }
        if (googleSignInAccount != null) {
            applySignInState(lastAccount);
        } else {
            // Silent sign-in; its outcome is delivered to SignInResultListener, bound to this
            // activity's lifecycle.
            GoogleSignIn.getClient(this, googleSignInOptions).silentSignIn()
                    .addOnCompleteListener(this, new SignInResultListener(this));
        }
    }

    /**
     * Single place that syncs the buttons to the sign-in state. Null shows only the sign-in
     * button; an account hides it, shows sign-out and statistics, and then starts an asynchronous
     * score load.
     */
    public final void applySignInState(GoogleSignInAccount googleSignInAccount) {
        this.account = googleSignInAccount;
        if (googleSignInAccount == null) {
            MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(ResourceIds.signInButton);
            materialButton.setVisibility(View.VISIBLE);
            MaterialButton materialButton2 = (MaterialButton) _$_findCachedViewById(ResourceIds.signOutButton);
            materialButton2.setVisibility(View.GONE);
            MaterialButton materialButton3 = (MaterialButton) _$_findCachedViewById(ResourceIds.showStatsButton);
            materialButton3.setVisibility(View.GONE);
            return;
        }
        MaterialButton materialButton4 = (MaterialButton) _$_findCachedViewById(ResourceIds.signInButton);
        materialButton4.setVisibility(View.GONE);
        MaterialButton materialButton5 = (MaterialButton) _$_findCachedViewById(ResourceIds.signOutButton);
        materialButton5.setVisibility(View.VISIBLE);
        MaterialButton materialButton6 = (MaterialButton) _$_findCachedViewById(ResourceIds.showStatsButton);
        materialButton6.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getSharedPreferences("HangmanData", Context.MODE_PRIVATE);
        // Locally stored XP from the "HangmanData" preferences, or 0 if it was never saved; it is
        // read as an int and widened to long for the listener.
        long xp = sharedPreferences.getInt("XP", 0);
        MenuSignInListener listener = new MenuSignInListener(this, xp, googleSignInAccount);
        // Requests the current player's all-time score on the public vocabulary highscore
        // leaderboard; MenuSignInListener receives the result along with the local XP and the
        // account.
        Task<AnnotatedData<LeaderboardScore>> scoreTask = Games.getLeaderboardsClient(this, googleSignInAccount)
                .loadCurrentPlayerLeaderboardScore(getString(R.string.leaderboard_vocabulary_highscore), LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
        // Deliver the loaded score to the listener on the main thread
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        scoreTask.addOnCompleteListener(mainExecutor, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A failed or cancelled sign-in comes back with another result code and its status in data
        if (requestCode == 200) {
            // Only the sign-in intent started in onClick with code 200 reaches this branch; a
            // successful result sends its account through applySignInState.
            GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (signInResult.getStatus().isSuccess()) {
                applySignInState(signInResult.getSignInAccount());
                return;
            }
            Status status = signInResult.getStatus();
            // If the status itself is null, the message is null too and is treated as blank below.
            CharSequence charSequence = status != null ? status.getStatusMessage() : null;
            // The status message counts as blank when it is null, empty, or every character passes
            // Character.isWhitespace; a blank message is replaced by the generic auth-failure text.
            boolean isBlank;
            if (charSequence != null) {
                if (charSequence.length() == 0) {
                    isBlank = true;
                } else {
                    int length = charSequence.length();
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            isBlank = true;
                            break;
                        } else if (!Character.isWhitespace(charSequence.charAt(index))) {
                            isBlank = false;
                            break;
                        } else {
                            index++;
                        }
                    }
                }
            } else {
                isBlank = true;
            }
            // For example, a message of three spaces is replaced by the generic text, while " x"
            // with a leading space is shown unchanged.
            if (isBlank) {
                charSequence = getString(R.string.error_auth_failure);
            }
            Toast toast = Toast.makeText(this, charSequence, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    @Override
    public void onClick(View view) {
        Intent signInIntent;
        Integer num;
        // A null view gives a null id, so none of the branches below run.
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        if (num != null && num.intValue() == R.id.showStatsButton) {
            startActivity(new Intent(this, StatisticsActivity.class));
        } else if (num != null && num.intValue() == R.id.signInButton) {
            GoogleSignInClient client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
            signInIntent = client.getSignInIntent();
            // Code 200 is the value onActivityResult checks to handle this sign-in result.
            startActivityForResult(signInIntent, 200);
        } else if (num != null && num.intValue() == R.id.signOutButton) {
            // Sign-out completion goes to SignOutListener, registered with this activity so that
            // it is tied to the activity's lifecycle.
            GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut().addOnCompleteListener(this, new SignOutListener(this));
        } else if (num != null && num.intValue() == R.id.startGameButton) {
            Intent intent3 = new Intent(this, GameCreatorActivity.class);
            // Passes whatever language is set at click time.
            intent3.putExtra("lang", this.language);
            startActivity(intent3);
        } else if (num != null && num.intValue() == R.id.languageButton) {
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle("Game Language");
            // The item order fixes the index LanguageChoiceListener receives: 0 for English, 1 for
            // German.
            String[] languages = {"English", "German"};
            LanguageChoiceListener listener = new LanguageChoiceListener(this);
            builder.setItems(languages, listener);
            builder.show();
        }
    }

    /**
     * Static form of applySignInState that takes the target activity explicitly.
     */
    public static final void applySignInState(MenuActivity menuActivity, GoogleSignInAccount googleSignInAccount) {
        menuActivity.applySignInState(googleSignInAccount);
    }

    /**
     * Writes XP as an int under the same "HangmanData" file and "XP" key that applySignInState
     * reads; apply saves asynchronously without blocking the caller.
     */
    public static final void saveXp(MenuActivity menuActivity, long xp) {
        SharedPreferences sharedPreferences = menuActivity.getSharedPreferences("HangmanData", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("XP", (int) xp);
        edit.apply();
    }

    /**
     * Submits XP as a raw score to the same leaderboard that applySignInState and the statistics
     * screen load; no completion listener is attached, so the outcome is not observed here.
     */
    public static final void submitScore(MenuActivity menuActivity, long xp, GoogleSignInAccount googleSignInAccount) {
        String string = menuActivity.getString(R.string.leaderboard_vocabulary_highscore);
        Games.getLeaderboardsClient(menuActivity, googleSignInAccount).submitScore(string, xp);
    }
}
