/*
 * Collects a user's profile details (date of birth, gender, dietary choice, occupation, phone,
 * about-me text and location) and posts them to the server's updateprofile endpoint. onCreate
 * loads the stored LoginUser from Realm, starts fetching the occupation list into the spinner, and
 * starts a location lookup whose address lands in tvAddress and country_spinner. onResume
 * separately fills city_spinner from a one-off SmartLocation fix. The date picker sets both
 * datestring and the ageOk flag, and submit is refused until ageOk is true. A successful save
 * marks the profile complete in Session and restarts the task at Home1Activity.
 */
package com.dorraria.tapping.tap;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.dorraria.tapping.tap.interfaces.ChangedLocationCallBack;
import com.dorraria.tapping.tap.pojo.LoginUser;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.CurrentLocationProvider;
import com.dorraria.tapping.tap.utils.NetworkDetection;
import com.dorraria.tapping.tap.utils.RegularTextView;
import com.dorraria.tapping.tap.utils.Session;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.OnReverseGeocodingListener;
import io.nlopez.smartlocation.SmartLocation;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the connection listener for the location client and the
 * ChangedLocationCallBack, whose CurrentLocation entry passes a fix on to updateLlocation.
 */
public class PersonalInfo extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ChangedLocationCallBack {

    /**
     * page shows either the picked date or the seek bar's max value, whichever was set last;
     * updateProfile compares its text with the "Select DOB" placeholder.
     */
    @BindView(R.id.pesonal_age)
    RegularTextView page;
    @BindView(R.id.p_mobile)
    EditText pphone;
    @BindView(R.id.p_hobbies)
    EditText phobbies;
    @BindView(R.id.p_radio_veg)
    RadioButton pveg;
    @BindView(R.id.p_radio_female)
    RadioButton pfemale;
    @BindView(R.id.p_radio_nonveg)
    RadioButton pnonveg;
    @BindView(R.id.p_radio_male)
    RadioButton pmale;
    @BindView(R.id.p_submitbutton)
    TextView personal_subbtn;
    @BindView(R.id.g_rggroup)
    RadioGroup pgender_group;
    @BindView(R.id.p_rggroup)
    RadioGroup pdietarygroup;
    @BindView(R.id.personalragebar)
    RangeSeekBar personalbar;
    /**
     * country_spinner and city_spinner are text views, not spinners; their text goes into the
     * country and city query parameters of saveProfile.
     */
    @BindView(R.id.country_spinner)
    RegularTextView country_spinner;

    @Override
    public void CurrentLocation(Location location) {
        updateLlocation(location);
    }

    /**
     * Request code for the location-settings resolution dialog; onActivityResult matches on it.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    @BindView(R.id.tvAddress)
    RegularTextView tvAddress;
    @BindView(R.id.city_spinner)
    RegularTextView city_spinner;
    Context context;
    private GoogleApiClient mGoogleApiClient;
    private NetworkDetection networkDetection;
    private CurrentLocationProvider currentLocationProvider;
    /**
     * Shown in onCreate and dismissed when a location reaches updateLlocation.
     */
    private ProgressDialog progressDialog;
    private OkHttpClient okHttpClient;
    /**
     * Stays false until a picked date gives an age of 18 or more; updateProfile refuses to submit
     * while it is false.
     */
    private boolean ageOk;

    /**
     * Stored user whose name, email and gender feed the form; getResults1 replaces it with the
     * last Realm row.
     */
    LoginUser luobj;

    /**
     * Date as day-month-year with a one-based month, e.g. "5-3-2000". It is set only together with
     * ageOk in onDateSet, so it is non-null whenever updateProfile gets past its age check.
     */
    String datestring;

    /**
     * Parallel lists: index i of occupationListHolders and of occupationstring describe the same
     * occupation, and spinner positions index both, with the "0" placeholder at position 0.
     */
    ArrayList<OccupationListHolder> occupationListHolders = new ArrayList<>();
    ArrayList<String> occupationstring = new ArrayList<>();
    /**
     * Id of the chosen occupation; stays null until the spinner reports a selection.
     */
    String occupationid;

    @BindView(R.id.prinfo_occupation_spinner)
    Spinner occupationpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // okHttpClient must be assigned before occupationmethod runs, because that request is
        // built with this client.
        okHttpClient = Apps.get().getOkHttpClient();
        // Binding has to come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.personalinfo_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Personal Information");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Get the Android Resources id for the ActionBar title
        int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");

        // Override the Text View Color if it exists
        if (titleId > 0) {
            TextView titleTextView = (TextView) findViewById(titleId);
            if (titleTextView != null) {
                titleTextView.setTextColor(Color.WHITE);
            }
        }
        // Adds the placeholder row and starts the occupation request. The adapter set further down
        // wraps the same occupationstring list, so rows added later still reach the spinner.
        occupationmethod();
        // context is set after occupationmethod; updateProfile uses it for the under-18 toast.
        context = this;

