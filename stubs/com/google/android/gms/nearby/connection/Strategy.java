/*
 * Stand-in for Nearby Connections (play-services-nearby, not served): the connection strategy
 * that the game uses.
 */
package com.google.android.gms.nearby.connection;

/**
 * The library also has P2P_CLUSTER and P2P_STAR.
 */
public final class Strategy {
    /** One to one. */
    public static final Strategy P2P_POINT_TO_POINT = new Strategy();

    private Strategy() {
    }
}
