/*
 * Stand-in for Play Games (play-services-games, not served): a player's entry on a leaderboard.
 */
package com.google.android.gms.games.leaderboard;

/**
 * A class with a public constructor here, unlike Play Games' interface.
 */
public class LeaderboardScore {
    private final long rawScore;
    private final String displayRank;
    private final String scoreHolderDisplayName;

    public LeaderboardScore(long rawScore, String displayRank, String scoreHolderDisplayName) {
        this.rawScore = rawScore;
        this.displayRank = displayRank;
        this.scoreHolderDisplayName = scoreHolderDisplayName;
    }

    public long getRawScore() {
        return rawScore;
    }

    public String getDisplayRank() {
        return displayRank;
    }

    public String getScoreHolderDisplayName() {
        return scoreHolderDisplayName;
    }
}
