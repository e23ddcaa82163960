package com.dorraria.tapping.tap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.dorraria.tapping.tap.push_notification.MyFirebaseInstanceIDService;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.MyPrefFunctions;
import com.dorraria.tapping.tap.utils.PreferenceConnector;
import com.dorraria.tapping.tap.utils.Session;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen showing the four category tiles, the chat badge, and the user's plan label. It also
 * pushes the user's profile and location to the backend and Firebase.
 */
public class Home1ActivityOLD extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnTouchListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener
{
    @BindView(R.id.dateimg)
    ImageView dateimg;
    Dialog dialog;
    @BindView(R.id.foodimg)
    ImageView foodimg;
    ImageView header_image;
    @BindView(R.id.imageactivedating1)
    ImageView imageactivedating1;
    @BindView(R.id.imageactivefood1)
    ImageView imageactivefood1;
    @BindView(R.id.imageactivenetwork1)
    ImageView imageactivenetwork1;
    @BindView(R.id.imageactivesports1)
    ImageView imageactivesports1;
    String lat;
    String lng;
    Context mContext;
    GoogleApiClient mGoogleApiClient;
    Menu menu;
    @BindView(R.id.networkimg)
    ImageView networkimg;
    private OkHttpClient okHttpClient;
    String paid;
    TextView paidFree;
    String settings_distance;
    String settings_maxval;
    String settings_minval;
    String settings_seeking;
    @BindView(R.id.sportsimg)
    ImageView sportsimg;
    @BindView(R.id.tapimg_dialog)
    ImageView tapimg;
    private Handler updateHomeCountHandler;
    String userpicurl;
    final Context context = this;
    boolean settingsprofileIsOk = false;
    /**
     * -1 means no category was chosen. The ids are filled by verifySettingsInfo.
     */
    int foodint = -1;
    int sportint = -1;
    int networkint = -1;
    int datingint = -1;
    /**
     * "empty" stands for no selection and is never left as "".
     */
    String selectedfood = "empty";
    String selectedsports = "empty";
    String selecteddating = "empty";
    String selectednetwork = "empty";
    /**
     * Set true for paid users and by a non-"0" tapstatus from the home count.
     */
    boolean fivehrstimecompleted = false;
    boolean paymentstatus = false;
    int chatcount = 0;
    String plan = "";