        // Prefills with values kept in Constant, which onResume updates with the last resolved
        // city.
        country_spinner.setText(Constant.countryname);
        city_spinner.setText(Constant.cityname);

        personalbar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Number>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {
                // The "" + turns the Number into text; this replaces any date text page was
                // showing.
                page.setText("" + bar.getSelectedMaxValue());
            }
        });

        occupationpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions match occupationListHolders because both lists are filled in the same
                // order with the placeholder first; picking the placeholder still stores "0" in
                // occupationid.
                occupationid = occupationListHolders.get(i).occupationid;
                if (occupationid.equals("0")) {
                    Constant.l("No Selection Occupation");
                } else {
                    occupationid = occupationListHolders.get(i).occupationid;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ArrayAdapter<String> occupationadapter = new ArrayAdapter<String>(PersonalInfo.this,
                R.layout.item_row_occ,
                R.id.itemname_tv1,
                occupationstring);
        occupationpinner.setAdapter(occupationadapter);
        // Vegetarian is preselected so the dietary group starts with a checked button.
        pveg.setChecked(true);
        // A fresh LoginUser keeps luobj non-null when getResults1 finds no stored rows.
        luobj = new LoginUser();
        getResults1();
        // The gender radio follows the stored user's gender and falls back to male for any other
        // value.
        if (luobj.getGender().equalsIgnoreCase("male")) {
            pmale.setChecked(true);
        } else if (luobj.getGender().equalsIgnoreCase("female")) {
            pfemale.setChecked(true);
        } else {
            pmale.setChecked(true);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Getting location");
        progressDialog.show();
        currentLocationProvider = new CurrentLocationProvider(this);
        networkDetection = new NetworkDetection();
        getCurrentLocation();
    }

    /**
     * Both branches build the client and run the settings check. When GPS is already on, a fix is
     * also requested at once, so a fix can be asked for both here and from the settings callback.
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
     * Connects a client to the location services API, then checks the device settings against a
     * high-accuracy request every 10 s, or every 5 s at the fastest. setAlwaysShow(true) asks for
     * the enable-location dialog to be offered. The request is used here only to tell the settings
     * check what is needed.
     */
    private void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.connect();
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location requests here.
                        fetchGpsLocation();
                        break;
                    // The user's answer to this dialog comes back in onActivityResult under
                    // REQUEST_CHECK_SETTINGS.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be
                        // fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(PersonalInfo.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    // When the settings cannot be changed, no fix is requested.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                }
            }
        });

    }

    /**
     * Asks the CurrentLocationProvider, which onCreate built with this activity, for a location
     * through the shared client.
     */
    private void fetchGpsLocation() {
        currentLocationProvider.getLocation(mGoogleApiClient);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location settings dialog: once the user turned location on, the fix is fetched.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            fetchGpsLocation();
        }
    }

    /**
     * Opens a date picker that starts at today and is capped at today, so no future date can be
     * chosen.
     */
    @OnClick(R.id.calender)
    public void calender() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based: picking 5 March 2000 gives datestring
                        // "5-3-2000" and page text "5 Mar, 2000".
                        datestring = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        String datetosave = dayOfMonth + " " + months[monthOfYear] + ", " + year;
                        page.setText(datetosave);
                        Integer age = getAge(year, monthOfYear, dayOfMonth);
                        // An age of 17 or less clears ageOk and shows a dialog; 18 and over sets
                        // it.
                        if (age <= 17) {
                            ageOk = false;
                            AlertDialog.Builder builder = new AlertDialog.Builder(PersonalInfo.this);
                            builder.setMessage("You are still under 18 years so you are not eligible to match");
                            builder.show();
                        } else {
                            ageOk = true;
                        }
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        dpd.setMaxDate(now);
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Returns whole years from the given date, with a zero-based month, up to today.
     */
    private Integer getAge(int year, int month, int day) {
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        // set keeps the current time of day; only year, month and day are compared below.
        dob.set(year, month, day);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        // Subtracts one year when this year's birthday has not come yet: with a year difference of
        // 24, today 10 March and a birthday of 20 March, the age is 23.
        if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.MONTH) * 100 + dob.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        return new Integer(age);
    }

    /**
     * Indexed by the zero-based month that the date picker reports.
     */
    String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    boolean isresumed = false;

    /**
     * Adds the placeholder row at once, then requests the occupation list; each returned item's id
     * and name are appended to both lists in the same order.
     */
    private void occupationmethod() {
        isresumed = true;
        String url = Constant.tapurl + "occupations";
        OccupationListHolder occupationListHolder = new OccupationListHolder();
        occupationListHolder.occupationid = "0";
        occupationListHolder.occupationname = "Select the occupation";
        occupationstring.add(occupationListHolder.occupationname);
        occupationListHolders.add(occupationListHolder);
        Constant.l(url);
        // A GET on Constant.tapurl + "occupations", which expects an "occupations" array of
        // objects with "id" and "occupation".
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("occupations");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                OccupationListHolder occupationListHolder = new OccupationListHolder();
                                occupationListHolder.occupationid = jsonObject.getString("id");
                                occupationListHolder.occupationname = jsonObject.getString("occupation");
                                occupationstring.add(occupationListHolder.occupationname);
                                occupationListHolders.add(occupationListHolder);
                            }
                        } catch (JSONException e) {
                            Constant.l(e.toString());
                        }
                        // The spinner's adapter was set over occupationstring before these rows came.
                        ((ArrayAdapter<?>) occupationpinner.getAdapter()).notifyDataSetChanged();
                    }

                    // When the request fails, only the placeholder remains in the spinner.
                    @Override
                    public void onError(ANError anError) {
                        Constant.l(anError.toString());
                    }
                });
    }

    /**
     * One spinner row: the name to display and the server id.
     */
    public class OccupationListHolder {
        String occupationname;
        String occupationid;
    }

    @OnClick(R.id.p_submitbutton)
    void updateProfile() {
        // The age check comes first, so none of the other checks run until an adult date has been
        // picked.
        if (ageOk == false) {
            Toast.makeText(context, "You are still under 18 years so you are not eligible to match", Toast.LENGTH_SHORT).show();
        } else {
            // A group with no checked button gives -1; the checks below catch that before any
            // button is used.
            int genderid = pgender_group.getCheckedRadioButtonId();
            RadioButton selectedgender = (RadioButton) findViewById(genderid);

            int dietaryid = pdietarygroup.getCheckedRadioButtonId();
            RadioButton selecteddietary = (RadioButton) findViewById(dietaryid);
            int selecteddietaryId = pdietarygroup.getCheckedRadioButtonId();

            // Checks run in order and only the first missing item is reported.
            if (genderid == -1) {
                Constant.t(getApplicationContext(), "Please select the gender");
            } else if (page.getText().toString().equals("Select DOB")) {
                Constant.t(getApplicationContext(), "Please add the dob");
            } else if (phobbies.getText().toString().isEmpty()) {
                Constant.t(getApplicationContext(), "Please enter the about me");
            } else if (selecteddietaryId == -1) {
                Constant.t(getApplicationContext(), "Please select the Dietary");
            } else {
                // The loader shown here is dismissed by every outcome of saveProfile's request.
                Constant.showloader(this);
                // Gender and dietary are sent as the checked buttons' labels, trimmed and
                // lowercased.
                saveProfile(luobj.getName(), page.getText().toString(), selectedgender.getText().toString().trim().toLowerCase(),
                        luobj.getLogin_mail(), pphone.getText().toString(), phobbies.getText().toString(), occupationid,
                        selecteddietary.getText().toString().trim().toLowerCase(), tvAddress.getText().toString());
            }
        }
    }


    /**
     * Reads every stored LoginUser. luobj and the returned user id come from the last row, and the
     * id stays "" when there are no rows.
     */
    private String getResults1() {
        String userid = "";
        Realm realm = Realm.getDefaultInstance();
        RealmResults<LoginUser> results = realm.where(LoginUser.class).findAll();

        if (results != null) {
            for (LoginUser lobj : results) {
                userid = lobj.getUser_id();
                luobj = lobj;
            }
        } else {
            Constant.l("nodata found");
        }
        return userid;
    }

    // Query values are encoded so that characters such as '&' or '#' in user input stay inside their parameter
    private static String encodeParam(String value) {
        try {
            // String.valueOf turns a null value into the text "null" before encoding, and spaces
            // become "+"; for example "a b&c" gives "a+b%26c".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Every field except hobbies goes into the query string appended after "updateprofile";
     * hobbies is sent as a form body parameter of the POST.
     */
    private void saveProfile(String name, String dob, String gender, String mail, String phone, String hobby, String occupation, String dietary, String address) {
        // Spaces in dietary are first turned into '$', which URLEncoder then writes as %24, so
        // "non veg" becomes "non%24veg". dob is taken from datestring, and country and city from
        // their text views.
        String url = Constant.tapurl + "updateprofile&username=" + encodeParam(name) + "&email=" + encodeParam(mail) + "&gender=" + encodeParam(gender) + "&mobile=" + encodeParam(phone) +
                "&occupation=" + encodeParam(occupation) + "&dietary=" + encodeParam(dietary.replace(" ", "$")) + "&address=" + encodeParam(address) +
                "&dob=" + encodeParam(datestring) + "&country=" + encodeParam(country_spinner.getText().toString()) + "&city=" + encodeParam(city_spinner.getText().toString());
        Constant.l(url);
        AndroidNetworking.post(url)
                .setOkHttpClient(okHttpClient)
                .addBodyParameter("hobbies", hobby)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Only a "status" of "success" counts; any other value just dismisses
                            // the loader with no message.
                            if (response.getString("status").equals("success")) {
                                // The toast and Session updates run on the UI thread; name, mail
                                // and phone are the values sent in this request.
                                PersonalInfo.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Constant.t(PersonalInfo.this, "Saved Successfully");
                                        Session.setProfileOK(getApplicationContext());
                                        Session.personalprofilecompleted(getApplicationContext());
                                        Session.createlogin(getApplicationContext(), Session.getUserID(getApplicationContext()), name, mail, Session.getLogintype(getApplicationContext()), phone);
                                    }
                                });
                                Constant.dismissloader();
                                // NEW_TASK together with CLEAR_TASK drops this activity and the
                                // rest of the back stack, so Back from Home1Activity does not
                                // return here.
                                Intent intent = new Intent(PersonalInfo.this, Home1Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            } else {
                                Constant.dismissloader();
                            }
                        } catch (JSONException e) {
                            // A response without "status" also lands here and dismisses the
                            // loader.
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
     * Back sends the user to the home screen instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
    }

    /**
     * Required by the client's callback interfaces; connect, suspend and failure do no work here.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {


    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * On each resume, if location services are on, takes one fix, reverse-geocodes it and shows
     * the first address's locality in city_spinner, also saving it to Constant.cityname.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SmartLocation.with(getApplicationContext()).location().state().locationServicesEnabled()) {
            SmartLocation.with(getApplicationContext()).location()
                    .oneFix()
                    .start(new OnLocationUpdatedListener() {
                        @Override
                        public void onLocationUpdated(Location location) {
                            Constant.l(String.valueOf(location.getLatitude() + " " + location.getLongitude()));
                            SmartLocation.with(getApplicationContext()).geocoding()
                                    .reverse(location, new OnReverseGeocodingListener() {
                                        @Override
                                        public void onAddressResolved(Location location, List<Address> list) {
                                            try {
                                                String cityName = list.get(0).getLocality();
                                                Constant.cityname = cityName;
                                                city_spinner.setText(list.get(0).getLocality());
                                            } catch (IndexOutOfBoundsException e) {
                                                // An empty address list throws at list.get(0) and is
                                                // only logged, leaving the city unchanged.
                                                Constant.l(e.toString());
                                            }
                                        }
                                    });
                        }

                    });

        }
    }


    /**
     * Dismisses the "Getting location" dialog and shows the first reverse-geocoded address line in
     * tvAddress; that text is null when no address is found.
     */
    private void updateLlocation(Location currentLocation) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        double longitude = currentLocation.getLongitude();
        double latitude = currentLocation.getLatitude();
        String address = getAddress(latitude, longitude);
        tvAddress.setText(address);
    }

    /**
     * Looks up at most one address for the point and returns its first address line. It returns
     * null when nothing is found or when the lookup throws IOException, which is also shown in a
     * toast. As a side effect it writes the country name into country_spinner.
     */
    public String getAddress(double lat, double lng) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address obj = addresses.get(0);
            String add = obj.getAddressLine(0);
            StringBuilder strReturnedAddress = new StringBuilder();

            if (obj.getFeatureName() != null) {
                strReturnedAddress.append(obj.getFeatureName()).append("\n");
            }
            if (obj.getThoroughfare() != null) {
                strReturnedAddress.append(obj.getThoroughfare()).append("\n");
            }
            if (obj.getLocality() != null) {
                strReturnedAddress.append("Locality: ").append(obj.getLocality()).append("\n");
            }
            if (obj.getSubAdminArea() != null) {
                strReturnedAddress.append("County: ").append(obj.getSubAdminArea()).append("\n");
            }
            if (obj.getAdminArea() != null) {
                strReturnedAddress.append("State: ").append(obj.getAdminArea()).append("\n");
            }
            if (obj.getCountryName() != null) {
                strReturnedAddress.append("Country: ").append(obj.getCountryName());
                country_spinner.setText(obj.getCountryName());
                strReturnedAddress.append("\n");
            }

            if (obj.getPostalCode() != null) {
                strReturnedAddress.append("Postal Code: ").append(obj.getPostalCode()).append("\n");
            }

            return add;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
