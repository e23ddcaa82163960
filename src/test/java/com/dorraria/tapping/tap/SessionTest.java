/*
 * Checks on a fresh Robolectric application that Session's logout clears the login fields but
 * keeps the picture URL and the two profile flags, and that only clearPreference resets those.
 * Before any login, isLoggedIn is false and getUserID returns an empty string, not null.
 */
package com.dorraria.tapping.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorraria.tapping.tap.utils.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void logoutDropsTheLoginButKeepsTheFlagsUntilClearPreference() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(Session.isLoggedIn(context));
        assertEquals("", Session.getUserID(context));

        // createlogin takes the user id, name, email, login type and one more value, and returns
        // true on success.
        assertTrue(Session.createlogin(context, "7", "Ann Lee", "ann@example.com", "googleplus", "555"));
        // The picture and the two flags are set apart from createlogin, so the test can show they
        // outlive logout.
        Session.setProfilepicUrl(context, "https://127.0.0.1/pic.png");
        Session.setProfileOK(context);
        Session.personalprofilecompleted(context);
        assertTrue(Session.isLoggedIn(context));
        assertEquals("7", Session.getUserID(context));
        assertEquals("Ann Lee", Session.getUserName(context));
        assertEquals("googleplus", Session.getLogintype(context));

        // After logout the id, name and login type read as "" while the other three keep their
        // values.
        assertTrue(Session.logout(context));
        assertFalse(Session.isLoggedIn(context));
        assertEquals("", Session.getUserID(context));
        assertEquals("", Session.getUserName(context));
        assertEquals("", Session.getLogintype(context));
        assertEquals("https://127.0.0.1/pic.png", Session.getPicUrl(context));
        assertTrue(Session.isProfileOK(context));
        assertTrue(Session.ispersonalprofilecompleted(context));

        // This call is what finally resets the picture URL to "" and both flags to false.
        Session.clearPreference(context);
        assertEquals("", Session.getPicUrl(context));
        assertFalse(Session.isProfileOK(context));
        assertFalse(Session.ispersonalprofilecompleted(context));
    }
}
