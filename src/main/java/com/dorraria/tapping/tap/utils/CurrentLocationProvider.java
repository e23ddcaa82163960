package com.dorraria.tapping.tap.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.dorraria.tapping.tap.interfaces.ChangedLocationCallBack;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Finds the device's location through Android's LocationManager and hands it to the activity,
 * which must implement ChangedLocationCallBack. The fix is delivered on the main thread.
 */
public class CurrentLocationProvider implements LocationListener {
    private final Activity activity;
    private final ChangedLocationCallBack callBack;

    public CurrentLocationProvider(Activity activity) {
        this.activity = activity;
        this.callBack = (ChangedLocationCallBack) activity;
    }

    /**
     * Delivers the last known location at once if there is one, otherwise the next fix of the
     * best enabled provider.
     */
    public void getLocation(GoogleApiClient googleApiClient) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            Constant.l("No location provider enabled");
            return;
        }
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                callBack.CurrentLocation(last);
            } else {
                locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Constant.l(e.toString());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        callBack.CurrentLocation(location);
    }
}