    private void getSettingsInfo()
    {
        // The loader is dismissed on every outcome below, covering success, non-success, exception
        // and network error.
        Constant.showloader(context);
        String url = Constant.getprofileurl + "&userid=" + Session.getUserID(getApplicationContext());
        Constant.l(url);
        AndroidNetworking.get(url).setOkHttpClient(this.okHttpClient).build()
                .getAsJSONObject(new JSONObjectRequestListener()
        {
            public void onResponse(JSONObject res)
            {
                try
                {
                    String status = res.getString("status");
                    if (status.equalsIgnoreCase("success"))
                    {
                        JSONObject viewprofilejson = res.getJSONObject("viewprofile");
                        viewprofilejson.getString("settings_status");
                        String profile_pic = viewprofilejson.getString("profile_pic");
                        String plantext = viewprofilejson.getString("plan");
                        String getname = viewprofilejson.getString("name");
                        String getemail = viewprofilejson.getString("email");
                        PreferenceConnector.writeString(Home1ActivityOLD.this, getString(R.string.user_name), getname);
                        String pn_id = PreferenceConnector.readString(Home1ActivityOLD.this, getString(R.string.device_token), "");
                        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference(context.getString(R.string.api_user_details)).child(Session.getUserID(getApplicationContext()));
                        Map<String, Object> childUpdate = new HashMap<>();
                        childUpdate.put(getString(R.string.firebase_id),Session.getUserID(getApplicationContext()));
                        childUpdate.put(getString(R.string.firebase_name),getname );
                        childUpdate.put(getString(R.string.firebase_email),getemail );
                        childUpdate.put(getString(R.string.firebase_image_url),profile_pic );
                        childUpdate.put(getString(R.string.pn_id), pn_id);
                        childUpdate.put(getString(R.string.firebase_device_type), "android");
                        // Merges these keys into the user's node under api_user_details and leaves
                        // other children untouched. pn_id is "" if no device token was stored yet.
                        myRef.updateChildren(childUpdate);
                        paid = "";
                        plan = viewprofilejson.getString("plan");
                        String paidstatus = viewprofilejson.getString("payment_status");
                        // Tier mapping: "0" is Free, "1" to "3" are monthly Paid, and "4" is
                        // lifetime Paid, which alone sets paymentstatus. Any other value leaves
                        // paid as "" and plan as the server's text, so it takes the non-free
                        // branch below.
                        if (paidstatus.equalsIgnoreCase("0"))
                        {
                            plan = "Free";
                            paid = "Free";
                        }
                         else if (paidstatus.equalsIgnoreCase("1") || paidstatus.equalsIgnoreCase("2"))
                        {
                            plan = "monthly";
                            paid = "Paid";
                        }
                        else if(paidstatus.equalsIgnoreCase("3"))
                        {
                            plan = "monthly";
                            paid = "Paid";
                        }
                        else if (paidstatus.equalsIgnoreCase("4"))
                        {
                            plan = "lifetime";
                            paid = "Paid";
                            paymentstatus = true;
                        }

                        userpicurl = profile_pic;
                        Session.setProfilepicUrl(context, userpicurl);
                        // This label is kept for paid users. Free users have it replaced below.
                        paidFree.setText(paid + " User - " + plantext);
                        // Free users get the touch handler and only "Free User" as the label.
                        // Every other value of paid, including "", gets the click handler and has
                        // fivehrstimecompleted forced to true.
                        if (paid.equalsIgnoreCase("free"))
                        {
                            tapimg.setOnTouchListener(Home1ActivityOLD.this);
                            paidFree.setText(paid + " User");
                        } else {
                            fivehrstimecompleted = true;
                            tapimg.setOnClickListener(Home1ActivityOLD.this);
                        }
                        // Uses the activity's OkHttp client for the avatar, and a failed load
                        // leaves the placeholder in header_image.
                        new Picasso.Builder(Home1ActivityOLD.this)
                                .downloader(new OkHttp3Downloader(Home1ActivityOLD.this.okHttpClient))
                        .listener(new Picasso.Listener()
                        {
                            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception)
                            {
                                Log.d("asd","asd");
                            }
                        }).build().load(profile_pic).placeholder(R.drawable.ic_placeholder).into(header_image);
                        Constant.dismissloader();
                    }
                    else
                        {
                        Constant.dismissloader();
                    }
                } catch (Exception e)
                {
                    Constant.l(e.toString());
                    Constant.dismissloader();
                }
            }

            public void onError(ANError anError)
            {
                Constant.l(anError.toString());
                Constant.dismissloader();
            }
        });

