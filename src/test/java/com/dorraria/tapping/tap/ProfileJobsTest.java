package com.dorraria.tapping.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorraria.tapping.tap.pojo.ItemPojo;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Session;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yalantis.ucrop.UCropActivity;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The personal-info, own-profile and other-profile jobs, through the screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RunApp.DeviceGeocoder.class)
public class ProfileJobsTest {
    static {
        // Runs in the static initializer so the backend is up before @Before calls RunApp and
        // before any test method signs users in.
        TestBackend.start();
    }

    /** The device's media store, where Profile puts the picked picture for the cropper: a file per row. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready. It keeps no state of its own, because
            // rows exist only as files in the cache directory.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // System.nanoTime gives each inserted row its own id, and openFile turns that id into
            // a file name, so successive inserts get separate backing files.
            return Uri.withAppendedPath(uri, String.valueOf(System.nanoTime()));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Row id N maps to the cache file "media-N". parseMode turns a mode string such as "w"
            // into flags that include create, so the first write creates the file.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment()),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed without changing anything, so a caller that checks the count
            // sees success.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Like update, reports one row removed while the backing file stays in the cache.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // No cursor is offered, so no row metadata can be queried.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as a JPEG, whatever its file actually holds.
            return "image/jpeg";
        }
    }

    /**
     * One application instance serves the whole test, for sign-in, Session and shared preferences
     * alike.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceInLinz() throws Exception {
        // Places the device at Linz. Every "Linz, Austria", "Linz" and "Austria" the tests expect
        // in address fields comes from this location, not from the server.
        RunApp.startDevice(app, "48.3059,14.2862,Linz,Austria");
        // "media" is the platform media store's authority, so the app's inserts and file opens
        // there reach MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    /** A user's tap: the click, then the main looper runs (ButterKnife takes no second click before that). */
    private static void tap(View view) {
        view.performClick();
        // Idling the main looper lets the click listener re-arm, so the next tap() is not ignored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the date picker and picks the day, as a user taps it. */
    private static void pickBirthday(PersonalInfo screen, Calendar day) {
        tap(screen.findViewById(R.id.calender));
        // The screen adds the picker to the platform fragment manager under the tag
        // "Datepickerdialog".
        DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // This only selects the day on the picker; the date reaches the screen when OK is tapped
        // on the next line.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    private static Calendar yearsAgo(int years, int plusDays) {
        // The year is subtracted first and the days are added after it. yearsAgo(18, 1) is
        // tomorrow's date 18 years back, so the user turns 18 tomorrow, while yearsAgo(18, 0)
        // makes the user exactly 18 today.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -years);
        day.add(Calendar.DAY_OF_MONTH, plusDays);
        return day;
    }

    /** Started as Splash starts it for a signed-in user without personal info, once occupations and city are in. */
    private static PersonalInfo openPersonalInfo() {
        // Splash picks the next screen. Asserting PersonalInfo checks that a signed-in user
        // without personal info is routed there, and reusing the intent gives PersonalInfo
        // whatever Splash put in it.
        Intent next = shadowOf(Robolectric.buildActivity(Splash.class).setup().get()).getNextStartedActivity();
        assertEquals(PersonalInfo.class.getName(), next.getComponent().getClassName());
        PersonalInfo screen = Robolectric.buildActivity(PersonalInfo.class, next).setup().get();
        // Loaded means the occupation spinner holds more than one entry and the geocoder has
        // filled in the city.
        TestBackend.idleUntil(() -> ((Spinner) screen.findViewById(R.id.prinfo_occupation_spinner)).getCount() > 1
                && !text(screen, R.id.city_spinner).isEmpty());
        return screen;
    }

    /** A user whose personal info the server holds, signed in again on this device. */
    private String userWithProfile(String name, String email) {
        String uid = TestBackend.signIn(app, name, email, "googleplus");
        // Marks the personal info as complete on this device, so the screens treat the user as
        // past PersonalInfo.
        Session.personalprofilecompleted(app);
        // Stored values use "$" where the screens show a space, so "Chess$and$tea" appears as
        // "Chess and tea". Occupation 3 shows as "Doctor". The address and country sent here are
        // later replaced on screen by the device's Linz location.
        TestBackend.call("updateprofile&email=" + email + "&gender=male&mobile=0660111&occupation=3&dietary=veg"
                + "&address=Old+Road+2&dob=1-2-1990&country=Poland&city=Krakow&hobbies=Chess$and$tea");
        return uid;
    }

    private static JSONObject viewprofile(String uid) throws Exception {
        return new JSONObject(TestBackend.call("viewprofile&userid=" + uid)).getJSONObject("viewprofile");
    }

    /** The image the server serves at url. */
    private static BufferedImage served(String url) throws IOException {
        // The image is read on the JVM with ImageIO, straight from the server, so the check does
        // not depend on how the app decodes it.
        try (InputStream in = new URL(url).openStream()) {
            return javax.imageio.ImageIO.read(in);
        }
    }

    /** From here on the app's HTTP client gets this answer to the action (null: the connection drops). */
    private static void serverAnswers(String action, String json) {
        // Each call wraps the current client again, so the interceptors of earlier calls stay
        // active. A request whose URL does not contain "action=<action>" passes through unchanged.
        Apps.get().setOkHttpClient(Apps.get().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (!chain.request().url().toString().contains("action=" + action)) {
                return chain.proceed(chain.request());
            }
            if (json == null) {
                // OkHttp reports an IOException thrown by an interceptor as a failed call, the
                // same way it reports a dropped network connection.
                throw new IOException("connection reset");
            }
            // The faked answer is a 200 with the given JSON body, and the request never reaches
            // the backend.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        }).build());
    }

    /** Opened from the drawer's "profile", once the profile has loaded. */
    private static Profile openProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Profile.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Profile screen = Robolectric.buildActivity(Profile.class, intent).setup().get();
        // The name is filled in once the profile reply has arrived, so it marks the end of
        // loading.
        TestBackend.idleUntil(() -> !text(screen, R.id.profile_name).isEmpty());
        return screen;
    }

    private static String occupation(Activity screen) {
        // The spinner's items are ItemPojo objects, and getItem gives the occupation text the user
        // sees.
        return ((ItemPojo) ((Spinner) screen.findViewById(R.id.profile_occupation_spinner)).getSelectedItem()).getItem();
    }

    private static boolean checked(Activity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    /** Enlarges the picture, taps the edit button, picks a 640x480 photo from the library and lets the cropper run. */
    private void pickAndCropPicture(Profile screen) throws IOException {
        tap(screen.findViewById(R.id.profile_image));
        tap(screen.findViewById(R.id.edit_pic));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPhotoLibrary));
        // The photo library choice starts a GET_CONTENT request for a result, which the test
        // answers itself.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(app.getCacheDir(), "holiday.png");
        // The 640x480 photo is deliberately not square, so the square check on the uploaded
        // picture proves that the crop step ran.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file's uri as the pick result makes Profile start the uCrop activity for
        // it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The cropper runs for real under Robolectric, and its result code and intent go back to
        // Profile the way the platform would deliver them.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void personalInfoSavesTheProfileAndOpensHome() throws Exception {
        String uid = TestBackend.signIn(app, "Pia Berger", "profile-personal@test", "googleplus");
        PersonalInfo screen = openPersonalInfo();
        // These three fields come from the geocoded device location, not from anything typed.
        assertEquals("Linz, Austria", text(screen, R.id.tvAddress));
        assertEquals("Austria", text(screen, R.id.country_spinner));
        assertEquals("Linz", text(screen, R.id.city_spinner));

        // A birthday exactly 30 years ago gives the server age "30".
        pickBirthday(screen, yearsAgo(30, 0));
        ((RadioButton) screen.findViewById(R.id.p_radio_female)).setChecked(true);
        ((TextView) screen.findViewById(R.id.p_mobile)).setText("0650 1234567");
        ((TextView) screen.findViewById(R.id.p_hobbies)).setText("Climbing & jazz");
        ((Spinner) screen.findViewById(R.id.prinfo_occupation_spinner)).setSelection(2);
        ((RadioButton) screen.findViewById(R.id.p_radio_nonveg)).setChecked(true);
        tap(screen.findViewById(R.id.p_submitbutton));

        // Saving is asynchronous, so the test waits until the screen has started its next
        // activity.
        TestBackend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Home1Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(Session.ispersonalprofilecompleted(app));
        assertTrue(Session.isProfileOK(app));
        assertEquals("googleplus", Session.getLogintype(app));
        // The mobile number is kept in the "Tapping" preferences under the key "userphno".
        assertEquals("0650 1234567", app.getSharedPreferences("Tapping", Context.MODE_PRIVATE).getString("userphno", null));
        JSONObject profile = viewprofile(uid);
        assertEquals("female", profile.getString("gender"));
        assertEquals("30", profile.getString("age"));
        assertEquals("Climbing & jazz", profile.getString("hobbies"));
        // Spinner position 2 corresponds to the server occupation "Engineer"; in the other test,
        // position 4 is "Teacher".
        assertEquals("Engineer", profile.getString("occupation"));
        // PersonalInfo sends the non-veg choice as "non$veg", while a save from Profile stores
        // "non veg".
        assertEquals("non$veg", profile.getString("dietary"));
        assertEquals("0650 1234567", profile.getString("mobile"));
        assertEquals("Linz, Austria", profile.getString("address"));
        assertEquals("Linz", profile.getString("city"));
        assertEquals("Austria", profile.getString("country"));

        // Now that the profile is complete, a new Splash goes straight to Home1Activity.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(Home1Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalInfoRefusesAnUnder18AndAnEmptyAboutMe() throws Exception {
        String uid = TestBackend.signIn(app, "Tim Gruber", "profile-young@test", "facebook");
        PersonalInfo screen = openPersonalInfo();
        ((TextView) screen.findViewById(R.id.p_hobbies)).setText("Football");
        pickBirthday(screen, yearsAgo(18, 1));
        // The under-18 alert appears as soon as the date is picked, before any submit.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("You are still under 18 years so you are not eligible to match",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();
        // Even with the alert dismissed, submitting is refused, and the same message appears as a
        // toast.
        tap(screen.findViewById(R.id.p_submitbutton));
        assertEquals("You are still under 18 years so you are not eligible to match", ShadowToast.getTextOfLatestToast());

        // Turning exactly 18 today passes the age check, so the refusal that follows comes from
        // the empty about-me.
        pickBirthday(screen, yearsAgo(18, 0));
        ((TextView) screen.findViewById(R.id.p_hobbies)).setText("");
        tap(screen.findViewById(R.id.p_submitbutton));
        assertEquals("Please enter the about me", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // profile_status stays "0", so neither attempt reached the server.
        assertEquals("0", viewprofile(uid).getString("profile_status"));
    }

    @Test
    public void profileShowsTheUserAndSavesChangedValuesAndANewPicture() throws Exception {
        String uid = userWithProfile("Ola Nowak", "profile-own@test");
        String other = TestBackend.newUser("Eva Kral", "profile-own-match@test");
        // both tap sport in one spot far from everyone else, with 1 km as their limit: one match, theirs alone
        TestBackend.matched(other, uid, "sport", -54.8, -68.3, 1);
        // Kept so the test can prove that the upload replaced the picture URL.
        String oldPicture = viewprofile(uid).getString("profile_pic");

        Profile screen = openProfile();
        // The sport count loads after the name, so the test waits for it separately; "1" is the
        // single match set up above.
        TestBackend.idleUntil(() -> text(screen, R.id.profile_sport_tv).equals("1"));
        assertEquals("Ola Nowak", text(screen, R.id.profile_name));
        assertEquals("profile-own@test", text(screen, R.id.profile_email));
        assertEquals("Chess and tea", text(screen, R.id.profile_aboutme));
        // The age is compared with the server's own value because it changes with today's date.
        assertEquals(viewprofile(uid).getString("age"), text(screen, R.id.profile_age));
        assertEquals("Doctor", occupation(screen));
        assertTrue(checked(screen, R.id.pr_radio_male) && checked(screen, R.id.profile_radio_veg));
        // The Profile screen shows the Linz device location, not the "Old Road 2" and Poland sent
        // with updateprofile.
        assertEquals("Linz, Austria", text(screen, R.id.etAddress));
        assertEquals("Austria", text(screen, R.id.etCountry));

        ((TextView) screen.findViewById(R.id.profile_aboutme)).setText("Chess, tea and hiking");
        ((Spinner) screen.findViewById(R.id.profile_occupation_spinner)).setSelection(4);
        ((RadioButton) screen.findViewById(R.id.pr_radio_female)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.profile_radio_nonveg)).setChecked(true);
        pickAndCropPicture(screen);
        tap(screen.findViewById(R.id.profile1_submitbutton));
        // The toast is the only sign that the save has finished, because this save stays on the
        // screen.
        TestBackend.idleUntil(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject saved = viewprofile(uid);
        assertEquals("Chess, tea and hiking", saved.getString("hobbies"));
        assertEquals("Teacher", saved.getString("occupation"));
        assertEquals("female", saved.getString("gender"));
        assertEquals("non veg", saved.getString("dietary"));
        assertEquals("Linz, Austria", saved.getString("address"));
        assertEquals("Austria", saved.getString("country"));
        // The URL must change, and the served image must be square and at most 500 px wide, which
        // shows the 640x480 photo was cropped and scaled before upload.
        assertFalse(oldPicture.equals(saved.getString("profile_pic")));
        BufferedImage picture = served(saved.getString("profile_pic"));
        assertTrue(picture.getWidth() == picture.getHeight() && picture.getWidth() <= 500);
        assertTrue(Session.isProfileOK(app));

        Profile again = openProfile();
        assertEquals("Chess, tea and hiking", text(again, R.id.profile_aboutme));
        assertEquals("Teacher", occupation(again));
        assertTrue(checked(again, R.id.pr_radio_female) && checked(again, R.id.profile_radio_nonveg));
        // The session's picture URL follows the new server picture, so other screens show it as
        // well.
        assertEquals(saved.getString("profile_pic"), Session.getPicUrl(app));
    }

    @Test
    public void profileSavedWithoutAPictureOpensAgainAndKeepsTheSignIn() throws Exception {
        String uid = userWithProfile("Jan Novak", "profile-text@test");
        Profile screen = openProfile();
        ((TextView) screen.findViewById(R.id.profile_aboutme)).setText("Rowing");
        // Without a layout pass the seek bar has width 0, and the thumb position computed below
        // would be meaningless.
        MatchUsers.layout(screen);
        RangeSeekBar<?> ageBar = screen.findViewById(R.id.pragebar);
        // RangeSeekBar keeps its inner padding in a private field, so reflection reads it to find
        // where the track starts.
        java.lang.reflect.Field inset = RangeSeekBar.class.getDeclaredField("padding");
        inset.setAccessible(true);
        float pad = inset.getFloat(ageBar), min = ageBar.getAbsoluteMinValue().floatValue(), max = ageBar.getAbsoluteMaxValue().floatValue();
        // The thumb's x is the padding plus the selected maximum's share of the range times the
        // track width. For example, with padding 10, range 18 to 68, selected max 38 and width
        // 1020, x = 10 + 20/50 × 1000 = 410.
        float thumb = pad + (ageBar.getSelectedMaxValue().floatValue() - min) / (max - min) * (ageBar.getWidth() - 2 * pad);
        // Dragging the max thumb 100 px to the right changes the age shown on the screen.
        SettingsJobsTest.drag(ageBar, thumb, thumb + 100);
        String age = text(screen, R.id.profile_age);
        // The shown age must differ from the stored one, otherwise the later check could not tell
        // whether the new age was saved.
        assertFalse(age.equals(viewprofile(uid).getString("age")));
        tap(screen.findViewById(R.id.profile1_submitbutton));

        TestBackend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // After a save without a new picture, Profile starts itself again.
        assertEquals(Profile.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Rowing", viewprofile(uid).getString("hobbies"));
        assertEquals(age, viewprofile(uid).getString("age"));
        assertTrue(Session.isProfileOK(app));
        assertEquals("googleplus", Session.getLogintype(app));
    }

    @Test
    public void profileUploadThatFailsKeepsTheOldPicture() throws Exception {
        String uid = userWithProfile("Ana Horvat", "profile-upload@test");
        String oldPicture = viewprofile(uid).getString("profile_pic");
        serverAnswers("updateprofile", null);
        Profile screen = openProfile();
        pickAndCropPicture(screen);
        tap(screen.findViewById(R.id.profile1_submitbutton));

        // String.valueOf turns a missing toast into "null", so the condition can be checked before
        // any toast has appeared.
        TestBackend.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Errorwhile getting status"));
        // The submit button is enabled again after the failure.
        assertTrue(screen.findViewById(R.id.profile1_submitbutton).isEnabled());
        // The failed upload left both the server's picture and the session's picture unchanged.
        assertEquals(oldPicture, viewprofile(uid).getString("profile_pic"));
        assertEquals(oldPicture, Session.getPicUrl(app));
    }

    @Test
    public void profileLoaderClosesWhenTheOccupationListIsRefused() {
        userWithProfile("Ivo Petrov", "profile-refused@test");
        // The occupations action now gets a failure status with a message, instead of a list.
        serverAnswers("occupations", "{\"status\":\"failure\",\"message\":\"Try later\"}");
        Robolectric.buildActivity(Profile.class).setup();
        // The test passes once no showing ProgressDialog carries the "Loading..." message, meaning
        // the loader was closed despite the refusal.
        TestBackend.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d instanceof android.app.ProgressDialog && "Loading...".equals(shadowOf((android.app.ProgressDialog) d).getMessage())));
    }

