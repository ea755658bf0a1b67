/*
 * Stand-in for Play Games (play-services-games, not served): the game server's achievements. The
 * server holds the game's four achievements; each player's steps are kept in the app's
 * SharedPreferences, and an achievement is unlocked once its steps reach the total.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class AchievementsClient {
    /** Id, name, description and total steps of each achievement; a standard one has one step. */
    private static final Object[][] ACHIEVEMENTS = {
            {"achievement_logophile", "Logophile", "Reach a level of 5.", 1},
            {"achievement_pantomath", "Pantomath", "Reach a level of 10.", 1},
            {"achievement_bored", "Bored", "Play 10 games.", 10},
            {"achievement_very_very_bored", "Very Very Bored", "Play 100 games.", 100},
    };

    private final SharedPreferences steps;
    private final String player;
    /** The images of an unlocked and of a revealed achievement: the platform's stars. */
    private final Uri unlockedImage;
    private final Uri revealedImage;

    AchievementsClient(Context context, GoogleSignInAccount account) {
        this.steps = context.getSharedPreferences("com.google.android.gms.games.achievements", Context.MODE_PRIVATE);
        this.player = account.getDisplayName();
        this.unlockedImage = Uri.parse("android.resource://" + context.getPackageName() + "/" + android.R.drawable.star_big_on);
        this.revealedImage = Uri.parse("android.resource://" + context.getPackageName() + "/" + android.R.drawable.star_big_off);
    }

    public void unlock(String id) {
        increment(id, Integer.MAX_VALUE);
    }

    public void increment(String id, int numSteps) {
        for (Object[] achievement : ACHIEVEMENTS) {
            if (achievement[0].equals(id)) {
                String key = player + '\t' + id;
                long reached = (long) steps.getInt(key, 0) + numSteps;
                steps.edit().putInt(key, (int) Math.min((Integer) achievement[3], reached)).commit();
                return;
            }
        }
    }

    /**
     * forceReload is ignored in this stub; Play Games uses it to bypass its cache.
     */
    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        List<Achievement> achievements = new ArrayList<>();
        for (Object[] achievement : ACHIEVEMENTS) {
            int total = (Integer) achievement[3];
            int current = steps.getInt(player + '\t' + achievement[0], 0);
            achievements.add(new Achievement((String) achievement[1], (String) achievement[2],
                    total > 1 ? Achievement.TYPE_INCREMENTAL : Achievement.TYPE_STANDARD,
                    current >= total ? Achievement.STATE_UNLOCKED : Achievement.STATE_REVEALED,
                    current, total, unlockedImage, revealedImage));
        }
        return Tasks.forResult(new AnnotatedData<>(new AchievementBuffer(achievements)));
    }
}