        // This runs as soon as the profile request is queued and does not wait for its response.
        MyFirebaseInstanceIDService myFirebaseInstanceIDService = new MyFirebaseInstanceIDService();
        myFirebaseInstanceIDService.sendRegistrationToServer(FirebaseInstanceId.getInstance().getToken(), getApplicationContext());
    }

    private void verifySettingsInfo()
    {
        String url = Constant.getsettingsurl + "&userid=" + Session.getUserID(getApplicationContext());
        Constant.l(url);
        AndroidNetworking.get(url).setOkHttpClient(this.okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener()
        {
            public void onResponse(JSONObject res)
            {
                try
                {
                    String status = res.getString("status");
                    if (status.equalsIgnoreCase("success"))
                    {
                        JSONObject viewprofilejson = res.getJSONObject("viewprofile");
                        settings_minval = viewprofilejson.getString("matching_age");
                        settings_maxval = viewprofilejson.getString("matching_maxage");
                        settings_distance = viewprofilejson.getString("disance");
                        // Seeking is stored lowercased, so later comparisons do not depend on the
                        // server's casing.
                        settings_seeking = viewprofilejson.getString("seeking").toLowerCase();

                        // An empty id leaves the field as it was, which is -1 on first load but
                        // the earlier value on later calls. A non-numeric id throws, and the catch
                        // then leaves settingsprofileIsOk unchanged.
                        if (!viewprofilejson.getString("food_id").equalsIgnoreCase(""))
                        {
                            foodint = Integer.parseInt(viewprofilejson.getString("food_id"));
                        }

                        if (!viewprofilejson.getString("sports_id").equalsIgnoreCase(""))
                        {
                            sportint = Integer.parseInt(viewprofilejson.getString("sports_id"));
                        }

                        // An empty name from the server is stored as the "empty" sentinel,
                        // matching the field defaults.
                        if (viewprofilejson.getString("food").equalsIgnoreCase(""))
                        {
                            selectedfood = "empty";
                        } else
                            {
                            selectedfood = viewprofilejson.getString("food");
                        }

                        if (viewprofilejson.getString("sports").equalsIgnoreCase(""))
                        {
                            selectedsports = "empty";
                        } else
                            {
                            selectedsports = viewprofilejson.getString("sports");
                        }

                        if (viewprofilejson.getString("dating").equalsIgnoreCase(""))
                        {
                            selecteddating = "empty";
                        } else
                            {
                            selecteddating = viewprofilejson.getString("dating");
                        }

                        if (viewprofilejson.getString("network").equalsIgnoreCase(""))
                        {
                            selectednetwork = "empty";
                        } else
                            {
                            selectednetwork = viewprofilejson.getString("network");
                        }

                        if (!viewprofilejson.getString("dating_id").equalsIgnoreCase(""))
                        {
                            datingint = Integer.parseInt(viewprofilejson.getString("dating_id"));
                        }

                        if (!viewprofilejson.getString("network_id").equalsIgnoreCase(""))
                        {
                            networkint = Integer.parseInt(viewprofilejson.getString("network_id"));
                        }
                        // The profile counts as set up once at least one of the four category ids
                        // is not -1. The non-success branch below also marks it as set up.
                        if (foodint == -1 && sportint == -1 && networkint == -1 && datingint == -1)
                        {
                            settingsprofileIsOk = false;
                            Constant.dismissloader();
                        } else {
                            settingsprofileIsOk = true;
                            Constant.dismissloader();
                        }
                    } else
                    {
                        settingsprofileIsOk = true;
                        Constant.dismissloader();
                    }
                } catch (Exception e)
                {
                    Constant.l(e.toString());
                    Constant.dismissloader();
                }
            }

            public void onError(ANError anError)
            {
                Constant.l(anError.toString());
                Constant.dismissloader();
            }
        });
    }

    /**
     * Each active marker is the inverse of its background. The marker is hidden while that
     * background is VISIBLE and shown when it is INVISIBLE or GONE.
     */
    private void activemethod(ImageView foodbgimg, ImageView sportsbgimg, ImageView datingbgimg, ImageView networkbgimg)
    {
        if (datingbgimg.getVisibility() == View.VISIBLE)
        {
            imageactivedating1.setVisibility(View.GONE);
        } else
            {
            imageactivedating1.setVisibility(View.VISIBLE);
        }

        if (networkbgimg.getVisibility() == View.VISIBLE)
        {
            imageactivenetwork1.setVisibility(View.GONE);
        } else
            {
            imageactivenetwork1.setVisibility(View.VISIBLE);
        }
        if (sportsbgimg.getVisibility() == View.VISIBLE)
        {
            imageactivesports1.setVisibility(View.GONE);
        } else {
            imageactivesports1.setVisibility(View.VISIBLE);
        }
        if (foodbgimg.getVisibility() == View.VISIBLE)
        {
            imageactivefood1.setVisibility(View.GONE);
        } else
            {
            imageactivefood1.setVisibility(View.VISIBLE);
        }
    }

    protected void onPause() {
        super.onPause();
        // The handler is dropped here and a new one is made in onResume. Pending home-count
        // callbacks never outlive the pause.
        if (updateHomeCountHandler != null) {
            updateHomeCountHandler.removeCallbacks(updateHomeCountRunnable);
            updateHomeCountHandler = null;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        if (SmartLocation.with(getApplicationContext()).location().state().locationServicesEnabled()) {
            // Here the fix only updates lat and lng and is not sent to the server. The send
            // happens in onStart.
            SmartLocation.with(getApplicationContext()).location().oneFix().start(new OnLocationUpdatedListener() {
                public void onLocationUpdated(Location location) {
                    Constant.l(String.valueOf(new StringBuilder(String.valueOf(location.getLatitude())).append(" ").append(location.getLongitude()).toString()) + " ---->Location");
                    lat = String.valueOf(location.getLatitude());
                    lng = String.valueOf(location.getLongitude());
                }
            });
        } else {
            final Dialog dialog = new Dialog(mContext);
            // 1 is Window.FEATURE_NO_TITLE, and ColorDrawable(0) is fully transparent, so only the
            // custom layout shows.
            dialog.requestWindowFeature(1);
            // Not cancelable, so the close label is the only way out, and it always opens the
            // location settings screen.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.custom_alert);
            TextView close = (TextView) dialog.findViewById(R.id.closetv);
            ((TextView) dialog.findViewById(R.id.alertText)).setText("Please enable location");
            close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    startActivity(intent);
                }
            });
            dialog.show();
        }
        // Runs the home-count runnable once right away on the main thread instead of waiting for a
        // delay.
        updateHomeCountHandler = new Handler();
        updateHomeCountRunnable.run();
    }

    private void updateHomeCount() {
        String url = new StringBuilder(String.valueOf(Constant.tapurl)).append("homechatcount").append("&userid=").append(Session.getUserID(getApplicationContext())).toString();
        Constant.l(url);
        AndroidNetworking.get(url).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            public void onResponse(JSONObject response) {
                try {
                    Constant.l(new StringBuilder(String.valueOf("chatcounturl Response : ")).append(response.toString()).toString());
                    chatcount = response.getInt("homechatcount");
                    // A count of zero or less passes 0, so no number is shown on the bell.
                    if (chatcount > 0) {
                        ActionItemBadge.update(Home1ActivityOLD.this, menu.findItem(R.id.bell), getResources().getDrawable(R.drawable.bell), ActionItemBadge.BadgeStyles.BLUE, chatcount);
                    } else {
                        ActionItemBadge.update(Home1ActivityOLD.this, menu.findItem(R.id.bell), getResources().getDrawable(R.drawable.bell), ActionItemBadge.BadgeStyles.BLUE, 0);
                    }
                    // A tapstatus of "0" clears fivehrstimecompleted and any other value sets it.
                    // This replaces whatever getSettingsInfo set, so the last response to arrive
                    // wins.
                    if (response.getString("tapstatus").equalsIgnoreCase("0")) {
                        fivehrstimecompleted = false;
                        return;
                    }
                    fivehrstimecompleted = true;
                } catch (JSONException e) {
                    Constant.l(e.toString());
                }
            }

            public void onError(ANError anError) {
                Constant.l(anError.toString());
            }
        });
    }

    private void prepareToGetVersionNumberDetails()
    {
        Constant.l("https://backend.example/tapping/api.php?action=getversion");
        AndroidNetworking.get("https://backend.example/tapping/api.php?action=getversion")
                .setOkHttpClient(this.okHttpClient).build()
                .getAsJSONObject(new JSONObjectRequestListener()
        {
            public void onResponse(JSONObject response)
            {
                try
                {
                    response.getString("status");
                    response.getString("version").equalsIgnoreCase(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onError(ANError anError)
            {
                Constant.l(anError.toString());
            }
        });
    }

    private void versionNumberAlert()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.you_are_using_older_version_of_tapping_to_see_new_features_please_update_application));
        // Not cancelable, so the only way to dismiss it is the button that leaves for the store.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                String appPackageName = getPackageName();
                try
                {
                    // The market: scheme opens the Play Store app. If no app handles it, the web
                    // store page is opened with the same package id.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e)
                {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        }); builder.create().show();
    }

    protected void onStart()
    {
        // The connect and location setup are started off the main thread. super.onStart() runs
        // without waiting for them.
        new Thread(new Runnable()
        {
            public void run()
            {
                mGoogleApiClient.connect();
                if (SmartLocation.with(getApplicationContext()).location().state().locationServicesEnabled())
                {
                    Constant.l("---->Enable Onstart");
                    SmartLocation.with(getApplicationContext()).location().oneFix().start(new OnLocationUpdatedListener()
                    {
                        public void onLocationUpdated(Location location)
                        {
                            Constant.l("---->Location Onstart");
                            lat = String.valueOf(location.getLatitude());
                            lng = String.valueOf(location.getLongitude());
                            // Sends the coordinates as strings, exactly as String.valueOf formats
                            // the doubles.
                            serviceCallToUpdateLatLng(lat, lng);
                        }
                    });
                }
            }
        }).start();
        super.onStart();
    }

    private void serviceCallToUpdateLatLng(String lat ,String lng)
    {
        Constant.l("Lat And Long ==== >Latitude : " + lat + "\tLongitude : "+ lng);
        // A form POST with action "homeupdate". The response body is ignored, and only errors are
        // logged.
        AndroidNetworking.post(Constant.tapurl).setOkHttpClient(okHttpClient)
                .addBodyParameter("action", "homeupdate").addBodyParameter("lat", lat)
                .addBodyParameter("lng", lng).addBodyParameter("userid",
                Session.getUserID(getApplicationContext()))
                .setOkHttpClient(okHttpClient).build()
                .getAsJSONObject(new JSONObjectRequestListener()
        {
            public void onResponse(JSONObject response)
            {
                Log.d("asd","asd");
            }

            public void onError(ANError anError)
            {
                Constant.l(anError.toString());
                // Dismisses the loader on failure even though this call never shows one itself.
                Constant.dismissloader();
            }
        });
    }

    private void getBackgroundImages()
    {
            // A cached background JSON in preferences is used before the network. It must hold an
            // "images" array in the same shape as the server response.
            if (MyPrefFunctions.getAppODealStatus(this) != null) {

                try {
                    JSONObject response = new JSONObject(MyPrefFunctions.getAppODealStatus(this));
                    setBackgrounds(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else{
        // The fetched response is applied directly and is not written back to the preference cache
        // here.
        AndroidNetworking.get("https://backend.example/tapping/api.php?action=background_image").setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                setBackgrounds( response);
            }

            @Override
            public void onError(ANError anError) {
                Constant.l(anError.toString());
            }

        });}
    }

    private void setBackgrounds(JSONObject response) {
        try {
            Log.e("TAG", "onResponse: "+response.getJSONArray("images"));
            // A JSONException on one entry ends the loop. Views set by earlier entries keep their
            // images.
            for (int i=0; i<response.getJSONArray("images").length(); i++)
            {
                String image_name = response.getJSONArray("images").getJSONObject(i).getString("image_name");
                String image_url = response.getJSONArray("images").getJSONObject(i).getString("image");
                Log.e("TAG", "onResponse: "+image_name);
                Log.e("TAG", "onResponse: "+image_url);

                    // Only the names "dating", "network", "sport" and "food" are used, and any
                    // other entry is skipped. The placeholder stays if the URL fails to load.
                    if (image_name.equals("dating")){
                        Glide.with(getApplicationContext()).load(image_url).placeholder(R.drawable.datingbg).into(dateimg);
                    }
                    if (image_name.equals("network")){
                        Glide.with(getApplicationContext()).load(image_url).placeholder(R.drawable.networkbg).into(networkimg);
                    }
                    if (image_name.equals("sport")){
                        Glide.with(getApplicationContext()).load(image_url).placeholder(R.drawable.sportsbg).into(sportsimg);
                    }
                    if (image_name.equals("food")){
                        Glide.with(getApplicationContext()).load(image_url).placeholder(R.drawable.foodbg).into(foodimg);
                    }
            }
        } catch (JSONException e) {
            Constant.l(e.toString());
        }
    }

}
