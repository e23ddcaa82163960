/*
 * Shows a conversation as a list of chat bubbles. getItemViewType sends each message to a
 * right-side or left-side layout according to whether its recipient id equals presentuserid.
 * onCreateViewHolder inflates the layout that matches the view type. onBindViewHolder fills the
 * text and passes the message time to setDateDetails. That method writes the HH:mm time, and shows
 * a date header only when the message's day differs from the day of the message just before it in
 * the list. The header reads the "today" string when the day is the current one.
 */
package com.dorraria.tapping.tap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.pojo.Conversion_Pojo;
import com.dorraria.tapping.tap.utils.RegularTextView;
import com.dorraria.tapping.tap.utils.Session;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChatListViewAdapter extends RecyclerView.Adapter {

    /**
     * These view-type codes link getItemViewType to onCreateViewHolder, so both must use the same
     * values.
     */
    private final int VIEW_RIGHT_TEXT = 1;
    private final int VIEW_LEFT_TEXT = 2;
    private final int VIEW_RIGHT_IMAGE = 3;
    private final int VIEW_LEFT_IMAGE = 4;

    /**
     * Compared with each message's to-id in getItemViewType to choose the side of the bubble.
     */
    private String presentuserid;

    String imageRight;
    String imageLeft;
    private String mRecipientId;
    private SparseBooleanArray mSelectedItemsIds;
    ArrayList<Conversion_Pojo> messageArrayList;
    Context context;
    /**
     * These two fields are reset on every setDateDetails call, so no state carries over from one
     * bind to the next.
     */
    private String previousMessageDate = "";
    private Conversion_Pojo previousMessage;


    /**
     * userid and userPicUrl are accepted but not stored.
     */
    public ChatListViewAdapter(ArrayList<Conversion_Pojo> messageArrayList, Context context, String presentuserid, String userid, String userPicUrl, String imageRight) {
        this.messageArrayList = messageArrayList;
        this.context = context;
        this.presentuserid = presentuserid;
        this.imageRight = imageRight;
        // imageLeft comes from the session's picture URL, not from any constructor argument.
        this.imageLeft = Session.getPicUrl(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // vh stays null if viewType matches none of the four codes.
        RecyclerView.ViewHolder vh = null;

        if (viewType == VIEW_RIGHT_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chat_text_right_side, parent, false);
            vh = new ViewHolderTextRight(view);
        }
        else if (viewType == VIEW_LEFT_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chat_text_left_side, parent, false);
            vh = new ViewHolderTextLeft(view);
        }  else if (viewType == VIEW_RIGHT_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chat_image_right_side, parent, false);
            vh = new ViewHolderImageRight(view);
        } else if (viewType == VIEW_LEFT_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chat_image_left_side, parent, false);
            vh = new ViewHolderImageLeft(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Conversion_Pojo selectedMsg = messageArrayList.get(position);
        // Message timestamps are in seconds, so they are converted to milliseconds before Date
        // uses them; for example, 1700000000 becomes 1700000000000.
        final long time = selectedMsg.getTimeStamp();

        if (holder instanceof ViewHolderTextRight) {
            final ViewHolderTextRight viewHolder = (ViewHolderTextRight) holder;
            viewHolder.right_text.setText(selectedMsg.getContent());
            // Visibility is set on every bind, so recycled rows always show their time label.
            viewHolder.right_text_time.setVisibility(View.VISIBLE);
            setDateDetails(TimeUnit.SECONDS.toMillis(time), viewHolder.right_text_time,
                    viewHolder.tvDate, position);

        } else if (holder instanceof ViewHolderTextLeft) {
            final ViewHolderTextLeft viewHolder = (ViewHolderTextLeft) holder;
            viewHolder.left_text.setText(selectedMsg.getContent());
            viewHolder.left_text_time.setVisibility(View.VISIBLE);
            setDateDetails(TimeUnit.SECONDS.toMillis(time), viewHolder.left_text_time,
                    viewHolder.tvDate, position);

        }

    }

    /**
     * The result depends only on list order, not on bind order, because the method looks back at
     * position - 1 each time. For days A, A, B at positions 0, 1 and 2, the header shows at 0 (no
     * previous message), is hidden at 1 and shows at 2.
     */
    private void setDateDetails(long time, TextView textHolder, TextView textDateHolder,
                                int position) {
        if (position != 0) {
            previousMessage = messageArrayList.get(position - 1);
        } else {
            previousMessage = null;
        }
        // Days are compared as strings in "MMM dd yyyy" format, using the device's default locale
        // and time zone. Two messages match when they fall on the same local calendar day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyyy",
                Locale.getDefault());
        String currentMessageDate = simpleDateFormat.format(new Date(time));
        SimpleDateFormat timestampSdf = new SimpleDateFormat("HH:mm",
                Locale.getDefault());
        String currentMessageTime = timestampSdf.format(new Date(time));
        textHolder.setText(currentMessageTime);
        if (!TextUtils.isEmpty(currentMessageDate)) {
            if (previousMessage != null) {
                previousMessageDate = simpleDateFormat.format(new Date(TimeUnit.SECONDS
                        .toMillis(previousMessage.getTimeStamp())));
            } else {
                previousMessageDate = "";
            }
            if (!currentMessageDate.equalsIgnoreCase(previousMessageDate)) {
                // Today's date is formatted with the same pattern, so an equal string means the
                // message was sent today.
                String todayDate = new SimpleDateFormat("MMM dd yyyy",
                        Locale.getDefault()).format(Calendar.getInstance().getTime());
                textDateHolder.setVisibility(View.VISIBLE);

                if (todayDate.equalsIgnoreCase(currentMessageDate)) {
                    textDateHolder.setText(context.getResources().getString(R.string.today));
                } else {
                    textDateHolder.setText(currentMessageDate);
                }
            } else {
                // The header is hidden explicitly, because a recycled row could still show the
                // header from its previous binding.
                textDateHolder.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return messageArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A message whose to-id equals presentuserid goes on the right; all others go on the left.
        // For example, with presentuserid "12", toID "12" gives the right-side text layout. A null
        // to-id would throw here.
        if (messageArrayList.get(position).getToID().equals(presentuserid)) { //right side
            return VIEW_RIGHT_TEXT;
        }
        return VIEW_LEFT_TEXT;
    }

    /**
     * The holders are inner classes whose package-private fields ButterKnife fills through the
     * generated _ViewBinding classes.
     */
    public class ViewHolderTextRight extends RecyclerView.ViewHolder {
        @BindView(R.id.right_text)
        TextView right_text;

        /**
         * Bound to R.id.image_icon, although the field is named image_icon_right.
         */
        @BindView(R.id.image_icon)
        CircleImageView image_icon_right;
        @BindView(R.id.right_text_time)
        TextView right_text_time;
        @BindView(R.id.tvDate)
        TextView tvDate;

        ViewHolderTextRight(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }

    public class ViewHolderTextLeft extends RecyclerView.ViewHolder {
        @BindView(R.id.left_text)
        TextView left_text;

        @BindView(R.id.left_text_time)
        TextView left_text_time;

        @BindView(R.id.image_icon_left)
        CircleImageView image_icon_left;
        @BindView(R.id.tvDate)
        TextView tvDate;

        ViewHolderTextLeft(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }

    public class ViewHolderImageRight extends RecyclerView.ViewHolder {
        @BindView(R.id.right_image)
        AppCompatImageView right_image;
        @BindView(R.id.right_text_time)
        TextView right_text_time;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolderImageRight(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public class ViewHolderImageLeft extends RecyclerView.ViewHolder {
        @BindView(R.id.left_image_low_res)
        AppCompatImageView left_image_low_res;

        /**
         * Image rows on the left hold separate low-resolution and high-resolution views, each
         * bound by its own id.
         */
        @BindView(R.id.left_image_high_res)
        AppCompatImageView left_image_high_res;
        @BindView(R.id.left_text_time)
        RegularTextView left_text_time;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolderImageLeft(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
