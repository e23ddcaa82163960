/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationRequest (play-services-location,
 * GoogleApiClient era): how often and how precisely locations are wanted. The stand-in's settings check
 * only asks whether Android's location is on, so the values are accepted and not kept.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
