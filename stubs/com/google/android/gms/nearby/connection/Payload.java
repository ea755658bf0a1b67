/*
 * Stand-in for Nearby Connections (play-services-nearby, not served): bytes sent to the other side.
 */
package com.google.android.gms.nearby.connection;

public final class Payload {
    public @interface Type {
        int BYTES = 1;
    }

    private final byte[] bytes;

    private Payload(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(bytes);
    }

    /**
     * Always BYTES; the library also has FILE and STREAM.
     */
    public int getType() {
        return Type.BYTES;
    }

    public byte[] asBytes() {
        return bytes;
    }
}
