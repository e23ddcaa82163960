/*
 * Replacement for SmartLocation's io.nlopez.smartlocation.OnLocationUpdatedListener: receives a location
 * fix on the main thread.
 */
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(Location location);
}
