/*
 * Shows the membership upgrade screen, lets the user pick one of four plans, buys the pick through
 * the in-app billing helper, and then reports the purchase to the app's server. onCreate binds the
 * views, starts billing setup, and fetches the user's current plan and remaining days. A plan tile
 * or discount dialog sets one of four flags and highlights that plan; a purchase result comes back
 * through onActivityResult to the helper and then to mPurchaseFinishedListener, which reads the
 * same flags to pick the plan sent by paymentupgrade. onDestroy sets mHelper to null, and every
 * async callback checks for that before going on.
 */
package com.dorraria.tapping.tap;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.dorraria.tapping.tap.inApp.IabBroadcastReceiver;
import com.dorraria.tapping.tap.inApp.IabHelper;
import com.dorraria.tapping.tap.inApp.IabResult;
import com.dorraria.tapping.tap.inApp.Inventory;
import com.dorraria.tapping.tap.inApp.Purchase;
import com.dorraria.tapping.tap.pojo.planDetailsResponse.PlanDetailsResponse;
import com.dorraria.tapping.tap.pojo.planDetailsResponse.ViewProfile;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment_Membership extends AppCompatActivity {

    /**
     * Each plan has a matching pair of views, an icon (on_icon, sx_icon, month_icon, life_icon)
     * and a tile (one_mnth, six_mnths, twelve_mnths, life_mnths); paymentselected undims the
     * chosen plan's pair and dims the other three pairs.
     */
    @BindView(R.id.on_icon)
    ImageView on_icon;
    @BindView(R.id.sx_icon)
    ImageView sx_icon;
    @BindView(R.id.month_icon)
    ImageView month_icon;
    @BindView(R.id.life_icon)
    ImageView life_icon;
    @BindView(R.id.buy_button)
    ImageView buy_button;
    @BindView(R.id.one_mnth)
    ImageView one_mnth;
    @BindView(R.id.six_mnths)
    ImageView six_mnths;
    @BindView(R.id.twelve_mnths)
    ImageView twelve_mnths;
    @BindView(R.id.life_mnths)
    ImageView life_mnths;
    @BindView(R.id.payment_upgrade_toolbar)
    Toolbar payment_upgrade_toolbar;
    @BindView(R.id.tvPlanValue)
    TextView tvPlanValue;
    @BindView(R.id.tvEndDateValue)
    TextView tvEndDateValue;
    @BindView(R.id.llPlan)
    LinearLayout llPlan;
    @BindView(R.id.llRemainingDays)
    LinearLayout llRemainingDays;
    /**
     * Plan selection state: each click handler sets exactly one flag to true and the rest to
     * false. All four start false, so buy_button and the purchase callback do nothing until a plan
     * has been chosen.
     */
    boolean one, six, twelve, life;
    /**
     * Product IDs passed to the billing helper when a purchase flow starts; each flag maps to one
     * of them in buy_button and in the dialog buy handlers.
     */
    private static final String One_Month_Payement = "1_month";
    private static final String Six_Month_Payement = "com.tap.six.months";
    private static final String twelve_Month_Payement = "com.tap.twelve.months";
    private static final String Life_Time_Payement = "com.tap.yearly";


    /**
     * Shared client taken from Apps in onCreate and handed to both AndroidNetworking requests.
     */
    private OkHttpClient okHttpClient;
    /**
     * Created in onCreate and set to null in onDestroy; the setup, inventory, purchase and consume
     * callbacks return early when it is null, because they can fire after the screen is gone.
     */
    IabHelper mHelper;

    /**
     * Sets up the screen and starts two independent async jobs: billing setup and the plan-details
     * request. Neither waits for the other.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_new);
        okHttpClient = Apps.get().getOkHttpClient();
        // Binding has to happen before the next lines, because they use the bound toolbar and
        // buy_button.
        ButterKnife.bind(this);
        setSupportActionBar(payment_upgrade_toolbar);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Upgrade Account");

        // Integer.MIN_VALUE read as an ARGB colour is half-transparent black, and SRC_ATOP draws
        // it only over the image's own pixels, so the buy button starts dimmed; paymentselected
        // clears this once a plan is picked.
        buy_button.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
        mHelper = new IabHelper(this, Constant.PayBase64Key);
        mHelper.enableDebugLogging(true);


        // startSetup is called from a background thread, and everything after setup runs inside
        // its completion listener.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        Constant.l("Setup finished.");

                        // A failed setup stops here, so no receiver is registered and isSetupDone
                        // stays false, which makes onStart and onResume skip their inventory
                        // queries.
                        if (!result.isSuccess()) {
                            // Oh noes, there was a problem.
                            Constant.l(result.getMessage());
                            return;
                        }
                        // After a successful setup the inventory is queried here and again after
                        // the receiver is registered; each attempt catches
                        // IabAsyncInProgressException, so an attempt that throws is only passed to
                        // Constant.l.
                        if (result.isSuccess()) {
                            try {
                                mHelper.queryInventoryAsync(mGotInventoryListener);
                            } catch (IabHelper.IabAsyncInProgressException e) {
                                Constant.l(e.getMessage());
                            }
                        }
                        // Have we been disposed of in the meantime? If so, quit.
                        if (mHelper == null) return;

                        // Dynamically register for broadcast messages about updated purchases.
                        mBroadcastReceiver = new IabBroadcastReceiver(new IabBroadcastReceiver.IabBroadcastListener() {
                            @Override
                            public void receivedBroadcast() {
                                // Received a broadcast notification that the inventory of items has changed
                                Constant.l("Received broadcast notification. Querying inventory.");
                                try {
                                    mHelper.queryInventoryAsync(mGotInventoryListener);
                                } catch (IabHelper.IabAsyncInProgressException e) {
                                    Constant.l("Error querying inventory. Another async operation in progress.");
                                }
                            }
                        });
                        // Listens for the Play Store's purchases-updated broadcast, and each one
                        // triggers a fresh inventory query through the listener above. The
                        // receiver is kept in a field so onDestroy can unregister it.
                        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        registerReceiver(mBroadcastReceiver, broadcastFilter);

                        // IAB is fully set up. Now, let's get an inventory of stuff we own.
                        Constant.l("Setup successful. Querying inventory.");
                        try {
                            mHelper.queryInventoryAsync(mGotInventoryListener);

                        } catch (IabHelper.IabAsyncInProgressException e) {
                            Constant.l("Error querying inventory. Another async operation in progress.");
                        }
                    }
                });
                return null;
            }
        };
        task.execute();
        // Runs right away without waiting for billing setup, since it only needs the stored user
        // ID.
        serviceCallForPlanDetails();

    }

    /**
     * Requests the user's current plan and remaining days and shows each in its own row. A row is
     * shown only when its string is non-empty. dismissloader is reached on every path: after
     * success, in the catch, and in onError.
     */
    private void serviceCallForPlanDetails() {
        Constant.showloader(this);
        String url = Constant.getPlanDetails + "&userid=" + Session.getUserID(getApplicationContext());
        Constant.l(url);
        AndroidNetworking.get(url).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The whole JSON response is mapped onto PlanDetailsResponse. A null result or
                    // a null ViewProfile leaves both rows as the layout defines them.
                    PlanDetailsResponse objRes = new Gson().fromJson(response.toString(), PlanDetailsResponse.class);
                    if (null != objRes) {
                        ViewProfile objViewProfile = objRes.getViewProfile();
                        if (null != objViewProfile) {
                            String strPlan = objViewProfile.getPlan();
                            String strPlanDays = objViewProfile.getPlanDays();
                            // If getPlan or getPlanDays returns null, isEmpty throws here; the
                            // catch below takes it and still dismisses the loader.
                            if (!strPlan.isEmpty()) {
                                llPlan.setVisibility(View.VISIBLE);
                                tvPlanValue.setText(strPlan);
                            } else {
                                llPlan.setVisibility(View.GONE);
                            }

                            if (!strPlanDays.isEmpty()) {
                                llRemainingDays.setVisibility(View.VISIBLE);
                                tvEndDateValue.setText(strPlanDays);
                            } else {
                                llRemainingDays.setVisibility(View.GONE);
                            }
                        }
                    }
                    Constant.dismissloader();
                } catch (Exception e) {
                    Constant.l(e.toString());
                    Constant.dismissloader();
                }

            }

            @Override
            public void onError(ANError anError) {
                Constant.l(anError.toString());
                Constant.dismissloader();
            }
        });
    }

    /**
     * Shared by every inventory query in this class. It only checks for disposal and failure and
     * reads nothing from the Inventory.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {


            Constant.l("Query inventory finished");

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) return;

            if (result.isFailure()) {
                Constant.l(result.getMessage());
                return;
            }

            Constant.l("Query inventory was successful.");
        }

    };



    /**
     * On the first start, setup has usually not finished yet, so this takes the else branch. Later
     * starts query only when no other async helper operation is running.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mHelper.isSetupDone() && !mHelper.isAsyncInProgress()) {
            try {
                mHelper.queryInventoryAsync(mGotInventoryListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                Constant.l(e.getMessage());
            }
        } else {
            Constant.l("No Setup");
        }

    }

    /**
     * Same guarded query as onStart, so coming back from the purchase screen or from another app
     * refreshes the inventory once setup is done.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mHelper.isSetupDone() && !mHelper.isAsyncInProgress()) {
            try {
                mHelper.queryInventoryAsync(mGotInventoryListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                Constant.l(e.getMessage());
            }
        } else {
            Constant.l("No Setup");
        }
    }

    /**
     * The four tile handlers set the flags to a single choice and update the highlight only;
     * nothing is bought until buy_button or a dialog buy button is pressed.
     */
    @OnClick(R.id.one_mnth)

    public void one_mnth() {
        one = true;
        six = false;
        twelve = false;
        life = false;
        paymentselected(one, six, twelve, life);
    }

    @OnClick(R.id.six_mnths)

    public void six_mnths() {
        one = false;
        six = true;
        twelve = false;
        life = false;
        paymentselected(one, six, twelve, life);
    }

    @OnClick(R.id.twelve_mnths)

    public void twelve_mnths() {
        one = false;
        six = false;
        twelve = true;
        life = false;
        paymentselected(one, six, twelve, life);
    }

    @OnClick(R.id.life_mnths)

    public void life_mnths() {
        one = false;
        six = false;
        twelve = false;
        life = true;
        paymentselected(one, six, twelve, life);
    }

    /**
     * Selects the one-month plan the same way as its tile, then opens a dialog whose buy button
     * starts that plan's purchase directly, apart from buy_button.
     */
    @OnClick(R.id.discount_no)

    public void discount_no() {

        one = true;
        six = false;
        twelve = false;
        life = false;
        paymentselected(one, six, twelve, life);
        // The three discount dialogs that follow are built the same way and differ only in the
        // duration text, the saving text, the benefit list and the product ID.
        final Dialog dialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView, since Android rejects window
        // features once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the upgrading_account layout's own background shape
        // show without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.upgrading_account);
        AppCompatImageView close = (AppCompatImageView) dialog.findViewById(R.id.close);
        AppCompatTextView textView = (AppCompatTextView) dialog.findViewById(R.id.up_grade_text);
        AppCompatTextView time = (AppCompatTextView) dialog.findViewById(R.id.time);
        AppCompatTextView price = (AppCompatTextView) dialog.findViewById(R.id.price);
        AppCompatTextView s_money = (AppCompatTextView) dialog.findViewById(R.id.save_money);
        AppCompatButton app_Btn = (AppCompatButton) dialog.findViewById(R.id.buy_product);
        s_money.setText("None");
        time.setText("1 month");
        textView.setText("- Keep all previous matches" + "\n" +
                "- Unlimited taps with no waiting" + "\n" +
                "- Unlimited matches each tap");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // The dialog stays open when the purchase starts. The result comes back through
        // onActivityResult to mPurchaseFinishedListener, which reads the flag set at the top of
        // this method.
        app_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mHelper.launchSubscriptionPurchaseFlow(Payment_Membership.this, One_Month_Payement, RC_REQUEST, mPurchaseFinishedListener, "");
                } catch (IabHelper.IabAsyncInProgressException e) {
                    Constant.l("Error launching purchase flow. Another async operation in progress.");
                }

            }


        });
        dialog.show();

    }

    /**
     * Selects the six-month plan and shows its dialog with the "17%" saving text and the
     * Six_Month_Payement product.
     */
    @OnClick(R.id.discount_seventeen)

    public void discount_seventeen() {

        one = false;
        six = true;
        twelve = false;
        life = false;
        paymentselected(one, six, twelve, life);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.upgrading_account);
        AppCompatImageView close = (AppCompatImageView) dialog.findViewById(R.id.close);
        AppCompatTextView textView = (AppCompatTextView) dialog.findViewById(R.id.up_grade_text);
        AppCompatTextView time = (AppCompatTextView) dialog.findViewById(R.id.time);
        AppCompatTextView price = (AppCompatTextView) dialog.findViewById(R.id.price);
        AppCompatTextView s_money = (AppCompatTextView) dialog.findViewById(R.id.save_money);
        AppCompatButton app_Btn = (AppCompatButton) dialog.findViewById(R.id.buy_product);
        time.setText("6 months");
        s_money.setText("17%");
        textView.setText("- Keep all previous matches" + "\n" +
                "- Unlimited taps with no waiting" + "\n" +
                "- Unlimited matches each tap");


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        app_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mHelper.launchSubscriptionPurchaseFlow(Payment_Membership.this, Six_Month_Payement, RC_REQUEST, mPurchaseFinishedListener, "");
                } catch (IabHelper.IabAsyncInProgressException e) {
                    Constant.l("Error launching purchase flow. Another async operation in progress.");
                }

            }


        });
        dialog.show();
    }

    /**
     * Selects the twelve-month plan and shows its dialog with the "42%" saving text and the
     * twelve_Month_Payement product.
     */
    @OnClick(R.id.discount_fourty)

    public void discount_fourty() {

        one = false;
        six = false;
        twelve = true;
        life = false;
        paymentselected(one, six, twelve, life);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.upgrading_account);
        AppCompatImageView close = (AppCompatImageView) dialog.findViewById(R.id.close);
        AppCompatTextView textView = (AppCompatTextView) dialog.findViewById(R.id.up_grade_text);
        AppCompatTextView time = (AppCompatTextView) dialog.findViewById(R.id.time);
        AppCompatTextView price = (AppCompatTextView) dialog.findViewById(R.id.price);
        AppCompatTextView s_money = (AppCompatTextView) dialog.findViewById(R.id.save_money);
        AppCompatButton app_Btn = (AppCompatButton) dialog.findViewById(R.id.buy_product);
        time.setText("12 months");
        s_money.setText("42%");
        textView.setText("- Keep all previous matches" + "\n" +
                "- Unlimited taps with no waiting" + "\n" +
                "- Unlimited matches each tap");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        app_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mHelper.launchSubscriptionPurchaseFlow(Payment_Membership.this, twelve_Month_Payement, RC_REQUEST, mPurchaseFinishedListener, "");
                } catch (IabHelper.IabAsyncInProgressException e) {
                    Constant.l("Error launching purchase flow. Another async operation in progress.");
                }

            }


        });
        dialog.show();
    }

    /**
     * Selects the lifetime plan and shows a dialog listing two extra benefits that the other plan
     * dialogs do not list.
     */
    @OnClick(R.id.discount_seventy)

    public void discount_seventy() {

        one = false;
        six = false;
        twelve = false;
        life = true;
        paymentselected(one, six, twelve, life);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.upgrading_account);
        AppCompatImageView close = (AppCompatImageView) dialog.findViewById(R.id.close);
        AppCompatTextView textView = (AppCompatTextView) dialog.findViewById(R.id.up_grade_text);
        AppCompatTextView time = (AppCompatTextView) dialog.findViewById(R.id.time);
        AppCompatTextView price = (AppCompatTextView) dialog.findViewById(R.id.price);
        AppCompatTextView s_money = (AppCompatTextView) dialog.findViewById(R.id.save_money);
        AppCompatButton app_Btn = (AppCompatButton) dialog.findViewById(R.id.buy_product);
        time.setText("Life time");
        s_money.setText("67% assuming 2 years");
        textView.setText("- Keep all previous matches" + "\n" +
                "- Unlimited taps with no waiting" + "\n" +
                "- Unlimited matches each tap" + "\n" +
                "- Block matches you want to avoid" + "\n" +
                "- Tap multiple categories at same time");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        app_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This dialog starts the subscription flow for Life_Time_Payement, while
                    // buy_button starts launchPurchaseFlow for the same product.
                    mHelper.launchSubscriptionPurchaseFlow(Payment_Membership.this, Life_Time_Payement, RC_REQUEST, mPurchaseFinishedListener, "");
                } catch (IabHelper.IabAsyncInProgressException e) {
                    Constant.l("Error launching purchase flow. Another async operation in progress.");
                }

            }


        });
        dialog.show();

    }

    /**
     * Starts the purchase for whichever plan flag is set. With no flag set, no branch matches and
     * the click does nothing, though the button stays dimmed until a plan is picked anyway.
     */
    @OnClick(R.id.buy_button)

    public void buy_button() {
        try {

            if (one) {
                mHelper.launchSubscriptionPurchaseFlow(this, One_Month_Payement, RC_REQUEST, mPurchaseFinishedListener, "");
            } else if (six) {
                mHelper.launchSubscriptionPurchaseFlow(this, Six_Month_Payement, RC_REQUEST, mPurchaseFinishedListener, "");
            } else if (twelve) {
                mHelper.launchSubscriptionPurchaseFlow(this, twelve_Month_Payement, RC_REQUEST, mPurchaseFinishedListener, "");
            } else if (life) {
                // The lifetime plan goes through launchPurchaseFlow here; the other three use the
                // subscription flow.
                mHelper.launchPurchaseFlow(this, Life_Time_Payement, RC_REQUEST, mPurchaseFinishedListener, "");
            }
        } catch (IabHelper.IabAsyncInProgressException e) {
            Constant.l("Error launching purchase flow. Another async operation in progress.");
        }
    }

    /**
     * Opens the PayPal web screen as a separate activity; plan selection is not passed to it.
     */
    @OnClick(R.id.paypal_button)

    public void paypal_button() {
        Constant.launchactivity(this, PaypalWeb.class);
    }

    /**
     * The parameters shadow the fields, and every caller passes the fields. It checks them in the
     * order one, six, twelve, life; with all false, only buy_button is undimmed. For example,
     * six=true clears the filter on sx_icon and six_mnths and dims the other six views.
     */
    private void paymentselected(boolean one, boolean six, boolean twelve, boolean life) {
        // Any selection enables the buy button visually, undoing the dimming applied in onCreate.
        buy_button.clearColorFilter();
        if (one) {
            on_icon.clearColorFilter();
            sx_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            month_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            life_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            one_mnth.clearColorFilter();
            six_mnths.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            twelve_mnths.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            life_mnths.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
        } else if (six) {
            on_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            sx_icon.clearColorFilter();
            month_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            life_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            one_mnth.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            six_mnths.clearColorFilter();
            twelve_mnths.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            life_mnths.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
        } else if (twelve) {
            on_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            sx_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            month_icon.clearColorFilter();
            life_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            one_mnth.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            six_mnths.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            twelve_mnths.clearColorFilter();
            life_mnths.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
        } else if (life) {
            on_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            sx_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            month_icon.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            life_icon.clearColorFilter();
            one_mnth.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            six_mnths.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            twelve_mnths.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);
            life_mnths.clearColorFilter();
        }
    }

    /**
     * Stays null unless billing setup succeeded and the helper had not been disposed, which is why
     * onDestroy checks it before unregistering.
     */
    IabBroadcastReceiver mBroadcastReceiver;
    /**
     * Tears down billing: unregisters the broadcast receiver and disposes the helper. It then sets
     * mHelper to null so that pending callbacks see the disposal and return.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        if (mHelper != null) {
            mHelper.disposeWhenFinished();
            // Setting the field to null is the signal the setup, inventory, purchase and consume
            // callbacks test for.
            mHelper = null;

        }
        Constant.l("Destroying helper.");
    }

    /**
     * Purchase flows are started with RC_REQUEST, so their results arrive here and are forwarded
     * to the helper, which then calls mPurchaseFinishedListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (mHelper == null) {
            return;
        }
        // Only results the helper does not claim fall through to the default handling. When
        // mHelper is null, the method above returns without calling super at all.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Constant.l("onActivityResult handled by IABUtil.");
        }
    }

    /**
     * Request code passed with every purchase launch, used to match the result that comes back to
     * onActivityResult.
     */
    static final int RC_REQUEST = 10001;

    /**
     * Formats amount with the default locale's currency pattern but swaps in the symbol of
     * currencyCode. For example, with a US default locale, 1234.5 comes out grouped with two
     * decimals, as in 1,234.50 with that currency's symbol in front. An unknown currency code
     * makes Currency.getInstance throw IllegalArgumentException.
     */
    public static String getFormattedCurrencyString(String currencyCode,
                                                    double amount){
        NumberFormat numberFormat=NumberFormat.getCurrencyInstance();
        String currencySymbol =
                Currency.getInstance(currencyCode).getSymbol();
        DecimalFormat decimalFormat=(DecimalFormat)numberFormat;
        DecimalFormatSymbols symbols=decimalFormat.getDecimalFormatSymbols();
        // getDecimalFormatSymbols returns a copy, so the changed symbols only take effect once
        // they are set back on the format.
        symbols.setCurrencySymbol(currencySymbol);
        decimalFormat.setDecimalFormatSymbols(symbols);
        return numberFormat.format(amount);
    }
    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

        // Runs after the helper has processed the purchase result. Failures stop at the result
        // check. On success, the plan flags as they are at that moment pick the plan name and
        // amount sent to the server; for example, six=true sends "sixmonths" and "50". With no
        // flag set, nothing is sent.
        @Override
        public void onIabPurchaseFinished(IabResult result, final Purchase purchase) {
            Constant.l("Purchase finished: " + result + ", purchase: " + purchase);
            // if we were disposed of in the meantime, quit.
            if (mHelper == null) {
                return;
            }

            if (result.isFailure()) {
                Constant.l("Error purchasing: " + result);
                return;
            }
            // Only this branch reports to the server, and the order of checks matches buy_button,
            // so at most one call to paymentupgrade happens per purchase.
            if (result.isSuccess()) {
                if (one) {
                    paymentupgrade("onemonth","10");
                } else if (six) {
                    paymentupgrade("sixmonths","50");
                } else if (twelve) {
                    paymentupgrade("twelvemonths","70");
                } else if (life) {
                    paymentupgrade("lifetime","80");

                }
            }
        }

    };

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                // Checks only for disposal after a consume completes; it changes no state and
                // makes no server call.
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    Constant.l("Consumption finished. Purchase: " + purchase + ", result: " + result);

                    // if we were disposed of in the meantime, quit.
                    if (mHelper == null) return;
                }
            };

    /**
     * Sends the purchased plan name and amount for the current user to the upgrade_plan endpoint
     * as query parameters on a GET request.
     */
    private void paymentupgrade(String paymentplan,String amount) {

        Constant.showloader(Payment_Membership.this);
        // Plan and amount are appended to the URL as they are given; callers pass only the fixed
        // strings from mPurchaseFinishedListener.
        String url = Constant.tapurl + "upgrade_plan" + "&userid=" + Session.getUserID(getApplicationContext()) + "&plan=" + paymentplan+ "&amount=" + amount;
        Constant.l(url);
        AndroidNetworking.get(url).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {


                    // A missing "status" key throws JSONException and lands in the catch. Any
                    // status other than "success" shows nothing and just dismisses the loader.
                    if (response.getString("status").equals("success")) {
                        Constant.t(Payment_Membership.this.getApplicationContext(), "Your Payment has been upgraded successfully");

                    }
                } catch (JSONException e) {
                    Constant.l(e.toString());
                    Constant.dismissloader();
                }
                // Reached after both the success path and the JSONException catch, so the loader
                // is dismissed whatever the response held.
                Constant.dismissloader();
            }

            @Override
            public void onError(ANError anError) {
                Constant.l(anError.toString());
                Constant.dismissloader();
            }
        });
    }
}
