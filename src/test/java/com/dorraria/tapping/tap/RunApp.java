package com.dorraria.tapping.tap;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program under Robolectric: the backend stand-in, then the manifest's MAIN/LAUNCHER activity
 * (Splash), following each activity that gets started and printing each screen (class name, then its
 * visible views with ids and texts). With tap.account.email set, the user taps the sign-in button of the
 * sign-in screen (google_login when tap.account.type is "googleplus", else facebook_login); an activity
 * started for a result is run and its result handed back. tap.location ("lat,lng,City,Country") is the
 * device's location. Not a test: surefire ignores this class.
 *   mvn -B -q test-compile exec:java [-Dtap.account.email=ann@example.com -Dtap.account.name="Ann Lee"]
 */
public class RunApp {
    public static void main(String[] args) {
        TestBackend.start();
        Result r = new JUnitCore().run(Request.method(Launch.class, "launch"));
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Readies the device as a phone is before the app's first screen: creates the manifest's content providers
     * (Robolectric does not), and sets the device's location, and what its geocoder answers, from
     * "lat,lng,City,Country".
     */
    public static void startDevice(Application app, String place) throws Exception {
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        String[] p = place.split(",", 4);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(p[0].trim()));
        location.setLongitude(Double.parseDouble(p[1].trim()));
        location.setTime(System.currentTimeMillis());
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        DeviceGeocoder.address = new Address(Locale.getDefault());
        DeviceGeocoder.address.setLatitude(location.getLatitude());
        DeviceGeocoder.address.setLongitude(location.getLongitude());
        DeviceGeocoder.address.setLocality(p[2].trim());
        DeviceGeocoder.address.setCountryName(p[3].trim());
        DeviceGeocoder.address.setAddressLine(0, p[2].trim() + ", " + p[3].trim());
        shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The device's geocoder (Robolectric's ShadowGeocoder answers per instance, and the app makes its own):
     * every place is the address startDevice set. Use with @Config(shadows = RunApp.DeviceGeocoder.class).
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static Address address;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return address == null ? Collections.<Address>emptyList() : Collections.singletonList(address);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = DeviceGeocoder.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            startDevice(app, System.getProperty("tap.location", "51.5074,-0.1278,London,United Kingdom"));
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo ri = app.getPackageManager().resolveActivity(main, 0);
            if (ri == null) throw new IllegalStateException("no LAUNCHER activity in manifest");
            Intent intent = new Intent(main).setClassName(app, ri.activityInfo.name);
            int signIn = "googleplus".equals(System.getProperty("tap.account.type")) ? R.id.google_login : R.id.facebook_login;
            for (int screen = 0; intent != null && screen < 10; screen++) {
                Activity a = start(intent);
                View button = a.findViewById(signIn);
                if (button != null && System.getProperty("tap.account.email") != null) {
                    button.performClick();
                }
                intent = null;
                // runs the main looper (network and database answers are posted to it) until a screen is started
                for (long end = System.currentTimeMillis() + 8000; intent == null && System.currentTimeMillis() < end; ) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(20);
                    ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
                    if (started == null || started.intent.getComponent() == null) {
                        continue; // nothing, or not a screen of an app (e.g. the home screen)
                    } else if (started.requestCode < 0) {
                        intent = started.intent;
                    } else { // e.g. the sign-in dialog: run it, hand its result back
                        ShadowActivity result = shadowOf(start(started.intent));
                        shadowOf(a).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
                    }
                }
                System.out.println("=== " + a.getClass().getName());
                dump(a.getWindow().getDecorView(), "  ");
            }
            System.out.println("=== no further activity started");
        }

        static Activity start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        }

        static void dump(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            String id = (v.getId() == View.NO_ID || v.getId() == 0) ? "" : " @" + safeName(v);
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }

        static String safeName(View v) {
            try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "0x" + Integer.toHexString(v.getId()); }
        }
    }
}
