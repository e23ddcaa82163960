/*
 * Stand-in for Google Play services' com.google.android.gms.location.places.AutocompleteFilter (legacy
 * play-services-places). Only Profile.findPlace, which nothing calls, uses it: compile-only members.
 */
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    public static final int TYPE_FILTER_NONE = 0;

    private AutocompleteFilter() {
    }

    public static class Builder {
        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
