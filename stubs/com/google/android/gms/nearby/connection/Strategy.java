/*
 * Stand-in for Nearby Connections (play-services-nearby, not served): the connection strategy,
 * under the name the game gives it.
 */
package com.google.android.gms.nearby.connection;

public final class Strategy {
    /** One to one. */
    public static final Strategy f = new Strategy();

    private Strategy() {
    }
}
