/*
 * Binds a list of matched users to rows of a list view and handles the actions each row offers.
 * getView fills a row from one MatchPerson: chat badge, block state, picture, locked cover and up
 * to four type icons, and then attaches click handlers. Block, unblock and remove each confirm in
 * a Dialog and then call the server through AndroidNetworking on the OkHttpClient from Apps. On a
 * "success" status, block and unblock start MatchSpinner again so the new state is shown. Remove
 * also deletes the pair's Firebase chat node and drops the row from the list before the server
 * answers. The list given to the constructor is held by reference, so removing a row edits the
 * caller's list in place.
 */
package com.dorraria.tapping.tap.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.dorraria.tapping.tap.Chat_Firebase_Activity;
import com.dorraria.tapping.tap.MatchSpinner;
import com.dorraria.tapping.tap.Other_Profile;
import com.dorraria.tapping.tap.Payment_Membership;
import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.pojo.ItemPojo;
import com.dorraria.tapping.tap.pojo.MatchPerson;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getCount and getView read the list field rather than ArrayAdapter's own items, and the
 * constructor passes none of those to the superclass.
 */
public class MatchSpinnerAdapter extends ArrayAdapter<ItemPojo> {

    /**
     * Rows in display order, shared with the caller; the remove action deletes from it directly.
     */
    ArrayList<MatchPerson> list;
    /**
     * Used for dialogs, intents, toasts and Firebase lookups; the upgrade dialog casts it to
     * Activity, so it must be one if that dialog is used.
     */
    Context mContext;
    /**
     * Fetched once per adapter and passed to every server request here, and to Picasso when the
     * first adapter builds it.
     */
    private final OkHttpClient okHttpClient;
    // One Picasso serves every adapter, so each new match screen starts no further loader threads.
    static Picasso picasso;

    /**
     * This user's own picture URL, sent to the chat screen as userpicurl. Nothing in this class
     * assigns it, so the chat gets whatever value was stored before it opens.
     */
    public static String USER_PROFILE_PIC;

    int drawable;
    String typeofuser;
    private DisplayImageOptions options;
    /**
     * Last count read by getChatCount; one field serves all rows and is overwritten by each
     * listener callback.
     */
    private String messageCount = "";


    /**
     * resource goes to ArrayAdapter, and the list, context, drawable and type string are stored.
     * The shared client is fetched before the Picasso check, because that check needs it.
     */
    public MatchSpinnerAdapter(Context mContext, int resource, int textviewid, ArrayList<MatchPerson> list
            , int drawable, String typeofuser) {

        super(mContext, resource);
        this.list = list;
        this.mContext = mContext;
        this.drawable = drawable;
        this.typeofuser = typeofuser;
        this.okHttpClient = Apps.get().getOkHttpClient();

        // Picasso downloads through the shared OkHttpClient from Apps, so images and API calls use
        // the same client. It is built by the first adapter only.
        if (picasso == null) {
            // If building with the OkHttp downloader throws, a plain Picasso with its default
            // downloader is used instead, so picasso is non-null once any adapter has been
            // constructed.
            try {
                picasso = new Picasso.Builder(this.mContext)
                        .downloader(new OkHttp3Downloader(this.okHttpClient))
                        .listener((picasso1, uri, exception) -> {
                            // Picasso calls this listener when an image fails to load; it only
                            // writes a debug log.
                            Log.d("asd", "asd");
                        })
                        .build();
            } catch (Exception e) {
                picasso = new Picasso.Builder(this.mContext).build();
            }
        }
    }

    @Override
    public int getCount() {
        // The count comes from list, so list.remove followed by notifyDataSetChanged shrinks the
        // view by one row.
        return this.list.size();
    }

