package com.dorraria.tapping.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.PaidBillingService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Payment_Membership: the user's plan from the server, and buying a plan through the billing
 * service, which answers unpaid unless a test installs a paid one; the PayPal control.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMembershipTest {
    static {
        // Runs in the static initializer so that the backend is up before the runner creates the
        // test instance or calls any test method.
        TestBackend.start();
    }

    @After
    public void unpaid() {
        // Runs after every test, whatever its outcome, so a paid service installed by one test
        // cannot make a later test's purchase succeed.
        PaidBillingService.uninstall();
    }

    @Test
    public void buyingIsRefusedWhenUnpaidAndLeavesTheServerPlanAlone() throws Exception {
        String uid = TestBackend.signIn(RuntimeEnvironment.getApplication(), "Pay Unpaid", "membership-unpaid@test", "facebook");
        Payment_Membership screen = open();
        assertEquals(View.GONE, screen.llPlan.getVisibility());

        screen.life_icon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Life time", ((TextView) dialog.findViewById(R.id.time)).getText().toString());
        dialog.findViewById(R.id.buy_product).performClick();
        // The billing helper handles the purchase asynchronously, so the test idles until it
        // reports no async operation before checking what the screen did.
        TestBackend.idleUntil(() -> !screen.mHelper.isAsyncInProgress());
        // Sending the purchase to upgrade_plan would put a loader dialog on top, so the product
        // dialog still being the latest one shows that no request went out.
        assertSame("no loader: nothing sent to upgrade_plan", dialog, ShadowDialog.getLatestDialog());

        JSONObject profile = viewprofile(uid);
        // The server profile is unchanged: the plan stays empty and payment_status stays "0".
        assertEquals("", profile.getString("plan"));
        assertEquals("0", profile.getString("payment_status"));
    }

    @Test
    public void paidPurchaseUpgradesTheServerPlanAndTheScreenShowsIt() throws Exception {
        PaidBillingService.install();
        String uid = TestBackend.signIn(RuntimeEnvironment.getApplication(), "Pay Paid", "membership-paid@test", "facebook");
        Payment_Membership screen = open();

        screen.one_mnth.performClick();
        ShadowLooper.idleMainLooper(); // the binding's click listeners take one click per frame
        screen.buy_button.performClick();
        // The upgrade reaches the server asynchronously, so the test polls viewprofile until the
        // plan is no longer empty.
        TestBackend.idleUntil(() -> !viewprofile(uid).optString("plan").isEmpty());
        assertEquals("1 Month", viewprofile(uid).optString("plan"));

        // A second, freshly built screen loads the plan from the server, so these assertions check
        // the stored plan, not the first screen's state.
        Payment_Membership again = open();
        assertEquals(View.VISIBLE, again.llPlan.getVisibility());
        assertEquals("1 Month", again.tvPlanValue.getText().toString());
        assertEquals("30", again.tvEndDateValue.getText().toString());
    }

    @Test
    public void thePayPalControlOpensThePayPalPageForTheUser() {
        String uid = TestBackend.signIn(RuntimeEnvironment.getApplication(), "Pay Paypal", "membership-paypal@test", "facebook");
        Payment_Membership screen = open();
        screen.findViewById(R.id.paypal_button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaypalWeb.class.getName(), next.getComponent().getClassName());
        PaypalWeb page = Robolectric.buildActivity(PaypalWeb.class, next).setup().get();
        // The expected URL is the tap.paypal.url system property with the user id appended
        // directly, with no separator.
        assertEquals(System.getProperty("tap.paypal.url") + uid, shadowOf(page.paypalwebview).getLastLoadedUrl());
    }

    /** Opens the screen and waits for billing setup, the inventory query and the plan details. */
    private static Payment_Membership open() {
        Payment_Membership screen = Robolectric.buildActivity(Payment_Membership.class).setup().get();
        // All three must hold at once: the screen has set mBroadcastReceiver, the billing helper
        // has no async operation running, and the latest dialog (the loader) has closed.
        TestBackend.idleUntil(() -> screen.mBroadcastReceiver != null && !screen.mHelper.isAsyncInProgress()
                && !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private static JSONObject viewprofile(String uid) {
        try {
            // The viewprofile reply wraps the profile fields in a "viewprofile" object.
            return new JSONObject(TestBackend.call("viewprofile&userid=" + uid)).getJSONObject("viewprofile");
        } catch (org.json.JSONException e) {
            // The checked JSONException becomes unchecked so the method can be called inside
            // idleUntil conditions, which are lambdas.
            throw new IllegalStateException(e);
        }
    }
}
