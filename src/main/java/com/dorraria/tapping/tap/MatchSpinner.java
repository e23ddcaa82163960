/*
 * Shows the signed-in user's matches in four collapsible category sections (food, sports, dating,
 * network) and a blocked-users section, all filled from GET requests to endpoints under
 * Constant.tapurl. onCreate wipes the Match_Spinner_Pojo rows in Realm and calls getFriendsList,
 * and onResume does the same when the app-wide matches-refresh flag is set. getFriendsList parses
 * the matches response into four MatchPerson lists and records which categories each user appears
 * in as Realm flags. LongOperation then sorts the lists with matchPersonComparator off the main
 * thread, builds one MatchSpinnerAdapter per list, and attaches them on the main thread. The
 * blocked count is loaded at start, but the full blocked list loads only when its down arrow is
 * tapped; the lists, adapters, Realm instance and type extra are fields shared by the callbacks
 * and the task.
 */
package com.dorraria.tapping.tap;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.dorraria.tapping.tap.adapter.BlockedFriendsAdapter;
import com.dorraria.tapping.tap.adapter.MatchSpinnerAdapter;
import com.dorraria.tapping.tap.pojo.MatchPerson;
import com.dorraria.tapping.tap.pojo.Match_Spinner_Pojo;
import com.dorraria.tapping.tap.pojo.blockedFriendsResponse.BlockedFriendsResponse;
import com.dorraria.tapping.tap.pojo.blockedFriendsResponse.Blockeduser;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchSpinner extends AppCompatActivity implements View.OnClickListener {

    /**
     * Opened in onCreate, closed and reopened on each refresh in onResume, and closed in
     * onDestroy. The transactions in getFriendsList's callback use whichever instance is current
     * when the response arrives.
     */
    Realm matchrealm;
    /**
     * Set to this activity before getFriendsList runs; it is the Context passed to the loader, the
     * session lookup and every MatchSpinnerAdapter.
     */
    Context mcontext;
    /**
     * Made visible only when the matches response carries a status other than success, together
     * with hiding every category section.
     */
    @BindView(R.id.no_friends)
    AppCompatTextView no_friends;


    /**
     * One list per category section. A category whose count is zero holds a single blank
     * MatchPerson rather than staying empty, so its adapter still has one row. onResume replaces
     * all four with new empty lists before refetching.
     */
    ArrayList<MatchPerson> matchUserslist_food = new ArrayList<>();
    ArrayList<MatchPerson> matchUserslist_dating = new ArrayList<>();
    ArrayList<MatchPerson> matchUserslist_network = new ArrayList<>();
    ArrayList<MatchPerson> matchUserslist_sport = new ArrayList<>();

    /**
     * Built in LongOperation.doInBackground, one per list, and attached to the ListViews in
     * onPostExecute; each completed load replaces all four.
     */
    MatchSpinnerAdapter customListAdapter;
    MatchSpinnerAdapter dating_customListAdapter;
    MatchSpinnerAdapter network_customListAdapter;
    MatchSpinnerAdapter sport_customListAdapter;
    String userprofilepicurl = "";

    /**
     * Collapsed header of each category, paired with the matching *_open layout. Each arrow
     * handler shows one layout of its pair and hides the other.
     */
    @BindView(R.id.food_layout)
    LinearLayout foodll;
    @BindView(R.id.dating_layout)
    LinearLayout datingll;
    @BindView(R.id.network_layout)
    LinearLayout networkll;
    @BindView(R.id.sport_layout)
    LinearLayout sportll;

    /**
     * Expanded form of each category section; its down arrow makes it visible and its up arrow
     * hides it again.
     */
    @BindView(R.id.food_layout_open)
    LinearLayout foodll_open;
    @BindView(R.id.dating_layout_open)
    LinearLayout datingll_open;
    @BindView(R.id.network_layout_open)
    LinearLayout networkll_open;
    @BindView(R.id.sport_layout_open)
    LinearLayout sportll_open;

    /**
     * These ListViews receive the adapters only in LongOperation.onPostExecute, so they show
     * nothing new until the sort has finished.
     */
    @BindView(R.id.match_list_food)
    ListView food_spinner;
    @BindView(R.id.match_list_dating)
    ListView dating_list;
    @BindView(R.id.match_list_network)
    ListView netwrok_list;
    @BindView(R.id.match_list_sport)
    ListView sport_list;


    /**
     * Header labels. getFriendsList writes the same "Category  count" text to both the up and the
     * down label of a category, so the count reads the same whether the section is open or closed.
     */
    @BindView(R.id.uparrow_foodtv)
    TextView up_food_tv;
    @BindView(R.id.downarrow_foodtv)
    TextView down_food_tv;
    @BindView(R.id.uparrow_datingtv)
    TextView up_dating_tv;
    @BindView(R.id.downarrow_datingtv)
    TextView down_dating_tv;
    @BindView(R.id.uparrow_sporttv)
    TextView up_sport_tv;
    @BindView(R.id.downarrow_sporttv)
    TextView down_sport_tv;
    @BindView(R.id.uparrow_networktv)
    TextView up_network_tv;
    @BindView(R.id.downarrow_networktv)
    TextView down_network_tv;

    /**
     * Dividers hidden together with the sections when the matches response is not a success.
     */
    @BindView(R.id.food_line)
    View food_line;
    @BindView(R.id.dating_line)
    View dating_line;
    @BindView(R.id.sport_line)
    View sport_line;

    /**
     * Blocked-users section pair: downArrowBlockClicked shows llBlockOpen and hides this,
     * upArrowBlockClicked does the reverse.
     */
    @BindView(R.id.llBlockOpen)
    LinearLayout llBlockOpen;

    @BindView(R.id.llBlockLayout)
    LinearLayout llBlockLayout;

    /**
     * Filled by initializeAdapter only when the blocked list has entries; when the list is empty
     * or absent it is hidden and tvError shown instead.
     */
    @BindView(R.id.rvBlockedList)
    RecyclerView rvBlockedList;

    /**
     * Shows "Blocked  N"; both blocked-user requests write it, so it is updated at start and again
     * on every down tap.
     */
    @BindView(R.id.tvDownArrowBlock)
    TextView tvDownArrowBlock;

    @BindView(R.id.tvUpArrowBlock)
    TextView tvUpArrowBlock;

    /**
     * Visible only after a successful blocked-list response with no entries or no list at all.
     */
    @BindView(R.id.tvError)
    TextView tvError;

    /**
     * ivBlock opens BlockedFriendsActivity, while the two arrow images load or collapse the inline
     * blocked list; all three are routed to onClick.
     */
    @BindView(R.id.ivBlock)
    ImageView ivBlock;

    @BindView(R.id.ivDownArrowBlock)
    ImageView ivDownArrowBlock;

    @BindView(R.id.ivUpArrowBlock)
    ImageView ivUpArrowBlock;

    /**
     * Optional "type" intent extra, left null when absent, passed unchanged to every
     * MatchSpinnerAdapter. It is set later in onCreate than getFriendsList is called, which still
     * works because the response callback and LongOperation only run after onCreate has returned.
     */
    String type;

    /**
     * Taken from Apps.get() in onCreate and passed through setOkHttpClient on all four kinds of
     * request made here.
     */
    private OkHttpClient okHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, otherwise the @BindView fields
        // would have nothing to resolve against.
        setContentView(R.layout.activity_match_spinner);

        okHttpClient = Apps.get().getOkHttpClient();
        // Binding has to precede the setOnClickListener calls and any network callback, all of
        // which use the bound fields; the @OnClick arrow handlers are attached here too.
        ButterKnife.bind(MatchSpinner.this);
        matchrealm = Realm.getDefaultInstance();
        Toolbar toolbar = (Toolbar) findViewById(R.id.match_toolbar);

        // After setSupportActionBar the support action bar wraps this toolbar, so the calls below
        // set its "Matches" title and the up button on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Matches");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        // Must be assigned before getFriendsList, which hands it to the loader and
        // Session.getUserID.
        mcontext = this;


        // Runs synchronously as a write transaction and removes every Match_Spinner_Pojo row, so
        // the category flags written by getFriendsList reflect only the response about to arrive.
        matchrealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(Match_Spinner_Pojo.class);

            }
        });

        //Fetch the matches from the API
        getFriendsList();

        // Without the extra, type stays null and the adapters receive null.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }


        // Registered after binding; the two arrow images get listeners here too, but only ivBlock
        // is registered again on a refresh in onResume.
        ivBlock.setOnClickListener(this);
        ivUpArrowBlock.setOnClickListener(this);
        ivDownArrowBlock.setOnClickListener(this);

        // Fills the "Blocked  N" label at start without showing the loader or opening the blocked
        // section.
        serviceCallForBlockCount();

        // Fire-and-forget GET to the chatclear endpoint for the current user; the response is only
        // logged and nothing else on this screen reads it.
        AndroidNetworking.get(Constant.tapurl + "chatclear&userid=" + Session.getUserID(getApplicationContext()))
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("TEST",response.toString());
                    }

                    @Override
                    public void onError(ANError anError) {
                        Constant.l(anError.toString());
                    }
                });

    }

    /**
     * Reloads the screen only when the app-wide matches-refresh flag is set; otherwise returning
     * to the activity keeps the current lists, adapters and headers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On the first launch this check runs right after onCreate, so a flag that is already set
        // at that point causes a second call to getFriendsList.
        boolean isRefreshNeeded = Apps.get().isMatchesRefresh();
        if (isRefreshNeeded) {
            // New empty lists, so rows appended by the coming response do not mix with the
            // previous load. The adapters already attached keep pointing at the old lists until
            // LongOperation builds new ones.
            matchUserslist_food = new ArrayList<>();
            matchUserslist_dating = new ArrayList<>();
            matchUserslist_network = new ArrayList<>();
            matchUserslist_sport = new ArrayList<>();
            // The flag is cleared before the fetch starts, so a later resume reloads only if
            // something sets the flag again.
            Apps.get().setMatchesRefresh(false);
            // The old instance is closed and a new one opened, so the wipe below and the
            // transactions in getFriendsList use the new instance; onDestroy closes whichever one
            // is current.
            matchrealm.close();
            matchrealm = Realm.getDefaultInstance();
            mcontext = this;

            // Same synchronous wipe as in onCreate, so that only the upcoming response sets any
            // category flags.
            matchrealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(Match_Spinner_Pojo.class);

                }
            });

            //Fetch the matches from the API
            getFriendsList();

            if (getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }

            // Only ivBlock is registered again here; the arrow images keep the listeners set in
            // onCreate.
            ivBlock.setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance that is current at this point, which is the one reopened by the most
        // recent refresh.
        matchrealm.close();
    }

    /**
     * Requests the current user's matches; on success it sets every header count, fills the four
     * lists and the Realm flags, then starts LongOperation. The loader shown here is dismissed in
     * LongOperation.onPostExecute on success, or directly in the non-success, JSON-error and
     * network-error paths.
     */
    private void getFriendsList() {
        Constant.showloader(mcontext);
        String userId = Session.getUserID(mcontext);
        // Built as tapurl + "matches&userid=" + id, with the user id appended as it is, without
        // encoding.
        String matchurl = Constant.tapurl + "matches" + "&userid=" + userId;
        Constant.l(matchurl);
        Log.e("TAG", "getFriendsList: " + matchurl);
        AndroidNetworking.get(matchurl)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Log.e("RESPPPPP", response.toString());
                            Constant.l("Match Spinner Response : " + response.toString());
                            // getString throws JSONException when status is missing, which lands
                            // in the catch below with the loader dismissed.
                            String responsestatus = response.getString("status");

                            if (responsestatus.equalsIgnoreCase("success")) {

                                // The value is discarded, but getInt still throws when totalcount
                                // is absent or not numeric, so the response then goes to the catch
                                // block before any header changes.
                                response.getInt("totalcount");
                                int foodcount = response.getInt("foodcount");
                                // The count key is "sportscount" and the array key is
                                // "sports_matches", while the labels and fulltype use "sport".
                                int sportcount = response.getInt("sportscount");
                                int networkcount = response.getInt("networkcount");
                                int datingcount = response.getInt("datingcount");

                                // Example: datingcount 3 gives "Dating  3", with two spaces
                                // between name and number.
                                down_dating_tv.setText("Dating  " + datingcount);
                                down_food_tv.setText("Food  " + foodcount);
                                down_network_tv.setText("Network  " + networkcount);
                                down_sport_tv.setText("Sports  " + sportcount);

                                up_dating_tv.setText("Dating  " + datingcount);
                                up_food_tv.setText("Food  " + foodcount);
                                up_network_tv.setText("Network  " + networkcount);
                                up_sport_tv.setText("Sports  " + sportcount);

                                //fetch data for food friends if exists
                                if (foodcount == 0) {

                                    // A blank MatchPerson stands in for an empty category so the
                                    // list and its adapter get exactly one row. The food_matches
                                    // array is not read in this case, so it may be missing from
                                    // the response.
                                    MatchPerson matchPerson = new MatchPerson();
                                    matchUserslist_food.add(matchPerson);
                                } else {

                                    // Read only when foodcount is non-zero. The loop follows the
                                    // array's own length rather than foodcount, so a count that
                                    // disagrees with the array only changes the header text.
                                    JSONArray foodmatchjsonarray = response.getJSONArray("food_matches");
                                    for (int i = 0; i < foodmatchjsonarray.length(); i++) {
                                        JSONObject jsonobject = foodmatchjsonarray.getJSONObject(i);
                                        final String userid = jsonobject.getString("user_id");

                                        if (matchrealm.where(Match_Spinner_Pojo.class).findAll() == null) {
                                            Match_Spinner_Pojo newuser = matchrealm.createObject(Match_Spinner_Pojo.class);
                                            newuser.setUserid(userid);
                                            newuser.setFoodpresent(true);
                                        } else {
                                            // Per-user write transaction that looks the row up by
                                            // userid and sets its food flag, creating a row when
                                            // none matches. Because lookup is by userid, a user
                                            // listed in several categories ends with one row whose
                                            // flags accumulate, for example food and sport both
                                            // true.
                                            matchrealm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    Match_Spinner_Pojo existingUser = matchrealm.where(Match_Spinner_Pojo.class).equalTo("userid", userid).findFirst();

                                                    if (existingUser != null) {
                                                        existingUser.setUserid(userid);
                                                        existingUser.setFoodpresent(true);
                                                    } else {
                                                        Match_Spinner_Pojo newuser = matchrealm.createObject(Match_Spinner_Pojo.class);
                                                        newuser.setUserid(userid);
                                                        newuser.setFoodpresent(true);

                                                    }

                                                }
                                            });
                                        }
                                        // type is a comma-separated list of category names. split
                                        // does not trim, so "food, dating" yields " dating", which
                                        // matches no case below.
                                        String typevalue = jsonobject.getString("type");
                                        String[] separated = typevalue.split(",");
                                        MatchPerson matchPerson = new MatchPerson();
                                        matchPerson.setUserid(jsonobject.getString("user_id"));
                                        // Every "$" becomes a space, so "a$b" is shown as "a b".
                                        matchPerson.setUsername((jsonobject.getString("username").replace('$', ' ')));
                                        matchPerson.setPicurl(jsonobject.getString("profile"));
                                        // Each getString or getInt here throws when its key is
                                        // missing, which stops the whole parse; rows already
                                        // appended stay in the lists, but LongOperation is never
                                        // started.
                                        matchPerson.setFriend_status(jsonobject.getString("friend_status"));
                                        matchPerson.setType(jsonobject.getString("type"));
                                        matchPerson.setChatcount(jsonobject.getString("count"));
                                        matchPerson.setBlock_status(jsonobject.getString("blockstatus"));
                                        matchPerson.setDisableStatus(jsonobject.getString("disable"));
                                        // Read as an int; matchPersonComparator treats only the
                                        // value 1 as preferred.
                                        matchPerson.setPreferred_user(jsonobject.getInt("preferred"));
                                        // Android's JSONObject.getString turns a JSON null into
                                        // the text "null", which is why that string is checked
                                        // along with the empty one.
                                        String lastChat = jsonobject.getString("last_chat");
                                        if (!lastChat.isEmpty() && !lastChat.equals("null")) {
                                            try {
                                                // Parsed in the device's default time zone;
                                                // parse(String) matches a leading "yyyy-MM-dd
                                                // HH:mm:ss" prefix, and text that cannot be parsed
                                                // throws ParseException and falls back to the
                                                // sentinel below.
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                Date lastChatDate = sdf.parse(lastChat);
                                                matchPerson.setLastChat(lastChatDate);

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                                // Long.MIN_VALUE is the earliest representable Date,
                                                // so under the comparator's later-first rule this
                                                // person sorts after everyone with a real last chat
                                                // in the same preferred group.
                                                matchPerson.setLastChat(new Date(Long.MIN_VALUE));
                                            }
                                        } else {
                                            // The same sentinel is used when last_chat is empty or
                                            // null, so such people also sort last within their
                                            // group.
                                            matchPerson.setLastChat(new Date(Long.MIN_VALUE));
                                        }
                                        // fulltype names the section this row is listed in,
                                        // whereas type lists every category the person shares.
                                        matchPerson.setFulltype("food");

                                        // Sets one symbol per recognised name: "food,network" sets
                                        // the food and network symbols and leaves sport and dating
                                        // at MatchPerson's defaults. Repeated names just set the
                                        // same symbol again, and unknown names are ignored.
                                        for (String s : separated) {
                                            switch (s) {
                                                case "food":
                                                    matchPerson.setMatchsymbol_food(R.drawable.food_vector);
                                                    break;

                                                case "sport":
                                                    matchPerson.setMatchsymbol_sports(R.drawable.sports_vector);
                                                    break;

                                                case "dating":
                                                    matchPerson.setMatchsymbol_dating(R.drawable.dating_vector);
                                                    break;

                                                case "network":
                                                    matchPerson.setMatchsymbol_network(R.drawable.network_vector);
                                                    break;

                                            }

                                        }
                                        // The entry is appended, so the food list grows by one per
                                        // array element.
                                        matchUserslist_food.add(matchPerson);
                                    }
                                }

                                //fetch data for sport friends if exists
                                if (sportcount == 0) {

                                    // Sport placeholder, same rule as food: one blank row, and
                                    // sports_matches is not read.
                                    MatchPerson matchPerson = new MatchPerson();
                                    matchUserslist_sport.add(matchPerson);
                                } else {

                                    // Sport rows are parsed exactly like food rows; only the Realm
                                    // flag (sportpresent) and fulltype "sport" differ.
                                    JSONArray sportsmatchjsonarray = response.getJSONArray("sports_matches");
                                    for (int i = 0; i < sportsmatchjsonarray.length(); i++) {
                                        JSONObject jsonobject = sportsmatchjsonarray.getJSONObject(i);
                                        final String userid = jsonobject.getString("user_id");

                                        if (matchrealm.where(Match_Spinner_Pojo.class).findAll() == null) {
                                            Match_Spinner_Pojo newuser = matchrealm.createObject(Match_Spinner_Pojo.class);
                                            newuser.setUserid(userid);
                                            newuser.setSportpresent(true);
                                        } else {
                                            // Same upsert by userid as in the food loop, here
                                            // setting the sport flag on the found or newly created
                                            // row.
                                            matchrealm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    Match_Spinner_Pojo existingUser = matchrealm.where(Match_Spinner_Pojo.class).equalTo("userid", userid).findFirst();

                                                    if (existingUser != null) {
                                                        existingUser.setUserid(userid);
                                                        existingUser.setSportpresent(true);
                                                    } else {
                                                        Match_Spinner_Pojo newuser = matchrealm.createObject(Match_Spinner_Pojo.class);
                                                        newuser.setUserid(userid);
                                                        newuser.setSportpresent(true);

                                                    }

                                                }
                                            });
                                        }
                                        String typevalue = jsonobject.getString("type");
                                        String[] separated = typevalue.split(",");
                                        MatchPerson matchPerson = new MatchPerson();
                                        matchPerson.setUserid(jsonobject.getString("user_id"));

                                        String usernames = jsonobject.getString("username");

                                        matchPerson.setUsername(usernames.replace('$', ' '));
                                        matchPerson.setPicurl(jsonobject.getString("profile"));
                                        matchPerson.setType(jsonobject.getString("type"));
                                        matchPerson.setFulltype("sport");
                                        matchPerson.setDisableStatus(jsonobject.getString("disable"));
                                        matchPerson.setChatcount(jsonobject.getString("count"));
                                        matchPerson.setFriend_status(jsonobject.getString("friend_status"));
                                        matchPerson.setBlock_status(jsonobject.getString("blockstatus"));
                                        matchPerson.setPreferred_user(jsonobject.getInt("preferred"));
                                        String lastChat = jsonobject.getString("last_chat");
                                        if (!lastChat.isEmpty() && !lastChat.equals("null")) {
                                            try {
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                Date lastChatDate = sdf.parse(lastChat);
                                                matchPerson.setLastChat(lastChatDate);

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                                matchPerson.setLastChat(new Date(Long.MIN_VALUE));
                                            }
                                        } else {
                                            matchPerson.setLastChat(new Date(Long.MIN_VALUE));
                                        }
                                        // Order of the cases makes no difference; each recognised
                                        // name independently sets its own symbol.
                                        for (String s : separated) {
                                            switch (s) {
                                                case "sport":
                                                    matchPerson.setMatchsymbol_sports(R.drawable.sports_vector);
                                                    break;

                                                case "food":
                                                    matchPerson.setMatchsymbol_food(R.drawable.food_vector);
                                                    break;

                                                case "dating":
                                                    matchPerson.setMatchsymbol_dating(R.drawable.dating_vector);
                                                    break;

                                                case "network":
                                                    matchPerson.setMatchsymbol_network(R.drawable.network_vector);
                                                    break;
                                            }
                                        }
                                        matchUserslist_sport.add(matchPerson);
                                    }
                                }

                                //fetch data for dating friends if exists
                                if (datingcount == 0) {

                                    // Dating placeholder: one blank row when datingcount is zero.
                                    MatchPerson matchPerson = new MatchPerson();
                                    matchUserslist_dating.add(matchPerson);
                                } else {

                                    JSONArray datingmatchjsonarray = response.getJSONArray("dating_matches");
                                    // Clearing first drops any entries already in the dating list,
                                    // so after the loop the list holds only this response's rows.
                                    if (!matchUserslist_dating.isEmpty()) {
                                        matchUserslist_dating.clear();
                                    }
                                    for (int i = 0; i < datingmatchjsonarray.length(); i++) {
                                        JSONObject jsonobject = datingmatchjsonarray.getJSONObject(i);
                                        final String userid = jsonobject.getString("user_id");

                                        if (matchrealm.where(Match_Spinner_Pojo.class).findAll() == null) {
                                            Match_Spinner_Pojo newuser = matchrealm.createObject(Match_Spinner_Pojo.class);
                                            newuser.setUserid(userid);
                                            newuser.setDatingpresent(true);
                                        } else {
                                            // Same upsert by userid, setting the dating flag.
                                            matchrealm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    Match_Spinner_Pojo existingUser = matchrealm.where(Match_Spinner_Pojo.class).equalTo("userid", userid).findFirst();

                                                    if (existingUser != null) {
                                                        existingUser.setUserid(userid);
                                                        existingUser.setDatingpresent(true);
                                                    } else {
                                                        Match_Spinner_Pojo newuser = matchrealm.createObject(Match_Spinner_Pojo.class);
                                                        newuser.setUserid(userid);
                                                        newuser.setDatingpresent(true);

                                                    }

                                                }
                                            });
                                        }
                                        String typevalue = jsonobject.getString("type");
                                        String[] separated = typevalue.split(",");
                                        MatchPerson matchPerson = new MatchPerson();
                                        matchPerson.setUserid(jsonobject.getString("user_id"));
                                        String usernames = jsonobject.getString("username");
                                        matchPerson.setUsername(usernames.replace('$', ' '));
                                        matchPerson.setPicurl(jsonobject.getString("profile"));
                                        matchPerson.setFriend_status(jsonobject.getString("friend_status"));
                                        matchPerson.setType(jsonobject.getString("type"));
                                        matchPerson.setFulltype("dating");
                                        matchPerson.setDisableStatus(jsonobject.getString("disable"));
                                        matchPerson.setChatcount(jsonobject.getString("count"));
                                        matchPerson.setBlock_status(jsonobject.getString("blockstatus"));
                                        matchPerson.setPreferred_user(jsonobject.getInt("preferred"));
                                        String lastChat = jsonobject.getString("last_chat");
                                        if (!lastChat.isEmpty() && !lastChat.equals("null")) {
                                            try {
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                Date lastChatDate = sdf.parse(lastChat);
                                                matchPerson.setLastChat(lastChatDate);

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                                matchPerson.setLastChat(new Date(Long.MIN_VALUE));
                                            }
                                        } else {
                                            matchPerson.setLastChat(new Date(Long.MIN_VALUE));
                                        }
                                        for (String s : separated) {
                                            switch (s) {
                                                case "dating":
                                                    matchPerson.setMatchsymbol_dating(R.drawable.dating_vector);
                                                    break;

                                                case "food":
                                                    matchPerson.setMatchsymbol_food(R.drawable.food_vector);
                                                    break;

                                                case "sport":
                                                    matchPerson.setMatchsymbol_sports(R.drawable.sports_vector);
                                                    break;

                                                case "network":
                                                    matchPerson.setMatchsymbol_network(R.drawable.network_vector);
                                                    break;
                                            }
                                        }
                                        matchUserslist_dating.add(matchPerson);
                                    }

                                }

                                //fetch data for network friends if exists
                                if (networkcount == 0) {

                                    // Network placeholder: one blank row when networkcount is
                                    // zero.
                                    MatchPerson matchPerson = new MatchPerson();
                                    matchUserslist_network.add(matchPerson);
                                } else {

                                    JSONArray networkjsonarray = response.getJSONArray("network_matches");
                                    // As with dating, any earlier network entries are dropped so
                                    // the list holds only this response's rows.
                                    if (!matchUserslist_network.isEmpty()) {
                                        matchUserslist_network.clear();
                                    }
                                    for (int i = 0; i < networkjsonarray.length(); i++) {
                                        JSONObject jsonobject = networkjsonarray.getJSONObject(i);
                                        final String userid = jsonobject.getString("user_id");
                                        if (matchrealm.where(Match_Spinner_Pojo.class).findAll() == null) {
                                            Match_Spinner_Pojo newuser = matchrealm.createObject(Match_Spinner_Pojo.class);
                                            newuser.setUserid(userid);
                                            newuser.setNetworkpresent(true);
                                        } else {
                                            // Same upsert by userid, setting the network flag.
                                            matchrealm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    Match_Spinner_Pojo existingUser = matchrealm.where(Match_Spinner_Pojo.class).equalTo("userid", userid).findFirst();

                                                    if (existingUser != null) {
                                                        existingUser.setUserid(userid);
                                                        existingUser.setNetworkpresent(true);
                                                    } else {
                                                        Match_Spinner_Pojo newuser = matchrealm.createObject(Match_Spinner_Pojo.class);
                                                        newuser.setUserid(userid);
                                                        newuser.setNetworkpresent(true);

                                                    }

                                                }
                                            });
                                        }
                                        String typevalue = jsonobject.getString("type");
                                        String[] separated = typevalue.split(",");
                                        MatchPerson matchPerson = new MatchPerson();
                                        matchPerson.setUserid(jsonobject.getString("user_id"));
                                        String usernames = jsonobject.getString("username");
                                        matchPerson.setUsername(usernames.replace('$', ' '));
                                        matchPerson.setPicurl(jsonobject.getString("profile"));
                                        matchPerson.setFriend_status(jsonobject.getString("friend_status"));
                                        matchPerson.setType(jsonobject.getString("type"));
                                        matchPerson.setChatcount(jsonobject.getString("count"));
                                        matchPerson.setFulltype("network");
                                        matchPerson.setDisableStatus(jsonobject.getString("disable"));
                                        matchPerson.setBlock_status(jsonobject.getString("blockstatus"));
                                        matchPerson.setPreferred_user(jsonobject.getInt("preferred"));
                                        String lastChat = jsonobject.getString("last_chat");
                                        if (!lastChat.isEmpty() && !lastChat.equals("null")) {
                                            try {
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                Date lastChatDate = sdf.parse(lastChat);
                                                matchPerson.setLastChat(lastChatDate);

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                                matchPerson.setLastChat(new Date(Long.MIN_VALUE));
                                            }
                                        } else {
                                            matchPerson.setLastChat(new Date(Long.MIN_VALUE));
                                        }

                                        for (String s : separated) {
                                            switch (s) {
                                                case "dating":
                                                    matchPerson.setMatchsymbol_dating(R.drawable.dating_vector);
                                                    break;

                                                case "food":
                                                    matchPerson.setMatchsymbol_food(R.drawable.food_vector);
                                                    break;

                                                case "sport":
                                                    matchPerson.setMatchsymbol_sports(R.drawable.sports_vector);
                                                    break;

                                                case "network":
                                                    matchPerson.setMatchsymbol_network(R.drawable.network_vector);
                                                    break;
                                            }
                                        }
                                        matchUserslist_network.add(matchPerson);
                                    }
                                }

                                // Sorting and adapter creation continue in the AsyncTask; the
                                // loader stays up until its onPostExecute. This line is reached
                                // only when all four categories parsed without an exception.
                                new LongOperation().execute("async");


                            } else {
                                // Non-success status: every category header, open layout and
                                // divider is hidden and the no-friends text shown; the header
                                // counts keep whatever they held before.
                                no_friends.setVisibility(View.VISIBLE);
                                foodll.setVisibility(View.GONE);
                                foodll_open.setVisibility(View.GONE);

                                datingll.setVisibility(View.GONE);
                                datingll_open.setVisibility(View.GONE);

                                sportll.setVisibility(View.GONE);
                                sportll_open.setVisibility(View.GONE);

                                networkll.setVisibility(View.GONE);
                                networkll_open.setVisibility(View.GONE);

                                sport_line.setVisibility(View.GONE);
                                food_line.setVisibility(View.GONE);
                                dating_line.setVisibility(View.GONE);
                                Constant.t(MatchSpinner.this, "No friends are found");
                                // The loader is dismissed here because LongOperation, which
                                // normally dismisses it, is not started on this path.
                                Constant.dismissloader();
                            }
                        } catch (JSONException e) {
                            // A missing key or wrong type anywhere above ends up here; the loader
                            // is dismissed and the ListViews keep their previous adapters.
                            Constant.l(e.toString());
                            Constant.dismissloader();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network failure: only logged and the loader dismissed; lists, headers
                        // and adapters are unchanged.
                        Constant.l(anError.toString());
                        Constant.dismissloader();
                    }
                });


    }

    /**
     * Sorts the four lists and builds their adapters in doInBackground, then attaches them and
     * dismisses the loader in onPostExecute, which AsyncTask runs on the main thread. It reads and
     * writes the activity's list and adapter fields directly; the "async" argument and the null
     * result carry nothing.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                // Waits one second on the background thread before sorting; an interrupt is only
                // printed and the work carries on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Collections.sort is stable, so people the comparator ties keep the order they had in
            // the server's array. A one-entry list, such as a zero-count placeholder, is left as
            // it is.
            Collections.sort(matchUserslist_food, matchPersonComparator);
            Collections.sort(matchUserslist_dating, matchPersonComparator);
            Collections.sort(matchUserslist_network, matchPersonComparator);
            Collections.sort(matchUserslist_sport, matchPersonComparator);
            // All four adapters get the same row layout, text view id, R.drawable.food_vector
            // argument and type extra; only the list they wrap differs.
            customListAdapter = new MatchSpinnerAdapter(mcontext, R.layout.match_item_row, R.id.match_itemname_tv, matchUserslist_food, R.drawable.food_vector, type);
            dating_customListAdapter = new MatchSpinnerAdapter(mcontext, R.layout.match_item_row, R.id.match_itemname_tv, matchUserslist_dating, R.drawable.food_vector, type);
            network_customListAdapter = new MatchSpinnerAdapter(mcontext, R.layout.match_item_row, R.id.match_itemname_tv, matchUserslist_network, R.drawable.food_vector, type);
            sport_customListAdapter = new MatchSpinnerAdapter(mcontext, R.layout.match_item_row, R.id.match_itemname_tv, matchUserslist_sport, R.drawable.food_vector, type);
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            // Attaching on the main thread is what makes the sorted rows appear; the loader shown
            // in getFriendsList is dismissed only after this.
            food_spinner.setAdapter(customListAdapter);
            dating_list.setAdapter(dating_customListAdapter);
            netwrok_list.setAdapter(network_customListAdapter);
            sport_list.setAdapter(sport_customListAdapter);
            Constant.dismissloader();
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Preferred users (preferred == 1) come first, then later last chat before earlier. Example
     * with both or neither preferred: last chats at time 200 and time 100 put the 200 person
     * first, and anyone left at Long.MIN_VALUE goes after both.
     */
    Comparator<MatchPerson> matchPersonComparator = new Comparator<MatchPerson>() {
        // Only preferred == 1 counts as preferred, so 0 and 2 are treated alike and fall through
        // to the last-chat comparison; two preferred people are also ordered by last chat.
        @Override
        public int compare(MatchPerson o1, MatchPerson o2) {

            if (o1.getPreferred_user() == 1 && o2.getPreferred_user() != 1) {
                return -1; // A preferred o1 is placed before a non-preferred o2
            } else if (o2.getPreferred_user() == 1 && o1.getPreferred_user() != 1) {
                return 1; // A preferred o2 is placed before a non-preferred o1
            } else if (o1.getLastChat().after(o2.getLastChat())) {
                return -1; // o1 has the most recent chat time, so it should come first
            } else if (o1.getLastChat().before(o2.getLastChat())) {
                return 1; // o2 has the most recent chat time, so it should come first
            } else {
                return 0; // Default: Maintain the relative order (original order)
            }
        }
    };

    /**
     * Down arrow expands the food section by hiding its collapsed header and showing the open
     * layout; the matching up arrow reverses both.
     */
    @OnClick(R.id.downarrow_foodtv)
    public void downArrowClicked() {
        foodll.setVisibility(View.GONE);
        foodll_open.setVisibility(View.VISIBLE);
    }

    /**
     * Collapses the food section back to its header.
     */
    @OnClick(R.id.uparrow_foodtv)
    public void upArrowClicked() {
        foodll.setVisibility(View.VISIBLE);
        foodll_open.setVisibility(View.GONE);
    }

    /**
     * Expands the dating section; the order of the two visibility calls has no effect within one
     * frame.
     */
    @OnClick(R.id.downarrow_datingtv)
    public void downdatingArrowClicked() {
        datingll_open.setVisibility(View.VISIBLE);
        datingll.setVisibility(View.GONE);
    }

    /**
     * Collapses the dating section back to its header.
     */
    @OnClick(R.id.uparrow_datingtv)
    public void updatingArrowClicked() {
        datingll.setVisibility(View.VISIBLE);
        datingll_open.setVisibility(View.GONE);
    }

    /**
     * Expands the sports section.
     */
    @OnClick(R.id.downarrow_sporttv)
    public void downsportArrowClicked() {
        sportll_open.setVisibility(View.VISIBLE);
        sportll.setVisibility(View.GONE);
    }

    /**
     * Collapses the sports section back to its header.
     */
    @OnClick(R.id.uparrow_sporttv)
    public void upspoortArrowClicked() {
        sportll.setVisibility(View.VISIBLE);
        sportll_open.setVisibility(View.GONE);
    }

    /**
     * Expands the network section.
     */
    @OnClick(R.id.downarrow_networktv)
    public void downnetwrokArrowClicked() {
        networkll_open.setVisibility(View.VISIBLE);
        networkll.setVisibility(View.GONE);
    }

    /**
     * Collapses the network section back to its header.
     */
    @OnClick(R.id.uparrow_networktv)
    public void upnetworkArrowClicked() {
        networkll.setVisibility(View.VISIBLE);
        networkll_open.setVisibility(View.GONE);
    }

    /**
     * Not bound by ButterKnife; it is called from the blocked-list response after the list or
     * empty message is set, so the section opens with its content already in place.
     */
    public void downArrowBlockClicked() {
        llBlockOpen.setVisibility(View.VISIBLE);
        llBlockLayout.setVisibility(View.GONE);
    }

    /**
     * Called from onClick for ivUpArrowBlock. It only swaps visibility and keeps the current
     * adapter; the next down tap refetches anyway.
     */
    public void upArrowBlockClicked() {
        llBlockLayout.setVisibility(View.VISIBLE);
        llBlockOpen.setVisibility(View.GONE);
    }

    /**
     * Dispatches on the view id; only the three ImageViews registered in onCreate reach this
     * method, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBlock:
                // Opens the separate blocked-friends screen; this activity stays on the back stack
                // underneath it.
                startActivity(new Intent(MatchSpinner.this, BlockedFriendsActivity.class));
                break;

            case R.id.ivDownArrowBlock:
                // A down tap always refetches the blocked list instead of reusing an earlier
                // result; the section opens only once the response arrives.
                serviceCallToGetBlockedList();
                break;

            case R.id.ivUpArrowBlock:
                upArrowBlockClicked();
                break;

            default:
                break;

        }
    }


    /**
     * Same endpoint as serviceCallToGetBlockedList, but it touches only the count label and shows
     * no loader. A non-success status leaves the label unchanged, and a missing list and an empty
     * list both give "Blocked  0".
     */
    private void serviceCallForBlockCount() {
        String userId = Session.getUserID(MatchSpinner.this);
        String url = Constant.tapurl + "blockedusers&userid=" + userId;
        Constant.l(url);
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String resp = response.toString();
                        // Gson maps the response text onto BlockedFriendsResponse, so the JSON
                        // field names must match that class's mapping.
                        BlockedFriendsResponse obj = new Gson().fromJson(resp, BlockedFriendsResponse.class);
                        if (obj != null) {
                            // Compared case-insensitively, so "SUCCESS" passes too.
                            if (obj.getStatus().equalsIgnoreCase("success")) {
                                LinkedList<Blockeduser> listOfBlockedUsers = obj.getListOfBlockedUsers();
                                if (listOfBlockedUsers != null) {
                                    if (listOfBlockedUsers.size() != 0) {
                                        // Example: three blocked users give "Blocked  3".
                                        tvDownArrowBlock.setText("Blocked  " + listOfBlockedUsers.size());
                                    } else {
                                        tvDownArrowBlock.setText("Blocked  " + 0);
                                    }
                                } else {
                                    tvDownArrowBlock.setText("Blocked  " + 0);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Failure is only logged; the label keeps its layout text.
                        Constant.l(anError.toString());
                    }
                });
    }

    /**
     * Loads the full blocked list behind the loader, updates the count, shows either the list or
     * the empty message, and then opens the section.
     */
    private void serviceCallToGetBlockedList() {
        Constant.showloader(MatchSpinner.this);
        String userId = Session.getUserID(MatchSpinner.this);
        String url = Constant.tapurl + "blockedusers&userid=" + userId;
        Constant.l(url);
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String resp = response.toString();
                        // The body is logged before parsing, so it appears in the log even when
                        // the status is not a success.
                        Constant.l("Blocked REsponse : " + resp.toString());
                        BlockedFriendsResponse obj = new Gson().fromJson(resp, BlockedFriendsResponse.class);
                        if (obj != null) {
                            if (obj.getStatus().equalsIgnoreCase("success")) {
                                LinkedList<Blockeduser> listOfBlockedUsers = obj.getListOfBlockedUsers();
                                if (listOfBlockedUsers != null) {
                                    if (listOfBlockedUsers.size() != 0) {
                                        // Non-empty list: the error text is hidden and the
                                        // RecyclerView shown before initializeAdapter gives it a
                                        // new adapter.
                                        tvError.setVisibility(View.GONE);
                                        tvDownArrowBlock.setText("Blocked  " + listOfBlockedUsers.size());
                                        rvBlockedList.setVisibility(View.VISIBLE);
                                        initializeAdapter(listOfBlockedUsers);
                                    } else {
                                        // Empty list: the count is set to zero and the message
                                        // replaces the RecyclerView; the old adapter stays
                                        // attached but hidden.
                                        tvDownArrowBlock.setText("Blocked  " + 0);
                                        tvError.setVisibility(View.VISIBLE);
                                        rvBlockedList.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvDownArrowBlock.setText("Blocked  " + 0);
                                    tvError.setVisibility(View.VISIBLE);
                                    rvBlockedList.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Runs after every response, success or not, so a non-success status still
                        // opens the section with whatever list or message was shown last.
                        downArrowBlockClicked();
                        Constant.dismissloader();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a network error the section is not opened and the count label is
                        // unchanged.
                        Constant.l(anError.toString());
                        Constant.dismissloader();
                        Constant.dismissloader();
                    }
                });
    }

    /**
     * Creates a new adapter, layout manager and item animator on each call and replaces the
     * previous adapter, so repeated down taps show only the latest list.
     */
    private void initializeAdapter(LinkedList<Blockeduser> listOfBlockedUsers) {
        BlockedFriendsAdapter mBlockedFriendsAdapter = new BlockedFriendsAdapter(MatchSpinner.this, listOfBlockedUsers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MatchSpinner.this);
        rvBlockedList.setLayoutManager(layoutManager);
        rvBlockedList.setItemAnimator(new DefaultItemAnimator());
        rvBlockedList.setAdapter(mBlockedFriendsAdapter);
    }

}