    @Override
    public View getView(final int position, final View view, final ViewGroup parent) {
        // The view argument is either null or a reused row that still holds the previous
        // position's visibilities; only null inflates a new match_item_row. The click listeners
        // set below replace the old ones on every call.
        final MatchPerson itemObj = this.list.get(position);
        View myview = view;
        if (myview == null) {
            myview = LayoutInflater.from(getContext()).inflate(R.layout.match_item_row, null);
        }

        TextView idtv = myview.findViewById(R.id.match_item_idtv);
        TextView name = myview.findViewById(R.id.match_itemname_tv);
        CircleImageView pic = myview.findViewById(R.id.match_pic);
        CircleImageView deletebutton = myview.findViewById(R.id.match_delete);
        CircleImageView chat = myview.findViewById(R.id.match_chat);
        View blur = myview.findViewById(R.id.blurr_image);
        AppCompatImageView type1 = myview.findViewById(R.id.item_ftv);
        AppCompatImageView type2 = myview.findViewById(R.id.item_dtv);
        AppCompatImageView type3 = myview.findViewById(R.id.item_ntv);
        AppCompatImageView type4 = myview.findViewById(R.id.item_stv);
        AppCompatTextView notification_count = myview.findViewById(R.id.notification_count);
        CircleImageView active = myview.findViewById(R.id.match_active);
        CircleImageView block = myview.findViewById(R.id.match_block);


        // A count of "0" hides the badge, and any other text is shown as given; for example, "3"
        // shows 3. A null count leaves the badge as the reused row had it.
        if (itemObj.getChatcount() != null) {

            if (itemObj.getChatcount().equals("0")) {
                notification_count.setVisibility(View.GONE);

            } else {
                notification_count.setVisibility(View.VISIBLE);
                notification_count.setText(itemObj.getChatcount());

            }
        }


//      Check Block Status

        if (itemObj.getBlock_status() != null) {


            // "0" shows the active icon, which asks to block when tapped. Any other non-null value
            // shows the block icon, which asks to unblock.
            if (itemObj.getBlock_status().equals("0")) {
                block.setVisibility(View.GONE);
                active.setVisibility(View.VISIBLE);
            } else {
                active.setVisibility(View.GONE);
                block.setVisibility(View.VISIBLE);
            }
        }

//       Setting IdTV and Name TV

        idtv.setText("" + itemObj.getUserid());
        name.setText(itemObj.getUsername());


//        Setting Pic for all

        if (!list.get(position).getPicurl().isEmpty()) {


            // Picasso loads the image asynchronously and shows the placeholder until it arrives.
            // The chat and remove controls are shown only when there is a picture.
            String url = (list.get(position).getPicurl());
            picasso.load(url).placeholder(R.drawable.ic_placeholder).into(pic);
            pic.setVisibility(View.VISIBLE);
            chat.setVisibility(View.VISIBLE);
            deletebutton.setVisibility(View.VISIBLE);

        } else {

            // With no picture every control is hidden, including both block icons. This step runs
            // after the block-status step, so it overrides whatever that step showed.
            pic.setVisibility(View.GONE);
            chat.setVisibility(View.GONE);
            deletebutton.setVisibility(View.GONE);
            active.setVisibility(View.GONE);
            block.setVisibility(View.GONE);
        }


//        Locked matches are covered until the account is upgraded


        if (itemObj.getFriend_status() != null) {

            // "1" lays the blur cover over the row, and its click handler below offers the
            // upgrade. Any other non-null value removes the cover.
            if (itemObj.getFriend_status().equals("1")) {
                blur.setVisibility(View.VISIBLE);
            } else {

                blur.setVisibility(View.GONE);
            }
        }


        // Tapping the active icon asks to block this match.
        active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap builds a new untitled dialog from custom_alert_view. The window is made
                // transparent so that the layout's own background shows.
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.custom_alert_view);
                final TextView close = dialog.findViewById(R.id.closetv);
                final TextView ok = dialog.findViewById(R.id.oktv);
                TextView alertMessage = dialog.findViewById(R.id.alertText1);
                TextView alertHeading = dialog.findViewById(R.id.alertTextH);
                alertMessage.setText("Do You want to block " + itemObj.getUsername() + " From your matches list?");
                ok.setText("Yes");
                close.setText("No");
                alertHeading.setText("Block");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes before the request is sent, so the only result the
                        // user sees is the toast on success.
                        dialog.dismiss();

                        // For example, own id 7 and match id 42 give tapurl +
                        // "blockuser&userid=7&to_id=42".
                        String urldelete = Constant.tapurl + "blockuser&userid=" + Session.getUserID(mContext) + "&to_id=" + itemObj.getUserid();

                        Constant.l(urldelete);

