/*
 * Shows and edits the signed-in user's profile form, loads the user's match counts, fills the
 * address from the device location and lets the user replace the profile picture. onCreate starts
 * the occupation list request, and getProfileInfo runs only after that request succeeds, so the
 * spinner already holds the entries that the loaded occupation name is matched against. Location
 * results arrive through CurrentLocation or a one-shot LocationManager update and reach
 * updateLlocation, which geocodes them into the address and country fields. A picked or captured
 * image goes through UCrop, and its file path plus the profilepicchanged flag decide whether
 * updateProfile sends a multipart upload or a plain POST.
 */
package com.dorraria.tapping.tap;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.loader.content.CursorLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dorraria.tapping.tap.adapter.CustomListAdapterNormal;
import com.dorraria.tapping.tap.interfaces.ChangedLocationCallBack;
import com.dorraria.tapping.tap.interfaces.ProfileCallBack;
import com.dorraria.tapping.tap.pojo.ItemPojo;
import com.dorraria.tapping.tap.pojo.LoginUser;
import com.dorraria.tapping.tap.pojo.countriesResponse.CountriesResponse;
import com.dorraria.tapping.tap.pojo.countriesResponse.Country;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.CurrentLocationProvider;
import com.dorraria.tapping.tap.utils.NetworkDetection;
import com.dorraria.tapping.tap.utils.PreferenceConnector;
import com.dorraria.tapping.tap.utils.RegularTextView;
import com.dorraria.tapping.tap.utils.Session;
import com.dorraria.tapping.tap.utils.Utilities;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import okhttp3.OkHttpClient;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for several sources: ProfileCallBack and
 * ChangedLocationCallBack (CurrentLocation, SelectedCountry), the image-picker bottom sheet's
 * click events, and GoogleApiClient connection events. The GoogleApiClient and activity-level
 * spinner callbacks have empty bodies; location results and the occupation spinner are handled
 * elsewhere.
 */
