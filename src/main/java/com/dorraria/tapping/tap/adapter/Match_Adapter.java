/*
 * A FastAdapter item for one match, holding the other user's id, name, picture URL, last message,
 * time and match type, plus whether the match was viewed. bindView shows a placeholder when the
 * user id is empty. Otherwise it fills in the row and sets a picture click that reports the view
 * to the server through viewFriend and opens ChatActivity with the match's details. The server
 * call runs in the background and its result is only logged, so the chat opens whatever the server
 * returns.
 */
package com.dorraria.tapping.tap.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.dorraria.tapping.tap.ChatActivity;
import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class Match_Adapter extends AbstractItem<Match_Adapter, Match_Adapter.Match_Adapter_ViewHolder> {
    /**
     * The constructor sets these to non-null defaults, so bindView can call isEmpty and equals on
     * user_id and viewstatus before any setter runs.
     */
    private String user_id, username, profile, last_message, time, matching_type, viewstatus;
    private Context mContext;
    /**
     * Shared client from the application object, reused for every request this item makes.
     */
    private OkHttpClient okHttpClient;

    public Match_Adapter(Context context) {
        mContext = context;
        user_id = "";
        username = "";
        profile = "";
        last_message = "";
        time = "";
        matching_type = "";
        // "0" means the match has not been viewed yet, which shows the pink indicator.
        viewstatus="0";
        okHttpClient = Apps.get().getOkHttpClient();
    }

    public String getViewstatus() {
        return viewstatus;
    }

    public void setViewstatus(String viewstatus) {
        this.viewstatus = viewstatus;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getLast_message() {
        return last_message;
    }

    public void setLast_message(String last_message) {
        this.last_message = last_message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMatching_type() {
        return matching_type;
    }

    public void setMatching_type(String matching_type) {
        this.matching_type = matching_type;
    }

    @Override
    public Match_Adapter_ViewHolder getViewHolder(View v) {
        return new Match_Adapter_ViewHolder(v);
    }

    @Override
    public void bindView(final Match_Adapter_ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        Constant.l("bindview");
        // An item with no user id stands for an empty result and is drawn as a message row with no
        // picture or indicator.
        if (user_id.isEmpty()) {
            holder.person_img.setVisibility(View.GONE);
            holder.usernametv.setText("No Match is Found !");
            holder.pinkball.setVisibility(View.GONE);

        } else {
            holder.useridtv.setText(user_id);
            // The picture is made visible again on each bind, so a holder recycled from the
            // placeholder row shows it.
            holder.person_img.setVisibility(View.VISIBLE);
            holder.usernametv.setText(username);
            // Glide loads the picture asynchronously into the round image view.
            Glide.with(mContext).load(profile).into(holder.person_img);
            // Any viewstatus other than "0" hides the indicator.
            if(viewstatus.equals("0"))
                holder.pinkball.setVisibility(View.VISIBLE);
            else
                holder.pinkball.setVisibility(View.GONE);

            holder.person_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view report is started before the chat opens, and its result is not
                    // waited for.
                    viewFriend(user_id);
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("matchusername", username);
                    intent.putExtra("matchuserid", user_id);
                    intent.putExtra("matchuserpicurl", profile);
                    intent.putExtra("userpicurl", profile);
                    intent.putExtra("matchtype", matching_type);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    private void viewFriend(String id) {
        // Built by plain concatenation onto Constant.tapurl from the viewer's own id in Session,
        // the target id and a fixed type of food. For viewer 7 and target 12 this appends
        // viewmatching&from_id=7&to_id=12&type=food.
        String urlviewfriend = Constant.tapurl + "viewmatching&from_id=" + Session.getUserID(mContext) + "&to_id=" + id + "&type=food";
        Constant.l(urlviewfriend);
        AndroidNetworking.get(urlviewfriend).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only a status equal to success, ignoring case, is logged as done. A missing
                    // status field makes getString throw JSONException, which is caught and
                    // logged.
                    if (response.getString("status").equalsIgnoreCase("success")) {
                        Constant.l("view friend successfully");
                    }
                } catch (JSONException e) {
                    Constant.l(e.toString());
                }
            }

            @Override
            public void onError(ANError anError) {
                // Network and HTTP failures are logged and otherwise dropped.
                Constant.l(anError.toString());
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.contacts_row;
    }

    @Override
    public int getType() {
        // A view id used as this item's type key within FastAdapter.
        return R.id.match_recycler_view;
    }

    public static class Match_Adapter_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.firstLine)
        TextView useridtv;
        @BindView(R.id.secondLine)
        TextView usernametv;
        @BindView(R.id.icon)
        CircleImageView person_img;
        @BindView(R.id.pinkballview)
        ImageView pinkball;

        public Match_Adapter_ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
