/*
 * Replacement for SmartLocation's io.nlopez.smartlocation.OnReverseGeocodingListener: receives the
 * addresses found for a location (an empty list when none) on the main thread.
 */
package io.nlopez.smartlocation;

import android.location.Address;
import android.location.Location;

import java.util.List;

public interface OnReverseGeocodingListener {
    void onAddressResolved(Location original, List<Address> results);
}
