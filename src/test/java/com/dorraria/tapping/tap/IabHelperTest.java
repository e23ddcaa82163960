package com.dorraria.tapping.tap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorraria.tapping.tap.inApp.IabHelper;
import com.dorraria.tapping.tap.inApp.IabResult;
import com.dorraria.tapping.tap.inApp.Inventory;
import com.dorraria.tapping.tap.inApp.Purchase;
import com.dorraria.tapping.tap.utils.Constant;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IabHelperTest {

    @Test
    public void billingServiceReportsTheMembershipNotOwnedAndRefusesTheBuy() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IabHelper helper = new IabHelper(activity, Constant.PayBase64Key);
        final AtomicReference<IabResult> setup = new AtomicReference<>();
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                setup.set(result);
            }
        });
        idleUntil(setup);
        assertTrue(setup.get().isSuccess());

        final AtomicReference<IabResult> query = new AtomicReference<>();
        final AtomicReference<Inventory> inventory = new AtomicReference<>();
        helper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                inventory.set(inv);
                query.set(result);
            }
        });
        idleUntil(query);
        assertTrue(query.get().isSuccess());
        assertFalse(inventory.get().hasPurchase("com.tap.yearly"));

        final AtomicReference<IabResult> bought = new AtomicReference<>();
        final AtomicReference<Purchase> purchase = new AtomicReference<>();
        helper.launchPurchaseFlow(activity, "com.tap.yearly", 10001, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                purchase.set(info);
                bought.set(result);
            }
        }, "");
        idleUntil(bought);
        assertTrue(bought.get().isFailure());
        assertNull(purchase.get());
    }

    private static void idleUntil(AtomicReference<?> value) throws InterruptedException {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(value.get());
    }
}
