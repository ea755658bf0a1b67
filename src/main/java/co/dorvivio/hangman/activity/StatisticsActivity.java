/*
 * Statistics screen for the signed-in player. Each resume reads the last signed-in account and
 * closes the screen if there is none. Otherwise it starts two asynchronous loads: the achievements
 * list, and the player's all-time public score on the vocabulary highscore leaderboard. The score
 * result goes to StatisticsLoadListener, and showPlayerStats fills in and reveals the name, rank,
 * XP and level views from a LeaderboardScore. Tapping the rank opens the platform leaderboard
 * screen, using the account stored by onResume.
 */
package co.dorvivio.hangman.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.ResourceIds;
import app.listeners.AchievementsLoadCallback;
import app.listeners.StatisticsLoadListener;
import app.tasks.CollectionResultListener;
import app.tasks.ErrorForwardingListener;

import co.dorvivio.hangman.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class StatisticsActivity extends AppCompatActivity {
    /**
     * Account from the last onResume; the rank click handler does nothing while it is null.
     */
    public GoogleSignInAccount account;

    public HashMap _$_findViewCache;

    /**
     * Same id-keyed view cache as the menu's; ids that resolve to null are looked up again on each
     * call.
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_statistics);
        ((AppCompatTextView) _$_findCachedViewById(ResourceIds.rankView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoogleSignInAccount signedInAccount = StatisticsActivity.this.account;
                if (signedInAccount != null) {
                    LeaderboardsClient client = Games.getLeaderboardsClient(StatisticsActivity.this, signedInAccount);
                    String leaderboardId = StatisticsActivity.this.getString(R.string.leaderboard_vocabulary_highscore);
                    // Open the leaderboard screen once its intent is ready
                    client.getLeaderboardIntent(leaderboardId).addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            StatisticsActivity.this.startActivityForResult(intent, 300);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = this;
        this.account = GoogleSignIn.getLastSignedInAccount(context);
        // With no signed-in account there is nothing to load or show, so the screen closes before
        // any request is made.
        if (this.account == null) {
            finish();
            return;
        }
        AchievementsLoadCallback achievementsLoadCallback = new AchievementsLoadCallback(this);
        // load(true) forces a fresh fetch instead of cached data; success and failure are wrapped
        // separately, but both report to the same AchievementsLoadCallback.
        Task<AnnotatedData<AchievementBuffer>> loadTask = Games.getAchievementsClient(context, this.account).load(true);
        loadTask.addOnSuccessListener(new CollectionResultListener(achievementsLoadCallback));
        loadTask.addOnFailureListener(new ErrorForwardingListener(achievementsLoadCallback));
        // Only a success listener is added to the score load, so a failed load leaves the player
        // views as they are.
        Games.getLeaderboardsClient(this, this.account).loadCurrentPlayerLeaderboardScore(getString(R.string.leaderboard_vocabulary_highscore), LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC).addOnSuccessListener(new StatisticsLoadListener(this));
    }

    /**
     * Every view here follows the same pattern: its text is set first, then it is made visible.
     */
    public static final void showPlayerStats(StatisticsActivity statisticsActivity, LeaderboardScore score) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) statisticsActivity._$_findCachedViewById(ResourceIds.playerName);
        appCompatTextView.setText(score.getScoreHolderDisplayName());
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) statisticsActivity._$_findCachedViewById(ResourceIds.playerName);
        appCompatTextView2.setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) statisticsActivity._$_findCachedViewById(ResourceIds.rankView);
        // The rank is wrapped in <u> tags so it renders underlined; this is the view whose click
        // handler from onCreate opens the leaderboard.
        String format = String.format("<u>%s</u>", score.getDisplayRank());
        // API 24 and later use the two-argument fromHtml with flags 0, while older versions have
        // only the single-argument form.
        Spanned fromHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(format, 0) : Html.fromHtml(format);
        appCompatTextView3.setText(fromHtml);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) statisticsActivity._$_findCachedViewById(ResourceIds.rankView);
        appCompatTextView4.setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) statisticsActivity._$_findCachedViewById(ResourceIds.scoreView);
        // The raw leaderboard score is labelled XP, matching the value the menu submits as XP.
        String format2 = String.format("XP: %d", score.getRawScore());
        appCompatTextView5.setText(format2);
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) statisticsActivity._$_findCachedViewById(ResourceIds.scoreView);
        appCompatTextView6.setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView7 = (AppCompatTextView) statisticsActivity._$_findCachedViewById(ResourceIds.difficultyLevelView);
        // One level per 100 XP, starting at level 1
        String format3 = String.format("Level: %d", (score.getRawScore() / 100) + 1);
        // For example, a raw score of 250 gives 250 / 100 + 1 = level 3, and 99 gives level 1
        // because of integer division.
        appCompatTextView7.setText(format3);
        AppCompatTextView appCompatTextView8 = (AppCompatTextView) statisticsActivity._$_findCachedViewById(ResourceIds.difficultyLevelView);
        appCompatTextView8.setVisibility(View.VISIBLE);
    }
}
