/*
 * Reports whether the GPS location provider is switched on. Network-based location being on does
 * not count.
 */
package com.dorraria.tapping.tap.utils;

import android.content.Context;
import android.location.LocationManager;

public class NetworkDetection {

    public boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
