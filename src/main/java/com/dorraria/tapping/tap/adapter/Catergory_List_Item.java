/*
 * Represents one user row in a FastAdapter list: it holds id, name, profile picture URL, last
 * message and several status strings. Most fields are only carried through getters and setters.
 * bindView shows the username and loads the profile picture into the row. getViewHolder,
 * getLayoutRes and getType tell FastAdapter how to create the row, which layout to inflate and how
 * to tell this kind of item apart. The picture loader is a static Picasso instance that all items
 * share.
 */
package com.dorraria.tapping.tap.adapter;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Catergory_List_Item extends AbstractItem<Catergory_List_Item, Catergory_List_Item.Catergory_List_Item_ViewHolder> {
    /**
     * type has only a setter. getType below returns a fixed id, not this field.
     */
    private String type,payment_status,chat_status,friend_status;
    /**
     * Static, so it outlives any single item. It is created lazily in bindView, using the context
     * of the first row bound.
     */
    private static Picasso picasso;

    public String getPaidfree() {
        return paidfree;
    }

    public void setPaidfree(String paidfree) {
        this.paidfree = paidfree;
    }

    private String paidfree;
    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }


    public  String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    private String user_id;
    private String username;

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

    private String profile;
    private String last_message;

    public void setType(String type) {
        this.type = type;
    }
    public  String getChat_status() {
        return chat_status;
    }

    public void setChat_status(String chat_status) {
        this.chat_status = chat_status;
    }


    @Override
    public Catergory_List_Item_ViewHolder getViewHolder(View v) {
        return new Catergory_List_Item_ViewHolder(v);
    }

    @Override
    public void bindView(Catergory_List_Item_ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        // username must not be null here. replace swaps every "$" for a space, so "Ann$Lee" shows
        // as "Ann Lee".
        viewHolder.match_itemname_tv.setText(username.replace("$"," "));

        // One Picasso instance, built on the first bind, serves every row. It downloads through
        // the app's shared OkHttpClient.
        if (picasso == null) picasso = new Picasso.Builder(viewHolder.itemView .getContext())
                .downloader(new OkHttp3Downloader(Apps.get().getOkHttpClient()))
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                        Log.d("asd", "asd");
                    }
                })
                .build();
        // The placeholder shows until the profile URL loads. Each rebind starts a new load into
        // the same CircleImageView.
        picasso.load(profile).placeholder(R.drawable.ic_placeholder).into(viewHolder.match_pic) ;

    }

    @Override
    public int getLayoutRes() {
        // FastAdapter inflates this layout for the row before it calls getViewHolder.
        return R.layout.catergory_item_row;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id as the item's view type, so it must differ from the ids of
        // other item kinds in the same adapter.
        return R.id.catergory_list;
    }

    public static class Catergory_List_Item_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.match_itemname_tv)
        RegularTextView match_itemname_tv;
        @BindView(R.id.match_pic)
        CircleImageView match_pic;




        public Catergory_List_Item_ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the generated
            // Catergory_List_Item$Catergory_List_Item_ViewHolder_ViewBinding class. Those fields
            // are package-private so that class can assign them.
            ButterKnife.bind(this, itemView);


        }
    }
}
