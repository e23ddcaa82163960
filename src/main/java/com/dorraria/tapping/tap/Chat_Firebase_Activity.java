/*
 * Runs a one-to-one chat screen backed by Firebase Realtime Database and a REST backend. onCreate
 * reads the partner's id and name from the Intent and resets this user's unread count for them. It
 * also looks up the partner's push id and device type, then finds or creates the conversation key
 * under users/<id>/conversations. Once that key is known, a message listener is attached, and its
 * onMessageAdded callbacks fill the RecyclerView through a list shared with the adapter. Sending
 * writes the message through FirebaseMessageSource, calls several backend endpoints and may push
 * an FCM notification using the fields getNotificationId filled. onDestroy detaches the listener.
 */
package com.dorraria.tapping.tap;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dorraria.tapping.tap.adapter.ChatListViewAdapter;
import com.dorraria.tapping.tap.http.Client;
import com.dorraria.tapping.tap.interfaces.IosOneToOneMessageNotificationAPIService;
import com.dorraria.tapping.tap.interfaces.OneToOneMessageNotificationAPIService;
import com.dorraria.tapping.tap.pojo.Conversion_Pojo;
import com.dorraria.tapping.tap.pojo.IosOneToOneNotificationDataSender;
import com.dorraria.tapping.tap.pojo.Match_Spinner_Pojo;
import com.dorraria.tapping.tap.pojo.MyResponse;
import com.dorraria.tapping.tap.pojo.OneToOneMessageNotificationData;
import com.dorraria.tapping.tap.pojo.OneToOneNotificationDataSender;
import com.dorraria.tapping.tap.pojo.UniqueChatId;
import com.dorraria.tapping.tap.pojo.UserDetails;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.PreferenceConnector;
import com.dorraria.tapping.tap.utils.Session;
import com.dorraria.tapping.tap.utils.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the send button's click listener and as the receiver of the message callbacks that
 * FirebaseMessageSource delivers for the open conversation.
 */
public class Chat_Firebase_Activity extends AppCompatActivity implements View.OnClickListener, FirebaseMessageSource.MessagesCallbacksFirebase {

    private ChatListViewAdapter mAdapter;
    private RecyclerView mListView;
    /**
     * Points at conversations/<key>. It stays null until getUniqueIdForChat or insertUniqueId
     * resolves the key, and onClick sends nothing while it is null.
     */
    DatabaseReference chatlistreference;
    /**
     * Handle returned by FirebaseMessageSource.addMessagesListener, kept so onDestroy can pass it
     * to stop.
     */
    private FirebaseMessageSource.MessagesListenerFirebase mListener;
    /**
     * The same list instance is handed to the adapter, so appending here and notifying is enough
     * to show a message.
     */
    private ArrayList<Conversion_Pojo> mMessages;
    /**
     * Slug of the partner's name: trimmed, spaces and '$' turned into '-', lower-cased; for
     * example "Ann Lee" becomes "ann-lee".
     */
    private String mRecipient;
    private String mRecipientId;
    /**
     * Firebase push key of the conversation. It is shared by both users and is empty until the
     * lookup or insert completes.
     */
    private String mConvoId;
    TextView chatusername;
    String matchuserprofilepicurl;
     String userprofilepicurl;
    private OkHttpClient okHttpClient;
    private String presentuserid;
    private String presentusername;
    Context context;
    /**
     * pnId, friendName and deviceType stay empty strings until getNotificationId's asynchronous
     * read fills them from the partner's user-details node.
     */
    private String pnId = "";
    private String friendName = "";
    private String deviceType = "";
    private OneToOneMessageNotificationAPIService oneToOneMessageNotificationAPIService;
    private IosOneToOneMessageNotificationAPIService iosOneToOneMessageNotificationAPIService;
    /**
     * Read from the Intent; a notification is sent only when this equals "0".
     */
    private String disableStatus = "";
    LinearLayoutManager linearLayoutManager;

