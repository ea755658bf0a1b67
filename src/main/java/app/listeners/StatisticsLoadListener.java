package app.listeners;

import co.dorvivio.hangman.activity.StatisticsActivity;

/**
 * Shows the player statistics only when the result holds data.
 */
public final class StatisticsLoadListener<TResult> implements c.c.a.a.j.c_2 {
    public final StatisticsActivity activity;

    @Override
    public void a(Object o) {
        c.c.a.a.f.b_2 it = (c.c.a.a.f.b_2) o;
        // A null result or missing payload means nothing is shown.
        if (it != null && it.a != null) {
            StatisticsActivity statisticsActivity = this.activity;
            Object obj = it.a;
            StatisticsActivity.showPlayerStats(statisticsActivity, (c.c.a.a.f.l.b_2) obj);
        }
    }

    public StatisticsLoadListener(StatisticsActivity activity) {
        this.activity = activity;
    }
}
