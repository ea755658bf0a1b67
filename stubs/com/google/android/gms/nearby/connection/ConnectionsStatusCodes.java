/*
 * Stand-in for Nearby Connections (play-services-nearby, not served): the status codes of a
 * connection.
 */
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class ConnectionsStatusCodes extends CommonStatusCodes {
    public static final int STATUS_OK = CommonStatusCodes.SUCCESS;
    public static final int STATUS_ERROR = CommonStatusCodes.ERROR;
    public static final int STATUS_CONNECTION_REJECTED = 8004;
}
