/*
 * Shows a list of frequently asked questions loaded from the server. onCreate inflates the layout,
 * binds the views, sets up the toolbar and attaches an empty FastItemAdapter to the RecyclerView,
 * then calls faqmethod. That method sends a GET through the app-wide OkHttpClient. On success it
 * turns each entry of the response's "faqs" array into a Faq_Adapter item and appends it to the
 * same adapter. A loader is shown before the request and dismissed on success, on a parse failure
 * or on a network error.
 */
package com.dorraria.tapping.tap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.dorraria.tapping.tap.adapter.Faq_Adapter;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Faq extends AppCompatActivity {

    private OkHttpClient okHttpClient;

    @BindView(R.id.faq_toolbar)
    Toolbar faq_toolbar;

    @BindView(R.id.faq_rv)
    RecyclerView faq_rv;
    /**
     * Created with the activity and attached to the RecyclerView before any data arrives;
     * faqmethod only adds items to it.
     */
    FastItemAdapter<Faq_Adapter> faq_adapter = new FastItemAdapter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        okHttpClient = Apps.get().getOkHttpClient();
        // Must follow setContentView, because binding searches the window's content for views, and
        // must precede setSupportActionBar, which needs faq_toolbar to be set.
        ButterKnife.bind(this);
        setSupportActionBar(faq_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("FAQ");

        faq_rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        faq_rv.setAdapter(faq_adapter);

        faqmethod();


    }

    private void faqmethod() {
        Constant.showloader(Faq.this);
        String faqapi = Constant.tapurl + "faqs";
        Constant.l(faqapi);
        AndroidNetworking.get(faqapi)
                .setOkHttpClient(okHttpClient)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // Items are added one at a time, so a bad entry keeps the earlier ones listed:
                // with three objects where the second lacks "answer", only the first is shown.
                try {
                    JSONArray faqarray = response.getJSONArray("faqs");
                    for (int i = 0; i < faqarray.length(); i++) {
                        JSONObject obj = faqarray.getJSONObject(i);
                        Faq_Adapter faq_adapter1 = new Faq_Adapter();
                        faq_adapter1.setQuestion(obj.getString("question"));
                        faq_adapter1.setAnswer(obj.getString("answer"));
                        faq_adapter.add(faq_adapter1);

                    }
                } catch (JSONException e) {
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
}