    @BindView(R.id.item_ftv)
    TextView item_ftv;
    @BindView(R.id.item_dtv)
    TextView item_dtv ;
    @BindView(R.id.item_ntv)
    TextView item_ntv ;
    @BindView(R.id.item_stv)
    TextView item_stv ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat__firebase_);
        ButterKnife.bind(this);
        okHttpClient = Apps.get().getOkHttpClient();
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_bg));
        Toolbar toolbar = (Toolbar) findViewById(R.id.chat_toolbar2);
        setSupportActionBar(toolbar);
        context=Chat_Firebase_Activity.this;
        getSupportActionBar().setTitle("");
        final Intent intent = getIntent();
        final String matchusername = intent.getStringExtra("matchusername");
        final String matchuserid = intent.getStringExtra("matchuserid");
        // Writes "0" at the current user's chat-count entry for this partner as soon as the screen
        // opens.
        setUnReadGroupMessageCount(matchuserid);
        disableStatus = intent.getStringExtra("disableStatus");
        // Both services use the same FCM base URL; sendNotification picks one per message from
        // deviceType.
        oneToOneMessageNotificationAPIService = Client.getClient("https://fcm.googleapis.com/").create(OneToOneMessageNotificationAPIService.class);
        iosOneToOneMessageNotificationAPIService = Client.getClient("https://fcm.googleapis.com/").create(IosOneToOneMessageNotificationAPIService.class);

        // Starts the asynchronous read that fills pnId, friendName and deviceType, which
        // sendNotification later relies on.
        getNotificationId(matchuserid);
        matchuserprofilepicurl=intent.getStringExtra("matchuserpicurl");
        userprofilepicurl=intent.getStringExtra("userpicurl");
        // Worked example: " Ann $Lee" trims to "Ann $Lee", becomes "Ann-$Lee", then "ann-$lee",
        // then "ann--lee".
        this.mRecipient =matchusername.trim().replace(' ', '-').toLowerCase().replace('$', '-');
        this.mRecipientId = matchuserid;

        this.presentuserid = Session.getUserID(context);
        // Must follow the assignment of mRecipientId, because the conversation lookup uses it as
        // the child key.
        getUniqueIdForChat();

        // Same character replacements as the recipient slug, applied in a different order; "Ann
        // Lee" gives "ann-lee".
        this.presentusername = Session.getUserName(context).replace('$', '-').toLowerCase().trim().replace(' ', '-');
        if (matchusername != null) {
            chatusername=(TextView) toolbar.findViewById(R.id.chattitle);
            // Turns the hyphenated name back into spaced upper case for the title; "ann-lee" shows
            // as "ANN LEE".
            chatusername.setText(matchusername.replace('-', ' ').toUpperCase());
            CircleImageView circleImageView=(CircleImageView) toolbar.findViewById(R.id.chat_icon_left);
            Utilities.loadImage(Chat_Firebase_Activity.this,matchuserprofilepicurl,circleImageView);
            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Chat_Firebase_Activity.this, Other_Profile.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("oid", matchuserid);
                    startActivity(intent);
                }
            });
        } else {
            chatusername.setText("Chat");
        }

        // Reads the partner's cached category flags from Realm. Each of the four category labels
        // is shown only when its flag is set, and the Realm instance is closed once the flags are
        // read.
        Realm realm = Realm.getDefaultInstance();
        Match_Spinner_Pojo matchCategories = realm.where(Match_Spinner_Pojo.class).equalTo("userid", matchuserid).findFirst();
        if (matchCategories.isFoodpresent()) {
            item_ftv.setVisibility(View.VISIBLE);
        } else {
            item_ftv.setVisibility(View.GONE);
        }
        if (matchCategories.isDatingpresent()) {
            item_dtv.setVisibility(View.VISIBLE);
        } else {
            item_dtv.setVisibility(View.GONE);
        }
        if (matchCategories.isNetworkpresent()) {
            item_ntv.setVisibility(View.VISIBLE);
        } else {
            item_ntv.setVisibility(View.GONE);
        }
        if (matchCategories.isSportpresent()) {
            item_stv.setVisibility(View.VISIBLE);
        } else {
            item_stv.setVisibility(View.GONE);
        }
        realm.close();

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.mListView = (RecyclerView) findViewById(R.id.messages_list_chat);
       linearLayoutManager= new LinearLayoutManager(this);
       linearLayoutManager.setSmoothScrollbarEnabled(true);
        mListView.setLayoutManager(linearLayoutManager);

        this.mMessages = new ArrayList<>();
        // The adapter receives both user ids and both picture URLs so it can tell sent messages
        // from received ones.
        this.mAdapter = new ChatListViewAdapter(this.mMessages, this.context, this.presentuserid, mRecipientId, userprofilepicurl,matchuserprofilepicurl);
         mListView.setAdapter(this.mAdapter);
        ((Button) findViewById(R.id.send_message_chat)).setOnClickListener(this);
        // Clears read status and chat state on the backend when the screen opens; onBackPressed
        // calls it again on leaving.
        chatcountempty();
        // Opens a confirmation dialog. Choosing Yes dismisses it and calls the blockuser endpoint
        // for the current user and this partner.
        findViewById(R.id.chat_block).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.custom_alert_view);
                TextView closetv = (TextView) dialog.findViewById(R.id.closetv);
                final TextView oktv = (TextView) dialog.findViewById(R.id.oktv);
                TextView alerttext = (TextView) dialog.findViewById(R.id.alertText1);
                TextView alerttitle = (TextView) dialog.findViewById(R.id.alertTextH);

                alerttext.setText("Do You want to block " + matchusername + " From your matches list?");
                oktv.setText("Yes");
                closetv.setText("No");
                alerttitle.setText("Block");
                oktv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String url = Constant.tapurl + "blockuser&userid=" + Session.getUserID(context) + "&to_id="
                                + matchuserid;
                        Constant.l(url);
                        AndroidNetworking.get(url).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // Only a "success" status, in any letter case, shows the toast
                                    // and moves to Home1Activity. Any other status leaves the
                                    // screen as it is, and a malformed reply is only logged.
                                    if (response.getString("status").equalsIgnoreCase("success")) {
                                        Constant.t(context, "User Has been blocked");
                                        Intent intent1 = new Intent(context, Home1Activity.class);
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent1);
                                    }
                                } catch (JSONException e) {
                                    Constant.l(e.toString());
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                Constant.l(anError.toString());
                            }
                        });
                    }
                });
                closetv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


    }


    /**
     * Makes a single read of the partner's user-details node. If the node is absent, the three
     * notification fields keep their empty defaults, and a cancelled read is ignored.
     */
    private void getNotificationId(String friendId) {
        FirebaseDatabase.getInstance().getReference(getString(R.string.api_user_details)).child(friendId).
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        UserDetails userDetails = dataSnapshot.getValue(UserDetails.class);
                        if (null != userDetails) {
                            pnId = userDetails.pnId;
                            friendName = userDetails.name;
                            deviceType = userDetails.deviceType;
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Stores the count as the string "0", not a number, under the current user and then the
     * partner.
     */
    private void setUnReadGroupMessageCount(String friendId) {
        FirebaseDatabase.getInstance().getReference(getString(R.string.api_chat_count)).child(Session.getUserID(Chat_Firebase_Activity.this)).child(friendId).setValue("0");
    }

    /**
     * Looks up users/<me>/conversations/<partner>. When it holds a location, that key is reused;
     * otherwise insertUniqueId creates one. Both paths end with chatlistreference set and the
     * message listener attached, so sending only works after this asynchronous step.
     */
    private void getUniqueIdForChat() {
        mConvoId = "";
        final String presentUserID = Session.getUserID(getApplicationContext());
        FirebaseDatabase.getInstance().getReference("users").child(presentUserID).child("conversations").child(mRecipientId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    UniqueChatId uniqueChatId = dataSnapshot.getValue(UniqueChatId.class);
                    if (uniqueChatId != null) {
                        mConvoId = uniqueChatId.location;

                        chatlistreference = FirebaseDatabase.getInstance().getReference("conversations").child(mConvoId);
                        mListener = FirebaseMessageSource.addMessagesListener(mConvoId, Chat_Firebase_Activity.this);

                    } else {
                        insertUniqueId();
                    }
                } else {
                    insertUniqueId();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Creates a new conversation key and records it as location under both users' conversation
     * entries, so the partner's own lookup later resolves to the same conversation.
     */
    private void insertUniqueId() {
        String presentUserID;
        String key;
        DatabaseReference cr;
        HashMap hashMap;
        presentUserID = Session.getUserID(getApplicationContext());
        cr = FirebaseDatabase.getInstance().getReference("users").child(presentUserID).child("conversations").child(mRecipientId);
        // push().getKey() generates a unique, time-ordered key locally without writing anything at
        // that path.
        mConvoId = cr.push().getKey();
        key = mConvoId;

        hashMap = new HashMap();
        hashMap.put(getString(R.string.location), mConvoId);
        cr.updateChildren(hashMap);

        //Sender Location Inserted....

        cr = FirebaseDatabase.getInstance().getReference("users").child(mRecipientId).child("conversations").child(presentuserid);
        hashMap = new HashMap();
        hashMap.put(getString(R.string.location), key);
        cr.updateChildren(hashMap);
        //Receiver Location Inserted....

        chatlistreference = FirebaseDatabase.getInstance().getReference("conversations").child(mConvoId);
        // From here on, messages saved to this conversation reach onMessageAdded.
        mListener = FirebaseMessageSource.addMessagesListener(mConvoId, Chat_Firebase_Activity.this);
    }

    /**
     * Fires two GET requests without waiting for either: updatereadstatus and chatclear1, both
     * carrying the matchtype extra from the Intent. Failures are silently dropped, and a success
     * is only logged.
     */
    private void chatcountempty() {
        String url = Constant.tapurl+"updatereadstatus&userid="+Session.getUserID(getApplicationContext())+"&otherid="+getIntent().getStringExtra("matchuserid")+
                "&type="+getIntent().getStringExtra("matchtype");
        Constant.l(url);
        AndroidNetworking.get(url).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("status").equals("success")) {
                        Constant.l("Success");
                    }
                } catch (JSONException e) {
                    Constant.l(e.toString());
                }
            }

            @Override
            public void onError(ANError anError) {

            }
        });
        String clearurl = Constant.tapurl+"chatclear1&loginuserid="+Session.getUserID(getApplicationContext())+"&userid="+getIntent().getStringExtra("matchuserid")+
                "&type="+getIntent().getStringExtra("matchtype");
        Constant.l(clearurl);
        AndroidNetworking.get(clearurl).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("status").equals("success")) {
                        Constant.l("Success");
                    }
                } catch (JSONException e) {
                    Constant.l(e.toString());
                }
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }


    /**
     * Rejects empty text and any text that starts with a space, so " hi" is refused while "hi " is
     * sent. A valid message is cleared from the box only when the conversation reference is ready.
     */
    public void onClick(View v) {

        String message;

        EditText editText = (EditText) findViewById(R.id.new_message_chat);
        message = editText.getText().toString();
        if (message.isEmpty()) {
             Constant.t(getApplicationContext(), "Please enter the message");
        }
        else if (message.startsWith(" ")) {
            Constant.t(getApplicationContext(),"Please enter the message");
        }
        else {
            Conversion_Pojo newMessage = new Conversion_Pojo();
            if (this.chatlistreference != null) {
                editText.setText("");
                this.chatlistreference.push().getKey();
                newMessage.setType("text");
                newMessage.setContent(message);
                newMessage.setFromID(this.presentuserid);
                newMessage.setToID(this.mRecipientId);
                // Firebase gets the timestamp in whole seconds; for example, 5,250 ms becomes 5.
                newMessage.setTimeStamp(TimeUnit.MILLISECONDS.toSeconds(currentDateAndTimeInMillis()));
                newMessage.setRead(true);
                // After the Firebase write, the backend is told about the chat through
                // sendchatrequest, updatechatstatus and chatinsert, in that order of issue. None
                // of these waits for the others.
                FirebaseMessageSource.saveMessage(newMessage, this.mConvoId);
                friendRequest();
                updatechatstatus();
                if (disableStatus.equalsIgnoreCase("0")) {
                    sendNotification(message);
                }
                String url = Constant.tapurl + "chatinsert&loginuserid=" + Session.getUserID(getApplicationContext()) + "&userid=" + this.mRecipientId;
                Constant.l(url);
                AndroidNetworking.get(url).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
                    public void onResponse(JSONObject response) {
                        Log.d("TEST",response.toString());
                    }

                    public void onError(ANError anError) {
                        Constant.l(anError.toString());
                    }
                });
            }
        }

    }

    /**
     * Builds the payload from the sender name stored in preferences and the partner data from
     * getNotificationId. Only deviceType "android", in any case, uses the Android sender; every
     * other value, including the empty default before the lookup finishes, goes through the iOS
     * sender. Replies are logged only on HTTP 200 with a body, and failures are ignored.
     */
    private void sendNotification(String message) {
        String userName = PreferenceConnector.readString(this, getString(R.string.user_name), "");
        OneToOneMessageNotificationData data = new OneToOneMessageNotificationData(R.mipmap.ic_launcher, message, userName,
                message, userName, this.presentuserid, this.mRecipientId, this.friendName, userName, 1);

        if (deviceType.equalsIgnoreCase("android")) {
            OneToOneNotificationDataSender sender = new OneToOneNotificationDataSender(data, pnId);
            oneToOneMessageNotificationAPIService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Log.d("Success***********", response.body().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {

                }
            });


        } else {
            IosOneToOneNotificationDataSender sender = new IosOneToOneNotificationDataSender(data, pnId);
            iosOneToOneMessageNotificationAPIService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Log.d("Success***********", response.body().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {

                }
            });

        }

    }

    private long currentDateAndTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    /**
     * Called by the Firebase listener once for each message. It appends the message, refreshes the
     * whole list and scrolls to the newest entry.
     */
    public void onMessageAdded(Conversion_Pojo message) {
       this.mMessages.add( message);
        this.mAdapter.notifyDataSetChanged();
        mListView.scrollToPosition(mMessages.size() - 1);
    }

    /**
     * Issues the sendchatrequest call on every sent message, using the same matchtype extra as the
     * other endpoints.
     */
    private void friendRequest() {
        String url = Constant.tapurl+"sendchatrequest&from_id="+presentuserid+"&to_id="+mRecipientId+"&type="+getIntent().getStringExtra("matchtype");
        Constant.l(url);
        AndroidNetworking.get(url).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("status").equalsIgnoreCase("success")){
                        Constant.l("request send successfully");

                    }
                } catch (JSONException e) {
                    Constant.l(e.toString());
                }
            }

            @Override
            public void onError(ANError anError) {
                Constant.l(anError.toString());
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mListener != null) {
            FirebaseMessageSource.stop(this.mListener);
        }
    }

    /**
     * Replaces the default back behaviour: it does not call super, opens MatchSpinner through
     * Constant.launchactivity and clears the chat counts again.
     */
    public void onBackPressed() {
        Constant.launchactivity(Chat_Firebase_Activity.this,MatchSpinner.class);
        chatcountempty();

    }

    /**
     * Tells the backend that the chat with this partner changed. The reply is only logged.
     */
    private void updatechatstatus() {
        String url = Constant.tapurl + "updatechatstatus&userid=" + Session.getUserID(getApplicationContext()) + "&otherid=" + this.mRecipientId +
                "&type=" + getIntent().getStringExtra("matchtype");
        Constant.l(url);
        AndroidNetworking.get(url).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("status").equals("success")) {
                        Constant.l("Success");
                    }
                } catch (JSONException e) {
                    Constant.l(e.toString());
                }
            }

            public void onError(ANError anError) {
                Constant.l(anError.toString());
            }
        });
    }
}
