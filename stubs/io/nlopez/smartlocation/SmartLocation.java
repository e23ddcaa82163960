/*
 * Replacement for the SmartLocation library's io.nlopez.smartlocation.SmartLocation (not served), over
 * Android's LocationManager and Geocoder: location().state() tells whether location is on;
 * location().oneFix().start(l) hands l the last known location of the GPS, network or passive provider
 * (the newest), else asks the GPS or network provider for one update; geocoding().reverse(loc, l) looks
 * the location's addresses up with Geocoder off the main thread. Callbacks arrive on the main thread,
 * whichever thread (with or without a Looper) made the call.
 */
package io.nlopez.smartlocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.nlopez.smartlocation.location.utils.LocationState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SmartLocation {
    private static final String TAG = "SmartLocation";

    private final Context context;

    private SmartLocation(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location() {
        return new LocationControl(context);
    }

    public GeocodingControl geocoding() {
        return new GeocodingControl(context);
    }

    public static class LocationControl {
        private final Context context;

        LocationControl(Context context) {
            this.context = context;
        }

        public LocationState state() {
            return new LocationState(context);
        }

        /** One fix, then stop (the only mode this replacement has). */
        public LocationControl oneFix() {
            return this;
        }

        /**
         * Calling start without oneFix() also gives a single fix here. SmartLocation instead keeps
         * sending updates until stop() is called.
         */
        @SuppressLint("MissingPermission")
        public void start(final OnLocationUpdatedListener listener) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return;
            }
            try {
                Location best = null;
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                        LocationManager.PASSIVE_PROVIDER}) {
                    Location last = lm.getLastKnownLocation(provider);
                    if (last != null && (best == null || last.getTime() > best.getTime())) {
                        best = last;
                    }
                }
                if (best != null) {
                    final Location fix = best;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLocationUpdated(fix);
                        }
                    });
                    return;
                }
                String provider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                        : lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
                if (provider != null) {
                    lm.requestSingleUpdate(provider, new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            listener.onLocationUpdated(location);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    }, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                Log.w(TAG, "no location permission", e);
            }
        }
    }

    public static class GeocodingControl {
        private final Context context;

        GeocodingControl(Context context) {
            this.context = context;
        }

        public void reverse(final Location location, final OnReverseGeocodingListener listener) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> found = null;
                    try {
                        if (Geocoder.isPresent()) {
                            found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        Log.w(TAG, "reverse geocoding failed", e);
                    }
                    final List<Address> results = found != null ? found : new ArrayList<Address>();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAddressResolved(location, results);
                        }
                    });
                }
            }).start();
        }
    }
}
