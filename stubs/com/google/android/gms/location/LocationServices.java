/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationServices (GoogleApiClient era).
 * The location settings check asks Android's LocationManager: SUCCESS when the GPS or network provider is
 * enabled, else RESOLUTION_REQUIRED, whose resolution opens the system's location settings.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                          LocationSettingsRequest locationSettingsRequest) {
            Context context = client.getContext();
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Status status;
            // The request is ignored here: an enabled network provider alone passes even a
            // high-accuracy request, and SETTINGS_CHANGE_UNAVAILABLE never comes back, whereas
            // Google's check weighs what was requested.
            if (lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                status = new Status(LocationSettingsStatusCodes.SUCCESS);
            } else {
                Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off",
                        PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE));
            }
            return PendingResults.immediatePendingResult(new LocationSettingsResult(status));
        }
    };

    private LocationServices() {
    }
}
