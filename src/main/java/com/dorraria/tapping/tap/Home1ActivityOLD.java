package com.dorraria.tapping.tap;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crash.FirebaseCrash;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.dorraria.tapping.tap.adapter.Catergory_List_Item;
import com.dorraria.tapping.tap.adapter.SlidingImage_Adapter;
import com.dorraria.tapping.tap.pojo.MatchUser;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.PreferenceConnector;
import com.dorraria.tapping.tap.utils.RegularTextView;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.realm.Realm;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.OkHttpClient;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.OnClick;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraria.tapping.tap.pojo.FiveHrs_Pojo;
import com.dorraria.tapping.tap.pojo.LoginUser;
import com.dorraria.tapping.tap.push_notification.MyFirebaseInstanceIDService;
import com.dorraria.tapping.tap.utils.MyPrefFunctions;
import com.dorraria.tapping.tap.utils.Session;
import com.dorraria.tapping.tap.utils.Utilities;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jetradarmobile.snowfall.SnowfallView;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import io.realm.RealmResults;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen with the navigation drawer, a one-time intro slider, category match tiles and a
 * single location fix taken on start.
 */
public class Home1ActivityOLD extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnTouchListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    NavigationView navigationView;
    final Context context = this;
    @BindView(R.id.active_image)
    ImageView active_image;
    @BindView(R.id.foodblrimg)
    ImageView foodblriv;
    @BindView(R.id.sportsblrimg)
    ImageView sportsblriv;
    @BindView(R.id.datingblrimg)
    ImageView datingblriv;
    @BindView(R.id.networkblrimg)
    ImageView networkblriv;
    @BindView(R.id.tapimg_dialog)
    ImageView tapimg;
    @BindView(R.id.dateimg)
    ImageView dateimg;
    @BindView(R.id.networkimg)
    ImageView networkimg;
    @BindView(R.id.sportsimg)
    ImageView sportsimg;
    @BindView(R.id.foodimg)
    ImageView foodimg;
    @BindView(R.id.snowfall_layout)
    RelativeLayout snowfall_layout;
    @BindView(R.id.homeframe_layout)
    FrameLayout homeframe_layout;
    @BindView(R.id.imageView4)
    ImageView outer_ring;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.matches_food_imagev)
    ImageView matches_food_imagev;
    @BindView(R.id.matches_sports_imagev)
    ImageView matches_sports_imagev;
    @BindView(R.id.match_list3)
    ImageView match_list3;
    @BindView(R.id.matches_dating_imagev)
    ImageView matches_dating_imagev;
    @BindView(R.id.imageactivenetwork)
    ImageView imageactivenetwork;
    @BindView(R.id.imageactivenetwork1)
    ImageView imageactivenetwork1;
    @BindView(R.id.imageactivedating)
    ImageView imageactivedating;
    @BindView(R.id.imageactivefood1)
    ImageView imageactivefood1;
    @BindView(R.id.imageactivefood)
    ImageView imageactivefood;
    @BindView(R.id.imageactivesports1)
    ImageView imageactivesports1;
    @BindView(R.id.imageactivesports)
    ImageView imageactivesports;
    @BindView(R.id.imageactivedating1)
    ImageView imageactivedating1;
    @BindView(R.id.matchcount_tv_food)
    TextView matchcount_tv_food;
    @BindView(R.id.matchcount_tv_sport)
    TextView matchcount_tv_sport;
    @BindView(R.id.matchcount_tv_dating)
    TextView matchcount_tv_dating;
    @BindView(R.id.matchcount_tv_network)
    TextView matchcount_tv_network;
    @BindView(R.id.matchesfood)
    FrameLayout matchesfoodFL;
    @BindView(R.id.matchessports)
    FrameLayout matchessportFL;
    @BindView(R.id.matchesdating)
    FrameLayout matchesdatingFL;
    @BindView(R.id.matchesnetwork)
    FrameLayout matchesnetworkFL;
    @BindView(R.id.linslider)
    LinearLayout linslider;
    @BindView(R.id.linButtons)
    LinearLayout linButtons;
    @BindView(R.id.btnOk)
    RegularTextView btnOk;
    @BindView(R.id.btnSkip)
    RegularTextView btnskip;
    Menu menu;
    private boolean isActionUpIsCalled;
    private boolean isTapClicked;
    ImageView header_image;
    TextView header_text;
    TextView paidFree;
    CountDownTimer LongpressTimer;
    String paid;
    String lat, lng;
    Dialog dialog;
    GoogleApiClient mGoogleApiClient;
    ArrayList<MatchUser> matchUsersList;
    Realm fivehrsrealm;
    String userpicurl;


    String settings_seeking;
    String settings_distance;
    String settings_minval;
    String settings_maxval;


    Context mContext;
    boolean selected = false;
    String selectedItem = "";
    boolean settingsprofileIsOk = false;

    int foodint = -1, sportint = -1, networkint = -1, datingint = -1;

    String selectedfood = "empty";
    String selectedsports = "empty";
    String selecteddating = "empty";
    String selectednetwork = "empty";
    String selectedstringvalue = "";

    CountDownTimer countdownTimer;

    int sec = 0;

    boolean longpressed = false;

    private OkHttpClient okHttpClient;
    FastItemAdapter<Catergory_List_Item> catlistitemadapter = new FastItemAdapter<>();


    boolean fivehrstimecompleted = false;

    boolean paymentstatus = false;
    int chatcount = 0;

    boolean foodbutton_selected = false;
    boolean gymbutton_selected = false;
    boolean datingbutton_selected = false;
    boolean networkbutton_selected = false;

    String plan = "";

    private boolean autoTap = false;

    private int foodCount = 0;
    private int sportCount = 0;
    private int datingCount = 0;
    private int networkCount = 0;

    String SHOWCASE_ID = "sequence example";


    /**
     * Static, so these values are shared by every instance of this activity and outlive it within
     * the process.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    private static final Integer[] IMAGES = {R.drawable.one_one, R.drawable.one_two, R.drawable.one_three};
    private ArrayList<Integer> ImagesArray = new ArrayList<>();
    private boolean isHitted;
    private boolean isClicked;

    private Handler updateHomeCountHandler;
    /**
     * Milliseconds, as taken by Handler.postDelayed, so the home counts refresh about every 2
     * seconds.
     */
    private int updateHomeCountInterval = 2000;

    // Refreshes the home counts and schedules itself again
    Runnable updateHomeCountRunnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling sits in finally so the loop keeps running even when an update throws;
            // the exception still propagates to the caller.
            try {
                updateHomeCount();
            } finally {
                updateHomeCountHandler.postDelayed(updateHomeCountRunnable, updateHomeCountInterval);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home1);
        okHttpClient = Apps.get().getOkHttpClient();

        // Must run before prepareImages() and every use of the @BindView fields below, which stay
        // null until bound.
        ButterKnife.bind(this);
        Constant.deleteCache(this);
        prepareImages();

        fivehrsrealm = Realm.getDefaultInstance();

        toolbar = findViewById(R.id.toolbar_home);
        toolbar.inflateMenu(R.menu.home1);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Home");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Looks up the platform action bar title by resource name; getIdentifier returns 0 when no
        // such id exists, and the view may still be absent, hence both checks.
        int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        if (titleId > 0) {
            TextView titleTextView = (TextView) findViewById(titleId);
            if (titleTextView != null) {
                titleTextView.setTextColor(Color.WHITE);
            }
        }


        // Integer.MIN_VALUE is the ARGB value 0x80000000, half-transparent black; SRC_ATOP draws
        // it only where the image itself is opaque, dimming it.
        tapimg.setColorFilter(Integer.MIN_VALUE, PorterDuff.Mode.SRC_ATOP);

        mContext = this;
        outer_ring.setAlpha(0.5f);


        matchUsersList = new ArrayList<>();

        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API)
                .build();


        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Each call adds another header view to the drawer, so this runs once per onCreate.
        View hView = navigationView.inflateHeaderView(R.layout.nav_header_home1);
        header_image = (ImageView) hView.findViewById(R.id.header_image);
        header_text = (TextView) hView.findViewById(R.id.header_text);
        paidFree = (TextView) hView.findViewById(R.id.paid_free);

        Apps.get().setHeader_image(header_image);

        // An empty default means no picture is stored; the load is then skipped and the header
        // keeps the image from its layout.
        String readString = PreferenceConnector.readString(this, getString(R.string.profile_pic), "");
        if (!readString.isEmpty()) {
            Glide.with(this).load(readString).placeholder(R.drawable.user).into(header_image);
        }


        getBackgroundImages();
        prepareToGetVersionNumberDetails();

        getResults1();
        int isSLiderShown = PreferenceConnector.readInteger(this, getString(R.string.showslider), 0);

        // The slider needs both the stored flag still 0 and Splash.isFirstTime still 0;
        // showSlider() sets isFirstTime to 1, so it shows at most once per process. If the flag is
        // 0 but isFirstTime is not, neither the drawer lock mode nor the slider visibility is set
        // here.
        if (isSLiderShown == 0) {
            if (Splash.isFirstTime == 0) {
                // The drawer stays locked closed while the slider covers the screen; the Ok and
                // Skip buttons unlock it.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                showSlider();
            }
        } else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            linslider.setVisibility(View.GONE);
        }

        // Ok only hides the slider for now; the stored flag stays 0, so it can appear again in a
        // later process.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linslider.setVisibility(View.GONE);
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        });

        btnskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linslider.setVisibility(View.GONE);

                // Skip stores 1, which makes every later onCreate hide the slider and unlock the
                // drawer.
                PreferenceConnector.writeInteger(Home1ActivityOLD.this,
                        getString(R.string.showslider),
                        1);
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        });


        // All four tiles and all four count labels open the same MatchSpinner screen.
        matchesfoodFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.launchactivity(Home1ActivityOLD.this, MatchSpinner.class);
            }
        });

        matchessportFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.launchactivity(Home1ActivityOLD.this, MatchSpinner.class);
            }
        });

        matchesnetworkFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.launchactivity(Home1ActivityOLD.this, MatchSpinner.class);
            }
        });

        matchesdatingFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.launchactivity(Home1ActivityOLD.this, MatchSpinner.class);
            }
        });

        matchcount_tv_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.launchactivity(Home1ActivityOLD.this, MatchSpinner.class);


            }
        });
        matchcount_tv_dating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.launchactivity(Home1ActivityOLD.this, MatchSpinner.class);


            }
        });
        matchcount_tv_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.launchactivity(Home1ActivityOLD.this, MatchSpinner.class);


            }
        });
        matchcount_tv_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.launchactivity(Home1ActivityOLD.this, MatchSpinner.class);


            }
        });
        // Location is only requested with a network connection; otherwise a dialog sends the user
        // to the home screen.
        if (Constant.isNetworkConnected(getApplicationContext())) {
            if (SmartLocation
                    .with(getApplicationContext())
                    .location()
                    .state()
                    .locationServicesEnabled()) {
                // oneFix delivers a single update asynchronously, so lat and lng stay null until
                // it arrives and are never refreshed afterwards.
                SmartLocation
                        .with(getApplicationContext())
                        .location()
                        .oneFix()
                        .start(new OnLocationUpdatedListener() {
                            @Override
                            public void onLocationUpdated(Location location) {
                                Constant.l(location.getLatitude() + " " + location.getLongitude() + " ---->Location");
                                lat = String.valueOf(location.getLatitude());
                                lng = String.valueOf(location.getLongitude());
                            }
                        });
            } else {
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (dialog.getWindow() != null) {
                    // A transparent window background lets the custom_alert layout draw its own
                    // shape without the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setContentView(R.layout.custom_alert);
                TextView closetv = dialog.findViewById(R.id.closetv);
                TextView alertText = dialog.findViewById(R.id.alertText);
                alertText.setText("Please enable location");
                closetv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Opens the system location settings; this activity stays in the back
                        // stack and is not recreated on return, so no new fix is requested from
                        // here.
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                dialog.show();
            }
        } else {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.custom_alert);
            TextView closetv = dialog.findViewById(R.id.closetv);
            TextView alertText = dialog.findViewById(R.id.alertText);
            alertText.setText("Please check network connection");
            closetv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the user to the launcher rather than finishing, so this activity
                    // remains in its task.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        // Turns off Firebase crash reporting each time this activity is created.
        FirebaseCrash.setCrashCollectionEnabled(false);
    }

    /**
     * Shows the intro pager; it appends to ImagesArray without clearing it, so it relies on the
     * isFirstTime guard to run only once.
     */
    private void showSlider() {
        Splash.isFirstTime = 1;
        linslider.setVisibility(View.VISIBLE);

        // Adds only the first IMAGES.length - 1 drawables, two of the three.
        for (int i = 0; i < IMAGES.length - 1; i++)
            ImagesArray.add(IMAGES[i]);

        mPager.setAdapter(new SlidingImage_Adapter(Home1ActivityOLD.this, ImagesArray));

        indicator.setViewPager(mPager);

        // Equals the number of pages just added, 2, and is the value the adapter count is expected
        // to match.
        NUM_PAGES = IMAGES.length - 1;
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Worked example with two pages: selecting page 1 calls setCurrentItem(1), then
                // currentPage becomes 2, which equals the count, so the buttons show; selecting
                // page 0 leaves currentPage at 1 and hides them.
                currentPage = position;
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
                if (currentPage == mPager.getAdapter().getCount()) {
                    linButtons.setVisibility(View.VISIBLE);
                } else {
                    linButtons.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loads every static tile and ring drawable through Glide; it needs the views bound by
     * ButterKnife first.
     */
    private void prepareImages() {
        outer_ring.setAlpha(0.5f);
        Glide.with(this).load(R.drawable.foodblr1).into(foodblriv);
        Glide.with(this).load(R.drawable.sportsblr1).into(sportsblriv);
        Glide.with(this).load(R.drawable.datingblr1).into(datingblriv);
        Glide.with(this).load(R.drawable.networkingblr1).into(networkblriv);
        Glide.with(this).load(R.drawable.matches).into(outer_ring);
        Glide.with(this).load(R.drawable.match1).into(matches_food_imagev);
        Glide.with(this).load(R.drawable.match2).into(matches_sports_imagev);
        Glide.with(this).load(R.drawable.match3).into(match_list3);
        Glide.with(this).load(R.drawable.match4).into(matches_dating_imagev);
        Glide.with(this).load(R.drawable.active).into(active_image);
        Glide.with(this).load(R.drawable.active3).into(imageactivefood);
        Glide.with(this).load(R.drawable.active2).into(imageactivedating);
        Glide.with(this).load(R.drawable.active4).into(imageactivesports);
        Glide.with(this).load(R.drawable.active1).into(imageactivenetwork);
        Glide.with(this).load(R.drawable.active5).into(imageactivesports1);
        Glide.with(this).load(R.drawable.active6).into(imageactivenetwork1);
        Glide.with(this).load(R.drawable.active7).into(imageactivedating1);
        Glide.with(this).load(R.drawable.active8).into(imageactivefood1);

    }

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


            String url = Constant.tapurl + "tappinguser&userid=" + Session.getUserID(getApplicationContext())+"&type="+selectedItem;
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
                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                dialog.setContentView(R.layout.custom_alert);
                                                TextView closetv = dialog.findViewById(R.id.closetv);
                                                TextView alertText = dialog.findViewById(R.id.alertText);
                                                alertText.setText("Please wait 1 min before TAP or upgrade your account to unlock this feature");
                                                closetv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Closing the wait alert deletes only this user's
                                                        // entry under Single_Chat.
                                                        FirebaseDatabase.getInstance().getReference().child("Single_Chat").child(Session.getUserID(getApplicationContext())).removeValue();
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
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    // Toggles the food category and updates the blurred/active icons for the current plan.
    @OnClick(R.id.foodimg) void foodclick()
    {

        // Runs on every food tap, before the paid check, so the tap image loses its tint even when
        // paid is null.
        tapimg.clearColorFilter();

        // Runs before any branch below, so the branches have the final say on any view they also
        // touch.
        prepareImages();

        // This guard is what keeps the equalsIgnoreCase calls below from running on a null paid.
        if (paid != null) {
            // Free tier. Multi-select toggling applies here only for annual and lifetime plans.
            if (paid.equalsIgnoreCase("Free")) {
                // monthly is not listed here, so Free with monthly, or with an empty plan, falls
                // through to the single-select branch further down.
                if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime")) {
                    // The chain tests the four-way combination first, then the triples, pairs and
                    // singles, and finally none. A shorter test placed earlier would catch a wider
                    // combination. For example, moving food-and-gym ahead would take the food, gym
                    // and network case too. Reordering therefore changes which branch handles a
                    // tap.
                    if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected)
                    {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food is now off while the other three stay on, so only the food overlay
                        // is shown.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        // Called after all four overlay visibilities are set for this tap, so it
                        // receives the updated views.
                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        // When selectednetwork is null, selectedstringvalue keeps its previous
                        // value.
                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                                else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food goes off, and dating was already off. The sports and network
                        // overlays stay hidden because both are still selected.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }
                    } else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // This branch leaves the imageactive icons as they were and calls
                        // activemethod before the selection fields are updated.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }
                    } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food goes off, and sports was already off. Dating and network stay
                        // selected, so their overlays are hidden.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Food joins the other three, so every category is selected and no overlay
                        // is shown.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }


                    } else if (foodbutton_selected && gymbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Only gym remains selected, so the sports overlay is the
                        // only one hidden.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && networkbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Network remains selected, so only the network overlay is
                        // hidden.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Dating remains selected, so only the dating overlay is
                        // hidden.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (gymbutton_selected && networkbutton_selected) {

                        // Food joins gym and network, and dating is the only category left
                        // unselected. Like the other pair branches, this branch does not touch
                        // longpressed, selected or selectedItem.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && networkbutton_selected) {

                        // Food joins dating and network, leaving only sports unselected and
                        // overlaid.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && gymbutton_selected) {

                        // Food joins dating and gym, leaving only network unselected and overlaid.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (gymbutton_selected) {
                        // Example: starting from gym=true and the other three false, food becomes
                        // true. The food and sports overlays hide, and the dating and network
                        // overlays show.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv,sportsblriv,datingblriv,networkblriv);

                    } else if (foodbutton_selected) {
                        // Food was the only selection and is now off, so no category is selected.
                        // Every overlay, active icon, frame and secondary active icon is hidden,
                        // and this branch does not call activemethod.
                        foodbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        imageactivefood1.setVisibility(View.GONE);
                        imageactivesports1.setVisibility(View.GONE);
                        imageactivedating1.setVisibility(View.GONE);
                        imageactivenetwork1.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (datingbutton_selected) {
                        // Food joins dating. Sports and network remain unselected and overlaid.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null ) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (networkbutton_selected) {
                        // Food joins network. Sports and dating remain unselected and overlaid.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else {
                        // Nothing was selected, so food becomes the only selection. Its overlay
                        // hides while the other three show.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        selected = true;
                        // Apart from the single-select path, this is the only branch of the Free
                        // block that records "food" as the selected item.
                        selectedItem = "food";

                        if (selectednetwork != null) {
                            // The guard checks selectednetwork, but the comparison here uses
                            // selectedfood.
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    }
                } else {
                    // Single-select path. The four category flags are left unchanged, so a later
                    // tap on the multi-select path still sees whatever flags were set before. Food
                    // is shown as active and the other three are overlaid.
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);

                    // Active
                    imageactivefood.setVisibility(View.VISIBLE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);

                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);

                    selected = true;
                    selectedItem = "food";

                    // Here the null guard and the comparison both use selectedfood, so a null
                    // selectedfood leaves selectedstringvalue unchanged.
                    if (selectedfood != null) {
                        if (selectedfood.equalsIgnoreCase("empty"))
                            selectedstringvalue = "empty";
                        else
                            selectedstringvalue = selectedfood;
                    }


                }
            }
            // This is a separate if rather than an else-if. paid cannot equal both "Free" and
            // "Paid", so at most one of the two blocks runs per tap.
            if (paid.equalsIgnoreCase("Paid")) {
                // Paid tier. Unlike Free, monthly plans also get multi-select toggling here.
                if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime") || plan.equalsIgnoreCase("monthly")) {
                    // The same 16-way chain as the Free block, in the same order and with the same
                    // overlay rule. A change to one block needs the matching change in the other
                    // to keep the tiers consistent.
                    if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected)
                    {

                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food goes off while the other three stay on, so only the food overlay is
                        // shown.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food goes off while gym and network stay selected. Dating and food are
                        // overlaid.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }
                    } else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // As in the Free block, this branch leaves the imageactive icons
                        // untouched.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }
                    } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food goes off while network and dating stay selected. Sports and food
                        // are overlaid.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Food joins the other three, so every category is selected and no overlay
                        // is shown.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }


                    } else if (foodbutton_selected && gymbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Only gym remains selected, so only the sports overlay is
                        // hidden.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && networkbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Only network remains selected.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Only dating remains selected.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (gymbutton_selected && networkbutton_selected) {

                        // Food joins gym and network, and only dating stays overlaid.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && networkbutton_selected) {

                        // Food joins dating and network, and only sports stays overlaid.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && gymbutton_selected) {

                        // Food joins dating and gym, and only network stays overlaid.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (gymbutton_selected) {
                        // Food joins gym. Dating and network stay overlaid.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected) {
                        // Food was the only selection and is now off. Every overlay and every
                        // active icon, including the secondary ones, is hidden, and activemethod
                        // is not called.
                        foodbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        imageactivefood1.setVisibility(View.GONE);
                        imageactivesports1.setVisibility(View.GONE);
                        imageactivedating1.setVisibility(View.GONE);
                        imageactivenetwork1.setVisibility(View.GONE);


                        if (selectednetwork != null ) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (datingbutton_selected) {
                        // Food joins dating. Sports and network stay overlaid.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (networkbutton_selected) {
                        // Food joins network. Sports and dating stay overlaid.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else {
                        // Nothing was selected, so food becomes the only selection and the other
                        // three are overlaid.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "food";

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    }
                } else {
                    // Single-select path for Paid with any plan other than annual, lifetime or
                    // monthly, including an empty plan. The category flags are not changed here.
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);

                    // Active
                    imageactivefood.setVisibility(View.VISIBLE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);

                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);

                    selected = true;
                    selectedItem = "food";

                    // The guard checks selectednetwork while the comparison uses selectedfood. A
                    // null selectednetwork leaves selectedstringvalue unchanged.
                    if (selectednetwork != null) {
                        if (selectedfood.equalsIgnoreCase("empty"))
                            selectedstringvalue = "empty";
                        else
                            selectedstringvalue = selectedfood;
                    }


                }
            }

        }

    }

    /**
     * Sports toggle handler. With a qualifying plan it flips gymbutton_selected and redraws every
     * category from the four flags. Without one it shows sports as the single active category and
     * leaves the flag alone. Free accounts qualify with "annual" or "lifetime"; Paid accounts also
     * qualify with "monthly".
     */
    @OnClick(R.id.sportsimg)void sportclick() {
        // Runs on every tap before any tier or flag check, so the tap image loses its tint even
        // when paid is null or unrecognised.
        tapimg.clearColorFilter();
        // Called before the branches below, so the visibilities they set override anything this
        // sets on the same views.
        prepareImages();
            if (paid != null) {
                // This "Free" test and the later "Paid" test are separate ifs, not if/else. They
                // cannot both match one string, so at most one block runs per tap.
                if (this.paid.equalsIgnoreCase("Free"))
                {
                    // For a Free account only annual and lifetime unlock multi-select. Any other
                    // plan, monthly included, falls to the single-choice else.
                    if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime")) {
                        // The tests run from most flags on to fewest: all four, each set of three,
                        // each pair, each single, then none. Each of the 16 flag combinations
                        // reaches exactly one branch only because of this order. Moving a pair
                        // test above a triple would let the pair test catch the triple case too.
                        if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                            // All four on and sports turned off: sportsblriv becomes the only
                            // visible image, since the other three categories stay on.
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            // Both arms store the same text apart from case, so "Empty" is stored
                            // as "empty". The same normalisation repeats in every branch below.
                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            // Receives the four images in the order food, sports, dating, network,
                            // after their new visibilities have been set.
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);


                        }
                      else  if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                            // Food, sports and network on; sports turned off. Food and network
                            // stay on, so only the sports and dating images show.
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);


                        }
                        else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                            // Food, sports and dating on; sports turned off. Only the sports and
                            // network images show.
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {

                            // Food, network and dating on; sports turned on. All four categories
                            // are now on, so all four images are hidden.
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {

                            // Sports, network and dating on; sports turned off. Only the food and
                            // sports images show.
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (foodbutton_selected && networkbutton_selected) {
                            // Food and network on; sports turned on. Dating is the only category
                            // still off, so only its image shows.
                            gymbutton_selected = true;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (foodbutton_selected && gymbutton_selected) {
                            // Food and sports on; sports turned off. Only food remains on, so the
                            // sports, dating and network images show.
                            gymbutton_selected = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (networkbutton_selected && datingbutton_selected) {
                            // Network and dating on; sports turned on. Only the food image shows.
                            gymbutton_selected = true;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (foodbutton_selected && datingbutton_selected) {
                            // Food and dating on; sports turned on. Only the network image shows.
                            gymbutton_selected = true;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (networkbutton_selected && gymbutton_selected) {
                            // Network and sports on; sports turned off. The food, sports and
                            // dating images show.
                            gymbutton_selected = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (datingbutton_selected && gymbutton_selected) {
                            // Dating and sports on; sports turned off. The food, sports and
                            // network images show.
                            gymbutton_selected = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }

                        else if (foodbutton_selected) {
                            // Only food on; sports turned on. The dating and network images show.
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (gymbutton_selected) {
                            // Only sports on; sports turned off. With no category left on, every
                            // image, marker and frame is hidden. This includes the imageactive*1
                            // markers, which no other branch touches, and activemethod is not
                            // called.
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            imageactivefood1.setVisibility(View.GONE);
                            imageactivedating1.setVisibility(View.GONE);
                            imageactivesports1.setVisibility(View.GONE);
                            imageactivenetwork1.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;


                        }
                        else if (datingbutton_selected) {
                            // Only dating on; sports turned on. The food and network images show.
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (networkbutton_selected) {
                            // Only network on; sports turned on. The food and dating images show.
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else {
                            // Nothing on; sports turned on. The food, network and dating images
                            // show.
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="sport";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                    }
                    else
                    {
                        //without a plan only the sports category is shown as active
                        longpressed=false;

                        // Unlike the plan branches, this leaves gymbutton_selected unchanged and
                        // does not call activemethod. Only the two no-plan branches make a marker
                        // visible.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.VISIBLE);

                        selected=true;
                        selectedItem="sport";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        // A null selectedsports leaves selectedstringvalue at its previous value.
                        if(this.selectedsports!=null) {
                            if (this.selectedsports.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else
                                selectedstringvalue = this.selectedsports;
                        }
                    }


                }
                // Paid accounts. A paid value of "Free" never reaches this block's body, so state
                // changed above is not redrawn again.
                if (this.paid.equalsIgnoreCase("Paid")) {
                    // Paid accounts accept monthly as well as annual and lifetime.
                    if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime") || plan.equalsIgnoreCase("monthly")) {

                        // Same sixteen-case chain as the Free block, in the same order and with
                        // the same visibilities. A change to one chain needs the matching change
                        // in the other.
                        if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);


                        }
                        else  if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);


                        }
                        else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {

                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {

                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (foodbutton_selected && networkbutton_selected) {
                            gymbutton_selected = true;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (foodbutton_selected && gymbutton_selected) {
                            gymbutton_selected = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (networkbutton_selected && datingbutton_selected) {
                            gymbutton_selected = true;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (foodbutton_selected && datingbutton_selected) {
                            gymbutton_selected = true;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (networkbutton_selected && gymbutton_selected) {
                            gymbutton_selected = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (datingbutton_selected && gymbutton_selected) {
                            gymbutton_selected = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }

                        else if (foodbutton_selected) {
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            // Unlike its sibling branches, this one stores a null selectedsports
                            // as "empty" instead of dereferencing it.
                            if(this.selectedsports!=null) {
                                if (this.selectedsports.equalsIgnoreCase("empty")) {
                                    selectedstringvalue = "empty";
                                } else
                                    selectedstringvalue = this.selectedsports;
                            }
                            else
                                selectedstringvalue="empty";

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (gymbutton_selected) {
                            // As in the Free block, turning off the last category hides
                            // everything, including the imageactive*1 markers, and skips
                            // activemethod.
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            imageactivefood1.setVisibility(View.GONE);
                            imageactivedating1.setVisibility(View.GONE);
                            imageactivesports1.setVisibility(View.GONE);
                            imageactivenetwork1.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;


                        }
                        else if (datingbutton_selected) {
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (networkbutton_selected) {
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else {
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="sport";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                    }
                    else
                    {
                        //without a plan only the sports category is shown as active
                        longpressed=false;

                        // Paid account without a qualifying plan. Same result as the Free no-plan
                        // branch: sports shown as the only active category and gymbutton_selected
                        // left unchanged.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.VISIBLE);

                        selected=true;
                        selectedItem="sport";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        // No null guard here, unlike the Free no-plan branch, so selectedsports
                        // must be non-null.
                        if(this.selectedsports.equalsIgnoreCase("empty"))
                        {
                            selectedstringvalue="empty";
                        }
                        else
                            selectedstringvalue=this.selectedsports;
                    }

                }
            }
    }

    /**
     * Runs on a tap of the network image, and the result depends on paid and plan. Free users
     * without an annual or lifetime plan, and Paid users without an annual, lifetime or monthly
     * plan, get a single-select view with network chosen. Everyone else toggles network in or out
     * of the multi-selection kept in the four *_selected flags.
     */
    @OnClick(R.id.networkimg)
    void netwrokclick() {
        // Cleared on every tap, even when paid is null and nothing else changes.
        tapimg.clearColorFilter();

        prepareImages();

        // A null paid skips every section update, the flags, and selectedItem.
        if (paid != null) {
            if (paid.equalsIgnoreCase("Free")) {

                // "monthly" is not excluded here, unlike the Paid branch. A Free user with a
                // monthly plan therefore still gets the single-select view, while a Paid monthly
                // user gets the multi-select toggle.
                if (!plan.equalsIgnoreCase("annual") && !plan.equalsIgnoreCase("lifetime")) {
                    // Single-select result: the network overlay is removed, the other three are
                    // dimmed, and only the network marker is shown. The four *_selected flags are
                    // left as they were, so a later switch to a multi-select plan resumes from
                    // whatever they held.
                    longpressed = false;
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
                    // All four matches frames are hidden on every path through this handler,
                    // whatever the plan or selection.
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);

                    Constant.l(selectednetwork);

                    // Only this path tests selectednetwork for null. When it is null,
                    // selectedstringvalue keeps whatever value it had before.
                    if (selectednetwork != null) {
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }
                    }

                } else {
                    // Branch order matters. The tests run from four flags down to one, so a wider
                    // combination is never taken by a narrower test listed after it. For example,
                    // all four true would also satisfy foodbutton_selected && gymbutton_selected.
                    // Together the branches cover all 16 combinations of the four flags, and each
                    // one only inverts networkbutton_selected.
                    if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // All four were selected, so network is removed. Food, sports and dating
                        // stay clear, and only the network overlay shows.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);
                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }
                        // Called only after all four overlay visibilities are set, so it receives
                        // the new state.
                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    } else if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                        // Food, sports and network were selected, so network is removed. Dating
                        // and network are dimmed.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                        // Food, sports and dating were selected, so network is added. All four are
                        // selected and no overlay shows.
                        networkbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Food, network and dating were selected, so network is removed. Sports
                        // and network are dimmed.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    } else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Sports, network and dating were selected, so network is removed. Food
                        // and network are dimmed.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    } else if (foodbutton_selected && gymbutton_selected) {
                        // Food and sports were selected, so network is added. Only dating is
                        // dimmed.
                        networkbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (networkbutton_selected && gymbutton_selected) {
                        // Network and sports were selected, so network is removed. Only sports
                        // stays clear.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && gymbutton_selected) {
                        // Dating and sports were selected, so network is added. Only food is
                        // dimmed.
                        networkbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && networkbutton_selected) {
                        // Dating and network were selected, so network is removed. Food, sports
                        // and network are dimmed.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && networkbutton_selected) {
                        // Food and network were selected, so network is removed. Sports, dating
                        // and network are dimmed.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && datingbutton_selected) {
                        // Food and dating were selected, so network is added. Only sports is
                        // dimmed.
                        networkbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (networkbutton_selected) {
                        // Only network was selected, so this tap leaves nothing selected. This
                        // branch differs from the rest of the table: all four overlays are hidden
                        // instead of shown over unselected sections, the "1" markers are hidden as
                        // well, and activemethod is not called.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        imageactivefood1.setVisibility(View.GONE);
                        imageactivedating1.setVisibility(View.GONE);
                        imageactivesports1.setVisibility(View.GONE);
                        imageactivenetwork1.setVisibility(View.GONE);

                    } else if (gymbutton_selected) {
                        // Only sports was selected, so network is added. Food and dating are
                        // dimmed.
                        networkbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected) {
                        // Only food was selected, so network is added. Sports and dating are
                        // dimmed.
                        networkbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected) {
                        // Only dating was selected, so network is added. Food and sports are
                        // dimmed.
                        networkbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else {
                        // Nothing was selected, so network becomes the first pick and food, sports
                        // and dating are dimmed. This is the only toggle branch that shows the
                        // network marker.
                        longpressed = false;
                        networkbutton_selected = true;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.VISIBLE);
                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    }
                }
            }

            // This is tested after the Free block rather than as its else. "Free" and "Paid"
            // differ even when compared case-insensitively, so at most one of the two blocks runs
            // per tap.
            if (paid != null) {
                if (paid.equalsIgnoreCase("Paid")) {
                    // This test also lets "monthly" through to the multi-select toggle, which the
                    // Free branch does not.
                    if (!plan.equalsIgnoreCase("annual") && !plan.equalsIgnoreCase("lifetime") && !plan.equalsIgnoreCase("monthly")) {
                        // Single-select result for Paid users: same layout as the Free case, with
                        // network clear and marked, the other three dimmed, and the toggle flags
                        // untouched.
                        longpressed = false;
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

                        Constant.l(selectednetwork);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                    } else {
                        // Same 16-case table as the Free branch, checked in the same order from
                        // four flags down to one. Each case gives the same overlay layout and the
                        // same new value for networkbutton_selected.
                        if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                            // All four were selected, so network is removed and only its overlay
                            // shows.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                            // Network is removed from food, sports and network, which dims dating
                            // and network.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                            // Network is added to food, sports and dating, so all four are clear.
                            networkbutton_selected = true;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {
                            // Network is removed from food, network and dating, which dims sports
                            // and network.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                            // Network is removed from sports, network and dating, which dims food
                            // and network.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && gymbutton_selected) {
                            // Network is added to food and sports, so only dating is dimmed.
                            networkbutton_selected = true;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (networkbutton_selected && gymbutton_selected) {
                            // Network is removed from network and sports, which leaves only sports
                            // clear.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (datingbutton_selected && gymbutton_selected) {
                            // Network is added to dating and sports, so only food is dimmed.
                            networkbutton_selected = true;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (datingbutton_selected && networkbutton_selected) {
                            // Network is removed from dating and network, which dims food, sports
                            // and network.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (foodbutton_selected && networkbutton_selected) {
                            // Network is removed from food and network, which dims sports, dating
                            // and network.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (foodbutton_selected && datingbutton_selected) {
                            // Network is added to food and dating, so only sports is dimmed.
                            networkbutton_selected = true;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (networkbutton_selected) {
                            // Same empty-selection case as the Free table. Every overlay and every
                            // "1" marker is hidden, and activemethod is skipped.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);

                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }

                            imageactivefood1.setVisibility(View.GONE);
                            imageactivedating1.setVisibility(View.GONE);
                            imageactivesports1.setVisibility(View.GONE);
                            imageactivenetwork1.setVisibility(View.GONE);

                        } else if (gymbutton_selected) {
                            // Network is added to sports alone, so food and dating are dimmed.
                            networkbutton_selected = true;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (foodbutton_selected) {
                            // Network is added to food alone, so sports and dating are dimmed.
                            networkbutton_selected = true;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (datingbutton_selected) {
                            // Network is added to dating alone, so food and sports are dimmed.
                            networkbutton_selected = true;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else {
                            // Same first-pick case as the Free table. Network becomes the only
                            // selection, and its marker is shown.
                            longpressed = false;
                            networkbutton_selected = true;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.VISIBLE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                    }
                }
            }
        }
    }

    /**
     * Click handler for the dating image. It toggles the dating category among food, gym,
     * dating and network, but only when paid and plan allow it. Otherwise it forces a dating-only
     * display without changing any category flag.
     */
    @OnClick(R.id.dateimg)
    void dateclick() {

        // This runs on every click, before any paid or plan check, so the tint is cleared even
        // when neither block below applies.
        tapimg.clearColorFilter();

        // This is called on every click, before the paid and plan checks.
        prepareImages();

        // A missing paid status is treated as free. The comparisons ignore case, so "free" matches
        // "Free".
        if (paid == null) {
            paid = "free";
        }

        if (paid.equalsIgnoreCase("Free")) {
            // plan is read with equalsIgnoreCase directly, so it must never be set to null.
            if ((plan.equalsIgnoreCase("annual")) || (plan.equalsIgnoreCase("lifetime"))) {
                // Branch order matters. The else-if chain takes the first match, so the four-flag
                // case must come first, then the three-flag cases, then pairs, then single flags.
                // If a shorter test came earlier, the all-four state would land in the wrong
                // branch. Between them the branches cover all sixteen combinations of the four
                // flags.
                if ((foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    // The three- and four-flag branches all set selectedItem to "network",
                    // whichever flag the click changed.
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    // selectedstringvalue ends up equal to selecteddating, except that any casing
                    // of "empty" is stored as lowercase "empty". For example, "EMPTY" becomes
                    // "empty" and "abc" stays "abc". selecteddating must not be null here or
                    // equalsIgnoreCase throws.
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    // activemethod is called only after the flags and all visibilities are set.
                    // The views are always passed in the order food, sports, dating, network.
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && gymbutton_selected && networkbutton_selected)) {
                    // Food, gym and network are already on, so turning dating on leaves no
                    // category off and every blur image is hidden.
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && gymbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && gymbutton_selected)) {
                    datingbutton_selected = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = false;

                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && foodbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && foodbutton_selected)) {
                    datingbutton_selected = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (gymbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (networkbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (foodbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (datingbutton_selected) {

                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    // Only this branch hides the imageactive*1 markers.
                    imageactivefood1.setVisibility(View.GONE);
                    imageactivedating1.setVisibility(View.GONE);
                    imageactivesports1.setVisibility(View.GONE);
                    imageactivenetwork1.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                } else {
                    // No category was on. Dating becomes the only selection and selectedItem
                    // becomes "dating", so the other three blur images are shown.
                    longpressed = false;

                    datingbutton_selected = true;

                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "dating";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    matchesfoodFL.setVisibility(View.GONE);
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                }
            } else {
                // Free user without an annual or lifetime plan: only the dating category is offered
                longpressed = false;
                // None of the four category flags change on this path, so they keep their earlier
                // state. This is also the only place imageactivedating is made visible.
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
                // Only this copy of the step checks selecteddating for null. When it is null,
                // selectedstringvalue keeps its previous value instead of throwing.
                if (selecteddating != null) {
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                }
            }

        }



        // paid cannot be null here, because the top of the method replaced null with "free". This
        // block and the one above exclude each other, since paid cannot equal both "Free" and
        // "Paid" ignoring case. A paid value that matches neither runs only the color-filter reset
        // and prepareImages.
        if (paid != null && paid.equalsIgnoreCase("Paid")) {
            // Paid users also get the toggle on a "monthly" plan; free users do not. For example,
            // paid "free" with plan "Monthly" takes the fallback above, while paid "PAID" with
            // plan "monthly" takes this chain.
            if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime") || plan.equalsIgnoreCase("monthly")) {
                if ((foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && gymbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && gymbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && gymbutton_selected)) {
                    datingbutton_selected = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && foodbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && foodbutton_selected)) {
                    datingbutton_selected = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (gymbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (networkbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (foodbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (datingbutton_selected) {

                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    imageactivefood1.setVisibility(View.GONE);
                    imageactivedating1.setVisibility(View.GONE);
                    imageactivesports1.setVisibility(View.GONE);
                    imageactivenetwork1.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                } else {
                    // No category was on. Dating becomes the only selection, and the other three
                    // blur images are shown.
                    longpressed = false;

                    datingbutton_selected = true;

                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "dating";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    matchesfoodFL.setVisibility(View.GONE);
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                }
            } else {
                // Paid user without a known plan: only the dating category is offered
                longpressed = false;
                // As in the free fallback, the category flags are left untouched, and only
                // imageactivedating among the active markers is shown.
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
                // Unlike the free fallback, this step has no null check, so selecteddating must be
                // non-null on this path.
                if (selecteddating.equalsIgnoreCase("empty")) {
                    selectedstringvalue = "empty";
                } else {
                    selectedstringvalue = selecteddating;
                }
            }
        }


    }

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
        } else if (id == R.id.matchlist) {
            Intent matchList = new Intent(Home1ActivityOLD.this, MatchListActivity.class);
            matchList.putExtra("userpicurl", userpicurl);
            startActivity(matchList);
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
                String tappingurl = Constant.tapurl + "tappinguser&userid=" + Session.getUserID(getApplicationContext())+ "&type="+selectedItem;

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
                                                        FirebaseDatabase.getInstance().getReference().child("Single_Chat").child(Session.getUserID(getApplicationContext())).removeValue();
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
        String tappingurl = Constant.tapurl + "tappinguser&userid=" + Session.getUserID(getApplicationContext())+ "&type="+selectedItem;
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
            switch (selectedItem) {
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
                                        switch (selectedItem) {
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
                                        matchedPaidVisibility();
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
                                            userlistitem.setType(selectedItem);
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
                                    catlistitemadapter.withOnClickListener(new com.mikepenz.fastadapter.listeners.OnClickListener<Catergory_List_Item>() {
                                        @Override
                                        public boolean onClick(View view, IAdapter<Catergory_List_Item> adapter, Catergory_List_Item item, int position) {
                                            Intent i = new Intent(Home1ActivityOLD.this, MatchSpinner.class);
                                            // Every '$' in the stored name is shown as a space in
                                            // the next screen.
                                            i.putExtra("matchusername", item.getUsername().replace('$', ' '));
                                            i.putExtra("matchuserid", item.getUser_id());
                                            i.putExtra("matchuserpicurl", item.getProfile());
                                            i.putExtra("userpicurl", userpicurl);
                                            i.putExtra("type", selectedItem);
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
                                .downloader(new OkHttp3Downloader(okHttpClient))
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
                    Constant.l(location.getLatitude() + " " + location.getLongitude() + " ---->Location");
                    lat = String.valueOf(location.getLatitude());
                    lng = String.valueOf(location.getLongitude());
                }
            });
        } else {
            final Dialog dialog = new Dialog(mContext);
            // No title and a transparent background, so only the custom layout shows.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so the close label is the only way out, and it always opens the
            // location settings screen.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_alert);
            TextView close = (TextView) dialog.findViewById(R.id.closetv);
            ((TextView) dialog.findViewById(R.id.alertText)).setText("Please enable location");
            close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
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
        String url = Constant.tapurl + "homechatcount&userid=" + Session.getUserID(getApplicationContext());
        Constant.l(url);
        AndroidNetworking.get(url).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            public void onResponse(JSONObject response) {
                try {
                    Constant.l("chatcounturl Response : " + response.toString());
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
                } catch (Exception e) {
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
        Constant.l(Constant.tapurl + "getversion");
        AndroidNetworking.get(Constant.tapurl + "getversion")
                .setOkHttpClient(this.okHttpClient).build()
                .getAsJSONObject(new JSONObjectRequestListener()
        {
            public void onResponse(JSONObject response)
            {
                try
                {
                    response.getString("status");
                    if (!response.getString("version").equalsIgnoreCase(getPackageManager().getPackageInfo(getPackageName(), 0).versionName))
                        versionNumberAlert();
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
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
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
            if (MyPrefFunctions.getHomeScreenBG(this) != null) {

                try {
                    JSONObject response = new JSONObject(MyPrefFunctions.getHomeScreenBG(this));
                    setBackgrounds(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else{
        // The fetched response is applied directly and is not written back to the preference cache
        // here.
        AndroidNetworking.get(Constant.tapurl + "background_image").setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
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
