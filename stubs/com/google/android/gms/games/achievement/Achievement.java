/*
 * Stand-in for Play Games (play-services-games, not served): one achievement with the player's
 * state and steps.
 */
package com.google.android.gms.games.achievement;

import android.net.Uri;

/**
 * A plain class built from its fields in this stub, unlike Play Games, where Achievement is an
 * interface whose objects come from the library's loads.
 */
public class Achievement {
    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_INCREMENTAL = 1;
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;

    private final String name;
    private final String description;
    private final int type;
    private final int state;
    private final int currentSteps;
    private final int totalSteps;
    private final Uri unlockedImageUri;
    private final Uri revealedImageUri;

    public Achievement(String name, String description, int type, int state, int currentSteps, int totalSteps,
                       Uri unlockedImageUri, Uri revealedImageUri) {
        this.name = name;
        this.description = description;
        this.type = type;
        this.state = state;
        this.currentSteps = currentSteps;
        this.totalSteps = totalSteps;
        this.unlockedImageUri = unlockedImageUri;
        this.revealedImageUri = revealedImageUri;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public Uri getUnlockedImageUri() {
        return unlockedImageUri;
    }

    public Uri getRevealedImageUri() {
        return revealedImageUri;
    }
}
