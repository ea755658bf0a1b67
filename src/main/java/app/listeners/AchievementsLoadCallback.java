/*
 * Shows loaded achievements: on success the response is wrapped in an AchievementAdapter and set
 * on the ListView found through the activity's _$_findCachedViewById, replacing any earlier
 * adapter on that view.
 */
package app.listeners;

import android.widget.ListView;

import app.achievement.ui.AchievementAdapter;
import app.callbacks.ResultCallback;
import app.resources.ResourceIds;

import co.dorvivio.hangman.activity.StatisticsActivity;

import java.util.List;

public final class AchievementsLoadCallback implements ResultCallback {
    public final StatisticsActivity activity;

    @Override
    public void onFailure(Exception ex) {
        // Load errors are ignored.
    }

    @Override
    public void onSuccess(Object response) {
        // The raw response must be a List; any other type throws ClassCastException here.
        List list = (List) response;
        ListView achievementsGrid = (ListView) this.activity._$_findCachedViewById(ResourceIds.achievementsGrid);
        achievementsGrid.setAdapter(new AchievementAdapter(this.activity, list));
    }

    public AchievementsLoadCallback(StatisticsActivity activity) {
        this.activity = activity;
    }
}
