/*
 * Callback through which an implementer receives a Location object.
 */
package com.dorraria.tapping.tap.interfaces;

import android.location.Location;

public interface ChangedLocationCallBack {
    void CurrentLocation(Location location);
}