public class Profile extends AppCompatActivity implements ProfileCallBack, View
        .OnClickListener, AdapterView.OnItemSelectedListener, GoogleApiClient
        .ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ChangedLocationCallBack {

    @BindView(R.id.profile1_submitbutton)
    TextView profile_subbtn;

    @BindView(R.id.profile_name)
    TextView profile_name;

    @BindView(R.id.profile_dating_tv)
    TextView dating_count;

    @BindView(R.id.profile_food_tv)
    TextView food_count;

    @BindView(R.id.profile_network_tv)
    TextView network_count;

    @BindView(R.id.profile_sport_tv)
    TextView sport_count;

    @BindView(R.id.etCountry)
    EditText etCountry;

    @BindView(R.id.etAddress)
    EditText etAddress;

    @BindView(R.id.profile_email)
    RegularTextView profile_email;

    @BindView(R.id.expanded_layout)
    RelativeLayout expanded_layout;

    @BindView(R.id.profile_aboutme)
    TextView profile_aboutme;

    @BindView(R.id.profile_image)
    CircleImageView profile_image;

    @BindView(R.id.expanded_image)
    ImageView expandedImageView;

    @BindView(R.id.edit_pic)
    AppCompatImageView edit_pic;

    @BindView(R.id.profile_occupation_spinner)
    Spinner occupationpinner;

    @BindView(R.id.profileScrollView)
    ScrollView scrollView;

    /**
     * Holds the list last returned by ImagePicker in onActivityResult; it is replaced on every
     * picker result and is null until the first one.
     */
    private ArrayList<Image> images;
    /**
     * Created anew each time showBottomSheetView runs and kept here so that onClick can dismiss
     * the sheet after a row is tapped.
     */
    private BottomSheetDialog pickerBottomSheetDialog;
    /**
     * Created in onCreate just before getCurrentLocation, which reads it to decide whether to
     * fetch a location straight away.
     */
    private NetworkDetection networkDetection;

    @BindView(R.id.profile_rdiegroup)
    RadioGroup prdietarygroup;

    @BindView(R.id.profile_rggroup)
    RadioGroup prgender_group;

    @BindView(R.id.pr_radio_female)
    RadioButton prfemale;

    @BindView(R.id.profile_radio_veg)
    RadioButton prveg;

    @BindView(R.id.profile_radio_nonveg)
    RadioButton prnonveg;

    @BindView(R.id.p_radio_unspecified)
    RadioButton p_radio_unspecified;

    @BindView(R.id.p_personal_unspecified)
    RadioButton p_personal_unspecified;

    @BindView(R.id.pr_radio_male)
    RadioButton prmale;

    @BindView(R.id.pragebar)
    RangeSeekBar p_agebar;

    /**
     * Set only in the PICK_IMAGE_REQUEST branch of onActivityResult to the content URI the chooser
     * returned.
     */
    private Uri filePath;

    @BindView(R.id.profile_age)
    TextView agetv;

    /**
     * Has the same value, 1, as REQUEST_CHECK_SETTINGS, so onActivityResult tells the two apart
     * only by the extra conditions on the image-pick branch.
     */
    private int PICK_IMAGE_REQUEST = 1;
    private Bitmap bitmap;
    /**
     * Server id of the chosen occupation, copied from occupationitemlist by the spinner listener;
     * 0 is the "Select" placeholder at position 0, and submitProfile refuses to send while it is
     * 0.
     */
    int uitemseletedid;
    /**
     * datestring receives the date of birth from the profile load and is sent back unchanged as
     * dob by updateProfile; editbase64string receives the Base64 text of a picked image.
     */
    String unameitemseletedid, datestring = "", editbase64string;
    /**
     * Acts as a 0/1 flag: the picker branches of onActivityResult set it to 1, and updateProfile
     * resets it to 0 when it takes the multipart upload path.
     */
    int profilepicchanged;
    /**
     * Reassigned both in onCreate and in goToLocation; updateLlocation dismisses whichever dialog
     * this field refers to when the location arrives.
     */
    private ProgressDialog progressDialog;
    /**
     * Built with this activity, which implements ChangedLocationCallBack, and driven by
     * fetchGpsLocation with the current GoogleApiClient.
     */
    private CurrentLocationProvider currentLocationProvider;
    /**
     * Request code for the full-screen place picker; its result writes the chosen place's address
     * into etCountry.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 98;

    private int mShortAnimationDuration;
    /**
     * Cancelled at the start of zoomImageFromThumb when not null; the image-result branches of
     * onActivityResult set it to null before closing the zoom view.
     */
    private Animator mCurrentAnimator;

    /**
     * Positions in this list match the spinner positions one to one, with the "Select" entry of id
     * 0 at position 0; it is empty until getListItems1 gets a successful response.
     */
    ArrayList<ItemPojo> occupationitemlist;

    String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Built and connected in buildGoogleApiClient and handed to CurrentLocationProvider by
     * fetchGpsLocation.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code passed to startResolutionForResult; when the user accepts the location settings
     * dialog, onActivityResult calls fetchGpsLocation.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;

    /**
     * Filled by serviceCallToGetCountries: the details list comes straight from the parsed
     * response, and the names list holds one country name per non-null entry, in the same order.
     */
    private LinkedList<Country> listOfCountriesDetails;
    private LinkedList<String> listOfCountryNames;

    /**
     * Written by the SelectedCountry callback.
     */
    private String countryName = "";
    /**
     * File path of the image that updateProfile compresses and uploads; the picker result sets it
     * to the picked file, and the crop result then replaces it with the cropped file's path.
     */
    private String selectedImageUrl = "";
    /**
     * Server URL of the current profile picture, set by getProfileInfo and loaded into the zoom
     * view by zoomImageFromThumb.
     */
    private String picurl = "";
    /**
     * The shared client from Apps, passed to every AndroidNetworking request in this activity so
     * they all use the same HTTP client.
     */
    private OkHttpClient okHttpClient;

    /**
     * The order matters: views must be bound before the toolbar and listeners are set up, and the
     * occupation request is started before location so its loader and the later profile fill run
     * alongside the location lookup.
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        okHttpClient = Apps.get().getOkHttpClient();

        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.profile_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Profile");
        // Looks up the platform action bar title view by its resource name; when the id or the
        // view is not found, the title keeps its themed colour.
        int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        if (titleId > 0) {
            TextView titleTextView = findViewById(titleId);
            if (titleTextView != null) {
                titleTextView.setTextColor(Color.WHITE);
            }
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Registers this activity with the application object, which other parts of the app can
        // reach it through.
        Apps.get().setProfileContext(Profile.this);
        profilepicchanged = 0;
        getResults1();
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        occupationitemlist = new ArrayList<>();
        // The returned list is empty at this point because the request is asynchronous; the
        // response handler later replaces occupationitemlist with a copy of the filled list.
        occupationitemlist = getListItems1(Constant.getoccuptionurl + "", "occupations", "occupation");
        // Starts the age bar at 18 until getProfileInfo sets the user's own age.
        p_agebar.setSelectedMaxValue(18);
        bitmap = null;
        // Mirrors the bar's selected maximum into the age text, and submitProfile sends that text
        // as the age, so moving the bar to 25 submits "25".
        p_agebar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Number>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {
                agetv.setText(bar.getSelectedMaxValue() + "");

            }
        });

        occupationpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against selections made before the occupation list has loaded, when any
                // index would be out of range.
                if (occupationitemlist.size() != 0) {
                    uitemseletedid = occupationitemlist.get(position).getId();
                    unameitemseletedid = occupationitemlist.get(position).getItem();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This dialog stays up until updateLlocation dismisses it, which happens only when a
        // location is delivered.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Getting location");
        progressDialog.show();
        currentLocationProvider = new CurrentLocationProvider(this);
        networkDetection = new NetworkDetection();
        // Needs currentLocationProvider and networkDetection from the two lines above, so it must
        // stay after them.
        getCurrentLocation();
    }

    /**
     * Both branches build the client and start the settings check; only when GPS is already on
     * does it fetch a location immediately, otherwise the fetch waits for a SUCCESS from the
     * settings check or an accepted resolution dialog.
     */
    private void getCurrentLocation() {
        if (!networkDetection.isGpsEnabled(getBaseContext())) {
            buildGoogleApiClient();
        } else {
            buildGoogleApiClient();
            fetchGpsLocation();
        }
    }


    /**
     * When the zoomed picture is showing, the Up button closes it and restores the scroll view
     * instead of leaving the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (expanded_layout.isShown()) {
                    expanded_layout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    onBackPressed();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * connect() is asynchronous; the settings check is queued on the client and its callback
     * either fetches the location, shows the system dialog to turn location on, or does nothing
     * when the settings cannot be changed.
     */
    private void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        mGoogleApiClient.connect();
        // Asks for high-accuracy fixes every 10000 ms, accepting them as often as every 5000 ms;
        // this request only describes the settings to check here.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // setAlwaysShow(true) asks for the resolution dialog without a "never" option.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest).setAlwaysShow(true);

        // When GPS was already on, a SUCCESS here calls fetchGpsLocation a second time after the
        // direct call in getCurrentLocation.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        fetchGpsLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied.
                        // But could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling
                            // startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(Profile.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied.
                        // However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    /**
     * The result comes back through the CurrentLocation callback, which passes it to
     * updateLlocation.
     */
    private void fetchGpsLocation() {
        currentLocationProvider.getLocation(mGoogleApiClient);
    }

    /**
     * Opens the full-screen place picker with no type filter; if Play services cannot provide it,
     * the exception is only printed and nothing opens.
     */
    private void findPlace() {
        try {
            AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder().setTypeFilter(AutocompleteFilter.TYPE_FILTER_NONE).build();
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .setFilter(autocompleteFilter).build(this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * GETs the country list, parses it with Gson and keeps the country names in response order,
     * skipping null entries; success, a non-success status and a network error all end by calling
     * goToLocation.
     */
    private void serviceCallToGetCountries() {

        String url = Constant.tapurl + "countries";
        Constant.l(url);
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null response or a status other than "success" (compared without case)
                        // leaves both country lists unchanged.
                        if (response != null) {
                            String responseData = response.toString();
                            Gson gson = new Gson();
                            CountriesResponse countriesResponse = gson.fromJson(responseData, CountriesResponse.class);
                            if (countriesResponse != null && countriesResponse.getStatus().equalsIgnoreCase("success")) {
                                listOfCountriesDetails = countriesResponse.getCountries();
                                if (listOfCountriesDetails != null) {
                                    listOfCountryNames = new LinkedList<>();
                                    for (int i = 0; i < listOfCountriesDetails.size(); i++) {
                                        Country country = listOfCountriesDetails.get(i);
                                        if (country != null) {
                                            String countryName = country.getCountry();
                                            listOfCountryNames.add(countryName);
                                        }
                                    }
                                }
                            }
                        }
                        // Called after every response, so the location lookup does not depend on
                        // the country list loading.
                        goToLocation();
                    }

                    @Override
                    public void onError(ANError error) {
                        Constant.l(error.toString());
                        goToLocation();
                    }
                });
    }


    /**
     * Asks for one GPS fix through LocationManager and passes it to updateLlocation; without fine
     * or coarse location permission it returns before showing any dialog.
     */
    private void goToLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(Profile.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Profile.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Getting location");
        progressDialog.show();
        // The null looper makes the callback run on the calling thread's looper, here the main
        // thread, so updateLlocation can touch the views directly.
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                updateLlocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        }, null);
    }

    /**
     * Dismisses the "Getting location" dialog, reverse-geocodes the fix and puts the first address
     * line in etAddress; getAddress may also fill etCountry, and a null address clears the address
     * field.
     */
    private void updateLlocation(Location location) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        String address = getAddress(latitude, longitude);
        etAddress.setText(address);
    }

    /**
     * Only the first geocoder match is used. The country field is filled as a side effect. The
     * method returns the first address line, or null when there is no match or geocoding throws
     * IOException.
     */
    public String getAddress(double lat, double lng) {
        Address address;
        String addressString = null;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one match, so only the nearest address is ever used.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return addressString;
            }
            address = addresses.get(0);
            addressString = address.getAddressLine(0);

            StringBuilder sb = new StringBuilder();

            if (address.getFeatureName() != null)
                sb.append(address.getFeatureName()).append("\n");
            if (address.getThoroughfare() != null)
                sb.append(address.getThoroughfare()).append("\n");
            if (address.getLocality() != null)
                sb.append("Locality: ").append(address.getLocality()).append("\n");
            if (address.getSubAdminArea() != null)
                sb.append("County: ").append(address.getSubAdminArea()).append("\n");
            if (address.getAdminArea() != null)
                sb.append("State: ").append(address.getAdminArea()).append("\n");
            // This is the only place where geocoding fills etCountry, so a match without a country
            // name leaves the field as it was.
            if (address.getCountryName() != null) {
                sb.append("Country: ").append(address.getCountryName());
                etCountry.setText(address.getCountryName());
                sb.append("\n");
            }
            if (address.getPostalCode() != null)
                sb.append("Postal Code: ").append(address.getPostalCode()).append("\n");
        } catch (IOException exception) {
            // Shows the exception message to the user, and the method then returns null.
            exception.printStackTrace();
            Toast.makeText(Profile.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return addressString;
    }

    /**
     * Checks every enabled provider and keeps the fix with the smallest accuracy radius; for
     * example, GPS at 12 m beats network at 30 m. It returns null when no provider has a fix, when
     * none is enabled, or when neither location permission is granted.
     */
    private Location getLastKnownLocation() {
        LocationManager mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        // The permission check sits inside the loop, so with no enabled providers the method
        // returns null without checking permission.
        for (String provider : providers) {
            if (ActivityCompat.checkSelfPermission(Profile.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Profile.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // getAccuracy is a radius in metres, so a lower value means a better fix.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Lets the user pick any image through the system chooser; the result arrives in
     * onActivityResult under PICK_IMAGE_REQUEST.
     */
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * The edit icon is visible only while the zoomed picture is open (zoomImageFromThumb shows it,
     * closeZoomedImage hides it), so changing the picture starts from the zoom view.
     */
    @OnClick(R.id.edit_pic)
    public void getImages() {
        showBottomSheetView();
    }


    /**
     * Inflates the picker sheet and routes its three rows to this activity's onClick.
     */
    private void showBottomSheetView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.layout_image_picker_sheet, null);
        TextView tvPhotoLibrary = view.findViewById(R.id.tvPhotoLibrary);
        TextView tvCamera = view.findViewById(R.id.tvCamera);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvPhotoLibrary.setOnClickListener(this);
        tvCamera.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // A new dialog is built each time, and the field keeps the latest one so onClick can
        // dismiss it.
        pickerBottomSheetDialog = new BottomSheetDialog(Profile.this, R.style.BottomSheetDialog);
        pickerBottomSheetDialog.setContentView(view);
        pickerBottomSheetDialog.show();
    }

    /**
     * Tapping the avatar opens the full-size view of the server picture rather than a picker.
     */
    @OnClick(R.id.profile_image)
    public void getImagetoSelect() {
        zoomImageFromThumb(profile_image, 1);
    }

    /**
     * Issues two independent GETs one after the other, so their responses can arrive in either
     * order: the first fills the form and picture, the second fills the four match counters.
     * getListItems1 calls it only after the occupation list is in place.
     */
    private void getProfileInfo() {
        String userid = Session.getUserID(getApplicationContext());
        System.out.println(userid + "=iddddd");
        // The user id is appended to the profile URL as a query parameter.
        String url = Constant.getprofileurl + "&userid=" + Session.getUserID(getApplicationContext());
        Constant.l(url);
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equals("success")) {
                                JSONObject user = response.getJSONObject("viewprofile");
                                // Every '$' in the name and hobbies is shown as a space, so
                                // "Ann$Lee" displays as "Ann Lee"; the name field is then disabled
                                // so it cannot be edited.
                                profile_name.setText(user.getString("name").replace('$', ' '));
                                profile_name.setEnabled(false);
                                profile_email.setText(user.getString("email"));
                                profile_aboutme.setText(user.getString("hobbies").replace("$", " "));
                                agetv.setText(user.getString("age"));
                                user.getString("country");
                                datestring = user.getString("dob");
                                // The picture URL is stored in the session and in preferences and
                                // shown in both the drawer header and this screen, so other
                                // screens can read the latest URL.
                                picurl = user.getString("profile_pic");
                                Session.setProfilepicUrl(getApplicationContext(), picurl);
                                Constant.l("Profile single picurl :" + picurl);

                                // The header image may not exist yet, which is why it is checked
                                // for null before Glide loads into it.
                                ImageView profilePic = Apps.get().getHeader_image();

                                if (profilePic != null) {
                                    Glide.with(getApplicationContext())
                                            .load(picurl)
                                            .apply(new RequestOptions().override(150, 150))
                                            .into(profilePic);

                                }

                                // Loads the server picture into the avatar with a placeholder,
                                // fitting it inside the view bounds.
                                Picasso.get().load(picurl)
                                        .placeholder(R.drawable.ic_placeholder)
                                        .fit()
                                        .centerInside()
                                        .transform(new RoundedCornersTransformation(2, 2))
                                        .into(profile_image);
                                PreferenceConnector.writeString(getApplicationContext(), getString(R.string.profile_pic), picurl);

                                // An empty age leaves the bar at the 18 set in onCreate; otherwise
                                // the bar moves to the parsed age, for example "27" gives 27.
                                if (!agetv.getText().toString().equals(""))
                                    p_agebar.setSelectedMaxValue(Integer.parseInt(agetv.getText().toString()));
                                // Matches the occupation by exact name against the loaded list and
                                // selects the first equal entry; the spinner listener from
                                // onCreate then copies that entry's id into uitemseletedid. An
                                // empty name selects "Select", and a name with no match leaves the
                                // selection unchanged.
                                String occupationName = user.getString("occupation");
                                if (!occupationName.equals("")) {
                                    for (int i = 0; i < occupationitemlist.size(); i++) {
                                        if (occupationName.equals(occupationitemlist.get(i).getItem())) {
                                            occupationpinner.setSelection(i);
                                            break;
                                        }
                                    }
                                } else {
                                    occupationpinner.setSelection(0);
                                }
                                user.getString("country");


                                // Gender is trimmed and compared without case; any other value
                                // leaves every gender button unchecked, so submitProfile will ask
                                // the user to choose one.
                                if (user.getString("gender").trim().equalsIgnoreCase("Male")) {
                                    prmale.setChecked(true);
                                } else if (user.getString("gender").trim().equalsIgnoreCase("Female")) {
                                    prfemale.setChecked(true);
                                } else if (user.getString("gender").trim().equalsIgnoreCase("Unspecified")) {
                                    p_radio_unspecified.setChecked(true);

                                }

                                // Accepts "Veg", "Non$Veg", "Non Veg" and "Unspecified", trimmed
                                // and compared without case; the two non-veg spellings check the
                                // same button, and any other value leaves the group unchecked.
                                if (user.getString("dietary").trim().equalsIgnoreCase("Veg")) {
                                    prveg.setChecked(true);
                                } else if (user.getString("dietary").trim().equalsIgnoreCase("Non$Veg")) {
                                    prnonveg.setChecked(true);
                                } else if(user.getString("dietary").trim().equalsIgnoreCase("Non Veg")) {
                                    prnonveg.setChecked(true);
                                }

                                else if (user.getString("dietary").trim().equalsIgnoreCase("Unspecified")) {
                                    p_personal_unspecified.setChecked(true);

                                }
                            }
                        } catch (JSONException e) {
                            Constant.l(e.toString());
                            Constant.dismissloader();
                        }
                        // Runs after success, a non-success status and a parse error alike, so the
                        // loader shown by getListItems1 is closed on every response.
                        Constant.dismissloader();
                    }

                    @Override
                    public void onError(ANError error) {
                        Constant.l(error.toString());
                        Constant.dismissloader();
                        Constant.t(Profile.this, "Connection Timeout, Please check your Internet Connection");
                    }
                });
        // The match counts request needs only the user id, so it does not wait for the profile
        // response.
        String url1 = Constant.tapurl + "matches&userid=" + userid;
        Constant.l(url1);
        AndroidNetworking.get(url1)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Constant.l("Match Spinner Response : "+response.toString());
                            // Only a "success" status (compared without case) updates the
                            // counters; otherwise they keep their layout text.
                            if (response.getString("status").equalsIgnoreCase("success")) {
                                response.getInt("totalcount");
                                int foodcount = response.getInt("foodcount");
                                int sportcount = response.getInt("sportscount");
                                int networkcount = response.getInt("networkcount");
                                int datingcount = response.getInt("datingcount");

                                food_count.setText(String.valueOf(foodcount));
                                sport_count.setText(String.valueOf(sportcount));
                                network_count.setText(String.valueOf(networkcount));
                                dating_count.setText(String.valueOf(datingcount));

                            } else {
                                Constant.dismissloader();
                            }
                        } catch (JSONException e) {
                            Constant.l(e.toString());
                            Constant.dismissloader();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Constant.l(error.toString());
                        Constant.dismissloader();
                    }
                });

    }


    /**
     * Returns an empty list straight away and fills that same list once the response arrives; on
     * success it installs the spinner adapter, copies the list into occupationitemlist and then
     * starts getProfileInfo. A non-success status, a parse error or a network error only dismisses
     * the loader, so the profile form is never filled.
     */
    private ArrayList getListItems1(String url, final String itemname, final String item) {
        Constant.showloader(Profile.this);
        Constant.l(url);
        // A raw list holding ItemPojo entries; it is shared with the adapter, so clearing or
        // refilling it changes what the spinner shows.
        final ArrayList itemPojos1 = new ArrayList();
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equals("success")) {
                                JSONArray jsonArray = response.getJSONArray(itemname);
                                // Clearing first means the "Select" entry stays at position 0 even
                                // if this handler runs again.
                                itemPojos1.clear();
                                // The placeholder has id 0, which submitProfile treats as "no
                                // occupation chosen".
                                itemPojos1.add(new ItemPojo(0, "Select"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    // Ids arrive as strings and are parsed, so "12" becomes 12; a
                                    // non-numeric id throws NumberFormatException, which this
                                    // catch does not handle.
                                    int id = Integer.parseInt(obj.getString("id"));
                                    String cityvale = obj.getString(item);
                                    itemPojos1.add(new ItemPojo(id, cityvale));
                                    if (i == jsonArray.length() - 1) {
                                        Constant.l("notifydatasetchanged");
                                    }
                                }
                                // The adapter is built over the list itself, not a copy.
                                final CustomListAdapterNormal adapter = new CustomListAdapterNormal(Profile.this, R.layout.spinner_text, R.id.title, itemPojos1);
                                occupationpinner.setAdapter(adapter);
                                unameitemseletedid = ((ItemPojo) itemPojos1.get(0)).getItem();

                                adapter.notifyDataSetChanged();
                                // A shallow copy, so occupationitemlist keeps the same ItemPojo
                                // objects and the same positions as the spinner.
                                occupationitemlist = (ArrayList) itemPojos1.clone();
                                // Started only here, after the spinner is filled, so the loaded
                                // occupation name can be matched to a position.
                                getProfileInfo();
                            } else {
                                Constant.dismissloader();
                            }
                        } catch (JSONException e) {
                            Constant.l(e.toString());
                            Constant.dismissloader();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Constant.l(error.toString());
                        Constant.dismissloader();
                    }
                });
        return itemPojos1;
    }

    /**
     * Checks the fields in a fixed order (hobbies, gender, dietary, occupation) and toasts the
     * first problem; only when all pass does it disable the button and send the form. For example,
     * with hobbies filled but no gender checked, the user sees "Please select Gender".
     */
    @OnClick(R.id.profile1_submitbutton)
    void submitProfile() {
        // getCheckedRadioButtonId returns -1 when nothing in the group is checked, which is what
        // the two flags below test.
        int gid = prgender_group.getCheckedRadioButtonId();
        RadioButton genderbutton = (RadioButton) findViewById(gid);

        int did = prdietarygroup.getCheckedRadioButtonId();
        RadioButton dietarybutton = (RadioButton) findViewById(did);

        boolean correct_gender = true, correct_dietary = true;
        if (gid == -1) {
            correct_gender = false;
        }
        if (did == -1) {
            correct_dietary = false;
        }
        if (profile_aboutme.getText().toString().isEmpty()) {
            Constant.t(getApplicationContext(), "Please enter the hobbies");
        } else if (!correct_gender) {
            Constant.t(getApplicationContext(), "Please select Gender");
            profile_subbtn.setEnabled(true);
            Constant.dismissloader();
        } else if (!correct_dietary) {
            Constant.t(getApplicationContext(), "Please select Dietary");
            profile_subbtn.setEnabled(true);
            Constant.dismissloader();
        } else if (uitemseletedid == 0) {
            Constant.t(getApplicationContext(), "Please select Occupation");
            profile_subbtn.setEnabled(true);
            Constant.dismissloader();
        } else {
            profile_subbtn.setEnabled(false);
            // The checked ids are read again here; validation above has already ensured both
            // groups have a checked button, so findViewById finds them.
            int checkedid1 = prgender_group.getCheckedRadioButtonId();
            RadioButton radioButton_gender = findViewById(checkedid1);

            int checkedid2 = prdietarygroup.getCheckedRadioButtonId();
            RadioButton radioButton_dietary = findViewById(checkedid2);
            Constant.dismissloader();
            // The mobile value is always sent empty, the occupation is sent as its numeric id, and
            // gender and dietary are sent as the trimmed, lower-cased button labels, so a "Non
            // Veg" label goes out as "non veg".
            updateProfile(profile_name.getText().toString(), agetv.getText().toString(), profile_email.getText().toString(),
                    "", profile_aboutme.getText().toString(),
                    uitemseletedid + "", etAddress.getText().toString(),
                    radioButton_gender.getText().toString().trim().toLowerCase(),
                    radioButton_dietary.getText().toString().trim().toLowerCase());
        }
    }

    /**
     * Only logs, depending on whether the Realm query result for LoginUser objects is non-null;
     * nothing is read from it.
     */
    private void getResults1() {
        Realm realm = Realm.getDefaultInstance();
        if (realm.where(LoginUser.class).findAll() != null) {
            Constant.l("Data Found");
        } else {
            Constant.l("nodata found");
        }
    }

    /**
     * Every field except hobbies travels in the URL query, and hobbies goes in the request body.
     * The picture flag picks between a multipart upload with the compressed image and a plain
     * POST; the button is re-enabled on every outcome of both requests.
     */
    private void updateProfile(final String username, final String age, final String email, final String mobile,
                               final String hobbies, final String occupation, final String address, final String gender, final String dietary) {
        // Built inside the try, so an exception while encoding or compressing is only printed and
        // no request is sent.
        StringBuilder urlpara = new StringBuilder();
        try {
            // The encoded parameters are appended directly to this base URL, each starting with
            // '&'.
            String url = Constant.tapurl + "updateprofile";
            // Query values are percent-encoded so that characters like '&' or '#' stay inside their parameter
            urlpara.append("&username=" + Uri.encode(username)).append("&email=" + Uri.encode(email))
                    .append("&age=" + Uri.encode(age)).append("&gender=" + Uri.encode(gender))
                    .append("&mobile=" + Uri.encode(mobile)).append("&occupation=" + Uri.encode(occupation))
                    .append("&dietary=" + Uri.encode(dietary)).append("&address=" + Uri.encode(address))
                    .append("&dob=" + Uri.encode(datestring))
                    .append("&country=" + Uri.encode(etCountry.getText().toString()));
            String url1 = url + urlpara.toString();
            Constant.l(url1);
            Constant.showloader(Profile.this);
            // The flag is cleared before compression, so if compression throws, the outer catch
            // prints it and the next submit takes the plain POST path.
            if (profilepicchanged == 1) {
                profilepicchanged = 0;
                // Compresses the file at selectedImageUrl, which after cropping is the cropped
                // image in the cache directory.
                File compressedImage = new Compressor(this).compressToFile(new File(selectedImageUrl));
                // Sends the compressed file as the part named "profile_pic" and hobbies as a
                // multipart parameter; on success this path stays on the current screen and marks
                // the profile as complete in the session.
                AndroidNetworking.upload(url1)
                        .addMultipartFile("profile_pic", compressedImage)
                        .addMultipartParameter("hobbies", hobbies)
                        .setOkHttpClient(okHttpClient)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // A non-success status only shows a toast here; the loader and
                                    // button are handled after the try.
                                    if (response.getString("status").equals("success")) {
                                        Constant.t(Profile.this, "Profile updated");
                                        Session.setProfileOK(getApplicationContext());
                                        Constant.dismissloader();
                                        profile_subbtn.setEnabled(true);
                                    } else {
                                        Utilities.showToast(Profile.this, "Unable to Register,\n");
                                    }
                                } catch (JSONException e) {
                                    Utilities.logmesg(e.toString());
                                    profile_subbtn.setEnabled(true);
                                }
                                // Runs after every response, including the non-success and
                                // parse-error cases above.
                                Constant.dismissloader();
                                profile_subbtn.setEnabled(true);
                            }

                            @Override
                            public void onError(ANError anError) {
                                Toast.makeText(Profile.this, "Errorwhile getting status\n" + anError.toString(), Toast.LENGTH_SHORT).show();
                                Constant.dismissloader();
                                Constant.l(anError.toString());
                                profile_subbtn.setEnabled(true);
                            }
                        });
            } else {
                // Without a new picture the form is POSTed, with hobbies as a body parameter and
                // the rest in the URL.
                AndroidNetworking.post(url1)
                        .addBodyParameter("hobbies", hobbies)
                        .setOkHttpClient(okHttpClient)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // Re-enabled before the status is read, so the button is
                                    // usable again whatever the response says.
                                    profile_subbtn.setEnabled(true);
                                    if (response.getString("status").equals("success")) {
                                        // On success, this opens a fresh Profile screen without
                                        // animation on top of this one, marks the profile as
                                        // complete and re-saves the login session with the new
                                        // name and email, keeping the stored user id and login
                                        // type.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Constant.t(Profile.this, "Profile updated");
                                                Intent intent = new Intent(getApplicationContext(), Profile.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                startActivity(intent);
                                                Session.setProfileOK(getApplicationContext());
                                                Constant.dismissloader();
                                                // The mobile saved into the session is the empty
                                                // string that submitProfile passed in.
                                                Session.createlogin(getApplicationContext(), Session.getUserID(getApplicationContext()), username, email, Session.getLogintype(getApplicationContext()), mobile);
                                            }
                                        });
                                    } else {
                                        profile_subbtn.setEnabled(true);
                                        Constant.dismissloader();
                                    }
                                } catch (JSONException e) {
                                    profile_subbtn.setEnabled(true);
                                    Constant.l(e.toString());
                                    Constant.dismissloader();
                                }
                                Constant.dismissloader();
                            }

                            @Override
                            public void onError(ANError error) {
                                Constant.l(error.toString());
                                profile_subbtn.setEnabled(true);
                                Constant.t(Profile.this, "Connection Timeout, Please check your Internet Connection");
                                Constant.dismissloader();
                            }
                        });
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles results from the system chooser, the location settings dialog, the place picker, the
     * image picker (codes 56 and 553) and UCrop; the first five form one if-else chain, so at most
     * one of them runs per result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PICK_IMAGE_REQUEST and REQUEST_CHECK_SETTINGS are both 1, so a code-1 result that is OK
        // and carries a data URI is taken as a picked image, and any other code-1 result reaches
        // the settings branch.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            filePath = data.getData();
            try {
                profilepicchanged = 1;
                String path = "";
                if (filePath != null) {
                    // Below API 19 the path comes from a CursorLoader query; from 19 on it comes
                    // from the document id, so a non-document URI makes that helper throw and the
                    // catch only logs.
                    if (Build.VERSION.SDK_INT < 19)
                        path = getRealPathFromURI_API11to18(Profile.this, data.getData());
                    else {
                        path = getRealPathFromURI_API19(Profile.this, data.getData());
                    }
                }
                RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).priority(
                        com.bumptech.glide.Priority.HIGH);
                Glide.with(this).load(new File(path)).apply(options).into(profile_image);
                // Converts the picked file to Base64 and closes the zoom view so the new picture
                // shows in the avatar.
                editbase64string = convertToBase64(path);
                mCurrentAnimator = null;
                closeZoomedImage(profile_image, 1);
            } catch (Exception ex) {
                Constant.l(ex.toString());
            }
        } else if (requestCode == REQUEST_CHECK_SETTINGS) {
            // The location settings dialog: once the user turned location on, the fix is fetched.
            if (resultCode == RESULT_OK) {
                fetchGpsLocation();
            }
        } else if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Only the place's address text is used, and it goes into the country field rather
                // than the address field.
                Place place = PlaceAutocomplete.getPlace(this, data);
                if (place.getAddress() != null)
                    etCountry.setText(place.getAddress().toString());
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Toast.makeText(this, status.getStatusMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (resultCode == RESULT_OK && requestCode == 56) {
            // Codes 56 come from both start() and captureImage, so gallery and camera picks follow
            // the same crop flow.
            images = (ArrayList<Image>) ImagePicker.getImages(data);
            if (images != null) {
                profilepicchanged = 1;
                for (int i = 0; i < images.size(); i++) {
                    // start() asks for a single image, so the loop normally runs once; with more
                    // images, each one would overwrite this path and launch its own crop.
                    selectedImageUrl = images.get(i).getPath();
                    RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).priority(
                            com.bumptech.glide.Priority.HIGH);
                    mCurrentAnimator = null;
                    closeZoomedImage(profile_image, 1);
                    // The decoded bitmap is shown at once and also written into MediaStore by
                    // getImageUri, because UCrop is given that content URI as its source.
                    Bitmap btmp = BitmapFactory.decodeFile(images.get(i).getPath());
                    profile_image.setImageBitmap(btmp);
                    // Crops to a square of at most 500 by 500 pixels, written to a fixed file name
                    // in the cache directory; the output arrives below under UCrop.REQUEST_CROP.
                    UCrop.of(getImageUri(this, btmp), Uri.fromFile(new File(getCacheDir(), "destinationFileName.png")))
                            .withAspectRatio(1f, 1f)
                            .withMaxResultSize(500, 500)
                            .start(this);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 553) {
            // Unlike the 56 branch, this one shows the picked file directly and makes its Base64
            // text without cropping, and it leaves selectedImageUrl unchanged.
            images = (ArrayList<Image>) ImagePicker.getImages(data);
            if (images != null) {
                profilepicchanged = 1;
                for (int i = 0; i < images.size(); i++) {
                    String path = images.get(i).getPath();
                    RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).priority(
                            com.bumptech.glide.Priority.HIGH);
                    Glide.with(this).load(new File(path)).apply(options).into(profile_image);
                    editbase64string = convertToBase64(path);
                    mCurrentAnimator = null;
                    closeZoomedImage(profile_image, 1);
                }
            }
        }
        // This is a separate if rather than part of the chain above. UCrop.REQUEST_CROP is the
        // request code UCrop.start(this) uses, so the crop result arrives here after the picker branch
        // has launched the cropper.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // Replaces the upload path with the cropped file, so updateProfile sends the cropped
            // image rather than the original.
            final Uri resultUri = UCrop.getOutput(data);
            selectedImageUrl = resultUri.getPath();
            // ImageView ignores setImageURI when given the URI it already shows; clearing it first
            // makes the view reload, which matters because every crop is written to the same file
            // name.
            profile_image.setImageURI(null);
            profile_image.setImageURI(resultUri);
        }
    }

    /**
     * Reads the file path of a documents-provider image: a document id such as "image:1234" is
     * split on ':' and the part after it is looked up as a row id in the external images table. If
     * no row matches it returns an empty string.
     */
    @SuppressLint("NewApi")
    public static String getRealPathFromURI_API19(final Context context, final Uri uri) {

        // getDocumentId throws for URIs that are not document URIs; the caller in onActivityResult
        // catches and logs it.
        final String docId = DocumentsContract.getDocumentId(uri);
        final String[] split = docId.split(":");

        String filePath = "";
        // An id without ':' has no second part and throws ArrayIndexOutOfBoundsException here.
        String id = split[1];

        String[] column = {MediaStore.Images.Media.DATA};
        String sel = MediaStore.Images.Media._ID + "=?";

        // Selects only the DATA column for the one row whose _ID equals the id.
        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[]{id}, null);

        int columnIndex = cursor.getColumnIndex(column[0]);

        // With no matching row, moveToFirst returns false and filePath stays empty.
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }

    /**
     * Queries the DATA column of the given content URI directly and returns the first row's value,
     * or null when the query returns no cursor.
     */
    @SuppressLint("NewApi")
    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;

        // loadInBackground is called directly, so the query runs synchronously on the calling
        // thread.
        @SuppressLint("restrictedApi") CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj, null,
                null, null);
        // When the cursor exists, the first row is read without checking that moveToFirst
        // succeeded.
        Cursor cursor = cursorLoader.loadInBackground();

        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
        }
        return result;
    }

    //It will return base64 string of the image at the given path
    private String convertToBase64(String imagePath) {
        //decode the bitmap from the file
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        //convert bitmap image into base64 string
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the full JPEG quality, so the Base64 text grows with the image size;
        // Base64.DEFAULT inserts line breaks into the output.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();

        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }


    /**
     * Cancels any running animation, then shows the overlay with the server picture loaded through
     * a Picasso target that may rotate large images; the scroll view is hidden until
     * closeZoomedImage or the Up button restores it.
     */
    private void zoomImageFromThumb(final View thumbView, final int index) {
        // If there's an animation in progress, cancel it
        // immediately and proceed with this one.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
        OkHttp3Downloader httpcache = new OkHttp3Downloader(okHttpClient);
        new Picasso.Builder(this).downloader(httpcache).listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                Log.d("asd", "asd");
            }
        }).build();
        // Picasso delivers the image to this target on success, failure and load start; failure is
        // only logged, so the view keeps the placeholder.
        Target target = new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Matrix matrix = new Matrix();
                Log.d("mytag", "Bitmap Height : " + bitmap.getHeight());
                Log.d("mytag", "Bitmap width : " + bitmap.getWidth());
                Log.d("mytag", "Imageview Height : " + expandedImageView.getHeight());
                Log.d("mytag", "Imageview width : " + expandedImageView.getWidth());
                // Only images at least 3000 pixels tall and 2400 wide are turned 90 degrees; for
                // example 3024 wide by 4032 tall is rotated, while 1080 by 1920 is shown as it is.
                if (bitmap.getHeight() >= 3000 && bitmap.getWidth() >= 2400) {
                    matrix.postRotate(90);
                } else {
                    matrix.postRotate(0);
                }
                // Copies the whole bitmap through the matrix with filtering on; a 0-degree matrix
                // gives an unrotated copy.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                expandedImageView.setImageBitmap(rotatedBitmap);
            }


            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.d("mytag", "Bitmap Failed : " + e.getMessage());
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // Shows the placeholder until the bitmap arrives.
                expandedImageView.setImageDrawable(placeHolderDrawable);
            }
        };
        // The expanded view loads the server URL from the last profile load, not a newly picked
        // local image. Until that load arrives it shows the placeholder. Picasso holds its target
        // weakly; the view's tag keeps this one until the image arrives.
        expandedImageView.setTag(target);
        Picasso.get()
                .load(picurl)
                .placeholder(R.drawable.ic_placeholder)
                .into(target);
        // Opening the zoom hides the scroll view. The toolbar Up button and closeZoomedImage
        // reverse this.
        expanded_layout.setVisibility(View.VISIBLE);
        edit_pic.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }


    /**
     * Copies the avatar's current drawable into the expanded view, restores the thumbnail's alpha
     * and swaps the overlay back for the scroll view, hiding the edit icon with it.
     */
    private void closeZoomedImage(final View thumbView, final int index) {
        // After a new pick the avatar already holds the new image, so this keeps the expanded view
        // in step with it.
        expandedImageView.setImageDrawable(profile_image.getDrawable());
        thumbView.setAlpha(1f);
        expanded_layout.setVisibility(View.GONE);
        edit_pic.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Connection events are not used; location work starts from the settings check callback and
     * from getCurrentLocation.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Entry point for fixes from CurrentLocationProvider; it shares updateLlocation with the
     * LocationManager path, so both dismiss the dialog and fill the same fields.
     */
    @Override
    public void CurrentLocation(Location location) {
        updateLlocation(location);
    }

    /**
     * Stores the chosen country name in countryName; updateProfile reads the country from
     * etCountry instead.
     */
    @Override
    public void SelectedCountry(String country) {
        countryName = country;
    }

    /**
     * The occupation spinner uses the anonymous listener set in onCreate, so these activity-level
     * methods receive no calls from it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Receives clicks only from the three bottom-sheet rows; the library and camera rows launch
     * their picker first and then close the sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPhotoLibrary:
                start();
                dismissBottomSheetDialog();
                break;

            case R.id.tvCamera:
                captureImage();
                dismissBottomSheetDialog();
                break;

            case R.id.tvCancel:
                dismissBottomSheetDialog();
                break;
        }
    }

    /**
     * Opens the camera through the picker library with request code 56, so the photo goes through
     * the same crop flow as a gallery pick.
     */
    private void captureImage() {
        ImagePicker.cameraOnly().start(Profile.this, 56);
    }

    /**
     * Opens the gallery picker without folders, video or a camera tile, with request code 56 so
     * onActivityResult crops the choice.
     */
    public void start() {
        ImagePicker imagePicker = ImagePicker
                .create(Profile.this)
                .theme(R.style.ImagePickerTheme)
                .folderMode(false)
                .includeVideo(false)
                .toolbarArrowColor(Color.BLACK)
                .toolbarFolderTitle("Folder")
                .toolbarImageTitle("Select Image");
        // Single-selection mode returns one image, which is why the code-56 loop normally runs
        // once.
        imagePicker.single();
        imagePicker.limit(0)
                .showCamera(false)
                .imageDirectory("Camera")
                .imageFullDirectory(Environment.getExternalStorageDirectory().getPath())
                .start(56);
    }

    /**
     * The null check covers the case where no sheet was ever shown.
     */
    private void dismissBottomSheetDialog() {
        if (pickerBottomSheetDialog != null) {
            pickerBottomSheetDialog.dismiss();
        }
    }

    /**
     * Writes the bitmap into MediaStore under the title "Title" and returns the new entry's
     * content URI, which UCrop uses as its source; each call adds another image entry.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.PNG, 80, bytes);
        // insertImage returns the new entry's URI as a string, which Uri.parse turns back into a
        // Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

}
