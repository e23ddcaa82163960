/*
 * Drives the home screen's tap flow from start to finish. Each test signs users in through
 * TestBackend, fixes their position with the shadow LocationManager and opens Home1Activity. It
 * then presses or clicks tapimg to start and end a tap, polling with TestBackend.idleUntil until
 * the snowfall layout, the match dialog or an alert appears. Session holds one signed-in user, so
 * a test with several screens open calls signIn before acting on each screen. Users made by
 * partner have no screen; they exist only on the server as people a tap can match.
 */
package com.dorraria.tapping.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraria.tapping.tap.utils.Session;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tapping a category on the home screen (Home1Activity) against the backend stand-in. Every user has the
 * Settings screen's 5 km distance limit and stands at a latitude of this class's own, so users of other
 * tests are never matched with them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTapTest {
    static {
        // Runs when the class is loaded, so the backend is up before any test builds an activity.
        TestBackend.start();
    }

    /**
     * Query suffix that turns on all four categories; home appends it after the 5 km distance
     * setting.
     */
    private static final String ALL = "&food=1&sports=1&dating=1&network=1";

    /**
     * Application context shared by sign-in, Session and the location service.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void twoFreeUsersTappingFoodSeeEachOtherAndAThirdOnDatingDoesNot() {
        // All three stand at latitude 61.0, longitude 0, so each is within 5 km of the others.
        Home1Activity ann = home("Ann Tap", "tap-ann@test", ALL, 61.0, null);
        Home1Activity bob = home("Bob Tap", "tap-bob@test", ALL, 61.0, null);
        Home1Activity cid = home("Cid Tap", "tap-cid@test", ALL, 61.0, null);

        // Session now names ann, so her tap is sent as hers.
        signIn(ann);
        // Choosing food clears only that category's blur and shows its active marker; sports stays
        // blurred.
        click(ann.foodimg);
        assertEquals(View.GONE, ann.foodblriv.getVisibility());
        assertEquals(View.VISIBLE, ann.sportsblriv.getVisibility());
        assertEquals(View.VISIBLE, ann.imageactivefood.getVisibility());
        // A press starts a free user's tap; the snowfall layout turning visible shows the tap is
        // running.
        touch(ann, MotionEvent.ACTION_DOWN);
        TestBackend.idleUntil(() -> ann.snowfall_layout.getVisibility() == View.VISIBLE);

        // One degree of latitude is about 111 km, so the 0.5 degree gap from 61.0 gives the 55 km.
        partner("Far Tap", "tap-far@test", 61.5, "food"); // 55 km away: out of the 5 km limit
        signIn(bob);
        click(bob.foodimg);
        touch(bob, MotionEvent.ACTION_DOWN);
        TestBackend.idleUntil(() -> bob.snowfall_layout.getVisibility() == View.VISIBLE);
        // Five held seconds off a 60-second countdown leave the 00 : 55 read next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // Bob holds the button
        assertEquals("00 : 55", ((TextView) bob.findViewById(R.id.timertextview)).getText().toString());
        // Releasing ends the tap. Only ann is in range, so the dialog reports one member, and the
        // upgrade button shows because bob has no plan.
        touch(bob, MotionEvent.ACTION_UP);
        Dialog bobMatches = matches(bob);
        assertEquals("Congrats you have \n matched With 1 members", text(bobMatches, R.id.text1));
        assertEquals("1", bob.matchcount_tv_food.getText().toString());
        assertEquals(View.VISIBLE, bob.matchesfoodFL.getVisibility());
        assertEquals(View.VISIBLE, bobMatches.findViewById(R.id.upgrade).getVisibility());
        View row = row(bobMatches, 0);
        assertEquals("Ann Tap", ((TextView) row.findViewById(R.id.match_itemname_tv)).getText().toString());
        // The row opens MatchSpinner with the matched user's id, name and the category tapped.
        row.performClick();
        Intent next = shadowOf(bob).getNextStartedActivity();
        assertEquals(MatchSpinner.class.getName(), next.getComponent().getClassName());
        assertEquals(id(ann), next.getStringExtra("matchuserid"));
        assertEquals("Ann Tap", next.getStringExtra("matchusername"));
        assertEquals("food", next.getStringExtra("type"));
        // The food match counter frame leads to the same screen.
        bob.matchesfoodFL.performClick();
        assertEquals(MatchSpinner.class.getName(), shadowOf(bob).getNextStartedActivity().getComponent().getClassName());

        // Switches back to ann, whose press is still open, and releases it; she now finds bob, who
        // tapped food after her.
        signIn(ann);
        // Picture loader thread count before her dialog rows are built, compared afterwards.
        long loaders = TestBackend.picassoThreads();
        touch(ann, MotionEvent.ACTION_UP);
        assertEquals("Bob Tap", ((TextView) row(matches(ann), 0).findViewById(R.id.match_itemname_tv)).getText().toString());
        assertEquals("the rows start no new picture loader", loaders, TestBackend.picassoThreads());

        // Only cid chose dating, and no one nearby has tapped dating, so the tap ends with no
        // match.
        signIn(cid);
        click(cid.dateimg);
        touch(cid, MotionEvent.ACTION_DOWN);
        TestBackend.idleUntil(() -> cid.snowfall_layout.getVisibility() == View.VISIBLE);
        touch(cid, MotionEvent.ACTION_UP);
        alertShows("No match found, try again!");

        // A free user's next tap within the minute is refused; closing that alert leaves other users' chats.
        DatabaseReference chat = FirebaseDatabase.getInstance().getReference().child("Single_Chat").child(id(bob) + id(ann));
        // The chat key is bob's id followed by ann's id; writing it gives closing the alert
        // something that must survive.
        chat.setValue("hello");
        // Pressing again within the free user's one minute is refused.
        touch(cid, MotionEvent.ACTION_DOWN);
        alertShows("Please wait 1 min before TAP or upgrade your account to unlock this feature");
        ShadowDialog.getLatestDialog().findViewById(R.id.closetv).performClick();
        // Reads the chat node back to show that closing the alert deleted nothing.
        assertEquals("hello", TestBackend.valueAt(chat));
    }

    @Test
    public void aPaidUsersTapInTwoCategoriesEndsWithTheCountdownAndListsTheMatch() {
        // eve is within range and has tapped food and network, so dan can match her in both.
        String eve = partner("Eve Tap", "tap-eve@test", 62.0, "food,network");
        // The onemonth plan makes dan a paid user, and the label says so.
        Home1Activity dan = home("Dan Tap", "tap-dan@test", ALL, 62.0, "onemonth");
        assertEquals("Paid User - 1 Month", dan.paidFree.getText().toString());
        click(dan.foodimg);
        click(dan.networkimg);
        assertEquals(View.GONE, dan.foodblriv.getVisibility());
        assertEquals(View.GONE, dan.networkblriv.getVisibility());
        assertEquals(View.VISIBLE, dan.sportsblriv.getVisibility());
        // A paid user starts the tap with a click, not a press.
        dan.tapimg.performClick();
        TestBackend.idleUntil(() -> dan.snowfall_layout.getVisibility() == View.VISIBLE);
        // 61 seconds outlasts the 60-second countdown, so the tap ends by itself with the timer at
        // 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog found = matches(dan);
        assertEquals(View.VISIBLE, dan.homeframe_layout.getVisibility());
        assertEquals("00:00", ((TextView) dan.findViewById(R.id.timertextview)).getText().toString());
        assertEquals("Congrats you have \n matched With 1 members", text(found, R.id.text1));
        // eve is counted once in each category she shares with dan, food 1 and network 1; the
        // upgrade button is hidden for a paid user.
        assertEquals("1", dan.matchcount_tv_food.getText().toString());
        assertEquals("1", dan.matchcount_tv_network.getText().toString());
        assertEquals(View.GONE, found.findViewById(R.id.upgrade).getVisibility());
        View row = row(found, 0);
        assertEquals("Eve Tap", ((TextView) row.findViewById(R.id.match_itemname_tv)).getText().toString());
        row.performClick();
        assertEquals(eve, shadowOf(dan).getNextStartedActivity().getStringExtra("matchuserid"));
    }

    @Test
    public void aSecondClickEndsTheRunningTapAtOnce() {
        // Preferences for food and sport only: a tap in both needs no others.
        Home1Activity fay = home("Fay Tap", "tap-fay@test", "&food=1&sports=1", 63.0, "onemonth");
        click(fay.sportsimg);
        click(fay.foodimg);
        fay.tapimg.performClick();
        TestBackend.idleUntil(() -> fay.snowfall_layout.getVisibility() == View.VISIBLE);
        // Three seconds in, the tap is still running when the second click lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The second click ends the tap at once: snowfall hidden, timer reset and the no match
        // alert.
        fay.tapimg.performClick();
        assertEquals(View.GONE, fay.snowfall_layout.getVisibility());
        assertEquals("00:00", ((TextView) fay.findViewById(R.id.timertextview)).getText().toString());
        alertShows("No match found, try again!");
    }

    @Test
    public void aTapWithNoCategoryChosenAsksForOne() {
        Home1Activity gus = home("Gus Tap", "tap-gus@test", ALL, 64.0, null);
        // With no category chosen, the press is answered with an alert and no tap starts.
        touch(gus, MotionEvent.ACTION_DOWN);
        alertShows("Please Select any Tap option");
    }

    /** A user who has tapped type at latitude lat through the backend alone; returns the id. */
    private static String partner(String name, String email, double lat, String type) {
        // The user gets no Session and no screen. The settings enable every category at a 5 km
        // distance, homeupdate sets the position, and tappinguser records a tap in type, which may
        // list several categories separated by commas.
        String id = TestBackend.newUser(name, email);
        TestBackend.call("savesettings&userid=" + id + "&food=1&sports=1&dating=1&network=1&disance=5");
        TestBackend.call("homeupdate&userid=" + id + "&lat=" + lat + "&lng=0");
        TestBackend.call("tappinguser&userid=" + id + "&type=" + type);
        return id;
    }

    /** Signs the user in (backend and Session) at latitude lat with a 5 km limit, the settings and plan given, and opens the home screen. */
    private Home1Activity home(String name, String email, String settings, double lat, String plan) {
        // Creates the user with provider facebook; the returned id goes into the screen's intent.
        String id = TestBackend.signIn(ctx, name, email, "facebook");
        TestBackend.call("savesettings&userid=" + id + "&disance=5" + settings);
        // A null plan leaves the user free.
        if (plan != null) {
            TestBackend.call("upgrade_plan&userid=" + id + "&plan=" + plan);
        }
        // Location is switched on and the last GPS fix is set to (lat, 0) with the current time,
        // so the screen reads this position when it starts.
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(0);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // setup takes the activity through creation to resumed; the userid extra names whose
        // screen it is.
        Home1Activity home = Robolectric.buildActivity(Home1Activity.class, new Intent(ctx, Home1Activity.class).putExtra("userid", id)).setup().get();
        // Waits until the plan, the settings profile and the latitude have loaded, since a tap
        // before then would act on incomplete state.
        TestBackend.idleUntil(() -> home.paid != null && home.settingsprofileIsOk && home.lat != null);
        return home;
    }

    private static String id(Home1Activity home) {
        // The id TestBackend issued, read back from the screen's own intent.
        return home.getIntent().getStringExtra("userid");
    }

    /** Makes home's user the signed-in one (several users' screens are open in one test). */
    private void signIn(Home1Activity home) {
        Session.createlogin(ctx, id(home), "", "", "facebook", null);
    }

    /** Clicks a view, then runs the main looper (ButterKnife's click listeners re-arm there). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void touch(Home1Activity home, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the event lands at (10, 10) inside tapimg with no
        // meta state.
        home.tapimg.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** The match dialog, once shown, laid out so its rows exist. */
    private static Dialog matches(Home1Activity home) {
        TestBackend.idleUntil(() -> home.dialog != null && home.dialog.isShowing());
        View root = home.dialog.getWindow().getDecorView();
        // Width exactly 1080 and height at most 1920 give the RecyclerView room; without this
        // layout pass it has no child rows to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return home.dialog;
    }

    private static View row(Dialog dialog, int i) {
        // The i-th laid-out row, or null if layout has not created it.
        return ((RecyclerView) dialog.findViewById(R.id.matchuserll)).getChildAt(i);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Waits until the latest dialog is a custom_alert showing text. */
    private static void alertShows(String text) {
        // Polls because the alert follows a backend reply; a missing latest dialog, or one without
        // alertText, keeps it waiting.
        TestBackend.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView t = d == null ? null : d.findViewById(R.id.alertText);
            return t != null && d.isShowing() && text.equals(t.getText().toString());
        });
    }
}
