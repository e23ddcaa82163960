package com.dorraria.tapping.tap;

import android.app.Activity;
import android.view.View;

import com.dorraria.tapping.tap.utils.Session;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper for the match screens' tests: users who tap and get matched on the backend stand-in.
 * Every user gets a 5 km distance limit and taps at a latitude of its own test, so users of other
 * tests (the backend's store is shared by the whole JVM run) are never matched with them.
 */
final class MatchUsers {
    private MatchUsers() {
    }

    /** A signed-up user with the Settings screen's distance limit of 5 km (and any other settings given as "&k=v"). */
    static String user(String name, String email, String settings) {
        String id = TestBackend.newUser(name, email);
        TestBackend.call("savesettings&userid=" + id + "&disance=5" + settings);
        return id;
    }

    /** A tap in the given categories ("food,sport"), then the match list at lat,0, as the home screen does. */
    static void tap(String id, String type, double lat) {
        TestBackend.call("tappinguser&userid=" + id + "&type=" + type);
        TestBackend.call("matchlist&userid=" + id + "&lat=" + lat + "&lng=0");
    }

    static void signIn(String id, String name) {
        Session.createlogin(RuntimeEnvironment.getApplication(), id, name, name + "@test", "facebook", null);
    }

    /** Lays the window out on a tall screen, so lists show all their rows. */
    static void layout(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** Clicks a view, then runs the main looper (ButterKnife's click listeners re-arm there). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
