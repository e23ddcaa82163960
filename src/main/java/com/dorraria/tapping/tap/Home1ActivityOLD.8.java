package com.dorraria.tapping.tap;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.dorraria.tapping.tap.pojo.LoginUser;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.realm.Realm;
import io.realm.RealmResults;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

import okhttp3.OkHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class Home1ActivityOLD extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnTouchListener, GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,View.OnClickListener {

    @BindView(R.id.snowfall_layout)
    RelativeLayout snowfall_layout;
    @BindView(R.id.homeframe_layout)
    FrameLayout homeframe_layout;
    TextView header_text,paidFree;
    CountDownTimer countdownTimer,LongpressTimer;
    Dialog dialog;
    Context mContext;
    String lat, lng;
    boolean selected = false;
    String selectedItem = "";
    boolean settingsprofileIsOk = false;
    String selectedstringvalue = "";
    boolean longpressed= false;
    boolean fivehrstimecompleted = false;
    boolean paymentstatus = false;
    int chatcount = 0;

    boolean foodbutton_selected = false;
    boolean gymbutton_selected = false;
    boolean datingbutton_selected = false;
    boolean networkbutton_selected = false;
    String plan="";

    private boolean isActionUpIsCalled;
    private boolean autoTap = false;



    private OkHttpClient okHttpClient;

    private void getResults1() {
        Realm realm = Realm.getDefaultInstance();
        Constant.l("Get Results values" + "userid-");
        LoginUser user = new LoginUser();
        RealmResults<LoginUser> results = realm.where(LoginUser.class).findAll();

        if (results != null) {
            LoginUser data;
            for (Iterator<LoginUser> iter = results.iterator(); iter.hasNext(); ) {
                data = iter.next();
                user = data;
                String userId = data.getUser_id();

            }

            header_text.setText(user.getName());
            paidFree.setText(user.getPaidfree());

            getSettingsInfo();
            verifySettingsInfo();

        } else {
            Constant.l("no_data found");

        }

    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        isActionUpIsCalled = false;
        int action = event.getAction();
        prepareImages();

        switch(action) {


            case MotionEvent.ACTION_DOWN:
                if(plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime") || plan.equalsIgnoreCase("monthly")){
                    LinkedList<String> typeList = new LinkedList<>();
                    if(foodbutton_selected){
                        typeList.add("food");
                    }if(gymbutton_selected){
                        typeList.add("sport");
                    }if(datingbutton_selected){
                        typeList.add("dating");
                    }if(networkbutton_selected){
                        typeList.add("network");
                    }
                    selectedItem = TextUtils.join(",",typeList);
                }
                String tappingurl = "https://app-server.example/tapping/api.php?action=tappinguser&userid=" + Session.getUserID(getApplicationContext())+ "&type="+selectedItem;

                Constant.l(tappingurl);

                AndroidNetworking.get(tappingurl)
                        .setOkHttpClient(okHttpClient)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(!isActionUpIsCalled) {
                            try {
                                if (response.getString("status").equalsIgnoreCase("error")) {
                                    fivehrstimecompleted = false;
                                }else{
                                    fivehrstimecompleted = true;

                                    //getting deleted friends
                                    String deletedFriends = response.getString("deleted_friends");
                                    if (null != deletedFriends && !deletedFriends.isEmpty()) {
                                        LinkedList<String> deletedFriendsList = new LinkedList<String>(Arrays.asList(deletedFriends.split("\\s*,\\s*")));
                                        String user_id = Session.getUserID(getApplicationContext());

                                        for (int i = 0; i < deletedFriendsList.size(); i++) {
                                            String deletedUserId = deletedFriendsList.get(i);
                                            FirebaseDatabase.getInstance().getReference("users")
                                                    .child(user_id)
                                                    .child("conversations")
                                                    .child(deletedUserId)
                                                    .getRef()
                                                    .removeValue();

                                        }
                                    }
                                }


                                if (SmartLocation.with(getApplicationContext()).location().state().locationServicesEnabled()) {
                                    Constant.l("---->Enable");

                                    SmartLocation.with(getApplicationContext()).location()
                                           .oneFix()
                                            .start(new OnLocationUpdatedListener() {

                                                @Override
                                                public void onLocationUpdated(Location location) {
                                                    Constant.l("---->Location");

                                                    lat = String.valueOf(location.getLatitude());
                                                    lng = String.valueOf(location.getLongitude());

                                                }
                                            });


                                    if (paymentstatus) {
                                        if (settingsprofileIsOk && selected) {
                                            if(autoTap) return;
                                            longpressed = true;
                                            onLongPress();

                                        } else {
                                            final Dialog dialog = new Dialog(mContext);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            if (null != dialog.getWindow())
                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                            dialog.setContentView(R.layout.custom_alert);
                                            TextView closetv = (TextView) dialog.findViewById(R.id.closetv);
                                            TextView title = (TextView) dialog.findViewById(R.id.alertText);
                                            title.setText("Please select any tap option");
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
                                                title.setText("Please fill preferences page");
                                                closetv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        Constant.launchactivity(Home1ActivityOLD.this, Settings.class);
                                                    }
                                                });
                                            }
                                        }
                                    } else {

                                        if (settingsprofileIsOk && selected) {
                                            if(fivehrstimecompleted) {
                                                if(autoTap) return;
                                                    longpressed = true;
                                                    onLongPress();

                                            }else{
                                                final Dialog dialog = new Dialog(mContext);
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                dialog.setContentView(R.layout.custom_alert);
                                                TextView closetv = (TextView) dialog.findViewById(R.id.closetv);
                                                TextView title = (TextView) dialog.findViewById(R.id.alertText);
                                                title.setText("Please wait 1 min before TAP or upgrade your account to unlock this feature");
                                                closetv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        FirebaseDatabase.getInstance().getReference().child("Single_Chat").removeValue();
                                                        dialog.dismiss();
                                                    }
                                                });

                                                dialog.show();
                                            }
                                        } else {
                                            final Dialog dialog = new Dialog(mContext);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                            dialog.setContentView(R.layout.custom_alert);
                                            TextView closetv = (TextView) dialog.findViewById(R.id.closetv);
                                            TextView title = (TextView) dialog.findViewById(R.id.alertText);
                                            title.setText("Please Select any Tap option");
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
                                                title.setText("Please fill preferences page");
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
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.custom_alert);
                                    TextView closetv = (TextView) dialog.findViewById(R.id.closetv);
                                    TextView title = (TextView) dialog.findViewById(R.id.alertText);
                                    title.setText("Please enable location");
                                    closetv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivity(myIntent);
                                        }
                                    });

                                    dialog.show();

                                }
                            } catch (Exception e) {
                                Constant.l(e.toString());

                            }

                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Constant.l(error.toString());
                    }
                });



                break;
            case MotionEvent.ACTION_UP:
                isActionUpIsCalled = true;

                if (paymentstatus) {
                    if(!autoTap){
                        autoTap = true;
                        return true;
                    }
                    autoTap = false;
                }


                Constant.l("Action Up");
               if(!paymentstatus) {
                   if(fivehrstimecompleted) {
                       Constant.l("Action Up");

                       if (selectedstringvalue.equalsIgnoreCase("empty")) {
                           Constant.l("Empty");
                       } else {
                           if (selected && settingsprofileIsOk) {
                               if (longpressed) {
                                   Constant.l("First time");
                                   snowfall_layout.setVisibility(View.GONE);
                                   homeframe_layout.setVisibility(View.VISIBLE);
                                   if (countdownTimer != null)
                                       countdownTimer.cancel();
                                   getMatchList();

                                   String chatcounturl = Constant.tapurl + "homechatcount&userid=" + Session.getUserID(getApplicationContext());
                                   Constant.l(chatcounturl);

                                   AndroidNetworking.get(chatcounturl)
                                           .setOkHttpClient(okHttpClient)
                                           .build()
                                           .getAsJSONObject(new JSONObjectRequestListener() {
                                               @Override
                                               public void onResponse(JSONObject response) {
                                                   try {
                                                       Constant.l("chatcounturl Response : " + response.toString());
                                                       chatcount = response.getInt("homechatcount");
                                                       String tapstatus = response.getString("tapstatus");

                                                       if(tapstatus.equalsIgnoreCase("0")){
                                                           fivehrstimecompleted = false;
                                                           Handler handler = new Handler();
                                                           handler.postDelayed(new Runnable() {
                                                               public void run() {
                                                                   // allow tapping again after one minute
                                                                   fivehrstimecompleted = true;
                                                               }
                                                           }, 1000 * 60);

                                                       }else{
                                                           fivehrstimecompleted = true;

                                                       }

                                                   } catch (JSONException e) {
                                                       Constant.l(e.toString());
                                                   }
                                               }

                                               @Override
                                               public void onError(ANError error) {
                                                   Constant.l(error.toString());

                                               }
                                           });


                               }

                           }
                       }
                   }
                   else {
                       Constant.l("Five Hrs Not Completed");
                   }
               }else{
                   if(!longpressed) {
                       if (LongpressTimer != null)
                           LongpressTimer.cancel();
                   }

                   if (selectedstringvalue.equalsIgnoreCase("empty")) {
                       Constant.l("Empty");
                   } else {
                       if (selected && settingsprofileIsOk) {
                           if (longpressed) {
                               Constant.l("Second time");
                               snowfall_layout.setVisibility(View.GONE);
                               homeframe_layout.setVisibility(View.VISIBLE);
                               if (countdownTimer != null)
                                   countdownTimer.cancel();
                               getMatchList();
                           }

                       }
                   }

               }

                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                Constant.l("Action cancel");
                break;
            default:
                Constant.l("default" + action);
                break;
        }
        return true;
    }




    private void serviceCallForSendingSelectedType(){
        String tappingurl = "https://app-server.example/tapping/api.php?action=tappinguser&userid=" + Session.getUserID(getApplicationContext())+ "&type="+selectedItem;
        Constant.l(tappingurl);

        AndroidNetworking.get(tappingurl)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {



                    }

                    @Override
                    public void onError(ANError error) {
                        Constant.l(error.toString());
                    }
                });

    }

    private void clearAllRealmUser(){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(LoginUser.class);
            }
        });
    }

}