    @Test
    public void locationTurnedOnFromTheSettingsDialogFillsTheAddress() throws Exception {
        userWithProfile("Eda Kaya", "profile-gps-off@test");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both screens run the same location scenario, one after the other.
        for (Class<? extends Activity> screenClass : java.util.List.of(PersonalInfo.class, Profile.class)) {
            // GPS is switched off at the start of each round, because the previous round turned it
            // back on.
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            Activity screen = Robolectric.buildActivity(screenClass).setup().get();
            // The two screens show the address in fields with different ids.
            int address = screen instanceof Profile ? R.id.etAddress : R.id.tvAddress;
            TestBackend.idleUntil(() -> gettingLocationShows());
            // With GPS off, the screen asks to turn location on through an IntentSender request,
            // which the test waits for instead of showing a real dialog.
            TestBackend.idleUntil(() -> shadowOf(screen).getLastIntentSenderRequest() != null);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // GPS is enabled first, so the screen's next location request succeeds when the OK
            // result arrives for the settings request code.
            shadowOf(screen).callOnActivityResult(shadowOf(screen).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
            // The "Getting location" loader closing marks the moment the address has been filled
            // in.
            TestBackend.idleUntil(() -> !gettingLocationShows());
            assertEquals("Linz, Austria", text(screen, address));
        }
    }

    private static boolean gettingLocationShows() {
        // Any dialog ever shown counts if it is still showing, is a ProgressDialog and carries the
        // "Getting location" message.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof android.app.ProgressDialog
                && "Getting location".equals(shadowOf((android.app.ProgressDialog) d).getMessage()));
    }

