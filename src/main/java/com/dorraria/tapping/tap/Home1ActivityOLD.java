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
import android.provider.Settings;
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
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                dialog.show();
            }
        } else {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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

}
