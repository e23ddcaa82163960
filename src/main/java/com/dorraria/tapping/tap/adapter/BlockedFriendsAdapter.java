/*
 * Lists the user's blocked contacts and lets them unblock one. Each row shows the user's name and
 * an avatar, which is loaded by a Picasso instance that downloads through the app's shared
 * OkHttpClient. Tapping a row's unblock icon opens a custom Yes/No dialog. Choosing Yes sends a
 * GET request with the session user id and the row's to-id. When the response status is "success",
 * the dialog closes and MatchSpinner starts in a new task. The adapter never removes the row from
 * its own list.
 */
package com.dorraria.tapping.tap.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.dorraria.tapping.tap.MatchSpinner;
import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.pojo.blockedFriendsResponse.Blockeduser;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import java.util.LinkedList;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockedFriendsAdapter extends RecyclerView.Adapter<BlockedFriendsAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so the caller must notify the adapter
     * after changing it. Both getItemCount and the click handler read this list.
     */
    private LinkedList<Blockeduser> listOfBlockedUsers;
    /**
     * The same client serves the avatar downloads and the unblock request, so both share its
     * connection pool and settings.
     */
    private final OkHttpClient okHttpClient;
    Picasso picasso;

    public BlockedFriendsAdapter(Context context, LinkedList<Blockeduser> listOfBlockedUsers) {

        this.context = context;
        this.listOfBlockedUsers = listOfBlockedUsers;

        okHttpClient = Apps.get().getOkHttpClient();
        // Each adapter builds its own Picasso instance. The failure listener only writes one fixed
        // debug line; it does not change the placeholder or retry.
        picasso = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                        Log.d("asd", "asd");
                    }
                })
                .build();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_blocked_friends_items, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The position comes from RecyclerView and indexes the same list that getItemCount sizes,
        // so the two stay consistent as long as changes are notified.
        Blockeduser friend = listOfBlockedUsers.get(i);
        String name = friend.getName();
        String image = friend.getImage();

        viewHolder.tvUserName.setText(name);

        // The placeholder shows until the download finishes. Because the request is tied to this
        // ImageView, rebinding a recycled row replaces its earlier load.
        picasso
                .load(image)
                .placeholder(R.drawable.ic_placeholder)
                .into(viewHolder.ivImage);

    }

    @Override
    public int getItemCount() {
        return listOfBlockedUsers.size();
    }


    /**
     * It is an inner (non-static) class so its click handler can reach the adapter's list, context
     * and shared client.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivImage;
        private ImageView ivUnblock;
        private TextView tvUserName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivUnblock = itemView.findViewById(R.id.ivUnblock);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            // Only the unblock icon is wired, so onClick's id check is the single path into the
            // dialog.
            ivUnblock.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ivUnblock) {

                // The user is read at the moment of the click and captured as final for the dialog
                // and network callbacks.
                final Blockeduser blockeduser = listOfBlockedUsers.get(getLayoutPosition());

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent window background lets the custom layout's own shape and corners
                // show through.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.custom_alert_view);
                TextView closetv = dialog.findViewById(R.id.closetv);
                final TextView oktv = dialog.findViewById(R.id.oktv);
                TextView alertText1 = dialog.findViewById(R.id.alertText1);
                alertText1.setText("Do You want to unblock "+blockeduser.getName()+" From your matches list?");
                TextView alertTextH = dialog.findViewById(R.id.alertTextH);

                oktv.setText("Yes");
                closetv.setText("No");
                alertTextH.setText("Unblock");
                oktv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The URL is built by plain string joining, with no encoding. For example,
                        // user id 12 and to-id 34 give tapurl + "unblockuser&userid=12&to_id=34".
                        String url = Constant.tapurl + "unblockuser&userid=" + Session.getUserID(context)
                                + "&to_id=" + blockeduser.getToId();
                        Constant.l(url);

                        // The request uses the shared client, and the body is parsed as a JSON
                        // object before onResponse runs.
                        AndroidNetworking.get(url)
                                .setOkHttpClient(okHttpClient)
                                .build()
                                .getAsJSONObject(new JSONObjectRequestListener() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try {
                                            // Only a status of "success" (in any letter case)
                                            // proceeds. Any other status leaves the dialog open. A
                                            // missing "status" key throws JSONException, which the
                                            // catch below handles.
                                            if (response.getString("status").equalsIgnoreCase("success")) {
                                                dialog.dismiss();

                                                Constant.t(context, "User has been unblocked");
                                                Intent intent = new Intent(context, MatchSpinner.class);
                                                // The new-task flag lets startActivity work even if
                                                // the context is not an Activity.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(intent);
                                            }
                                        } catch (JSONException e) {
                                            Constant.l(e.toString());
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        // On a network or parse error, the dialog stays open and
                                        // nothing else changes.
                                        Constant.l(anError.toString());

                                    }
                                });

                    }
                });
                // No closes the dialog without sending any request.
                closetv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // show is called last, after the texts and both listeners are in place.
                dialog.show();
            }
        }
    }
}
