package com.dorraria.tapping.tap;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.dorraria.tapping.tap.adapter.Catergory_List_Item;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.PreferenceConnector;
import com.dorraria.tapping.tap.utils.RegularTextView;
import com.dorraria.tapping.tap.utils.Session;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen that builds match-list requests from the chosen categories and the search settings.
 * It shows the results in a dialog and handles logout for Facebook and Google sign-in.
 */
public class Home1ActivityOLD extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnTouchListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Holds "food", "sport", "dating" or "network". It picks the single category for non-plan
     * requests and tags list items and next-screen extras.
     */
    String selectedItem = "";
    Dialog dialog;

    @BindView(R.id.imageView4)
    ImageView outer_ring;


    Context mContext;

    @BindView(R.id.matches_food_imagev)
    ImageView matches_food_imagev;
    @BindView(R.id.matches_sports_imagev)
    ImageView matches_sports_imagev;
    @BindView(R.id.matches_dating_imagev)
    ImageView matches_dating_imagev;
    @BindView(R.id.match_list3)
    ImageView match_list3;

    @BindView(R.id.matchesfood)
    FrameLayout matchesfoodFL;
    @BindView(R.id.matchessports)
    FrameLayout matchessportFL;
    @BindView(R.id.matchesnetwork)
    FrameLayout matchesnetworkFL;
    @BindView(R.id.matchesdating)
    FrameLayout matchesdatingFL;

    @BindView(R.id.matchcount_tv_food)
    TextView matchcount_tv_food;
    @BindView(R.id.matchcount_tv_sport)
    TextView matchcount_tv_sport;
    @BindView(R.id.matchcount_tv_dating)
    TextView matchcount_tv_dating;
    @BindView(R.id.matchcount_tv_network)
    TextView matchcount_tv_network;


    /**
     * Starts at -1. The value is copied into the request only when its category is selected.
     */
    int foodint = -1;
    int sportint = -1;
    int networkint = -1;
    int datingint = -1;

    boolean longpressed = false;

    /**
     * A single adapter is shared across match dialogs and cleared on each successful response.
     */
    FastItemAdapter<Catergory_List_Item> catlistitemadapter = new FastItemAdapter<>();

    private OkHttpClient okHttpClient;

    String lat, lng, paid;

    GoogleApiClient mGoogleApiClient;

    /**
     * These flags are read only in the plan branch of getMatchList.
     */
    boolean foodbutton_selected = false, gymbutton_selected = false, datingbutton_selected = false, networkbutton_selected = false;

    String plan = "";
    String settings_minval, settings_maxval, settings_distance, userpicurl, settings_seeking;
    private int foodCount = 0, sportCount = 0, datingCount = 0, networkCount = 0;

    /**
     * Builds a new match dialog, sends one match request and fills the dialog from the response.
     * The dialog is shown only when the response lists members.
     */
    private void getMatchList() {
        longpressed = false;
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog);
        TextView tv = dialog.findViewById(R.id.closetv);
        RegularTextView tvallmatched = (RegularTextView) dialog.findViewById(R.id.text1);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the field when the click happens, so it dismisses whichever dialog
                // getMatchList assigned last.
                dialog.dismiss();
            }
        });

        RecyclerView matchuserll = dialog.findViewById(R.id.matchuserll);
        AppCompatTextView upgrade = dialog.findViewById(R.id.upgrade);
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.launchactivity(Home1ActivityOLD.this, Payment_Membership.class);
            }
        });
        // paid must be set before this method runs. A null value throws here, before any request
        // is made.
        if (paid.equalsIgnoreCase("Free")) {
            upgrade.setVisibility(View.VISIBLE);
        } else {
            upgrade.setVisibility(View.GONE);
        }
        String url = "";
        // These locals shadow the fields of the same names and default to 0, so in the plan branch
        // every category not selected is sent as 0, not as the field's -1.
        int foodint = 0, gymint = 0, datingint = 0, networkint = 0;
        ImageView fourItems_img_selected1 = dialog.findViewById(R.id.selected_img);
        ImageView fourItems_img_selected2 = dialog.findViewById(R.id.ivTwo);
        ImageView fourItems_img_selected3 = dialog.findViewById(R.id.ivThree);
        ImageView fourItems_img_selected4 = dialog.findViewById(R.id.ivFour);

        // All four category icons start hidden. The plan branch shows one icon per selected
        // category.
        fourItems_img_selected1.setVisibility(View.GONE);
        fourItems_img_selected2.setVisibility(View.GONE);
        fourItems_img_selected3.setVisibility(View.GONE);
        fourItems_img_selected4.setVisibility(View.GONE);

        // Only these three plan names send all four selected categories in one request. Any other
        // plan, including an empty one, sends only the category named by selectedItem.
        if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime") || plan.equalsIgnoreCase("monthly")) {
            if (foodbutton_selected) {
                foodint = Home1ActivityOLD.this.foodint;
                fourItems_img_selected1.setVisibility(View.VISIBLE);

                fourItems_img_selected1.setImageResource(R.drawable.food);
            }
            if (gymbutton_selected) {
                gymint = Home1ActivityOLD.this.sportint;
                fourItems_img_selected2.setVisibility(View.VISIBLE);
                fourItems_img_selected2.setImageResource(R.drawable.sports);
            }
            if (datingbutton_selected) {
                datingint = Home1ActivityOLD.this.datingint;
                fourItems_img_selected3.setVisibility(View.VISIBLE);
                fourItems_img_selected3.setImageResource(R.drawable.dating);
            }
            if (networkbutton_selected) {
                networkint = Home1ActivityOLD.this.networkint;
                fourItems_img_selected4.setVisibility(View.VISIBLE);
                fourItems_img_selected4.setImageResource(R.drawable.network);
            }
            // The duration parameter is always sent empty. Null lat, lng or settings values are
            // concatenated as the text "null".
            url = Constant.getMatchListurl + "&userid=" + Session.getUserID(getApplicationContext()) +
                    "&food=" + foodint +
                    "&sports=" + gymint +
                    "&dating=" + datingint +
                    "&network=" + networkint +
                    "&seeking=" + settings_seeking +
                    "&matching_age=" + settings_minval +
                    "&maxage=" + settings_maxval +
                    "&distance=" + settings_distance +
                    "&duration=" +
                    "&lat=" + lat +
                    "&lng=" + lng;
        } else {
            // selectedItem must be one of "food", "sport", "dating" or "network". Any other value
            // matches no case and leaves url as the empty string.
            switch (Home1ActivityOLD.this.selectedItem) {
                case "food":
                    foodint = Home1ActivityOLD.this.foodint;
                    fourItems_img_selected1.setImageResource(R.drawable.food);
                    url = Constant.getMatchListurl + "&userid=" + Session.getUserID(getApplicationContext()) +
                            "&food=" + foodint +
                            "&sports=" +
                            "&dating=" +
                            "&network=" +
                            "&seeking=" + settings_seeking +
                            "&matching_age=" + settings_minval +
                            "&maxage=" + settings_maxval +
                            "&distance=" + settings_distance +
                            "&duration=" +
                            "&lat=" + lat +
                            "&lng=" + lng;
                    break;
                case "sport":
                    gymint = Home1ActivityOLD.this.sportint;
                    fourItems_img_selected1.setImageResource(R.drawable.sports);
                    url = Constant.getMatchListurl + "&userid=" + Session.getUserID(getApplicationContext()) +
                            "&food=" +
                            "&sports=" + gymint +
                            "&dating=" +
                            "&network=" +
                            "&seeking=" + settings_seeking +
                            "&matching_age=" + settings_minval +
                            "&maxage=" + settings_maxval +
                            "&distance=" + settings_distance +
                            "&duration=" +
                            "&lat=" + lat +
                            "&lng=" + lng;
                    break;
                case "dating":
                    datingint = Home1ActivityOLD.this.datingint;
                    fourItems_img_selected1.setImageResource(R.drawable.dating);
                    url = Constant.getMatchListurl + "&userid=" + Session.getUserID(getApplicationContext()) +
                            "&food=" +
                            "&sports=" +
                            "&dating=" + datingint +
                            "&network=" +
                            "&seeking=" + settings_seeking +
                            "&matching_age=" + settings_minval +
                            "&maxage=" + settings_maxval +
                            "&distance=" + settings_distance +
                            "&duration=" +
                            "&lat=" + lat +
                            "&lng=" + lng;
                    break;
                case "network":
                    networkint = Home1ActivityOLD.this.networkint;
                    fourItems_img_selected1.setImageResource(R.drawable.network);

                    url = Constant.getMatchListurl + "&userid=" + Session.getUserID(getApplicationContext()) +
                            "&food=" +
                            "&sports=" +
                            "&dating=" +
                            "&network=" + networkint +
                            "&seeking=" + settings_seeking +
                            "&matching_age=" + settings_minval +
                            "&maxage=" + settings_maxval +
                            "&distance=" + settings_distance +
                            "&duration=" +
                            "&lat=" + lat +
                            "&lng=" + lng;
                    break;
            }
        }
        Constant.l("match url " + url);

        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equalsIgnoreCase("success")) {
                                Log.d("responsess", String.valueOf(response));

                                // A success response without members_count is treated as the tap
                                // cooldown, so no match dialog is shown.
                                if (response.has("members_count")) {
                                    String member_count = response.getString("members_count");
                                    JSONArray userarray = response.getJSONArray("users");
                                    tvallmatched.setText("Congrats you have \n matched With " + member_count + " members");
                                    // For free users only the frame of selectedItem stays visible,
                                    // showing the server's member count.
                                    if (paid.equalsIgnoreCase("Free")) {
                                        switch (Home1ActivityOLD.this.selectedItem) {
                                            case "food": {
                                                matchcount_tv_food.setText(member_count);
                                                matchesfoodFL.setVisibility(View.VISIBLE);
                                                matchessportFL.setVisibility(View.GONE);
                                                matchesdatingFL.setVisibility(View.GONE);
                                                matchesnetworkFL.setVisibility(View.GONE);
                                            }
                                            break;
                                            case "sport": {
                                                matchcount_tv_sport.setText(member_count);
                                                matchesfoodFL.setVisibility(View.GONE);
                                                matchesdatingFL.setVisibility(View.GONE);
                                                matchesnetworkFL.setVisibility(View.GONE);
                                                matchessportFL.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                            case "dating": {
                                                matchcount_tv_dating.setText(member_count);
                                                matchesfoodFL.setVisibility(View.GONE);
                                                matchessportFL.setVisibility(View.GONE);
                                                matchesnetworkFL.setVisibility(View.GONE);
                                                matchesdatingFL.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                            case "network": {
                                                matchcount_tv_network.setText(member_count);
                                                matchesfoodFL.setVisibility(View.GONE);
                                                matchessportFL.setVisibility(View.GONE);
                                                matchesdatingFL.setVisibility(View.GONE);
                                                matchesnetworkFL.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                        }

                                    }
                                    // Paid users get the full match artwork. "Free" and "Paid" are
                                    // compared without case, so any other value gets neither
                                    // branch.
                                    if (paid.equalsIgnoreCase("Paid")) {
                                        Home1ActivityOLD.this.matchedPaidVisibility();
                                    }

                                    // The adapter and the four counters are reset here so each
                                    // response starts from zero and does not add to the previous
                                    // one.
                                    catlistitemadapter.clear();
                                    foodCount = 0;
                                    sportCount = 0;
                                    datingCount = 0;
                                    networkCount = 0;
                                    // This loop runs for free and paid users alike. It can
                                    // overwrite the member_count text set above and make more
                                    // frames visible, once a listed user carries a matching type.
                                    for (int i = 0; i < userarray.length(); i++) {
                                        JSONObject jsonobject = userarray.getJSONObject(i);
                                        // Only users whose friend_status is "0" are counted and
                                        // listed. Every other user is skipped with a log line.
                                        if (jsonobject.getString("friend_status").equalsIgnoreCase("0")) {
                                            String match_type = jsonobject.getString("match_type");
                                            // Splits on commas and the spaces around them, e.g.
                                            // "food , sport" gives ["food", "sport"]. One user can
                                            // add to several counters. Entries other than the four
                                            // names are ignored.
                                            List<String> items = new LinkedList<String>(Arrays.asList(match_type.split("\\s*,\\s*")));
                                            for (int j = 0; j < items.size(); j++) {
                                                String nwitem = items.get(j);
                                                if (nwitem.equalsIgnoreCase("food")) {
                                                    foodCount++;
                                                    matchcount_tv_food.setText(String.valueOf(foodCount));
                                                    matchesfoodFL.setVisibility(View.VISIBLE);
                                                } else if (nwitem.equalsIgnoreCase("sport")) {
                                                    sportCount++;
                                                    matchcount_tv_sport.setText(String.valueOf(sportCount));
                                                    matchessportFL.setVisibility(View.VISIBLE);
                                                } else if (nwitem.equalsIgnoreCase("dating")) {
                                                    datingCount++;
                                                    matchcount_tv_dating.setText(String.valueOf(datingCount));
                                                    matchesdatingFL.setVisibility(View.VISIBLE);
                                                } else if (nwitem.equalsIgnoreCase("network")) {
                                                    networkCount++;
                                                    matchcount_tv_network.setText(String.valueOf(networkCount));
                                                    matchesnetworkFL.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            Catergory_List_Item userlistitem = new Catergory_List_Item();
                                            userlistitem.setUser_id(jsonobject.getString("userid"));
                                            userlistitem.setUsername(jsonobject.getString("name"));
                                            userlistitem.setProfile(jsonobject.getString("profile_pic"));
                                            // Friend and chat status are always set to "1" for
                                            // listed users, whatever the server sent.
                                            userlistitem.setFriend_status("1");
                                            userlistitem.setChat_status("1");
                                            // The type comes from selectedItem even when a paid
                                            // plan searched several categories at once.
                                            userlistitem.setType(Home1ActivityOLD.this.selectedItem);
                                            userlistitem.setPayment_status(jsonobject.getString("payment_status"));
                                            catlistitemadapter.add(userlistitem);
                                        } else {
                                            Constant.l("Dont Insert");
                                        }
                                    }

                                    matchuserll.setLayoutManager(new LinearLayoutManager(Home1ActivityOLD.this, LinearLayoutManager.VERTICAL, false));
                                    matchuserll.setAdapter(catlistitemadapter);
                                    // The listener is registered again on the shared adapter with
                                    // every successful response.
                                    catlistitemadapter.withOnClickListener(new FastAdapter.OnClickListener<Catergory_List_Item>() {
                                        @Override
                                        public boolean onClick(View view, IAdapter<Catergory_List_Item> adapter, Catergory_List_Item item, int position) {
                                            Intent i = new Intent(Home1ActivityOLD.this, MatchSpinner.class);
                                            // Every '$' in the stored name is shown as a space in
                                            // the next screen.
                                            i.putExtra("matchusername", item.getUsername().replace('$', ' '));
                                            i.putExtra("matchuserid", item.getUser_id());
                                            i.putExtra("matchuserpicurl", item.getProfile());
                                            i.putExtra("userpicurl", userpicurl);
                                            i.putExtra("type", Home1ActivityOLD.this.selectedItem);
                                            startActivity(i);
                                            return true;
                                        }
                                    });

                                    // The match dialog is shown only on this path. The other
                                    // outcomes show a separate alert or a toast instead.
                                    dialog.show();

                                } else {
                                    Constant.t(Home1ActivityOLD.this, "Not eligible to tap for 5 hours");
                                }

                            } else {
                                // This local dialog shadows the field, so the field still holds
                                // the match dialog built at the start of getMatchList.
                                final Dialog dialog = new Dialog(mContext);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                dialog.setContentView(R.layout.custom_alert);
                                TextView tv = dialog.findViewById(R.id.closetv);
                                TextView alerttext = dialog.findViewById(R.id.alertText);
                                alerttext.setText("No match found, try again!");
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }

                        } catch (JSONException e) {
                            final Dialog dialog = new Dialog(mContext);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            dialog.setContentView(R.layout.custom_alert);
                            TextView tv = dialog.findViewById(R.id.closetv);
                            TextView alerttext = dialog.findViewById(R.id.alertText);
                            alerttext.setText("No match found, try again!");
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Constant.l(anError.toString());
                        Constant.t(Home1ActivityOLD.this, "Connection timeout, please check your internet connection");
                        Constant.dismissloader();
                    }
                });
    }

    /**
     * Restores full opacity on the outer ring and loads the match artwork into the ring and the
     * four category images.
     */
    private void matchedPaidVisibility() {
        outer_ring.setAlpha(1.0f);
        Glide.with(this).load(R.drawable.matches).into(outer_ring);
        Glide.with(this).load(R.drawable.ic_matches_one).into(matches_food_imagev);
        Glide.with(this).load(R.drawable.ic_matches_two).into(matches_sports_imagev);
        Glide.with(this).load(R.drawable.ic_matches_three).into(matches_dating_imagev);
        Glide.with(this).load(R.drawable.ic_matches_four).into(match_list3);
    }

    /**
     * Clears local user data, the cache and the slider flag before the provider-specific sign-out.
     */
    private void logoutmethod() {
        Constant.showloader(this);
        clearAllRealmUser();
        Constant.deleteCache(Home1ActivityOLD.this);
        PreferenceConnector.writeInteger(this, getString(R.string.showslider), 0);
        // Resets Splash.isFirstTime so the next start treats the app as freshly opened.
        Splash.isFirstTime = 0;
        if (Session.getLogintype(getApplicationContext()).equalsIgnoreCase("facebook")) {
            Constant.dismissloader();
            Session.logout(getApplicationContext());
            // The session is already logged out before the permission revoke runs. LoginManager
            // logs out only in the callback, after the request finishes.
            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null,
                    HttpMethod.DELETE, new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(GraphResponse graphResponse) {
                            LoginManager.getInstance().logOut();
                        }
                    }).executeAsync();

            // Navigation starts at once and does not wait for the revoke callback.
            Intent intent = new Intent(Home1ActivityOLD.this, FacebookHome.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (Session.getLogintype(getApplicationContext()).equalsIgnoreCase("googleplus")) {
            Constant.dismissloader();
            Session.logout(getApplicationContext());
            // Sign-out needs a connected client. When it is not connected, the session is still
            // logged out but the screen stays put.
            if (mGoogleApiClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                mGoogleApiClient.clearDefaultAccountAndReconnect();
                mGoogleApiClient.disconnect();
                Intent intent = new Intent(Home1ActivityOLD.this, FacebookHome.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Constant.l("Not Connected");
                Constant.dismissloader();
            }

        }

        // This runs for every login type, after any navigation call, because startActivity returns
        // immediately.
        Session.clearPreference(getApplicationContext());

    }





    @Override
    public void onConnected(Bundle bundle) {
        Constant.l(String.valueOf(bundle));
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended Google connection is reconnected right away, so isConnected can be true
        // again by the time logout runs.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Constant.l(connectionResult.toString());
    }

}