                        AndroidNetworking.get(urldelete).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {

                                try {


                                    // getString throws JSONException when the reply has no status
                                    // field; that case is only logged.
                                    String status = response.getString("status");

                                    if (status.equalsIgnoreCase("success")) {

                                        Constant.t(mContext, "User Has been blocked");

                                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when
                                        // mContext is not an Activity. Starting MatchSpinner again
                                        // is how the row's new block state is shown, since the
                                        // adapter itself changes nothing.
                                        Intent intent = new Intent(mContext, MatchSpinner.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);

                                    }

                                } catch (JSONException e) {
                                    Constant.l(e.toString());

                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // Failed requests are only logged, and the user sees nothing.
                                Constant.l(anError.toString());
                            }


                        });


                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Tapping the block icon asks to unblock this match. It follows the same flow as blocking
        // but sends the unblockuser action.
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.custom_alert_view);
                final TextView close = dialog.findViewById(R.id.closetv);
                final TextView ok = dialog.findViewById(R.id.oktv);
                TextView alertMessage = dialog.findViewById(R.id.alertText1);
                alertMessage.setText("Do You want to unblock " + itemObj.getUsername() + " From your matches list?");
                TextView alertHeading = dialog.findViewById(R.id.alertTextH);
                ok.setText("Yes");
                close.setText("No");
                alertHeading.setText("Unblock");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        String urldelete = Constant.tapurl + "unblockuser&userid=" + Session.getUserID(mContext) + "&to_id=" + itemObj.getUserid();

                        Constant.l(urldelete);

                        AndroidNetworking.get(urldelete).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {

                                try {


                                    String status = response.getString("status");

                                    if (status.equalsIgnoreCase("success")) {
                                        // Unlike the block flow, this dialog stays open until a
                                        // success reply. After an error or another status it
                                        // remains open, so the user can press Yes again or No.
                                        dialog.dismiss();

                                        Constant.t(mContext, "User has been unblocked");

                                        Intent intent = new Intent(mContext, MatchSpinner.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);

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
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });


//        Showing the match type icons

        if (itemObj.getType() != null) {


            // Type is a comma-separated list of labels, and the nth label sets the icon in slot n.
            // For example, "food,dating" shows food in type1 and dating in type2, and leaves type3
            // and type4 hidden.
            String[] s = itemObj.getType().split(",");

            // All four slots are hidden first, so any slot with no label, or with a label other
            // than food, sport, dating or network, stays hidden even on a reused row.
            type1.setVisibility(View.GONE);
            type2.setVisibility(View.GONE);
            type3.setVisibility(View.GONE);
            type4.setVisibility(View.GONE);

            // Labels are matched exactly, with no trimming or case folding, so " dating" shows
            // nothing. Five or more labels fall to default and show no icons. An empty type string
            // splits into one empty label, which also shows none.
            switch (s.length) {


                // One label: only type1 can be shown.
                case 1:

                    switch (s[0]) {

                        case "food":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.food_vector);
                            break;

                        case "sport":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.sports_vector);
                            break;
                        case "dating":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.dating_vector);
                            break;
                        case "network":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.network_vector);
                            break;

                    }

                    break;

                // Two labels: the first label goes to type1 and the second to type2.
                case 2:

                    switch (s[0]) {

                        case "food":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.food_vector);
                            break;

                        case "sport":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.sports_vector);
                            break;
                        case "dating":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.dating_vector);
                            break;
                        case "network":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.network_vector);
                            break;

                    }
                    switch (s[1]) {

                        case "food":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.food_vector);
                            break;

                        case "sport":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.sports_vector);
                            break;
                        case "dating":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.dating_vector);
                            break;
                        case "network":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.network_vector);
                            break;

                    }
                    break;

                // Three labels fill type1 to type3 in order.
                case 3:

                    switch (s[0]) {

                        case "food":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.food_vector);
                            break;

                        case "sport":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.sports_vector);
                            break;
                        case "dating":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.dating_vector);
                            break;
                        case "network":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.network_vector);
                            break;

                    }
                    switch (s[1]) {

                        case "food":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.food_vector);
                            break;

                        case "sport":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.sports_vector);
                            break;
                        case "dating":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.dating_vector);
                            break;
                        case "network":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.network_vector);
                            break;

                    }
                    switch (s[2]) {

                        case "food":
                            type3.setVisibility(View.VISIBLE);
                            type3.setImageResource(R.drawable.food_vector);
                            break;

                        case "sport":
                            type3.setVisibility(View.VISIBLE);
                            type3.setImageResource(R.drawable.sports_vector);
                            break;
                        case "dating":
                            type3.setVisibility(View.VISIBLE);
                            type3.setImageResource(R.drawable.dating_vector);
                            break;
                        case "network":
                            type3.setVisibility(View.VISIBLE);
                            type3.setImageResource(R.drawable.network_vector);
                            break;

                    }
                    break;

                // Four labels fill all four slots in order.
                case 4:
                    switch (s[0]) {

                        case "food":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.food_vector);
                            break;

                        case "sport":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.sports_vector);
                            break;
                        case "dating":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.dating_vector);
                            break;
                        case "network":
                            type1.setVisibility(View.VISIBLE);
                            type1.setImageResource(R.drawable.network_vector);
                            break;

                    }
                    switch (s[1]) {

                        case "food":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.food_vector);
                            break;

                        case "sport":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.sports_vector);
                            break;
                        case "dating":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.dating_vector);
                            break;
                        case "network":
                            type2.setVisibility(View.VISIBLE);
                            type2.setImageResource(R.drawable.network_vector);
                            break;

                    }
                    switch (s[2]) {

                        case "food":
                            type3.setVisibility(View.VISIBLE);
                            type3.setImageResource(R.drawable.food_vector);
                            break;

                        case "sport":
                            type3.setVisibility(View.VISIBLE);
                            type3.setImageResource(R.drawable.sports_vector);
                            break;
                        case "dating":
                            type3.setVisibility(View.VISIBLE);
                            type3.setImageResource(R.drawable.dating_vector);
                            break;
                        case "network":
                            type3.setVisibility(View.VISIBLE);
                            type3.setImageResource(R.drawable.network_vector);
                            break;

                    }
                    switch (s[3]) {

                        case "food":
                            type4.setVisibility(View.VISIBLE);
                            type4.setImageResource(R.drawable.food_vector);
                            break;

                        case "sport":
                            type4.setVisibility(View.VISIBLE);
                            type4.setImageResource(R.drawable.sports_vector);
                            break;
                        case "dating":
                            type4.setVisibility(View.VISIBLE);
                            type4.setImageResource(R.drawable.dating_vector);
                            break;
                        case "network":
                            type4.setVisibility(View.VISIBLE);
                            type4.setImageResource(R.drawable.network_vector);
                            break;

                    }
                    break;
                default:

            }


        }


