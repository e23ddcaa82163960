/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Api: the token naming an API that
 * GoogleApiClient.Builder.addApi takes (Auth.GOOGLE_SIGN_IN_API, LocationServices.API).
 */
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String name;

    /** The stand-ins' own constructor: the real one takes client builders this stand-in has no use for. */
    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }

        interface HasOptions extends ApiOptions {
        }

        interface Optional extends HasOptions, NotRequiredOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}
