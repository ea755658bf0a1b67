/*
 * Stand-in for Nearby Connections (play-services-nearby, not served). One in-process medium per
 * application stands for the radio, so that two screens of one process reach each other: each
 * screen is an endpoint, advertising and discovery meet by service id, a connection is made once
 * both sides accept it, and payloads pass to the other side. Callbacks arrive on the main looper.
 */
package com.google.android.gms.nearby.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ConnectionsClient {
    /** The medium: the endpoint of each screen of the running application, which a new one clears. */
    private static final Map<Context, ConnectionsClient> MEDIUM = new HashMap<>();
    private static Context application;
    private static int lastId;

    private final String id = String.valueOf(++lastId);
    private final Handler main = new Handler(Looper.getMainLooper());
    private String name;
    private String advertisedService;
    private ConnectionLifecycleCallback advertisingCallback;
    private String discoveredService;
    private EndpointDiscoveryCallback discoveryCallback;
    /** This side of each connection, made or asked for, by the other endpoint's id. */
    private final Map<String, Side> sides = new HashMap<>();

    private static final class Side {
        final ConnectionLifecycleCallback lifecycle;
        PayloadCallback payloads;
        boolean accepted;
        boolean connected;

        Side(ConnectionLifecycleCallback lifecycle) {
            this.lifecycle = lifecycle;
        }
    }

    public static synchronized ConnectionsClient of(Context context) {
        if (context.getApplicationContext() != application) {
            application = context.getApplicationContext();
            MEDIUM.clear();
        }
        ConnectionsClient client = MEDIUM.get(context);
        if (client == null) {
            client = new ConnectionsClient();
            MEDIUM.put(context, client);
        }
        return client;
    }

    /**
     * Advertising again just replaces the name, service and callback in this stub, unlike Nearby
     * Connections, which fails the call with STATUS_ALREADY_ADVERTISING while already advertising.
     */
    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback, AdvertisingOptions options) {
        this.name = name;
        advertisedService = serviceId;
        advertisingCallback = callback;
        for (ConnectionsClient other : MEDIUM.values()) {
            if (other != this && serviceId.equals(other.discoveredService)) {
                EndpointDiscoveryCallback found = other.discoveryCallback;
                main.post(() -> found.onEndpointFound(id, new DiscoveredEndpointInfo(name)));
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * A second discovery likewise replaces the service and callback here, where Nearby Connections
     * fails it with STATUS_ALREADY_DISCOVERING.
     */
    public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
        discoveredService = serviceId;
        discoveryCallback = callback;
        for (ConnectionsClient other : MEDIUM.values()) {
            if (other != this && serviceId.equals(other.advertisedService)) {
                String otherId = other.id;
                String otherName = other.name;
                main.post(() -> callback.onEndpointFound(otherId, new DiscoveredEndpointInfo(otherName)));
            }
        }
        return Tasks.forResult(null);
    }

    /** Both sides are told of the connection with the other's name and one shared token. */
    public Task<Void> requestConnection(String name, String endpointId, ConnectionLifecycleCallback callback) {
        ConnectionsClient host = find(endpointId);
        if (host == null || host.advertisedService == null) {
            return Tasks.forException(new ApiException(new Status(ConnectionsStatusCodes.STATUS_ERROR, "Endpoint unknown.")));
        }
        this.name = name;
        String token = String.format("%04d", new Random().nextInt(10000));
        String hostName = host.name;
        ConnectionLifecycleCallback hostCallback = host.advertisingCallback;
        sides.put(endpointId, new Side(callback));
        host.sides.put(id, new Side(hostCallback));
        main.post(() -> callback.onConnectionInitiated(endpointId, new ConnectionInfo(hostName, token)));
        main.post(() -> hostCallback.onConnectionInitiated(id, new ConnectionInfo(name, token)));
        return Tasks.forResult(null);
    }

    /** Once both sides accept, both are connected and told so. */
    public Task<Void> acceptConnection(String endpointId, PayloadCallback payloadCallback) {
        Side mine = sides.get(endpointId);
        if (mine == null) {
            return Tasks.forException(new ApiException(new Status(ConnectionsStatusCodes.STATUS_ERROR, "No such connection.")));
        }
        mine.payloads = payloadCallback;
        mine.accepted = true;
        Side theirs = find(endpointId).sides.get(id);
        if (theirs.accepted) {
            mine.connected = true;
            theirs.connected = true;
            main.post(() -> mine.lifecycle.onConnectionResult(endpointId, resolution(ConnectionsStatusCodes.STATUS_OK)));
            main.post(() -> theirs.lifecycle.onConnectionResult(id, resolution(ConnectionsStatusCodes.STATUS_OK)));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> rejectConnection(String endpointId) {
        Side mine = sides.remove(endpointId);
        if (mine != null) {
            Side theirs = find(endpointId).sides.remove(id);
            main.post(() -> mine.lifecycle.onConnectionResult(endpointId, resolution(ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED)));
            main.post(() -> theirs.lifecycle.onConnectionResult(id, resolution(ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED)));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> sendPayload(String endpointId, Payload payload) {
        Side mine = sides.get(endpointId);
        if (mine == null || !mine.connected) {
            return Tasks.forException(new ApiException(new Status(ConnectionsStatusCodes.STATUS_ERROR, "Not connected.")));
        }
        Side theirs = find(endpointId).sides.get(id);
        // Only onPayloadReceived is called in this stub, while Nearby Connections also reports
        // each transfer to both sides through onPayloadTransferUpdate.
        main.post(() -> theirs.payloads.onPayloadReceived(id, payload));
        return Tasks.forResult(null);
    }

    /**
     * Discoverers get no onEndpointLost here, unlike Nearby Connections; a later requestConnection
     * to this endpoint fails because advertisedService is now null.
     */
    public void stopAdvertising() {
        advertisedService = null;
        advertisingCallback = null;
    }

    public void stopDiscovery() {
        discoveredService = null;
        discoveryCallback = null;
    }

    /** Drops every connection; the other side of a made one is disconnected, of one asked for, failed. */
    public void stopAllEndpoints() {
        for (String otherId : new ArrayList<>(sides.keySet())) {
            sides.remove(otherId);
            Side theirs = find(otherId).sides.remove(id);
            if (theirs.connected) {
                main.post(() -> theirs.lifecycle.onDisconnected(id));
            } else {
                main.post(() -> theirs.lifecycle.onConnectionResult(id, resolution(ConnectionsStatusCodes.STATUS_ERROR)));
            }
        }
    }

    private ConnectionsClient find(String endpointId) {
        for (ConnectionsClient client : MEDIUM.values()) {
            if (client.id.equals(endpointId)) {
                return client;
            }
        }
        return null;
    }

    private static ConnectionResolution resolution(int statusCode) {
        return new ConnectionResolution(new Status(statusCode));
    }
}
