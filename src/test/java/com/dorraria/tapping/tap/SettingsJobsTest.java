/*
 * Drives the Settings screen against TestBackend: it opens the screen, waits for the lists and
 * saved settings to arrive, then changes spinners, range bars and the seeking radio, taps save,
 * and reads the stored profile back from the backend's viewprofile call. Several tests swap the
 * app's OkHttpClient through Apps.get().setOkHttpClient for one with an interceptor that fails,
 * delays or fakes chosen requests, to reach the error and late-answer paths. A system property is
 * set before each test and put back after it, so Robolectric's spinner behaves as Android's does.
 * The last test skips the screen and checks matching on the backend directly.
 */
package com.dorraria.tapping.tap;

import static com.dorraria.tapping.tap.MatchUsers.click;
import static com.dorraria.tapping.tap.MatchUsers.layout;
import static com.dorraria.tapping.tap.MatchUsers.tap;
import static com.dorraria.tapping.tap.MatchUsers.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;

import com.dorraria.tapping.tap.pojo.ItemPojo;
import com.dorraria.tapping.tap.utils.Apps;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    static {
        TestBackend.start();
    }

    private String spinnerSelection;

    /**
     * The network spinner's listener selects its own item again; Robolectric's default spinner
     * shadow calls the listener on every setSelection, where Android calls it on a change only.
     */
    @Before
    public void realSpinnerSelection() {
        // System.setProperty returns the previous value, which is kept for the restore.
        spinnerSelection = System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void restoreSpinnerSelection() {
        // A null previous value means the property was unset; System.setProperty rejects a null
        // value, so the property is cleared instead.
        if (spinnerSelection == null) {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        } else {
            System.setProperty("robolectric.useRealSpinnerSelection", spinnerSelection);
        }
    }

    /** Opens the screen and waits until the lists and the saved settings are in (a gender is always checked then). */
    static Settings open() {
        Settings s = Robolectric.buildActivity(Settings.class).setup().get();
        // The lists and the saved settings arrive asynchronously. The wait ends once the network
        // list is filled and a gender radio button is checked, since getCheckedRadioButtonId
        // returns -1 while none is.
        TestBackend.idleUntil(() -> s.networkitemlist != null && !s.networkitemlist.isEmpty() && s.genderradioGroup.getCheckedRadioButtonId() != -1);
        layout(s);
        return s;
    }

    static void pick(Settings s, Spinner spinner, String item) {
        // Each position whose ItemPojo text matches gets selected. With duplicate texts the last
        // match wins, and with no match the selection stays as it was.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((ItemPojo) spinner.getItemAtPosition(i)).getItem().equals(item)) {
                spinner.setSelection(i);
            }
        }
        layout(s);
    }

    static String selected(Spinner spinner) {
        return ((ItemPojo) spinner.getSelectedItem()).getItem();
    }

    /** A finger drag along a range bar, at its middle height. */
    static void drag(RangeSeekBar<?> bar, float fromX, float toX) {
        // All three events share the down time t, with the move at t+50 and the up at t+100. They
        // run at half the bar's height so each touch lands on the bar.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    static JSONObject saved(String id) throws Exception {
        // The values are read straight from the backend rather than from the screen, so they show
        // what the save stored.
        return new JSONObject(TestBackend.call("viewprofile&userid=" + id)).getJSONObject("viewprofile");
    }

    @Test
    public void preferencesLoadSaveAndComeBackOnReopening() throws Exception {
        // signIn returns the new user's id, which is used later to read the saved profile.
        String sam = TestBackend.signIn(RuntimeEnvironment.getApplication(), "Sam", "set-sam@test", "facebook");
        Settings s = open();
        // The item counts come from the backend's lists, and the screen keeps each list's order.
        assertEquals(7, s.foodspinner.getCount());
        assertEquals(7, s.sportsspinner.getCount());
        assertEquals(5, s.datingspinner.getCount());
        assertEquals(6, s.networkspinner.getCount());
        assertEquals("Italian", selected(s.foodspinner)); // nothing saved yet: the items with id 1
        assertEquals("Technology", selected(s.networkspinner));
        // With nothing saved, the age label reads 18 - 30, the distance label 1KM, and the seeking
        // choice is Any.
        assertEquals("18 - 30", s.settingagetv.getText().toString());
        assertEquals("1KM", s.settingsdistancetv.getText().toString());
        assertTrue(s.s_any.isChecked());

        pick(s, s.foodspinner, "Indian");
        pick(s, s.datingspinner, "Movie date");
        // The distance drag starts 30 px from the left edge and moves toward the middle, raising
        // the maximum. The age drag starts 30 px from the right edge and moves to the middle,
        // lowering the age maximum.
        drag(s.distancebar, 30, s.distancebar.getWidth() / 2f);
        drag(s.s_agebar, s.s_agebar.getWidth() - 30, s.s_agebar.getWidth() / 2f);
        Number km = s.distancebar.getSelectedMaxValue(), max = s.s_agebar.getSelectedMaxValue();
        // The exact values depend on the bar's width, so the test checks only their direction and
        // then that the labels show them.
        assertTrue(km.intValue() > 1 && max.intValue() < 100);
        assertEquals(km + "KM", s.settingsdistancetv.getText().toString());
        assertEquals("18 - " + max, s.settingagetv.getText().toString());
        click(s.s_rfemale);
        click(s.settings_subbtn);
        TestBackend.idleUntil(() -> "Preferences Saved".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save shows the toast and starts Home1Activity.
        assertEquals(Home1Activity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        JSONObject v = saved(sam);
        // Indian is saved as food id 2 and Movie date as dating id 3. Sports, left untouched,
        // keeps the default id 1. The distance field name is spelled disance, as the backend uses
        // it.
        assertEquals("2", v.getString("food_id"));
        assertEquals("3", v.getString("dating_id"));
        assertEquals("1", v.getString("sports_id"));
        assertEquals("18", v.getString("matching_age"));
        assertEquals(String.valueOf(max), v.getString("matching_maxage"));
        assertEquals(String.valueOf(km), v.getString("disance"));
        assertEquals("Female", v.getString("seeking"));

        // A second screen reads the same saved profile, so every change must come back as it was
        // saved.
        Settings again = open();
        assertEquals("Indian", selected(again.foodspinner));
        assertEquals("Movie date", selected(again.datingspinner));
        assertEquals("18 - " + max, again.settingagetv.getText().toString());
        assertEquals(max, again.s_agebar.getSelectedMaxValue());
        assertEquals(km + "KM", again.settingsdistancetv.getText().toString());
        assertTrue(again.s_rfemale.isChecked());
    }

    @Test
    public void saveNeedsACategoryAndCanBeRetriedAfterANetworkError() throws Exception {
        String tia = TestBackend.signIn(RuntimeEnvironment.getApplication(), "Tia", "set-tia@test", "facebook");
        // getAndSet(false) returns true only on its first call, so only the first savesettings
        // request throws and any retry goes through.
        AtomicBoolean failOnce = new AtomicBoolean(true);
        Apps.get().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().toString().contains("savesettings") && failOnce.getAndSet(false)) {
                throw new IOException("network down");
            }
            return chain.proceed(chain.request());
        }).build());
        Settings s = open();
        for (Spinner spinner : new Spinner[]{s.foodspinner, s.sportsspinner, s.datingspinner, s.networkspinner}) {
            // Choosing None in all four spinners leaves no category picked.
            pick(s, spinner, "None");
        }
        click(s.settings_subbtn);
        // The check runs before any request is sent, so the toast is already there and
        // settings_status stays "0" on the backend.
        assertEquals("Please select any category", ShadowToast.getTextOfLatestToast());
        assertEquals("0", saved(tia).getString("settings_status"));

        pick(s, s.foodspinner, "Vegan");
        click(s.settings_subbtn);
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loader goes on the error
        assertTrue("Save stays usable after a network error", s.settings_subbtn.isEnabled());
        // failOnce is false by now, so this second save reaches the backend.
        click(s.settings_subbtn);
        TestBackend.idleUntil(() -> "Preferences Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", saved(tia).getString("food_id"));
    }

    @Test
    public void aLateListStillShowsTheSavedChoiceAndAMissingOneSavesAsNoChoice() throws Exception {
        String uma = TestBackend.signIn(RuntimeEnvironment.getApplication(), "Uma", "set-uma@test", "facebook");
        // Settings are saved straight on the backend first: food 2, sports 3 and distance 5.
        TestBackend.call("savesettings&userid=" + uma + "&food=2&sports=3&disance=5");
        Apps.get().setOkHttpClient(Apps.get().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            String url = chain.request().url().toString();
            // The sports list request always fails. The food list is held back 1.5 s, so it
            // arrives after the saved settings.
            if (url.contains("action=sports")) {
                throw new IOException("network down");
            }
            if (url.contains("action=fooditems")) {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build());
        Settings s = open();
        // open() does not wait for the food list, so this waits until it has items.
        TestBackend.idleUntil(() -> s.foodspinner.getCount() > 0);
        // The saved food id 2 is still shown as Indian although its list came after the saved
        // settings.
        assertEquals("Indian", selected(s.foodspinner));
        click(s.settings_subbtn);
        TestBackend.idleUntil(() -> "Preferences Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", saved(uma).getString("food_id"));
        // The sports list never loaded, so the saved sports id 3 is replaced by -1 on save.
        assertEquals("-1", saved(uma).getString("sports_id")); // no choice
    }

    @Test
    public void theLoaderClosesWhenTheSavedSettingsAreRefused() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "Vic", "set-vic@test", "facebook");
        // Only the viewprofile request is answered with a failure status; all other requests go to
        // the backend.
        Apps.get().setOkHttpClient(Apps.get().getOkHttpClient().newBuilder().addInterceptor(chain ->
                chain.request().url().toString().contains("action=viewprofile")
                        ? new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{\"status\":\"failure\"}")).build()
                        : chain.proceed(chain.request())).build());
        // The screen is built directly rather than with open(), whose wait needs the saved
        // settings to be loaded.
        Settings s = Robolectric.buildActivity(Settings.class).setup().get();
        // The test passes once the loader dialog exists and is no longer showing.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savedSettingsLimitWhoIsMatched() {
        // None of these four users sets a matching age, maximum age or seeking value.
        String fay = user("Fay", "set-fay@test", ""), gia = user("Gia", "set-gia@test", ""),
                hal = user("Hal", "set-hal@test", ""), ivy = user("Ivy", "set-ivy@test", "");
        // Each row is an id, a birth date and a gender. Gia's 1965 birth date and Hal's gender set
        // them apart from Fay.
        String[][] profiles = {{fay, "1-1-1995", "Female"}, {gia, "1-1-1965", "Female"}, {hal, "1-1-1995", "Male"}, {ivy, "1-1-1995", "Female"}};
        for (String[] p : profiles) {
            TestBackend.call("updateprofile&userid=" + p[0] + "&dob=" + p[1] + "&gender=" + p[2]);
        }
        tap(fay, "food", -40);
        tap(gia, "food", -40);
        tap(hal, "food", -40);
        tap(ivy, "food", -41); // over 100 km away
        // Joe limits matches to ages 25 to 35 and to women. Kim sets no limits.
        String joe = user("Joe", "set-joe@test", "&matching_age=25&maxage=35&seeking=Female");
        String kim = user("Kim", "set-kim@test", "");
        tap(joe, "food", -40);
        tap(kim, "food", -40);

        String joes = TestBackend.call("matches&userid=" + joe), kims = TestBackend.call("matches&userid=" + kim);
        // Only Fay passes all of Joe's limits: Gia's age, Hal's gender and Ivy's distance leave
        // them out. The response text is the failure message.
        assertTrue(joes, joes.contains("\"foodcount\":1") && joes.contains("\"user_id\":\"" + fay + "\""));
        assertTrue(kims, kims.contains("\"foodcount\":3") && !kims.contains("\"user_id\":\"" + ivy + "\""));
    }
}
