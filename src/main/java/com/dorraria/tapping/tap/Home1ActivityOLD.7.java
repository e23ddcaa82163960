package com.dorraria.tapping.tap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.dorraria.tapping.tap.pojo.FiveHrs_Pojo;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;
import com.dorraria.tapping.tap.utils.Utilities;
import io.realm.Realm;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This home screen handles the drawer and toolbar menus, random or manual tap-option selection,
 * and the long-press flow. That flow shows falling icons for a minute and then fetches matches and
 * the chat count.
 */
public class Home1ActivityOLD extends AppCompatActivity implements NavigationView
        .OnNavigationItemSelectedListener,
        View.OnTouchListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient
        .OnConnectionFailedListener,View.OnClickListener{

    @BindView(R.id.snowfall_layout)
    RelativeLayout snowfall_layout;
    @BindView(R.id.homeframe_layout)
    FrameLayout homeframe_layout;
    @BindView(R.id.tapimg_dialog)
    ImageView tapimg;
    @BindView(R.id.foodblrimg)
    ImageView foodblriv;
    @BindView(R.id.datingblrimg)
    ImageView datingblriv;
    @BindView(R.id.sportsblrimg)
    ImageView sportsblriv;
    @BindView(R.id.networkblrimg)
    ImageView networkblriv;
    @BindView(R.id.imageactivefood)
    ImageView imageactivefood;
    @BindView(R.id.imageactivedating)
    ImageView imageactivedating;
    @BindView(R.id.imageactivesports)
    ImageView imageactivesports;
    @BindView(R.id.imageactivenetwork)
    ImageView imageactivenetwork;
    @BindView(R.id.matchesdating)
    FrameLayout matchesdatingFL;
    @BindView(R.id.matchesfood)
    FrameLayout matchesfoodFL;
    @BindView(R.id.matchessports)
    FrameLayout matchessportFL;
    @BindView(R.id.matchesnetwork)
    FrameLayout matchesnetworkFL;

    Context mContext;

    boolean selected = false;
    String selectedItem = "";

    boolean settingsprofileIsOk = false;

    /**
     * The literal "empty" marks preferences that were never filled. Both the long press and the
     * countdown end check for it.
     */
    String selectedstringvalue = "";
    int sec = 0;
    boolean longpressed = false;
    /**
     * This gates free users. It must be true for a finished countdown to fetch matches, and server
     * responses and a delayed Handler turn it back on.
     */
    boolean fivehrstimecompleted = false;
    boolean paymentstatus = false;
    int chatcount = 0;
    boolean foodbutton_selected = false;
    boolean gymbutton_selected = false;
    boolean datingbutton_selected = false;
    boolean networkbutton_selected = false;
    /**
     * "annual", "lifetime" and "monthly" (case-insensitive) switch the falling view to the
     * per-button flags. Any other value, including "", shows only selectedItem.
     */
    String plan = "";
    /**
     * This must be an open Realm before onLongPress runs for a free user, because it is written to
     * there.
     */
    Realm fivehrsrealm;
    CountDownTimer countdownTimer;

    /**
     * This flips on each finished countdown of a paying user, so only every second finish
     * proceeds.
     */
    private boolean autoTap = false;
    private boolean isClicked;

    CountDownTimer LongpressTimer;
    Dialog dialog;
    private OkHttpClient okHttpClient;
    String userpicurl;


    /*----------------------------------On Options Item Selected-------------------------------------*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_user) {
            Utilities.launchActivity(Home1ActivityOLD.this, Profile.class);
            return true;
        }
        if (id == R.id.action_settings) {
            Utilities.launchActivity(Home1ActivityOLD.this, Settings.class);
            return true;
        }
        if (id == R.id.bell) {
            if (chatcount > 0) {
                Utilities.launchActivity(Home1ActivityOLD.this, MatchSpinner.class);
            } else {
                Utilities.launchActivity(Home1ActivityOLD.this, MatchSpinner.class);
            }
            return true;
        }
        if (id == R.id.action_dies) {
            tapimg.clearColorFilter();
            // Picks one of the four tap options at random
            int num = (int) (Math.random() * (4) + 1);

            // num is always between 1 and 4. For example, Math.random() = 0.62 gives 0.62 * 4 + 1
            // = 3.48, which becomes 3 and picks dating.
            switch (num) {
                case 1:
                    // Each case hides the blurred image of the picked option, shows only its
                    // active image and hides all four match frames. This is the same state a
                    // manual pick would leave, with selected set so a long press can proceed.
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.VISIBLE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "food";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    break;

                case 2:
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.VISIBLE);
                    selected = true;
                    selectedItem = "sport";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    break;

                case 3:
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.VISIBLE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "dating";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    break;

                case 4:
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.VISIBLE);
                    imageactivesports.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    break;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*-------------------------------------Navigation Item Selected----------------------------------*/

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.aboutus) {
            Utilities.launchActivity(Home1ActivityOLD.this, Aboutus.class);
        } else if (id == R.id.termsandconditions) {
            Utilities.launchActivity(Home1ActivityOLD.this, TermsAndConditions.class);
        } else if (id == R.id.privecypolicy) {
            Utilities.launchActivity(Home1ActivityOLD.this, PrivacyPolicy.class);
        } else if (id == R.id.settings) {
            Utilities.launchActivity(Home1ActivityOLD.this, Settings.class);
        } else if (id == R.id.matches) {
            // The extra carries userpicurl as it is when the item is picked. The Java default for
            // the field is null.
            Intent matches = new Intent(Home1ActivityOLD.this, MatchSpinner.class);
            matches.putExtra("userpicurl", userpicurl);
            startActivity(matches);
        } else if (id == R.id.logoutbtn) {
            logoutmethod();
        } else if (id == R.id.profile) {
            Utilities.launchActivity(Home1ActivityOLD.this, Profile.class);
        } else if (id == R.id.faq) {
            Utilities.launchActivity(Home1ActivityOLD.this, Faq.class);
        } else if (id == R.id.contactus) {
            Utilities.launchActivity(Home1ActivityOLD.this, ContactUsActivity.class);
        } else if (id == R.id.help) {
            Utilities.launchActivity(Home1ActivityOLD.this, Useful_Guide.class);
        } else if (id == R.id.deleteuser) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home1ActivityOLD.this, R.style.AlertDialogCustom);
            builder.setTitle("Delete Account");
            builder.setMessage("Are you sure you want to permanently delete your account?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The confirmation dialog is dismissed before the request starts, so a slow
                    // response leaves no dialog open.
                    dialog.dismiss();
                    // The user id is appended as a query parameter to Constant.tapurl. The request
                    // is sent as a POST with no body.
                    String urlDeleteUser = Constant.tapurl + "deleteuser&userid=" + Session.getUserID(getApplicationContext());
                    Constant.l(urlDeleteUser);
                    AndroidNetworking.post(urlDeleteUser)
                            .setOkHttpClient(okHttpClient)
                            .build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Constant.l("chatcounturl Response : " + response.toString());
                                // Only a "success" status logs the user out, after showing the
                                // server's message. Any other status leaves the session alone and
                                // sets fivehrstimecompleted. A missing status or message key
                                // throws JSONException, which is only logged, so the user stays
                                // logged in.
                                if (response.getString("status").equalsIgnoreCase("success")) {
                                    Toast.makeText(Home1ActivityOLD.this, response.getString("message"), Toast.LENGTH_LONG).show();
                                    logoutmethod();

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
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
        // The drawer closes after every item, including delete, whose confirmation dialog stays
        // open above it. Returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /*--------------------------------------------------OnLongPress--------------------------------*/

    void onLongPress() {
        // Nothing happens unless the long press was registered. An option must also be selected
        // and the profile settings accepted before the tap starts.
        if (longpressed) {
            if (selected && settingsprofileIsOk) {

                // The value "empty" (case-insensitive) means preferences were never filled. The
                // user is sent to Settings instead of starting a tap.
                if (selectedstringvalue.equalsIgnoreCase("empty")) {

                    Constant.l("Selected string value :" + selectedItem);

                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // getWindow can return null, so the background is only made transparent when a
                    // window exists.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog.setContentView(R.layout.custom_alert);
                    TextView tv_ok = (TextView) dialog.findViewById(R.id.closetv);
                    TextView alertTV = dialog.findViewById(R.id.alertText);

                    alertTV.setText("Please fill preferences page");

                    tv_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Constant.launchactivity(Home1ActivityOLD.this, Settings.class);
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }
                else {
                    // Free users get a FiveHrs_Pojo holding their user id and the current epoch
                    // milliseconds. Realm only allows createObject and the setters between
                    // beginTransaction and commitTransaction, so keep this order.
                    if (!paymentstatus){
                        fivehrstimecompleted = true;
                        fivehrsrealm.beginTransaction();
                        FiveHrs_Pojo fivehrspojo = fivehrsrealm.createObject(FiveHrs_Pojo.class);
                        fivehrspojo.setUserid(Session.getUserID(getApplicationContext()));
                        Calendar cal = Calendar.getInstance();
                        fivehrspojo.setTimesaved(cal.getTime().getTime());
                        fivehrsrealm.commitTransaction();
                    }
                    // The snowfall screen replaces the home frame for the whole countdown.
                    // onFinish switches them back.
                    snowfall_layout.setVisibility(View.VISIBLE);
                    homeframe_layout.setVisibility(View.GONE);

                    final ImageView image_gym = findViewById(R.id.fall_image_sport);
                    final ImageView image_fruits = findViewById(R.id.fall_image_food);
                    final ImageView image_heart = findViewById(R.id.fall_image_love);
                    final ImageView image_network = findViewById(R.id.fall_image_network);
                    final TextView timertv = findViewById(R.id.timertextview);
                    SnowfallView fallFood = findViewById(R.id.snowfood);
                    SnowfallView fallNetwork = findViewById(R.id.snownetwork);
                    SnowfallView fallDating = findViewById(R.id.snowdating);
                    SnowfallView fallSport = findViewById(R.id.snowsport);

                    // Plans other than annual, lifetime or monthly (case-insensitive) show only
                    // the single selectedItem option. It always uses image_gym as the icon view,
                    // whichever option it is. The listed plans instead show every option whose
                    // button flag is set, each with its own image view.
                    if (!plan.equalsIgnoreCase("annual") && !plan.equalsIgnoreCase("lifetime") && !plan.equalsIgnoreCase("monthly")) {

                        switch (selectedItem) {
                            case "food":
                                image_gym.setVisibility(View.VISIBLE);
                                image_gym.setImageResource(R.drawable.food);
                                fallFood.setVisibility(View.GONE);
                                fallFood.setVisibility(View.VISIBLE);
                                fallSport.setVisibility(View.GONE);
                                fallDating.setVisibility(View.GONE);
                                fallNetwork.setVisibility(View.GONE);
                                matchessportFL.setVisibility(View.GONE);
                                matchesnetworkFL.setVisibility(View.GONE);
                                matchesdatingFL.setVisibility(View.GONE);
                                matchesfoodFL.setVisibility(View.GONE);
                                break;

                            case "sport":
                                image_gym.setVisibility(View.VISIBLE);
                                image_gym.setImageResource(R.drawable.sports);
                                fallSport.setVisibility(View.GONE);
                                fallSport.setVisibility(View.VISIBLE);
                                fallFood.setVisibility(View.GONE);
                                fallDating.setVisibility(View.GONE);
                                fallNetwork.setVisibility(View.GONE);
                                matchessportFL.setVisibility(View.GONE);
                                matchesnetworkFL.setVisibility(View.GONE);
                                matchesdatingFL.setVisibility(View.GONE);
                                matchesfoodFL.setVisibility(View.GONE);
                                break;

                            case "dating":
                                fallDating.setVisibility(View.VISIBLE);
                                image_gym.setVisibility(View.VISIBLE);
                                image_gym.setImageResource(R.drawable.dating);
                                fallDating.setVisibility(View.GONE);
                                fallDating.setVisibility(View.VISIBLE);
                                fallSport.setVisibility(View.GONE);
                                fallFood.setVisibility(View.GONE);
                                fallNetwork.setVisibility(View.GONE);
                                matchessportFL.setVisibility(View.GONE);
                                matchesnetworkFL.setVisibility(View.GONE);
                                matchesdatingFL.setVisibility(View.GONE);
                                matchesfoodFL.setVisibility(View.GONE);
                                break;

                            case "network":
                                fallNetwork.setVisibility(View.VISIBLE);
                                image_gym.setVisibility(View.VISIBLE);
                                image_gym.setImageResource(R.drawable.network);
                                fallNetwork.setVisibility(View.GONE);
                                fallNetwork.setVisibility(View.VISIBLE);
                                fallDating.setVisibility(View.GONE);

                                fallSport.setVisibility(View.GONE);
                                fallFood.setVisibility(View.GONE);
                                matchessportFL.setVisibility(View.GONE);
                                matchesnetworkFL.setVisibility(View.GONE);
                                matchesdatingFL.setVisibility(View.GONE);
                                matchesfoodFL.setVisibility(View.GONE);
                                break;

                        }

                    }

                    else {

                        if (foodbutton_selected) {
                            fallFood.setVisibility(View.VISIBLE);
                            image_fruits.setImageResource(R.drawable.food);
                            image_fruits.setVisibility(View.VISIBLE);
                        }
                        else {
                            fallFood.setVisibility(View.GONE);
                            image_fruits.setVisibility(View.GONE);
                        }

                        if (networkbutton_selected) {
                            fallNetwork.setVisibility(View.VISIBLE);
                            image_network.setImageResource(R.drawable.network);
                            image_network.setVisibility(View.VISIBLE);
                        }
                        else {
                            fallNetwork.setVisibility(View.GONE);
                            image_network.setVisibility(View.GONE);
                        }

                        if (datingbutton_selected) {
                            image_heart.setImageResource(R.drawable.dating);
                            fallDating.setVisibility(View.VISIBLE);
                            image_heart.setVisibility(View.VISIBLE);
                        }
                        else {
                            fallDating.setVisibility(View.GONE);
                            image_heart.setVisibility(View.GONE);
                        }

                        if (gymbutton_selected) {
                            image_gym.setImageResource(R.drawable.sports);
                            fallSport.setVisibility(View.VISIBLE);
                            image_gym.setVisibility(View.VISIBLE);
                        }
                        else {
                            fallSport.setVisibility(View.GONE);
                            image_gym.setVisibility(View.GONE);
                        }

                    }

                    // A previous countdown is cancelled first, so only one timer updates timertv
                    // and sec at a time.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }

                    // This is a 60-second countdown ticking once a second. sec holds the whole
                    // seconds left at the last tick.
                    countdownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long seconds = millisUntilFinished / 1000;
                            sec = (int) seconds;
                            Log.d("seconds****", String.valueOf(sec));

                            // Times under ten seconds are padded by hand, so 7 shows as "00:07".
                            // Other values are split into minutes and seconds with spaces and no
                            // padding: 45 shows "00 : 45", and a value of 60 would show "01 : 0".
                            if (seconds < 10)
                                timertv.setText("00:0" + seconds);
                            else {
                                long minutes = (seconds % 3600) / 60;
                                long secs = seconds % 60;
                                String time = "0" + minutes + " : " + secs;
                                timertv.setText(time);
                            }
                        }

                        @Override
                        public void onFinish() {

                            // The match and chat-count path only runs if isClicked was set, and it
                            // is cleared so the path runs once per click. The layout reset below
                            // runs either way, unless a paying user returned early above.
                            if (isClicked) {
                                isClicked = false;

                                // For paying users autoTap alternates on every finished countdown.
                                // The first finish sets it to true and returns early, which also
                                // skips the layout reset at the end of onFinish, so the snowfall
                                // stays on screen. The next finish clears it and carries on.
                                if (paymentstatus) {
                                    if (!autoTap) {
                                        autoTap = true;
                                        return;
                                    } else {
                                        autoTap = false;
                                    }
                                }

                                Constant.l("Action Up");

                                if (!paymentstatus) {

                                    // A free user reaches the match fetch only while
                                    // fivehrstimecompleted is true. Otherwise the countdown ends
                                    // without fetching anything.
                                    if (fivehrstimecompleted) {
                                        Constant.l("Action Up");
                                        if (selectedstringvalue.equalsIgnoreCase("empty")) {
                                            Constant.l("Empty");
                                        } else {
                                            // All three flags are checked again here because they
                                            // can change during the 60 s countdown. Only when they
                                            // still hold are the match list and chat count
                                            // fetched.
                                            if (selected && settingsprofileIsOk && longpressed) {
                                                Constant.l("First time");

                                                snowfall_layout.setVisibility(View.GONE);
                                                homeframe_layout.setVisibility(View.VISIBLE);
                                                if (countdownTimer != null) {
                                                    countdownTimer.cancel();
                                                }

                                                getMatchList();
                                                String url = Constant.tapurl + "homechatcount&userid=" + Session.getUserID(getApplicationContext());
                                                Constant.l(url);
                                                AndroidNetworking.get(url)
                                                        .setOkHttpClient(okHttpClient)
                                                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                                                    @Override
                                                    public void onResponse(JSONObject response) {
                                                        Constant.l("chatcounturl Response : " + response.toString());
                                                        try {
                                                            // homechatcount is read before tapstatus. If only
                                                            // tapstatus is missing, chatcount is still updated
                                                            // before the JSONException is caught and logged, and
                                                            // fivehrstimecompleted keeps its current value.
                                                            chatcount = response.getInt("homechatcount");

                                                            // tapstatus "0" clears fivehrstimecompleted, and a
                                                            // Handler on the current thread's Looper sets it
                                                            // back after 60000 ms, so a free user can tap again
                                                            // a minute later. Any other status re-enables
                                                            // tapping at once.
                                                            if (response.getString("tapstatus").equalsIgnoreCase("0")) {
                                                                fivehrstimecompleted = false;
                                                                Handler handler = new Handler();
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        fivehrstimecompleted = true;
                                                                    }
                                                                }, 60000);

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
                                            }
                                        }


                                    } else {
                                        Constant.l("Five Hrs Not Completed");
                                    }
                                }

                                else {
                                    // On the paying path, a long press that has already been
                                    // released cancels LongpressTimer before the match fetch is
                                    // considered.
                                    if (!longpressed) {
                                        if (LongpressTimer != null) {
                                            LongpressTimer.cancel();
                                        }
                                    }
                                    if (selectedstringvalue.equalsIgnoreCase("empty")) {
                                        Constant.l("Empty");
                                    } else {
                                        if (selected && settingsprofileIsOk && longpressed) {

                                            Constant.l("Second time");

                                            snowfall_layout.setVisibility(View.GONE);
                                            homeframe_layout.setVisibility(View.VISIBLE);
                                            if (countdownTimer != null) {
                                                countdownTimer.cancel();
                                            }
                                            getMatchList();
                                        }
                                    }
                                }
                            }

                            // This restores the home layout and shows "00:00" whether or not the
                            // click path ran.
                            snowfall_layout.setVisibility(View.GONE);
                            homeframe_layout.setVisibility(View.VISIBLE);
                            countdownTimer.cancel();
                            timertv.setText("00:00");
                        }
                    };
                    countdownTimer.start();

                }
            } else {
                // longpressed is reset so the next press has to register again before onLongPress
                // acts.
                longpressed = false;

                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.custom_alert);
                TextView tv_ok = dialog.findViewById(R.id.closetv);
                TextView alertTV = dialog.findViewById(R.id.alertText);

                alertTV.setText("Please Select any Tap option");

                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The OK button checks preferences before selection. When both are
                        // missing, the dialog asks for a tap option, but OK still opens Settings.
                        if (!settingsprofileIsOk) {
                            Constant.launchactivity(Home1ActivityOLD.this, Settings.class);
                            dialog.dismiss();
                        } else if (!selected) {
                            dialog.dismiss();
                        }
                    }
                });

                // The message depends on which check failed. Nothing selected keeps the tap-option
                // text. Selected but preferences not filled switches to the preferences text. The
                // dialog is built either way but shown only in these two cases.
                if (!selected) {
                    dialog.show();
                } else if (!settingsprofileIsOk) {
                    Constant.l(settingsprofileIsOk + "settings ok");
                    alertTV.setText("Please fill preferences page");
                    dialog.show();
                }

            }
        }

    }

}
