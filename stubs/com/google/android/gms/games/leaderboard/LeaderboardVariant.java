/*
 * Stand-in for Play Games (play-services-games, not served): the time span and collection of a
 * leaderboard.
 */
package com.google.android.gms.games.leaderboard;

public interface LeaderboardVariant {
    int TIME_SPAN_ALL_TIME = 2;
    int COLLECTION_PUBLIC = 0;
}
