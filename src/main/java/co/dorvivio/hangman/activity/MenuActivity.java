package co.dorvivio.hangman.activity;

import a.b.k.j;
import a.b.k.t;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.resources.ResourceIds;
import app.listeners.LanguageChoiceListener;
import app.listeners.MenuSignInListener;
import app.listeners.SignInResultListener;
import app.listeners.SignOutListener;

import c.c.a.a.a.a.d.c_2;
import c.c.a.a.a.a.d.d.i;
import c.c.a.a.a.a.d.d.l;
import c.c.a.a.a.a.d.d.q;
import c.c.a.a.c.k.d_2;
import c.c.a.a.c.k.f;
import c.c.a.a.c.k.n.m;
import c.c.a.a.c.n.p;
import c.c.a.a.c.n.z;
import c.c.a.a.j.e;

import co.dorvivio.hangman.R;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * Main menu that shows sign-in, sign-out and stats buttons according to the current Google
 * account, and starts a game in the chosen language.
 */
public final class MenuActivity extends j implements View.OnClickListener {
    public GoogleSignInAccount account;

    public HashMap _$_findViewCache;

    /**
     * Each id is looked up once; later calls return the cached view. A null lookup is cached too
     * but not returned, so it is looked up again next time.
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
     * Language code passed to the game screen; "en" until the user picks another one.
     */
    public String language = "en";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        Context context = this;
        // Use the last signed-in account only if it already grants every scope the games sign-in
        // options require.
        GoogleSignInAccount lastAccount = t.a(context);
        GoogleSignInAccount googleSignInAccount = null;
        ArrayList scopes = googleSignInOptions.c;
        Scope[] scopeArr = new Scope[scopes.size()];
        Scope[] scopeArray = (Scope[]) scopes.toArray(scopeArr);
        Scope[] requiredScopes = Arrays.copyOf(scopeArray, scopeArray.length);
        if (lastAccount != null) {
            HashSet<Scope> hashSet = new HashSet<>();
            Collections.addAll(hashSet, requiredScopes);
            // Scope sets are compared as sets, so order and duplicates don't matter; a missing
            // scope forces the silent sign-in path.
            if (new HashSet<>(lastAccount.k).containsAll(hashSet)) {
                googleSignInAccount = lastAccount;
            }
        }
        if (googleSignInAccount != null) {
            // lastAccount and googleSignInAccount are the same object here, since the latter is
            // only ever set from the former.
            applySignInState(lastAccount);
        } else {
            // Silent sign-in: reuse a saved result that still matches the options, else ask the API
            c.c.a.a.a.a.d.b_2 signInClient = t.a(this, googleSignInOptions);
            d_2 apiClient = signInClient.g;
            Context clientContext = signInClient.a_5;
            GoogleSignInOptions clientOptions = (GoogleSignInOptions) signInClient.c_4;
            // Implementation type 3 means no sign-in implementation, so the API is never called
            // and the result is status 4.
            boolean noImplementation = signInClient.c() == 3;
            i.a.a("silentSignIn()");
            i.a.a("getEligibleSavedSignInResult()");
            t.b(clientOptions);
            GoogleSignInOptions savedOptions = q.a(clientContext).c();
            c_2 savedResult = null;
            if (savedOptions != null) {
                Account savedAccount = savedOptions.d;
                Account requestedAccount = clientOptions.d;
                // The saved options match only if they name the same account (both null also
                // matches) and the request doesn't force a fresh code. An offline request also
                // needs a saved offline request with the same string. The saved scopes must cover
                // every requested scope.
                if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount)) && !clientOptions.f
                        && (!clientOptions.e || savedOptions.e && clientOptions.h.equals(savedOptions.h))
                        && new HashSet<>(savedOptions.u0()).containsAll(new HashSet<>(clientOptions.u0()))) {
                    GoogleSignInAccount savedSignInAccount = q.a(clientContext).b();
                    // The saved account only counts while it is valid for more than five more minutes
                    if (savedSignInAccount != null
                            && System.currentTimeMillis() / 1000L < savedSignInAccount.i - 300L) {
                        savedResult = new c_2(savedSignInAccount, Status.f);
                    }
                }
            }
            f pendingResult;
            // A saved result or the no-implementation status is wrapped in an already completed
            // result, so the listener fires without a network call.
            if (savedResult != null) {
                i.a.a("Eligible saved sign in result found");
                t.b(savedResult, "Result must not be null");
                BasePendingResult result = new c.c.a.a.c.k.g<>(apiClient);
                result.a(savedResult);
                pendingResult = new m<>(result);
            } else if (noImplementation) {
                c_2 signInRequired = new c_2(null, new Status(4));
                t.b(signInRequired, "Result must not be null");
                BasePendingResult result = new c.c.a.a.c.k.g<>(apiClient);
                result.a(signInRequired);
                pendingResult = new m<>(result);
            } else {
                i.a.a("trySilentSignIn()");
                c.c.a.a.c.k.n.d_2 silentSignInCall = apiClient.a(new l(apiClient, clientContext, clientOptions));
                pendingResult = new m<>(silentSignInCall);
            }
            c.c.a.a.a.a.d.b_2.a_2 resultConverter = c.c.a.a.a.a.d.b_2.j;
            p.b_2 statusConverter = p.a;
            c.c.a.a.j.f taskSource = new c.c.a.a.j.f<>();
            // Turns the pending result into a task whose outcome is delivered to
            // SignInResultListener, bound to this activity's lifecycle.
            pendingResult.a(new z(pendingResult, taskSource, resultConverter, statusConverter));
            e signInTask = taskSource.a;
            signInTask.a(this, new SignInResultListener(this));
        }
    }

    /**
     * Stores the account and toggles the buttons. A null account shows only sign-in; otherwise it
     * shows sign-out and stats and loads the player's leaderboard score.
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
        SharedPreferences sharedPreferences = getSharedPreferences("HangmanData", 0);
        // Local XP is stored as an int and widened here, so it is compared with the leaderboard
        // score as a long.
        long xp = (long) sharedPreferences.getInt("XP", 0);
        MenuSignInListener listener = new MenuSignInListener<>(this, xp, googleSignInAccount);
        c.c.a.a.j.p scoreTask = (c.c.a.a.j.p) c.c.a.a.f.d_2.a(this, googleSignInAccount)
                .a(getString(R.string.leaderboard_vocabulary_highscore), 2, 0);
        // Deliver the loaded score to the listener on the main thread
        Executor mainExecutor = c.c.a.a.j.g.a;
        scoreTask.b.a(new c.c.a.a.j.h(mainExecutor, listener));
        scoreTask.d();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 200) {
            c_2 signInResult = i.a(data);
            if (signInResult.b.u0()) {
                applySignInState(signInResult.c);
                return;
            }
            Status status = signInResult.b;
            CharSequence charSequence = status != null ? status.d : null;
            // The status message counts as blank when it is null, empty, or every character passes
            // t.a; a blank message is replaced by the generic auth-failure text.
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
                        } else if (!t.a(charSequence.charAt(index))) {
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
            if (isBlank) {
                charSequence = getString(R.string.error_auth_failure);
            }
            // Duration 1 is a long toast.
            Toast toast = Toast.makeText(this, charSequence, 1);
            toast.show();
        }
    }

    @Override
    public void onClick(View view) {
        Intent signInIntent;
        Integer num;
        // Both the null view and a null id lead to no action, since every branch checks num first.
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        if (num != null && num.intValue() == R.id.showStatsButton) {
            startActivity(new Intent(this, StatisticsActivity.class));
        } else if (num != null && num.intValue() == R.id.signInButton) {
            c.c.a.a.a.a.d.b_2 client = t.a(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
            Context context = client.a_5;
            // The sign-in intent depends on the sign-in implementation available on the device
            switch (c.c.a.a.a.a.d.i.a[client.c() - 1]) {
                case 1: {
                    GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) client.c_4;
                    i.a.a("getFallbackSignInIntent()");
                    signInIntent = i.a(context, googleSignInOptions);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
                case 2:
                    signInIntent = i.a(context, (GoogleSignInOptions) client.c_4);
                    break;
                default: {
                    GoogleSignInOptions googleSignInOptions2 = (GoogleSignInOptions) client.c_4;
                    i.a.a("getNoImplementationSignInIntent()");
                    signInIntent = i.a(context, googleSignInOptions2);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
            }
            // Request code 200 must match the check in onActivityResult.
            startActivityForResult(signInIntent, 200);
        } else if (num != null && num.intValue() == R.id.signOutButton) {
            t.a(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).b().a(this, new SignOutListener(this));
        } else if (num != null && num.intValue() == R.id.startGameButton) {
            Intent intent3 = new Intent(this, GameCreatorActivity.class);
            intent3.putExtra("lang", this.language);
            startActivity(intent3);
        } else if (num != null && num.intValue() == R.id.languageButton) {
            a.b.k.i.a_2 builder = new c.c.a.b.v.b_2(this);
            builder.a_5.f = "Game Language";
            String[] languages = {"English", "German"};
            LanguageChoiceListener listener = new LanguageChoiceListener(this);
            AlertController.b_2 params = builder.a_5;
            params.q = languages;
            params.s = listener;
            builder.b();
        }
    }

    public static final void access$applySignInState(MenuActivity menuActivity, GoogleSignInAccount googleSignInAccount) {
        menuActivity.applySignInState(googleSignInAccount);
    }

    public static final void access$saveXp(MenuActivity menuActivity, long xp) {
        SharedPreferences sharedPreferences = menuActivity.getSharedPreferences("HangmanData", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // XP is cut to an int for storage; values beyond the int range would wrap.
        edit.putInt("XP", (int) xp);
        edit.apply();
    }

    public static final void access$submitScore(MenuActivity menuActivity, long xp, GoogleSignInAccount googleSignInAccount) {
        c.c.a.a.c.k.c_2 client = c.c.a.a.f.d_2.a(menuActivity, googleSignInAccount);
        String string = menuActivity.getString(R.string.leaderboard_vocabulary_highscore);
        client.a(1, new c.c.a.a.f.p(string, xp));
    }
}