    @Test
    public void profileOpensWhereTheGeocoderKnowsNoAddress() {
        userWithProfile("Ali Demir", "profile-no-address@test");
        // With no address from the geocoder shadow, the screen must still open, leaving the
        // address field empty.
        RunApp.DeviceGeocoder.address = null;
        Profile screen = openProfile();
        assertEquals("", text(screen, R.id.etAddress));
    }

    @Test
    public void otherProfilePhotoTappedWithoutAProfileShowsThePlaceholder() {
        TestBackend.signIn(app, "Ute Lang", "profile-viewer-offline@test", "facebook");
        // Every viewprofile call fails, so Other_Profile never gets the other user's data.
        serverAnswers("viewprofile", null);
        // The id "1" is never looked up, because viewprofile fails for every request.
        Intent intent = new Intent(app, Other_Profile.class).putExtra("oid", "1");
        Other_Profile screen = Robolectric.buildActivity(Other_Profile.class, intent).setup().get();
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(screen.findViewById(R.id.profile_image));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.expanded_layout).getVisibility());
        // With no profile loaded, the enlarged view shows the ic_placeholder drawable.
        assertEquals(R.drawable.ic_placeholder, shadowOf(((ImageView) screen.findViewById(R.id.expanded_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void otherProfileShowsThatUserAndEnlargesThePhoto() throws Exception {
        TestBackend.signIn(app, "Mia Weber", "profile-viewer@test", "facebook");
        String oid = TestBackend.newUser("Lukas Huber", "profile-viewed@test");
        // Occupation 2 shows as "Engineer", "non$veg" as "non veg" and "Hiking$and$chess" as
        // "Hiking and chess".
        TestBackend.call("updateprofile&email=profile-viewed@test&gender=male&occupation=2&dietary=non$veg&dob=3-4-1985"
                + "&country=Germany&city=Munich&hobbies=Hiking$and$chess");
        Intent intent = new Intent(app, Other_Profile.class).putExtra("oid", oid).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Other_Profile screen = Robolectric.buildActivity(Other_Profile.class, intent).setup().get();
        TestBackend.idleUntil(() -> !text(screen, R.id.other_profile_name).isEmpty());
        System.gc(); // the downloads go on while nothing but the loader refers to their targets
        // Only the RGB bits of pixel (1,1) are compared; masking out alpha keeps differences in
        // transparency handling between ImageIO and Android bitmaps from failing the check.
        int servedColour = served(viewprofile(oid).getString("profile_pic")).getRGB(1, 1) & 0xffffff;
        assertEquals(servedColour, shownBitmap(screen.findViewById(R.id.profile_image)).getPixel(1, 1) & 0xffffff);

        assertEquals("Lukas Huber", text(screen, R.id.other_profile_name));
        // The action bar title also shows the other user's name.
        assertEquals("Lukas Huber", screen.getSupportActionBar().getTitle().toString());
        assertEquals("Hiking and chess", text(screen, R.id.other_profile_about_me));
        assertEquals(viewprofile(oid).getString("age"), text(screen, R.id.other_profile_age));
        assertEquals("male", text(screen, R.id.other_profile_gender));
        assertEquals("non veg", text(screen, R.id.other_dietary));
        assertEquals("Engineer", text(screen, R.id.other_occupation));
        assertEquals("Munich", text(screen, R.id.other_city));
        assertEquals("Germany", text(screen, R.id.other_country));

        tap(screen.findViewById(R.id.profile_image));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.expanded_layout).getVisibility());
        // The enlarged photo replaces the scroll view instead of covering it.
        assertEquals(View.GONE, screen.findViewById(R.id.profileScrollView).getVisibility());
        System.gc();
        assertEquals(servedColour, shownBitmap(screen.findViewById(R.id.expanded_image)).getPixel(1, 1) & 0xffffff);

        // Picasso's thread count is taken before a second tap and a second screen on the same
        // intent, so an equal count later shows both reused the existing loaders.
        long loaders = TestBackend.picassoThreads();
        tap(screen.findViewById(R.id.profile_image));
        Other_Profile again = Robolectric.buildActivity(Other_Profile.class, intent).setup().get();
        TestBackend.idleUntil(() -> !text(again, R.id.other_profile_name).isEmpty());
        assertEquals("a new enlargement or screen starts no new loader", loaders, TestBackend.picassoThreads());
    }

    /** The bitmap the view shows once Picasso has handed it over (in batches, 200 ms apart on the device's clock). */
    private static Bitmap shownBitmap(ImageView view) {
        TestBackend.idleUntil(() -> {
            // Each poll advances the main looper's clock by 100 ms, so Picasso's batches, sent 200
            // ms apart, reach the view.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        });
        // Only a BitmapDrawable ends the wait, so this cast holds.
        return ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
