/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest: the location
 * requests a settings check is made for (the stand-in's check does not depend on them, see LocationServices).
 */
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public Builder addLocationRequest(@NonNull LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
