package com.dorraria.tapping.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * PaypalWeb: the payment page comes from the tap.paypal.url setting; when it has loaded, its JSON
 * status is read, and the loader closes whatever the status.
 */
@RunWith(RobolectricTestRunner.class)
public class PaypalWebTest {
    static {
        TestBackend.start();
    }

    @Test
    public void paymentPageReportsTheStatusAndTheLoaderCloses() {
        String unpaid = TestBackend.signIn(RuntimeEnvironment.getApplication(), "Paypal Unpaid", "paypal-unpaid@test", "facebook");
        PaypalWeb screen = open(unpaid);
        assertNull(shadowOf(screen).getNextStartedActivity());

        String paid = TestBackend.signIn(RuntimeEnvironment.getApplication(), "Paypal Paid", "paypal-paid@test", "facebook");
        TestBackend.call("upgrade_plan&userid=" + paid + "&plan=lifetime&amount=80");
        screen = open(paid);
        assertEquals("Payment completed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Home1Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the page for the signed-in user, lets it finish loading and waits for the loader to close. */
    private static PaypalWeb open(String uid) {
        PaypalWeb screen = Robolectric.buildActivity(PaypalWeb.class).setup().get();
        WebView page = screen.paypalwebview;
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(System.getProperty("tap.paypal.url") + uid, url);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }
}
