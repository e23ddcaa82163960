/*
 * Backs a ListView of MatchUser rows split into sections, with header rows and ordinary user rows
 * each drawn from its own layout. Callers build the list in order with addItem and
 * addSectionHeaderItem. Each entry is recorded twice, once in the displayed list and once in a
 * full copy, and header positions are kept in matching sets. filter rebuilds the displayed list
 * and header positions from the full copy. getView asks getItemViewType which layout a position
 * needs, then binds the username, the match symbol with its chat-opening click, and the picture.
 */
package com.dorraria.tapping.tap.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorraria.tapping.tap.ChatActivity;
import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.pojo.MatchUser;
import com.dorraria.tapping.tap.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

public class CustomTableAdapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    /**
     * Entries currently shown; filter clears and refills this list.
     */
    private ArrayList<MatchUser> mData = new ArrayList<MatchUser>();
    private LayoutInflater mInflater;
    /**
     * Positions in mData that are headers. getItemViewType looks positions up here, so this set
     * must stay in step with mData.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<Integer>();
    private TreeSet<Integer> sectionHeaderFriends = new TreeSet<Integer>();
    /**
     * Every item ever added, in insertion order; filter restores or searches from this list, never
     * from mData.
     */
    private ArrayList<MatchUser> friendList = new ArrayList<MatchUser>();
    /**
     * Static, so one value is shared by all instances. It is sent as the viewer's own picture when
     * a chat is opened.
     */
    public static String USER_PROFILE_PIC;
    private Context con;

    public CustomTableAdapter(Context context) {
        con = context;
        mInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addItem(final MatchUser item) {
        mData.add(item);
        friendList.add(item);
    }

    public void addSectionHeaderItem(final MatchUser item) {
        mData.add(item);
        friendList.add(item);
        // The index is taken after the add, so it is the header's own position: adding a header to
        // a list of three entries records 3.
        sectionHeader.add(mData.size() - 1);
        sectionHeaderFriends.add(mData.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts exist, so ListView keeps recycled rows by type and only passes getView a
        // convertView of the type this position needs.
        return 2;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MatchUser getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final MatchUser matchUserobj = mData.get(position);
        String picurl = matchUserobj.getPicurl();
        Constant.l("getView" + position + "profilepic url" + picurl);
        int type = getItemViewType(position);
        // A new row is built and its views are cached in a holder stored as the tag; later calls
        // with a recycled row take the views from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case TYPE_ITEM:
                    convertView = mInflater.inflate(R.layout.table_normal_row, null);
                    holder.textView = (TextView) convertView.findViewById(R.id.match_firstline);
                    holder.cImageView = (CircleImageView) convertView.findViewById(R.id.match_icon);

                    break;
                case TYPE_SEPARATOR:
                    convertView = mInflater.inflate(R.layout.table_header_rwo, null);
                    holder.textView = (TextView) convertView.findViewById(R.id.textSeparator);
                    holder.downarrow = (ImageView) convertView.findViewById(R.id.downarrow);
                    // Header rows have no picture, and the null check further down relies on this.
                    holder.cImageView = null;
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(mData.get(position).getUsername());
        // Set on every call, so a recycled row never keeps the icon and click of the user it
        // showed before.
        if (matchUserobj.getMatchsymbol() != -1) {
            Constant.l("matchsymbor -1or 0 at " + position);
            // Zero clears the icon and the listener. Any other value is used as a drawable
            // resource id shown to the right of the name and makes the row open a chat. A value of
            // -1 skips both branches.
            if (matchUserobj.getMatchsymbol() != 0) {
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, matchUserobj.getMatchsymbol(), 0);

                // The listener captures this position's user, so it is replaced each time the row
                // is bound to another user with a nonzero symbol.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(con, ChatActivity.class);
                        i.putExtra("matchusername", matchUserobj.getUsername());
                        i.putExtra("matchuserid", matchUserobj.getUserid());
                        i.putExtra("matchuserpicurl", matchUserobj.getPicurl());
                        i.putExtra("userpicurl", USER_PROFILE_PIC);
                        // The match type sent to ChatActivity is fixed here, whoever the user is.
                        i.putExtra("matchtype", "food");
                        con.startActivity(i);
                    }
                });
            } else {
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                convertView.setOnClickListener(null);
            }
        }
        if (holder.cImageView != null) {
            // An empty URL hides the picture instead of loading it.
            if (!picurl.equals("")) {
                Glide.with(con).load(picurl).into(holder.cImageView);
                holder.cImageView.setVisibility(View.VISIBLE);
            }else
                holder.cImageView.setVisibility(View.GONE);
        }

        return convertView;
    }

    // Filters the list by username, keeping matching section headers
    public void filter(String charText) {
        // Lowercased with the device locale, like the usernames below, so matching ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        mData.clear();
        sectionHeader.clear();
        // Empty text restores the full list and every original header position.
        if (charText.length() == 0) {
            mData.addAll(friendList);
            sectionHeader.addAll(sectionHeaderFriends);
        } else {
            for (MatchUser wp : friendList) {
                if (wp.getUsername().toLowerCase(Locale.getDefault()).contains(charText)) {
                    // Here headers are recognised by a user id of "-1", not by the method that
                    // added them, and a header stays only if its own name contains the text. For
                    // example, rows [header "Friends" with id "-1", "anna", "bob"] filtered with
                    // "bo" leave only bob at position 0 and no headers.
                    if ("-1".equals(wp.getUserid())) {
                        mData.add(wp);
                        sectionHeader.add(mData.size() - 1);
                    } else
                        mData.add(wp);
                }
            }
        }
        // Makes the ListView redraw from the rebuilt lists.
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView textView;
        public CircleImageView cImageView;
        public ImageView downarrow;
    }
}
