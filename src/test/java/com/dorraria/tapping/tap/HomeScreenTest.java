/*
 * Opens Home1Activity for users signed in through TestBackend.signIn and checks its start-up work
 * and controls. The home helper waits until both paid and menu are set, which marks the start-up
 * answers as arrived. The badge helper reads the bell's menu_badge, and centre samples a tile's
 * loaded bitmap. Effects are checked on the backend, in Firebase, in preferences, in Realm and in
 * the cache directory.
 */
package com.dorraria.tapping.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorraria.tapping.tap.pojo.LoginUser;
import com.dorraria.tapping.tap.utils.PreferenceConnector;
import com.dorraria.tapping.tap.utils.Session;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's jobs besides tapping: the chat badge, the first-run slider, the drawer, log out and
 * delete account, and the start-up work. Native graphics, so the tiles' pictures can be told apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    static {
        // Starts the shared backend once for every test in the class; each test signs in under its
        // own name and email.
        TestBackend.start();
    }

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void startUpShowsEachCategorysBackgroundAndSendsTheDeviceToken() throws Exception {
        String id = TestBackend.signIn(ctx, "Gil Home", "home-gil@test", "facebook");
        Home1Activity home = home(id);
        // The seed's placeholder colours of the background_image pictures.
        assertEquals(0xFFE57373, centre(home.foodimg));
        assertEquals(0xFF81C784, centre(home.sportsimg));
        assertEquals(0xFFF06292, centre(home.dateimg));
        assertEquals(0xFF64B5F6, centre(home.networkimg));

        String token = FirebaseInstanceId.getInstance().getToken();
        // The token is also stored in preferences under the plain "device_token" key.
        assertEquals(token, PreferenceConnector.readString(ctx, "device_token", ""));
        AtomicReference<Object> pnId = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference("api_user_details").child(id).child("pnId")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        pnId.set(snapshot.getValue());
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // The pnId write to Firebase is asynchronous, so the test waits until a value is present.
        TestBackend.idleUntil(() -> pnId.get() != null);
        assertEquals(token, pnId.get());
    }

    @Test
    public void anOlderAppVersionAsksForTheUpdate() {
        String id = TestBackend.signIn(ctx, "Ola Home", "home-ola@test", "facebook");
        // Lowering this package's versionName to "0.9" makes the start-up check find the app older
        // and show the update dialog.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionName = "0.9";
        home(id);
        String update = ctx.getString(R.string.you_are_using_older_version_of_tapping_to_see_new_features_please_update_application);
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && update.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void theBadgeCountsChatMessagesAndOpensTheMatches() {
        String id = TestBackend.signIn(ctx, "Hal Home", "home-hal@test", "facebook");
        String other = TestBackend.newUser("Ida Home", "home-ida@test");
        // Each chatinsert call adds one unread message from other to this user.
        TestBackend.call("chatinsert&loginuserid=" + other + "&userid=" + id);
        Home1Activity home = home(id);
        TestBackend.idleUntil(() -> "1".equals(badge(home)));

        TestBackend.call("chatinsert&loginuserid=" + other + "&userid=" + id);
        // The refresh every 2 s brings the new count, and outdoes an earlier answer that comes in after it.
        TestBackend.idleUntil(() -> {
            // Each poll moves the clock 2 s, enough for one refresh of the count.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return "2".equals(badge(home));
        });

        // Tapping the bell opens Matches.
        home.menu.findItem(R.id.bell).getActionView().performClick();
        assertEquals(MatchSpinner.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSliderShowsOnTheFirstRunUntilSkipped() {
        String id = TestBackend.signIn(ctx, "Jon Home", "home-jon@test", "facebook");
        Splash.isFirstTime = 0; // a new process
        Home1Activity home = home(id);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertEquals(View.VISIBLE, home.linslider.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        // The slider has two pages and two indicator dots; the buttons stay hidden until the last
        // page is shown.
        assertEquals(2, home.mPager.getAdapter().getCount());
        assertEquals(2, home.indicator.getChildCount());
        assertEquals(View.GONE, home.linButtons.getVisibility());
        home.mPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, home.linButtons.getVisibility());
        // Skipping hides the slider and unlocks the drawer.
        home.btnskip.performClick();
        assertEquals(View.GONE, home.linslider.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));

        Splash.isFirstTime = 0;
        // With first run reset again, a new home screen still hides the slider, so the skip has
        // been recorded beyond the Splash flag.
        assertEquals(View.GONE, home(id).linslider.getVisibility());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() throws Exception {
        String id = TestBackend.signIn(ctx, "Kim Home", "home-kim@test", "facebook");
        Home1Activity home = home(id);
        // Pairs each drawer menu id with the activity class it must start.
        Object[][] items = {{R.id.aboutus, Aboutus.class}, {R.id.termsandconditions, TermsAndConditions.class},
                {R.id.privecypolicy, PrivacyPolicy.class}, {R.id.settings, Settings.class}, {R.id.matches, MatchSpinner.class},
                {R.id.matchlist, MatchListActivity.class},
                {R.id.profile, Profile.class}, {R.id.faq, Faq.class}, {R.id.contactus, ContactUsActivity.class},
                {R.id.help, Useful_Guide.class}};
        for (Object[] item : items) {
            home.navigationView.getMenu().performIdentifierAction((Integer) item[0], 0);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
            // The started activity must also be declared, or resolveActivity returns null.
            assertNotNull(item[1] + " is declared", ctx.getPackageManager().resolveActivity(next, 0));
            // Matches and the match list are both given the user's profile_pic as userpicurl.
            if (item[1] == MatchSpinner.class || item[1] == MatchListActivity.class) {
                String pic = new JSONObject(TestBackend.call("viewprofile&userid=" + id)).getJSONObject("viewprofile").getString("profile_pic");
                assertEquals(pic, next.getStringExtra("userpicurl"));
            }
        }
    }

    @Test
    public void logOutClearsTheAccountAndReturnsToSignIn() throws Exception {
        String id = TestBackend.signIn(ctx, "Lea Home", "home-lea@test", "googleplus");
        Home1Activity home = home(id);
        // "showslider" is set to 1 so that finding 0 after log out proves log out reset it.
        PreferenceConnector.writeInteger(ctx, "showslider", 1);
        File cached = new File(ctx.getCacheDir(), "picture.png");
        assertTrue(cached.createNewFile());
        // The user signed in with "googleplus", so the Google client must be connected before log
        // out, to show that log out disconnects it.
        TestBackend.idleUntil(() -> home.mGoogleApiClient.isConnected());

        home.navigationView.getMenu().performIdentifierAction(R.id.logoutbtn, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FacebookHome.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP is checked with a bitwise AND because other flags may also be set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(Session.isLoggedIn(ctx));
        assertFalse(home.mGoogleApiClient.isConnected());
        // Log out empties Realm's LoginUser table and deletes the cached picture.
        assertTrue(Realm.getDefaultInstance().where(LoginUser.class).findAll().isEmpty());
        assertFalse(cached.exists());
        assertEquals(0, PreferenceConnector.readInteger(ctx, "showslider", 1));
    }

    @Test
    public void aDeletedAccountIsGoneFromTheServerAndSignsBackInEmpty() throws Exception {
        String id = TestBackend.signIn(ctx, "Mia Home", "home-mia@test", "facebook");
        String friend = TestBackend.newUser("Ned Home", "home-ned@test");
        // Matching in dating first gives the friend one match, so the friend's count falling to 0
        // shows the deletion also removed the match.
        TestBackend.matched(id, friend, "dating", 64, 0, 5);
        assertEquals("1", new JSONObject(TestBackend.call("matches&userid=" + friend)).get("totalcount").toString());
        Home1Activity home = home(id);

        home.navigationView.getMenu().performIdentifierAction(R.id.deleteuser, 0);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(FacebookHome.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your account has been deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(Session.isLoggedIn(ctx));
        // The backend answers "failure" for the deleted user's profile.
        assertEquals("failure", new JSONObject(TestBackend.call("viewprofile&userid=" + id)).getString("status"));
        assertEquals("0", new JSONObject(TestBackend.call("matches&userid=" + friend)).get("totalcount").toString());

        // Signing up again with the same email gives a new id with no matches.
        String again = TestBackend.newUser("Mia Home", "home-mia@test");
        assertNotEquals(id, again);
        assertEquals("0", new JSONObject(TestBackend.call("matches&userid=" + again)).get("totalcount").toString());
    }

    /** Opens the signed-in user's home screen as Splash and the sign-in screen start it. */
    private Home1Activity home(String id) {
        Home1Activity home = Robolectric.buildActivity(Home1Activity.class, new Intent(ctx, Home1Activity.class).putExtra("userid", id)).setup().get();
        TestBackend.idleUntil(() -> home.paid != null && home.menu != null);
        return home;
    }

    /** The bell's badge text ("" while no count is shown). */
    private static String badge(Home1Activity home) {
        // Returns "" when the bell has no action view, no badge view, or a badge that is not
        // visible.
        View bell = home.menu.findItem(R.id.bell).getActionView();
        TextView count = bell == null ? null : bell.findViewById(R.id.menu_badge);
        return count == null || count.getVisibility() != View.VISIBLE ? "" : count.getText().toString();
    }

    /** The colour at the centre of the picture a tile shows, once loaded. */
    private static int centre(ImageView tile) {
        TestBackend.idleUntil(() -> tile.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) tile.getDrawable()).getBitmap();
        // Integer division picks the centre pixel; for example, a 100×60 bitmap is sampled at (50,
        // 30).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
