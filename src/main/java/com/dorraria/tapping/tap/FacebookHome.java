package com.dorraria.tapping.tap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.dorraria.tapping.tap.pojo.LoginUser;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sign-in screen, opened by Splash and by logout when nobody is signed in. The user signs in with
 * Facebook or Google; the account is then registered (or found) on the server, the session and the
 * Realm LoginUser row are stored, and PersonalInfo opens, or Home1Activity when the personal profile
 * is already complete.
 */
public class FacebookHome extends AppCompatActivity {

    private static final int RC_GOOGLE_SIGN_IN = 9001;

    CallbackManager callbackManager;
    GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_home);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The login gives only a token: name and e-mail come from the Graph API.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                if (object == null) {
                                    Constant.l(response.toString());
                                    Constant.t(FacebookHome.this, "Facebook login failed");
                                } else {
                                    login(object.optString("name"), object.optString("email"), "facebook");
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Constant.l("Facebook login cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Constant.l(error.toString());
                Constant.t(FacebookHome.this, "Facebook login failed");
            }
        });
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());

        findViewById(R.id.facebook_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logInWithReadPermissions(FacebookHome.this, Arrays.asList("public_profile", "email"));
            }
        });
        findViewById(R.id.google_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_GOOGLE_SIGN_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                login(account.getDisplayName(), account.getEmail(), "googleplus");
            } catch (ApiException e) {
                Constant.l("Google sign-in failed: " + e.getStatusCode());
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Registers the account on the server, or finds it by its e-mail, and opens the next screen.
     */
    private void login(final String name, final String email, final String logintype) {
        Constant.showloader(this);
        String url = Constant.tapurl + "login&username=" + encodeParam(name) + "&email=" + encodeParam(email)
                + "&logintype=" + logintype;
        Constant.l(url);
        AndroidNetworking.get(url)
                .setOkHttpClient(Apps.get().getOkHttpClient())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Constant.dismissloader();
                        try {
                            if (!response.getString("status").equals("success")) {
                                Constant.t(FacebookHome.this, "Login failed");
                                return;
                            }
                            String userid = response.getString("userid");
                            signedIn(getApplicationContext(), userid, name, email, logintype);

                            Intent intent;
                            if (response.getString("profile_status").equals("1")) {
                                Session.personalprofilecompleted(getApplicationContext());
                                intent = new Intent(getApplicationContext(), Home1Activity.class);
                                intent.putExtra("userid", userid);
                            } else {
                                intent = new Intent(getApplicationContext(), PersonalInfo.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } catch (JSONException e) {
                            Constant.l(e.toString());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Constant.l(anError.toString());
                        Constant.dismissloader();
                        Constant.t(FacebookHome.this, "Please check network connection");
                    }
                });
    }

    /**
     * Leaves the device signed in as userid: the Session and a single Realm LoginUser row.
     */
    static void signedIn(Context context, String userid, String name, String email, String logintype) {
        Session.createlogin(context, userid, name, email, logintype, null);
        // PersonalInfo reads the last LoginUser row; it needs a non-null gender.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(LoginUser.class);
        LoginUser user = realm.createObject(LoginUser.class);
        user.setUser_id(userid);
        user.setName(name);
        user.setLogin_mail(email);
        user.setLogin_type(logintype);
        user.setGender("");
        realm.commitTransaction();
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }
}
