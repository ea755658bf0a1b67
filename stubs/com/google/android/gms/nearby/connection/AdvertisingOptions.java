/*
 * Stand-in for Nearby Connections (play-services-nearby, not served): how to advertise; the one
 * medium here connects one to one, whatever the strategy.
 */
package com.google.android.gms.nearby.connection;

public final class AdvertisingOptions {
    public static final class Builder {
        public Builder setStrategy(Strategy strategy) {
            return this;
        }

        public AdvertisingOptions build() {
            return new AdvertisingOptions();
        }
    }
}
