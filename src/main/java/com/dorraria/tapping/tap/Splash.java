/*
 * Launch screen that prepares networking and then routes the user. onCreate first builds the
 * shared OkHttp client, which every request in this class passes, so that step must come before
 * any request. With no network it only shows a dialog whose button goes to the home screen.
 * Otherwise it fetches background image URLs into preferences, starts a one-shot location lookup
 * that fills Constant.countryname and Constant.cityname, and chooses the next screen from the
 * saved session. The Google API client is connected in onStart and disconnected in onStop.
 */
package com.dorraria.tapping.tap;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.MyPrefFunctions;
import com.dorraria.tapping.tap.utils.Session;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.OnReverseGeocodingListener;
import io.nlopez.smartlocation.SmartLocation;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    Context mContext;
    GoogleApiClient mGoogleApiClient;
    /**
     * Filled from the profile_status field of the viewprofile response in profiletstatus.
     */
    String profilestatus;

    /**
     * A variable for get first time app is open
     */
    public static int isFirstTime;
    /**
     * Static, so it is shared across instances. It stays null until handleSSLHandshake succeeds
     * and keeps its old value if a later call throws.
     */
    private static OkHttpClient okHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede getBackgroundImages, which hands okHttpClient to its request.
        handleSSLHandshake();
        setContentView(R.layout.splash);
        // Built here but connected only in onStart, which runs after onCreate.
        mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API)
                .build();
        mContext = this;
        // Offline path: no routing happens and the user stays on this screen until the dialog
        // button is pressed.
        if (!Constant.isNetworkConnected(getApplicationContext())) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.custom_alert);
            TextView dialogButton = dialog.findViewById(R.id.closetv);
            TextView alerttext = dialog.findViewById(R.id.alertText);
            alerttext.setText("Please check network connection");

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the launcher in a new task rather than finishing this activity, so
                    // Splash stays in its task behind the home screen.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            // Asynchronous: the response usually arrives after navigation below has already
            // started, and it is written only to preferences.
            getBackgroundImages();
            // Location is requested on its own thread and navigation does not wait for it. The
            // results land in static Constant fields that later screens may read before they are
            // set.
            Thread t1 = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (SmartLocation.with(getApplicationContext()).location().state().locationServicesEnabled()) {
                        SmartLocation.with(getApplicationContext()).location()
                                .oneFix()
                                .start(new OnLocationUpdatedListener() {
                                    @Override
                                    public void onLocationUpdated(Location location) {
                                        SmartLocation.with(getApplicationContext()).geocoding()
                                                .reverse(location, new OnReverseGeocodingListener() {
                                                    @Override
                                                    public void onAddressResolved(Location location, List<Address> results) {
                                                        try {
                                                            // Only the first address is used. An empty list
                                                            // throws IndexOutOfBoundsException, which is logged,
                                                            // and the previous country and city values stay in
                                                            // place.
                                                            Constant.countryname = results.get(0).getCountryName();
                                                            Constant.cityname = results.get(0).getLocality();
                                                        } catch (IndexOutOfBoundsException e) {
                                                            Constant.l(e.toString());
                                                        }
                                                    }
                                                });
                                    }
                                });
                    }
                }
            });
            t1.start();
            // An empty saved user id is treated as not logged in.
            if (!Session.getUserID(getApplicationContext()).equals("")) {
                // A logged-in user with a completed personal profile goes to Home1Activity with
                // the id as the userid extra. Otherwise the user goes to PersonalInfo to finish
                // it.
                if (Session.ispersonalprofilecompleted(getApplicationContext())) {
                    Intent intent = new Intent(getApplicationContext(), Home1Activity.class);
                    intent.putExtra("userid", Session.getUserID(getApplicationContext()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // NEW_TASK together with CLEAR_TASK makes the destination the root of a fresh
                    // task, so Back cannot return to Splash.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), PersonalInfo.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

            } else {
                try {
                    // Signs out of both Facebook and Google so a leftover provider session is not
                    // reused at the login screen. Any exception is printed so navigation still
                    // happens.
                    LoginManager.getInstance().logOut();
                    GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(Splash.this,
                            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build());
                    mGoogleSignInClient.signOut();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getApplicationContext(), FacebookHome.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
        // Runs on both the online and offline paths, after any startActivity call.
        printHashKey(Splash.this);
    }

    /**
     * Logs, for each signing certificate of this package, the "SHA" (SHA-1) digest encoded as
     * Base64. Base64.DEFAULT appends a line break to the logged string. Any failure is logged and
     * not rethrown.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("TAG", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("TAG", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("TAG", "printHashKey()", e);
        }
    }

     @Override
    public void onBackPressed() {
        // Back simply closes the splash.
        finish();

    }

    /**
     * Fetches the viewprofile record for the saved user id. On success it stores profile_status in
     * profilestatus. A response without "viewprofile" only logs "No Profile", and a missing
     * profile_status raises a JSONException that is logged, leaving profilestatus unchanged.
     */
    private void profiletstatus() {
        String url = Constant.tapurl + "viewprofile&userid=" + Session.getUserID(getApplicationContext());
        Constant.l(url);
        AndroidNetworking.get(url)
                .setTag("test")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("viewprofile")) {
                                JSONObject userobj = response.getJSONObject("viewprofile");
                                profilestatus = userobj.getString("profile_status");

                            } else {
                                Constant.l("No Profile");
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

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Only logs the connection hint bundle, which may be null.
        Constant.l(String.valueOf(bundle));
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects immediately after any suspension, whatever the cause code.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Constant.l(connectionResult.toString());
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with disconnect in onStop so the client is connected only while the activity is
        // visible.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    /**
     * Builds the OkHttp client used by every request in this class and also registers it with
     * Apps. The client uses the platform trust store, a single ConnectionSpec, and long timeouts.
     * Any exception is printed and swallowed, leaving okHttpClient as it was.
     */
    public static void handleSSLHandshake() {
        try {
            // Use the platform's default trust store to validate server certificates
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificate
            // authorities.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // The key managers argument is null, so the client presents no certificate of its own.
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Builder calls apply in order: allEnabledTlsVersions replaces the earlier tlsVersions
            // list, and the explicit cipherSuites list replaces allEnabledCipherSuites. As a
            // result, the listed suites are the ones this spec allows.
            ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .allEnabledCipherSuites()
                    .allEnabledTlsVersions()
                    .cipherSuites(
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256
                            , CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256
                            , CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA
                            , CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA
                            , CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA
                            , CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA
                            , CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA
                            , CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256
                            , CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256
                            , CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA
                            , CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA
                    )
                    .build();

            // The first trust manager is cast to X509TrustManager. A different type would throw
            // ClassCastException, which the catch below swallows. Connect waits up to 5 minutes,
            // and reads and writes up to 1 minute each.
            okHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                    .connectionSpecs(Collections.singletonList(spec))

                    .connectTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES).build();

            // Hands the same client to the Apps singleton so code outside this class can reuse its
            // settings.
            Apps apps = Apps.get();
            apps.setOkHttpClient(okHttpClient);


        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Requests the background image list and stores both the raw JSON and one URL per known
     * category in preferences. Failures only log, so previously saved values remain.
     */
    private void getBackgroundImages() {
        String url = Constant.tapurl + "background_image";

        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The raw response is saved before parsing, so it is kept even when the
                        // "images" array is missing or malformed.
                        MyPrefFunctions.setHomeScreenBG(Splash.this, response.toString());

                        try {
                            JSONArray jsonArray = response.getJSONArray("images");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject Jason = jsonArray.getJSONObject(i);
                                String image_name = (Jason.getString("image_name"));
                                String image_url = (Jason.getString("image"));
                                Log.e("TAG", "onResponse:image " + image_name);
                                Log.e("TAG", "onResponse:image " + image_url);

                                // Names are matched case-insensitively, and names other than the
                                // four categories are ignored. If two entries share a category,
                                // the later one wins: for "Food" then "food", the second URL is
                                // stored.
                                if (image_name.equalsIgnoreCase("dating")) {
                                    MyPrefFunctions.setDating(Splash.this, image_url);
                                }
                                if (image_name.equalsIgnoreCase("network")) {
                                    MyPrefFunctions.setNetwork(Splash.this, image_url);
                                }
                                if (image_name.equalsIgnoreCase("sport")) {
                                    MyPrefFunctions.setSport(Splash.this, image_url);
                                }
                                if (image_name.equalsIgnoreCase("food")) {
                                    MyPrefFunctions.setFood(Splash.this, image_url);
                                }
                            }
                        } catch (JSONException e) {
                            // A parse error stops the loop, but URLs saved for earlier entries are
                            // kept.
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError error) {

                        // Only logs, so earlier background values in preferences stay in use.
                        Constant.l(error.toString());
                    }
                });
    }

    /**
     * Performs the same steps as the online branch of onCreate: starts the one-shot location
     * lookup on a thread and routes by saved user id and profile completion. It does not fetch
     * background images or check connectivity.
     */
    private void redirectScreens() {

        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                if (SmartLocation.with(getApplicationContext()).location().state().locationServicesEnabled()) {
                    SmartLocation.with(getApplicationContext()).location()
                            .oneFix()
                            .start(new OnLocationUpdatedListener() {
                                @Override
                                public void onLocationUpdated(Location location) {
                                    SmartLocation.with(getApplicationContext()).geocoding()
                                            .reverse(location, new OnReverseGeocodingListener() {
                                                @Override
                                                public void onAddressResolved(Location location, List<Address> results) {
                                                    try {
                                                        Constant.countryname = results.get(0).getCountryName();
                                                        Constant.cityname = results.get(0).getLocality();
                                                    } catch (IndexOutOfBoundsException e) {
                                                        Constant.l(e.toString());
                                                    }
                                                }
                                            });
                                }
                            });
                }
            }
        });
        t1.start();
        // The same session checks and task-clearing flags as in onCreate decide between
        // Home1Activity, PersonalInfo and FacebookHome.
        if (!Session.getUserID(getApplicationContext()).equals("")) {
            if (Session.ispersonalprofilecompleted(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), Home1Activity.class);
                intent.putExtra("userid", Session.getUserID(getApplicationContext()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), PersonalInfo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

        } else {
            try {
                LoginManager.getInstance().logOut();
                GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(Splash.this,
                        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build());
                mGoogleSignInClient.signOut();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(getApplicationContext(), FacebookHome.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
