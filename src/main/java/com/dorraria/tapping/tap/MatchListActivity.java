/*
 * Shows the current user's matches in a horizontal row and their friends in a searchable list
 * split into category sections. onCreate binds the views, shows a loader and starts two GET
 * requests, both built from Constant.tapurl and the session's user id. The match response fills
 * the FastItemAdapter row. The friends response sorts each friend into one of four category lists.
 * LongOperation then waits on a background thread and, on the main thread, writes those lists into
 * CustomTableAdapter as sections. Each change to the search text is passed to that adapter's
 * filter.
 */
package com.dorraria.tapping.tap;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.dorraria.tapping.tap.adapter.CustomTableAdapter;
import com.dorraria.tapping.tap.adapter.Match_Adapter;
import com.dorraria.tapping.tap.pojo.MatchUser;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchListActivity extends AppCompatActivity {

    @BindView(R.id.match_search)
    AppCompatEditText match_search;
    @BindView(R.id.match_recycler_view)
    RecyclerView match_recycler_view;

    /**
     * Holds the items of the horizontal match row; each item is a Match_Adapter object filled from
     * one entry of the match response.
     */
    FastItemAdapter<Match_Adapter> match_adapter = new FastItemAdapter<>();

    @BindView(R.id.listview_matches)
    ListView matchesListView;

    /**
     * Backs the friends ListView and receives section headers and rows; it is also the object the
     * search box filters.
     */
    CustomTableAdapter mAdapter;
    Context mcontext;
    private OkHttpClient okHttpClient;
    /**
     * These four lists are filled only by the friends response, one per category, and are read
     * once when LongOperation finishes; nothing clears them.
     */
    ArrayList<MatchUser> matchUserslist_food = new ArrayList<MatchUser>();
    ArrayList<MatchUser> matchUserslist_dating = new ArrayList<MatchUser>();
    ArrayList<MatchUser> matchUserslist_network = new ArrayList<MatchUser>();
    ArrayList<MatchUser> matchUserslist_sport = new ArrayList<MatchUser>();
    /**
     * Replaced in onCreate by the intent's "userpicurl" extra, which is null when the caller did
     * not supply it.
     */
    String userprofilepicurl="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_list2);

        okHttpClient = Apps.get().getOkHttpClient();
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.matchlist_toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Match List");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        mcontext = this;
        Intent intent = getIntent();
        userprofilepicurl=intent.getStringExtra("userpicurl");
        // Stored in a static field, so the value is shared by every CustomTableAdapter and is set
        // here before mAdapter is created.
        CustomTableAdapter.USER_PROFILE_PIC=userprofilepicurl;
        // One loader covers both requests. It is dismissed on any error or non-success status, and
        // after the friends table is built or found empty. A successful match response leaves it
        // showing.
        Constant.showloader(mcontext);


        // Load the matches and the friends list
        getMatchList();
        // The two requests run at the same time and either response may be handled first; both use
        // mAdapter or match_adapter, which must be ready by then.
        getFriendsList();

        // Assigned only after both requests have been sent; the friends callback uses it, so it
        // must be set before that callback runs.
        mAdapter = new CustomTableAdapter(this);

        matchesListView.setAdapter(mAdapter);

        match_recycler_view.setLayoutManager(new LinearLayoutManager(MatchListActivity.this, RecyclerView.HORIZONTAL, false));
        // With this set, a change in an item's selection also rebinds that item's view.
        match_adapter.withSelectWithItemUpdate(true);
        match_recycler_view.setAdapter(match_adapter);

        //Search the table
        match_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                mAdapter.filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

    }

    /**
     * Builds the URL by plain concatenation; for example, user id 42 gives tapurl +
     * "newmatchings&userid=42", so tapurl must end where a query parameter can follow.
     */
    private void getMatchList(){

        String url = Constant.tapurl+"newmatchings&userid="+Session.getUserID(mcontext);

        Constant.l(url);
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Compared case-insensitively, so "Success" also counts; a missing
                            // "status" key throws JSONException and ends in the catch below.
                            if (response.getString("status").equalsIgnoreCase("success")){
                                Constant.l(response.getString("friends"));

                                JSONArray array = response.getJSONArray("friends");
                                // A missing key in any entry throws and stops the loop; items
                                // added before that entry stay in the adapter.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject friend = array.getJSONObject(i);

                                    Match_Adapter matchAdapter = new Match_Adapter(mcontext);
                                    matchAdapter.setUser_id(friend.getString("user_id"));
                                    // Every '$' becomes a space, so "first$last" is shown as
                                    // "first last".
                                    matchAdapter.setUsername(friend.getString("username").replace('$',' '));
                                    matchAdapter.setProfile(friend.getString("profile"));
                                    matchAdapter.setViewstatus(friend.getString("view_status"));

                                    match_adapter.add(matchAdapter);

                                }
                                match_adapter.notifyDataSetChanged();

                            }else {
                                // On a non-success status, one Match_Adapter with no data is
                                // added, so the row shows a single empty item rather than nothing.
                                Match_Adapter matchAdapter = new Match_Adapter(mcontext);
                                match_adapter.add(matchAdapter);
                                match_adapter.notifyDataSetChanged();
                                Constant.dismissloader();
                            }
                        } catch (JSONException e) {
                            Constant.l("Json error"+e.getMessage());
                            Constant.dismissloader();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // handle error
                        Constant.l(error.toString());
                        Constant.dismissloader();
                    }
                });
    }

    /**
     * Uses the same URL pattern as getMatchList, with "friends" instead of "newmatchings".
     */
    private void getFriendsList(){

        String url = Constant.tapurl+"friends&userid="+Session.getUserID(mcontext);

        Constant.l(url);
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equalsIgnoreCase("success")) {
                                Constant.l(response.getString("friends"));

                                JSONArray array = response.getJSONArray("friends");
                                // With no friends, the list gets one blank row and no section
                                // headers, and LongOperation is never started.
                                if(array.length()==0){
                                    mAdapter.addItem(new MatchUser());
                                    mAdapter.notifyDataSetChanged();
                                    Constant.dismissloader();
                                }else{

                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject friend = array.getJSONObject(i);
                                        // The switch below compares case-sensitively; a type other
                                        // than the four exact strings matches no case, and that
                                        // friend is left out of every list.
                                        String category=friend.getString("type");
                                        MatchUser tempuser = new MatchUser();
                                        tempuser.setUserid(friend.getString("user_id"));
                                        tempuser.setUsername(friend.getString("username").replace('$',' '));
                                        tempuser.setPicurl(friend.getString("profile"));

                                        switch (category){
                                            case "sports":
                                                // Each category sets its own drawable as the row's
                                                // symbol and appends the user to that category's
                                                // list.
                                                tempuser.setMatchsymbol(R.drawable.sports_vector);
                                                matchUserslist_sport.add(tempuser);
                                                break;
                                            case "dating":
                                                tempuser.setMatchsymbol(R.drawable.dating_vector);
                                                matchUserslist_dating.add(tempuser);
                                                break;
                                            case "food":
                                                tempuser.setMatchsymbol(R.drawable.food_vector);
                                                matchUserslist_food.add(tempuser);
                                                break;
                                            case "network":
                                                tempuser.setMatchsymbol(R.drawable.network_vector);
                                                matchUserslist_network.add(tempuser);
                                                break;
                                        }
                                    }

                                    // Started only when at least one friend came back; the
                                    // sections are built once it finishes.
                                    LongOperation longOperation=new LongOperation();
                                    longOperation.execute("async");
                                }

                            }else {
                                Constant.dismissloader();
                            }
                        } catch (JSONException e) {
                            Constant.l("Json error"+e.getMessage());
                            Constant.dismissloader();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // handle error
                        Constant.l(error.toString());
                        Constant.dismissloader();
                    }
                });
    }

    /**
     * Appends one section: a header row, then either every user in the list or, for an empty list,
     * one blank row. For example, no sport friends gives a "Sport" header followed by a single
     * empty MatchUser.
     */
    private void addFriendsToTable(ArrayList<MatchUser> user,String category) {

        // The id "-1", the empty picture and the symbol -1 are what this header row is given, with
        // the category name as its username.
        MatchUser header = new MatchUser("-1", category, "", -1);

        mAdapter.addSectionHeaderItem(header);
        if (user.size()>0){
            for (MatchUser friends:user){
                mAdapter.addItem(friends);
            }
        }else{
            mAdapter.addItem(new MatchUser());
        }

    }

    /**
     * Runs a one-second wait off the main thread, then builds the friends sections in
     * onPostExecute.
     */
    private class LongOperation extends AsyncTask<String, Void, String>{
        @Override
        protected String doInBackground(String... params) {
            try {
                // If interrupted, the stack trace is printed and the task goes on to finish
                // normally.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Constant.l("Executed");
            // The result is always null; onPostExecute does not use it.
            return null;
        }
        @Override
        protected void onPreExecute() {  }
        @Override
        protected void onProgressUpdate(Void... values) {  }
        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, which alone may change the list's adapter: adds all sections,
            // then redraws the list. This order sets the section order on screen, which differs
            // from the order in the category switch.
            addFriendsToTable(matchUserslist_food,"Food");
            addFriendsToTable(matchUserslist_sport,"Sport");
            addFriendsToTable(matchUserslist_network,"Network");
            addFriendsToTable(matchUserslist_dating,"Dating");
            mAdapter.notifyDataSetChanged();
            matchesListView.invalidateViews();
            matchesListView.refreshDrawableState();
            Constant.dismissloader();
        }
    }

}
