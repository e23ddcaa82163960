/*
 * Fetches an HTML page from the server and shows it in a WebView under a toolbar titled with
 * pageTitle. onCreate sets the layout, binds terms, sets up the action bar and calls
 * help_method(). help_method() shows a loader and requests a JSON object whose "content" string is
 * wrapped in a small HTML document and loaded into terms. The loader is dismissed on both success
 * and error.
 */
package com.dorraria.tapping.tap;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyPolicy extends AppCompatActivity {

    @BindView(R.id.terms)
    WebView terms;
    /**
     * Taken from the shared Apps instance in onCreate before help_method() runs, because the
     * request is built with it.
     */
    private OkHttpClient okHttpClient;
    /**
     * The server page shown and the toolbar title; the other info pages (Aboutus,
     * TermsAndConditions, ContactUsActivity, Useful_Guide) are subclasses that set their own.
     */
    int pageId = 4;
    String pageTitle = "Privacy Policy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        okHttpClient = Apps.get().getOkHttpClient();
        // Fills terms by finding R.id.terms in the window's decor view, so it must come after
        // setContentView and before terms is used.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.tandctoolbar));
        getSupportActionBar().setTitle(pageTitle);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        help_method();

        terms.setBackgroundResource(R.drawable.chat_bg);
        terms.setBackgroundColor(Color.parseColor("#00000000"));
        terms.setFocusableInTouchMode(false);
        terms.setFocusable(false);
        terms.getSettings().setDefaultTextEncodingName("UTF-8");
        terms.getSettings().setDefaultFontSize(18);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow acts, by going back. Returning true marks every item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    private void help_method() {
        Constant.showloader(PrivacyPolicy.this);
        // With pageId 4 this is Constant.tapurl followed by privacypolicy&id=4. A different pageId
        // changes only the trailing number.
        String userurl = Constant.tapurl + "privacypolicy&id=" + pageId;
            Constant.l(userurl);
        AndroidNetworking.get(userurl).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // HTML Text String
                    String html = "<html><head>"
                            + "<style type=\"text/css\">"
                            + "body{color: #000000;}"
                            + "</style></head>"
                            + "<body>"
                            + response.getString("content")
                            + "</body></html>";

                    terms.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "utf-8", null);
                } catch (JSONException e) {
                    Constant.l(e.toString());
                    Constant.dismissloader();
                }
                Constant.dismissloader();
            }

            @Override
            public void onError(ANError anError) {
                // A failed request is only logged, so nothing is loaded into the WebView.
                Constant.l(anError.toString());
                Constant.dismissloader();
            }
        });
    }

}
