/*
 * Replacement for SmartLocation's io.nlopez.smartlocation.location.utils.LocationState: whether the
 * device's location is switched on (Android's LocationManager).
 */
package io.nlopez.smartlocation.location.utils;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

public class LocationState {
    private final LocationManager locationManager;

    public LocationState(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean locationServicesEnabled() {
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }
}
