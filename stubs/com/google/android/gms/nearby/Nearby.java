/*
 * Stand-in for Nearby Connections (play-services-nearby, not served): hands out the connections
 * client of a screen, on the one in-process medium that stands for the radio.
 */
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.nearby.connection.ConnectionsClient;

public final class Nearby {
    private Nearby() {
    }

    public static ConnectionsClient getConnectionsClient(Context context) {
        return ConnectionsClient.of(context);
    }
}
