/*
 * Stand-in for Google Play services' com.google.android.gms.location.places.Place (legacy
 * play-services-places): a place picked in PlaceAutocomplete. Compile-only (see PlaceAutocomplete).
 */
package com.google.android.gms.location.places;

public interface Place {
    CharSequence getAddress();
}
