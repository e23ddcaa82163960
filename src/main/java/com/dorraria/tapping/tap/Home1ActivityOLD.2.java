package com.dorraria.tapping.tap;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import java.util.LinkedList;

import okhttp3.OkHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen activity. Clicking the tap view toggles a tap on and off, and building the options
 * menu fetches the chat badge count and the tap wait status.
 */
public class Home1ActivityOLD extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnTouchListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener{
    Context mContext;
    CountDownTimer countdownTimer;
    boolean selected = false;
    String selectedItem = "";
    boolean settingsprofileIsOk = false;
    Dialog dialog;

    String lat,lng;
    boolean longpressed = false;
    boolean fivehrstimecompleted = false;

    boolean paymentstatus = false;

    int chatcount = 0;
    Menu menu;


    boolean foodbutton_selected = false;
    boolean gymbutton_selected = false;
    boolean datingbutton_selected =false;
    boolean networkbutton_selected =false;


    String plan="";
    private OkHttpClient okHttpClient;
    private boolean isClicked;
    private boolean isTapClicked;
    private boolean autoTap = false;

    @Override
    public void onClick(View v) {
        // isTapClicked makes clicks alternate. The first click starts a tap, and the next click
        // clears the tap state and finishes the countdown timer.
        if (!isTapClicked) {
            isTapClicked = true;
            isClicked = true;
            prepareImages();



            // Only annual, lifetime and monthly plans rebuild selectedItem from the category
            // flags. Any other plan sends whatever selectedItem already holds, which starts out
            // empty.
            if (plan.equalsIgnoreCase("annual")||plan.equalsIgnoreCase("lifetime")||plan.equalsIgnoreCase("monthly")){



                LinkedList<String> selectedarray = new LinkedList<>();

                if (foodbutton_selected) {
                    selectedarray.add("food");
                }
                if (gymbutton_selected){
                    selectedarray.add("sport");

                }
                if (datingbutton_selected){
                    selectedarray.add("dating");

                }
                if (networkbutton_selected) {
                    selectedarray.add("network");

                }


                // With food and dating selected this gives "food,dating". With nothing selected it
                // gives an empty string, so the request ends in "&type=".
                selectedItem = TextUtils.join(",",selectedarray);
            }


            String url = "https://service.example/tapping/api.php?action=tappinguser&userid=" + Session.getUserID(getApplicationContext())+"&type="+selectedItem;
            Constant.l(url);
            AndroidNetworking.get(url)
                    .setOkHttpClient(okHttpClient)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The response body is never read. What follows depends only on
                                // location services and the local flags.
                                if (SmartLocation.with(getApplicationContext()).location().state().locationServicesEnabled()) {
                                    // oneFix reports asynchronously, so lat and lng still hold
                                    // their previous values while the checks below run.
                                    SmartLocation.with(getApplicationContext()).location()
                                            .oneFix()
                                            .start(new OnLocationUpdatedListener() {
                                                @Override
                                                public void onLocationUpdated(Location location) {
                                                    lat = String.valueOf(location.getLatitude());
                                                    lng = String.valueOf(location.getLongitude());
                                                }
                                            });

                                    // Free accounts also pass through the wait gate. Paid accounts
                                    // skip straight to the selection and preferences checks.
                                    if (paymentstatus == false) {
                                        if (settingsprofileIsOk == true && selected == true) {


                                            // fivehrstimecompleted is set only from "tapstatus" in
                                            // the onCreateOptionsMenu response. Until that
                                            // response arrives it stays false, so free users get
                                            // the wait alert.
                                            if (fivehrstimecompleted == false) {


                                                // Free users must wait before tapping again


                                                final Dialog dialog = new Dialog(mContext);
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                dialog.setContentView(R.layout.custom_alert);
                                                TextView closetv = dialog.findViewById(R.id.closetv);
                                                TextView alertText = dialog.findViewById(R.id.alertText);
                                                alertText.setText("Please wait 1 min before TAP or upgrade your account to unlock this feature");
                                                closetv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Closing the wait alert deletes the whole
                                                        // Single_Chat node under the database root, not just
                                                        // this user's entry.
                                                        FirebaseDatabase.getInstance().getReference().child("Single_Chat").removeValue();
                                                        dialog.dismiss();
                                                    }
                                                });
                                                dialog.show();
                                            } else {
                                                // When autoTap is set, the method returns here
                                                // without setting longpressed or calling
                                                // onLongPress.
                                                if (autoTap) {
                                                    return;
                                                }
                                                longpressed = true;
                                                onLongPress();


                                            }


                                        } else {
                                            // When selection and preferences are both missing,
                                            // only the selection message is shown, because
                                            // !selected is tested first.
                                            final Dialog dialog = new Dialog(mContext);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            dialog.setContentView(R.layout.custom_alert);
                                            TextView closetv = dialog.findViewById(R.id.closetv);
                                            final TextView alertText = dialog.findViewById(R.id.alertText);
                                            alertText.setText("Please Select any Tap option");
                                            if (!selected) {
                                                dialog.show();
                                                closetv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                            } else if (!settingsprofileIsOk) {
                                                dialog.show();
                                                // The text changes after show(), and the visible
                                                // dialog updates because it uses the same TextView.
                                                alertText.setText("Please fill preferences page");
                                                closetv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The dialog is not dismissed here. It stays open
                                                        // while Settings is launched.
                                                        Constant.launchactivity(Home1ActivityOLD.this, Settings.class);
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        if (settingsprofileIsOk == true && selected == true) {
                                            // This has the same autoTap early return as the free
                                            // path.
                                            if (autoTap) {
                                                return;
                                            }
                                            longpressed = true;
                                            onLongPress();

                                        } else {
                                            final Dialog dialog = new Dialog(mContext);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            dialog.setContentView(R.layout.custom_alert);
                                            TextView closetv = dialog.findViewById(R.id.closetv);
                                            final TextView alertText = dialog.findViewById(R.id.alertText);
                                            alertText.setText("Please select any tap option");
                                            if (!selected) {
                                                dialog.show();
                                                closetv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                            } else if (!settingsprofileIsOk) {
                                                dialog.show();
                                                alertText.setText("Please fill preferences page");
                                                closetv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Constant.launchactivity(Home1ActivityOLD.this, Settings.class);
                                                    }
                                                });
                                            }
                                        }
                                    }


                                } else {
                                    final Dialog dialog = new Dialog(mContext);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    // This is the only dialog here that null-checks its window
                                    // before setting the transparent background.
                                    if (dialog.getWindow() != null) {
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                    dialog.setContentView(R.layout.custom_alert);
                                    TextView closetv = dialog.findViewById(R.id.closetv);
                                    TextView alertText = dialog.findViewById(R.id.alertText);
                                    alertText.setText(getString(R.string.please_enable_location));
                                    closetv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            // After closing the alert the user is sent to the
                                            // system location settings. The tap is not retried
                                            // when they come back.
                                            Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivity(myIntent);
                                        }
                                    });
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                // Any exception in the response handling is only logged, including
                                // a failed view lookup in custom_alert. The user sees nothing.
                                Constant.l(e.toString());
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Constant.l(anError.toString());
                        }
                    });

            // This runs right after the request is queued, without waiting for the response. The
            // response handler may call onLongPress again.
            onLongPress();
        } else {
            // Calling onFinish directly runs the timer's finish logic right away.
            autoTap = false;
            isTapClicked = false;
            if (countdownTimer != null) {
                countdownTimer.onFinish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first. Otherwise the home screen is launched, so this
        // activity stays in its task instead of finishing.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home1, menu);

        this.menu = menu;

        // The count request is sent every time the options menu is created.
        String chatcounturl = Constant.tapurl + "homechatcount&userid=" + Session.getUserID(getApplicationContext());
        Constant.l(chatcounturl);
        AndroidNetworking.get(chatcounturl).setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Constant.l("chatcounturl Response : " + response.toString());
                            // If "homechatcount" is missing, getInt throws. Then tapstatus is
                            // never read and fivehrstimecompleted keeps its old value.
                            chatcount = response.getInt("homechatcount");
                            // Both branches use the same badge style. Counts of zero or less are
                            // shown as 0.
                            if (chatcount > 0) {
                                ActionItemBadge.update(Home1ActivityOLD.this,
                                        menu.findItem(R.id.bell),
                                        getResources().getDrawable(R.drawable.bell),
                                        ActionItemBadge.BadgeStyles.BLUE, chatcount);
                            } else {
                                ActionItemBadge.update(Home1ActivityOLD.this,
                                        menu.findItem(R.id.bell),
                                        getResources().getDrawable(R.drawable.bell),
                                        ActionItemBadge.BadgeStyles.BLUE, 0);
                            }


                            // getString throws if "tapstatus" is missing. The count badge has
                            // already been updated by then.
                            String hr5completed = response.getString("tapstatus");


                            // Only "0" means the wait has not finished. Any other value counts as
                            // completed.
                            if (hr5completed.equalsIgnoreCase("0")) {
                                fivehrstimecompleted = false;

                            } else {
                                fivehrstimecompleted = true;
                            }
                        } catch (JSONException e) {
                            Constant.l(e.toString());

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Constant.l(anError.toString());
                    }
                });
        // This returns before the response arrives. The badge is updated later through the stored
        // menu field.
        return true;
    }

}
