package com.dorraria.tapping.tap;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.dorraria.tapping.tap.adapter.BlockedFriendsAdapter;
import com.dorraria.tapping.tap.pojo.blockedFriendsResponse.BlockedFriendsResponse;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Lists the users the signed-in user has blocked, each with an unblock button (BlockedFriendsAdapter).
 */
public class BlockedFriendsActivity extends AppCompatActivity {

    RecyclerView blocked_rv;
    private OkHttpClient okHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked_friends);
        okHttpClient = Apps.get().getOkHttpClient();
        setSupportActionBar((Toolbar) findViewById(R.id.blocked_toolbar));
        getSupportActionBar().setTitle("Blocked Users");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        blocked_rv = findViewById(R.id.blocked_rv);
        blocked_rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so coming back after an unblock shows the list without that user.
        getBlockedList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private void getBlockedList() {
        Constant.showloader(BlockedFriendsActivity.this);
        String url = Constant.tapurl + "blockedusers&userid=" + Session.getUserID(BlockedFriendsActivity.this);
        Constant.l(url);
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        BlockedFriendsResponse obj = new Gson().fromJson(response.toString(), BlockedFriendsResponse.class);
                        if (obj != null && obj.getStatus().equalsIgnoreCase("success") && obj.getListOfBlockedUsers() != null) {
                            blocked_rv.setAdapter(new BlockedFriendsAdapter(BlockedFriendsActivity.this, obj.getListOfBlockedUsers()));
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
