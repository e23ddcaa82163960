/*
 * Stand-in for Google Play services' com.google.android.gms.common.GooglePlayServicesRepairableException:
 * declared by PlaceAutocomplete.IntentBuilder.build; the stand-ins never throw it.
 */
package com.google.android.gms.common;

import android.content.Intent;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(int connectionStatusCode, String msg, Intent intent) {
        super(msg);
    }
}
