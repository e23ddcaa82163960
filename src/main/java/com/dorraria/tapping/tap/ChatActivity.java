package com.dorraria.tapping.tap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraria.tapping.tap.adapter.ChatListViewAdapter;
import com.dorraria.tapping.tap.pojo.Conversion_Pojo;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends AppCompatActivity implements View.OnClickListener, MessageDataSource.MessagesCallbacks {

  public static final String TAG = "ChatActivity";
  public static final String USER_EXTRA = "USER";
  Context context;
  private String mRecipient, presentuserid, presentusername,mConvoId,
  mRecipientId;
  private MessageDataSource.MessagesListener mListener;
  private Date mLastMessageDate = new Date();
  private ArrayList<Conversion_Pojo> mMessages;
  private ChatListViewAdapter mAdapter;
  LinearLayoutManager linearLayoutManager;
  private RecyclerView mListView;
  private OkHttpClient okHttpClient;
  String matchuserprofilepicurl,userprofilepicurl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat);
    okHttpClient=Apps.get().getOkHttpClient();

    Toolbar toolbar = (Toolbar) findViewById(R.id.chat_toolbar);
    setSupportActionBar(toolbar);

    context = ChatActivity.this;
    Intent intent = getIntent();
    String matchusername = intent.getStringExtra("matchusername");
    String matchuserid = intent.getStringExtra("matchuserid");
    matchuserprofilepicurl = intent.getStringExtra("matchuserpicurl");
    userprofilepicurl = intent.getStringExtra("userpicurl");
    // The name is trimmed, spaces become '-', it is lowercased, and '$' becomes '-', so " Ann
    // Lee$" becomes "ann-lee-". The matchusername extra must be present, because trim on null
    // throws.
    mRecipient = matchusername.trim().replace(' ', '-').toLowerCase();
    mRecipient = mRecipient.replace('$', '-');
    mRecipientId = matchuserid;

    presentuserid = Session.getUserID(context);
    presentusername = Session.getUserName(context);
    // The user's own name gets the same normalization as the recipient's name, so both devices
    // sort identical strings into the conversation id.
    presentusername = presentusername.replace('$', '-').toLowerCase().trim();
    presentusername = presentusername.replace(' ', '-');

    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mListView = (RecyclerView) findViewById(R.id.messages_list);
    linearLayoutManager=new LinearLayoutManager(ChatActivity.this);
    // Stacking from the end keeps the newest messages at the bottom, which is where onMessageAdded
    // scrolls to.
    linearLayoutManager.setStackFromEnd(true);
    linearLayoutManager.setSmoothScrollbarEnabled(true);
    mListView.setLayoutManager(linearLayoutManager);
    mMessages = new ArrayList<>();
    mAdapter = new ChatListViewAdapter(mMessages, context, presentuserid, mRecipientId, userprofilepicurl, matchuserprofilepicurl);
    mListView.setAdapter(mAdapter);

    this.setTitle(mRecipient);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    Button button = (Button) findViewById(R.id.send_message);
    button.setOnClickListener(this);

    // Both participants' ids and names, sorted, give the same conversation id on either side
    String[] arr = {mRecipientId, mRecipient,presentuserid,presentusername};
    Arrays.sort(arr);
    // Example: ids "7" and "3" with names "bob" and "ann" sort to "3", "7", "ann", "bob", giving
    // "37annbob". The four values are joined with no separator.
    mConvoId = arr[0] + arr[1] + arr[2] + arr[3];
    Constant.l("conversation id-" + mConvoId);
    // The listener is bound to this conversation id and is released in onDestroy.
    mListener = MessageDataSource.addMessagesListener(mConvoId, this);
    // Opening the chat resets the read status for this match on the server.
    chatcountempty();
  }

  @Override
  public void onClick(View view) {
    EditText input = (EditText) findViewById(R.id.new_message);
    /*
     * Send a chat message using the input from the EditText
     */
    final String MessageText= input.getText().toString();

    // Every send also posts a chat request for this pair, not just the first one.
    friendRequest();
    input.setText("");


    Message msg = new Message();
    msg.setDate(new Date());
    msg.setText(MessageText);
    msg.setSender(presentusername);
    msg.setSenderId(presentuserid);
    msg.setRecieverId(mRecipientId);
    msg.setReciever(mRecipient);
    // The message is saved under the shared conversation id. Both sides receive it through their
    // listeners, including this activity's own onMessageAdded.
    MessageDataSource.saveMessage(msg,mConvoId);
    // The chat status is updated after every save.
    updatechatstatus();

  }
  @Override
  public void onMessageAdded(Message message) {
    mMessages.add(message);
    mAdapter.notifyDataSetChanged();
    // The list jumps to the newest item; with an empty list this position would be -1.
    mListView.scrollToPosition(mMessages.size()-1);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    MessageDataSource.stop(mListener);
  }
  /**
   * Message ids decide the bubble. The current user's messages go right in green, and the
   * recipient's go left in gray.
   */
  private class MessagesAdapter extends ArrayAdapter<Message> {

    MessagesAdapter(ArrayList<Message> messages) {

      super(ChatActivity.this, R.layout.message, R.id.message, messages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      View row=super.getView(position,convertView,parent);
      Message message = getItem(position);
      TextView messageText = (TextView) row.findViewById(R.id.message);

      messageText.setText(message.getText());

      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)messageText.getLayoutParams();
      int sdk = Build.VERSION.SDK_INT;

      if(message.getSenderId().equals(presentuserid)) {
        // setBackground exists only from API 16; older versions use setBackgroundDrawable.
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
          messageText.setBackground(getDrawable(R.drawable.bubble_right_green));
        } else {
          messageText.setBackgroundDrawable(getDrawable(R.drawable.bubble_right_green));
        }
        layoutParams.gravity = Gravity.RIGHT;
      }
      else if(message.getSenderId().equals(mRecipientId)) {

        if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
          messageText.setBackground(getDrawable(R.drawable.bubble_left_gray));
        } else {
          messageText.setBackgroundDrawable(getDrawable(R.drawable.bubble_left_gray));
        }
        layoutParams.gravity = Gravity.LEFT;
      }

      messageText.setLayoutParams(layoutParams);

      return(row);
    }

  }


  private void friendRequest() {

        // Each query value is URL-encoded, and the match type comes straight from the launching
        // intent.
        String tapurl = Constant.tapurl + "sendchatrequest&from_id=" + Uri.encode(presentuserid) + "&to_id=" + Uri.encode(mRecipientId) + "&type=" + Uri.encode(getIntent().getStringExtra("matchtype"));
        Constant.l(tapurl);
        AndroidNetworking.get(tapurl)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try{
                            // The status is compared ignoring case here, while the other two calls
                            // require an exact "success".
                            if (response.getString("status").equalsIgnoreCase("success")){
                                Constant.l("request send successfully");

                            }
                        }catch (JSONException e){
                            Constant.l(e.toString());

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Constant.l(anError.toString());
                    }
                });
    }
    private void chatcountempty() {

        // The ids are read again from the session and the intent rather than from fields, so this
        // method can also run from onBackPressed.
        String tapurl = Constant.tapurl + "updatereadstatus&userid="+ Uri.encode(Session.getUserID(getApplicationContext())) +"&otherid=" + Uri.encode(getIntent().getStringExtra("matchuserid")) + "&type=" + Uri.encode(getIntent().getStringExtra("matchtype"));
        Constant.l(tapurl);
        AndroidNetworking.get(tapurl)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try{
                            if (response.getString("status").equals("success")){
                                Constant.l("Success");
                            }
                        }catch (JSONException e){
                            Constant.l(e.toString());

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });
    }
    /**
     * Back opens MatchSpinner and then clears the read status again on leaving.
     */
    public void onBackPressed() {
        Constant.launchactivity(ChatActivity.this, MatchSpinner.class);
        chatcountempty();
    }
    /**
     * Reports to the server that this user has chatted with the recipient for the current match
     * type.
     */
    private void updatechatstatus()
    {
        String tapurl = Constant.tapurl + "updatechatstatus&userid="+ Uri.encode(Session.getUserID(getApplicationContext())) +"&otherid=" + Uri.encode(mRecipientId) + "&type=" + Uri.encode(getIntent().getStringExtra("matchtype"));
        Constant.l(tapurl);
        AndroidNetworking.get(tapurl)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try{
                            if (response.getString("status").equals("success")){
                                Constant.l("Success");
                            }
                        }catch (JSONException e){
                            Constant.l(e.toString());

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Constant.l(anError.toString());
                    }
                });
    }
}
