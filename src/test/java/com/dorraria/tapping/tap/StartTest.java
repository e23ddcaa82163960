/*
 * Runs the app's start paths under Robolectric, with RunApp.startDevice readying the device at a
 * London location and the DeviceGeocoder shadow answering the app's geocoder. The tests cover four
 * paths. A new user goes from Splash to the sign-in screen once. Signing in through the Facebook
 * activity stores the session and a Realm row and then opens PersonalInfo. A signed-in user with a
 * completed profile goes to Home1Activity. Every activity in the manifest opens with one shared
 * set of extras.
 */
package com.dorraria.tapping.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.dorraria.tapping.tap.pojo.LoginUser;
import com.dorraria.tapping.tap.pojo.Match_Spinner_Pojo;
import com.dorraria.tapping.tap.utils.MyPrefFunctions;
import com.dorraria.tapping.tap.utils.Session;
import com.facebook.FacebookActivity;

import io.realm.Realm;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RunApp.DeviceGeocoder.class)
public class StartTest {
    static {
        TestBackend.start();
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // This runs before each test, so the providers, location, geocoder answer and location
        // permissions are in place before any screen starts.
        RunApp.startDevice(app, "51.5074,-0.1278,London,United Kingdom");
    }

    @Test
    public void newUserGoesFromSplashToTheSignInScreenOnce() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // The home screen background being stored is the sign that Splash's fetch has finished.
        TestBackend.idleUntil(() -> MyPrefFunctions.getHomeScreenBG(app) != null); // backgrounds fetched

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FacebookHome.class.getName(), next.getComponent().getClassName());
        // The second read is null, so Splash started exactly one activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.get().mGoogleApiClient.isConnected());
        splash.pause().stop(); // the sign-in screen covers it
        // Pausing and stopping Splash disconnects its Google API client, which was connected while
        // it was shown.
        assertFalse(splash.get().mGoogleApiClient.isConnected());
    }

    @Test
    public void signingInOnTheSignInScreenStoresTheSessionAndOpensPersonalInfo() throws Exception {
        // Both properties last only for this test; the finally block clears them so later tests
        // start without an account.
        System.setProperty("tap.account.email", "start-signin@test");
        System.setProperty("tap.account.name", "Start Signin");
        try {
            FacebookHome home = Robolectric.buildActivity(FacebookHome.class).setup().get();
            home.findViewById(R.id.facebook_login).performClick();
            // The sign-in activity is run as a real device would run it, and its result code and
            // intent are handed back to the screen that asked.
            ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
            Activity dialog = Robolectric.buildActivity(FacebookActivity.class, login.intent).setup().get();
            shadowOf(home).receiveResult(login.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
            // Starts recorded so far are dropped, so the wait below sees only the start that
            // follows sign-in.
            shadowOf(app).clearNextStartedActivities();
            TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

            assertEquals(PersonalInfo.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // The stored id must equal the id the backend gives for this name and email.
            assertEquals(TestBackend.newUser("Start Signin", "start-signin@test"), Session.getUserID(app));
            assertEquals("Start Signin", Session.getUserName(app));
            assertEquals("facebook", Session.getLogintype(app));
            List<LoginUser> rows = Realm.getDefaultInstance().where(LoginUser.class).findAll();
            assertEquals("start-signin@test", rows.get(rows.size() - 1).getLogin_mail()); // what PersonalInfo reads
        } finally {
            System.clearProperty("tap.account.email");
            System.clearProperty("tap.account.name");
        }
    }

    @Test
    public void signedInUserWithACompleteProfileGoesFromSplashToTheBoundHomeScreen() {
        // signIn plus the completed-profile flag lets Splash skip PersonalInfo.
        String uid = TestBackend.signIn(app, "Start Home", "start-home@test", "facebook");
        Session.personalprofilecompleted(app);

        // Nothing is awaited: the assertion right after expects the next activity to be started
        // during setup.
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Home1Activity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the signed-in user's id as userid.
        assertEquals(uid, next.getStringExtra("userid"));
        Home1Activity home = Robolectric.buildActivity(Home1Activity.class, next).setup().get();
        assertNotNull(home.foodimg);
        assertEquals(View.VISIBLE, home.foodimg.getVisibility());
    }

    @Test
    public void everyScreenOfTheManifestOpens() throws Exception {
        String uid = TestBackend.signIn(app, "Start Every", "start-every@test", "facebook");
        String other = TestBackend.newUser("Start Other", "start-other@test");
        Session.personalprofilecompleted(app);
        Realm realm = Realm.getDefaultInstance();
        // start() returns the backend's base address, which is used here to build a picture URL.
        String pic = TestBackend.start() + "/images/avatar.png";
        // All screens share one set of extras, copied into each intent.
        Intent extras = new Intent().putExtra("userid", uid).putExtra("oid", other).putExtra("type", "food")
                .putExtra("matchuserid", other).putExtra("matchusername", "Start Other").putExtra("matchtype", "food")
                .putExtra("matchuserpicurl", pic).putExtra("userpicurl", pic).putExtra("disableStatus", "0");
        // Settings' network spinner selects its own item again in its listener: Android calls the listener on
        // a change only, Robolectric's default spinner shadow on every setSelection (endlessly here).
        String before = System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            // The loop covers every activity the manifest declares, in the order it declares them.
            for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                realm.beginTransaction(); // the matched user as MatchSpinner stores it (and empties when it opens)
                realm.createObject(Match_Spinner_Pojo.class).setUserid(other);
                realm.commitTransaction();
                try {
                    Intent intent = new Intent(extras).setClassName(app, info.name);
                    Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                    // Idling the main looper runs work that setup posted while still inside the
                    // try, so its failures are reported too.
                    ShadowLooper.idleMainLooper();
                } catch (Exception e) {
                    // The failure is wrapped with the activity's name, so the report names the
                    // screen that failed.
                    throw new AssertionError(info.name + " does not open", e);
                }
            }
        } finally {
            // The property is restored to its earlier value, or cleared if it had none, as in
            // SettingsJobsTest.
            if (before == null) {
                System.clearProperty("robolectric.useRealSpinnerSelection");
            } else {
                System.setProperty("robolectric.useRealSpinnerSelection", before);
            }
        }
    }
}
