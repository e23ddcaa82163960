/*
 * Shows a payment page in a WebView for the current session's user. The WebView runs JavaScript
 * and uses DOM storage. Each time a page finishes, the same URL is requested again as JSON. A
 * "status" of "success" shows a toast and launches Home1Activity. The page's base URL comes from
 * the "tap.paypal.url" system property, with a built-in default.
 */
package com.dorraria.tapping.tap;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PaypalWeb extends AppCompatActivity {

    @BindView(R.id.paypal_webview)
    WebView paypalwebview;

    private OkHttpClient okHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_web);
        okHttpClient = Apps.get().getOkHttpClient();

        // Binds paypalwebview, which every settings call below needs.
        ButterKnife.bind(this);

        // The toolbar is looked up by hand, since it has no @BindView field.
        Toolbar toolbar = (Toolbar) findViewById(R.id.paypal_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Payment");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        paypalwebview.getSettings().setJavaScriptEnabled(true);
        paypalwebview.getSettings().setLoadWithOverviewMode(true);
        paypalwebview.getSettings().setUseWideViewPort(true);

        // The user ID is appended straight after the base URL, so any base set through the
        // property must end with the query key it expects.
        paypalwebview.loadUrl(System.getProperty("tap.paypal.url", "http://203.0.113.10/tapping/paypalexpress/process.php?userid=")+ Session.getUserID(getApplicationContext()));
        paypalwebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                    Constant.showloader(PaypalWeb.this);
                    AndroidNetworking.get(url).build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try{
                                String payment_status = response.getString("status");
                                // Only "success" acts. Any other status just closes the loader. A
                                // response without "status" goes to the catch block.
                                if(payment_status.equals("success")){
                                    Constant.t(getApplicationContext(), "Payment completed successfully");
                                    Constant.launchactivity(PaypalWeb.this, Home1Activity.class);
                                }
                            }catch (JSONException e) {
                                Constant.l(e.toString());
                                Constant.dismissloader();
                            }
                            Constant.dismissloader();
                        }

                        @Override
                        public void onError(ANError anError) {
                            Constant.l(anError.toString());
                            Constant.dismissloader();
                        }
                    });
            }
        });
        paypalwebview.setWebChromeClient(new WebChromeClient());
        paypalwebview.getSettings().setDomStorageEnabled(true);
    }

    /**
     * Only calls the default behavior, so back closes the activity rather than stepping through
     * the WebView's history.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