//        send  Chat to Other Person

        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Comparing against the literal means a null block status counts as not blocked.
                // Only "1" stops the chat; null or any other value opens it.
                if ("1".equals(itemObj.getBlock_status())) {
                    Constant.t(mContext, "User is blocked");
                } else {

                    // The extras carry the match's name, id, picture, disable status and full
                    // type, plus this user's picture from USER_PROFILE_PIC.
                    Intent intent = new Intent(mContext, Chat_Firebase_Activity.class);
                    intent.putExtra("matchusername", itemObj.getUsername());
                    intent.putExtra("matchuserid", itemObj.getUserid());
                    intent.putExtra("matchuserpicurl", itemObj.getPicurl());
                    intent.putExtra("disableStatus", itemObj.getDisableStatus());
                    intent.putExtra("userpicurl", USER_PROFILE_PIC);
                    intent.putExtra("matchtype", itemObj.getFulltype());
                    mContext.startActivity(intent);
                }


            }
        });

//        View Profile on Clicking


        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty user id only logs "No Data" and opens nothing.
                if (itemObj.getUserid().equals("")) {
                    Constant.l("No Data");
                } else {

                    Intent intent = new Intent(mContext, Other_Profile.class);
                    // With CLEAR_TOP, if an Other_Profile is already running in the task, the
                    // activities above it are closed instead of a new one being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("oid", itemObj.getUserid());
                    mContext.startActivity(intent);
                }
            }
        });


