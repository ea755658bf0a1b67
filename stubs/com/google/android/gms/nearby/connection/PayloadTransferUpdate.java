/*
 * Stand-in for Nearby Connections (play-services-nearby, not served): the progress of a payload;
 * payloads here arrive whole, so none is sent.
 */
package com.google.android.gms.nearby.connection;

/**
 * Unlike the library's, has no status or byte counts.
 */
public final class PayloadTransferUpdate {
    private PayloadTransferUpdate() {
    }
}