//        ALert Dialog for Membership for Other User

        blur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Single-button dialog built from custom_alert. Its only control both closes the
                // dialog and moves on to Payment_Membership.
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.custom_alert);
                final TextView close = dialog.findViewById(R.id.closetv);
                TextView alertMessage = dialog.findViewById(R.id.alertText);
                alertMessage.setText("Please Upgrade your account");
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // launchactivity takes an Activity, so this cast requires that the adapter
                        // was built with an Activity context; any other Context throws
                        // ClassCastException here.
                        Constant.launchactivity((Activity) mContext, Payment_Membership.class);
                    }
                });
                dialog.show();
            }
        });


//        AlertDialog to Remove Match

        deletebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Remove confirmation. Unlike the block dialogs, the heading and button texts keep
                // the layout's own defaults.
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.custom_alert_view);
                final TextView close = dialog.findViewById(R.id.closetv);
                final TextView ok = dialog.findViewById(R.id.oktv);
                TextView alertMessage = dialog.findViewById(R.id.alertText1);
                alertMessage.setText("Do You want to remove " + itemObj.getUsername() + " From your matches list?");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The chat node key is the match's id followed by own id; for example, 42
                        // and 7 give Single_Chat/427. The removal is sent without waiting for its
                        // result.
                        FirebaseDatabase.getInstance().getReference().child("Single_Chat").child(itemObj.getUserid() + Session.getUserID(mContext)).removeValue();

                        // The server removal is sent next, and the row leaves the list right after
                        // it, before any reply arrives. position is the index this row was bound
                        // with when it was drawn.
                        deletefriendRequest(Session.getUserID(mContext), itemObj.getUserid(), itemObj.getFulltype());
                        list.remove(position);
                        // notifyDataSetChanged makes the list redraw, and getCount then reads the
                        // shorter list.
                        notifyDataSetChanged();

                        dialog.dismiss();


                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }

        });

        return myview;

    }

    /**
     * Shows a live count from Firebase at the path api_chat_count/ownId/otherUserId.
     * addValueEventListener stays registered and fires on every change, updating the given badge
     * each time. A missing value shows "0", and the badge is made visible even then. Each value
     * passes through the shared messageCount field before it is displayed.
     */
    private void getChatCount(AppCompatTextView notification_count, String otherUserId) {

        FirebaseDatabase.getInstance().getReference(getContext().getString(R.string.api_chat_count))
                .child(Session.getUserID(mContext))
                .child(otherUserId)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        if (dataSnapshot.getValue() != null) {
                            messageCount = dataSnapshot.getValue().toString();
                        } else {
                            messageCount = "0";
                        }

                        notification_count.setVisibility(View.VISIBLE);
                        notification_count.setText(messageCount);
                    }

                    // If the listener is cancelled, the badge keeps its last text and visibility.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Asks the server to delete the match between frid and toid for one type. A fulltype of
     * "sports" in any letter case is sent as "sport"; for example, "Sports" becomes type=sport,
     * while "Food" is sent unchanged.
     */
    private void deletefriendRequest(String frid, String toid, String fulltype) {

        if (fulltype.equalsIgnoreCase("sports")) {
            fulltype = "sport";
        }
        // For example, frid 7, toid 42 and type dating give tapurl +
        // "deleteuserinmatches&userid=7&toid=42&type=dating". This action names the other user
        // toid, where block and unblock use to_id.
        String urldelete = Constant.tapurl + "deleteuserinmatches&userid=" + frid + "&toid=" + toid + "&type=" + fulltype;

        Constant.l(urldelete);

        AndroidNetworking.get(urldelete).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    String status = response.getString("status");
                    // On success the match screen is started again. Errors and non-success replies
                    // tell the user the match was not removed, though its row is already gone here.
                    if (status.equalsIgnoreCase("success")) {

                        Intent intent = new Intent(mContext, MatchSpinner.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        Constant.t(mContext, "Unable to remove the match, please try again");
                    }

                } catch (JSONException e) {
                    // A reply without a status field is only logged, with no toast.
                    Constant.l(e.toString());

                }
            }

            @Override
            public void onError(ANError anError) {
                Constant.l(anError.toString());
                Constant.t(mContext, "Unable to remove the match, please try again");
            }


        });
    }

}
