/*
 * Binds the message text, time, circular avatar and date header of a left-side text chat row to
 * ChatListViewAdapter.ViewHolderTextLeft. unbind clears all four fields.
 */
package com.dorraria.tapping.tap.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatListViewAdapter$ViewHolderTextLeft_ViewBinding implements Unbinder {
  private ChatListViewAdapter.ViewHolderTextLeft target;

  public ChatListViewAdapter$ViewHolderTextLeft_ViewBinding(ChatListViewAdapter.ViewHolderTextLeft target,
      View source) {
    this.target = target;

    // The text views are looked up as plain TextView. The avatar must be a CircleImageView, or
    // findRequiredViewAsType throws with the quoted field name.
    target.left_text = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'left_text'", TextView.class);
    target.left_text_time = Utils.findRequiredViewAsType(source, R.id.left_text_time, "field 'left_text_time'", TextView.class);
    target.image_icon_left = Utils.findRequiredViewAsType(source, R.id.image_icon_left, "field 'image_icon_left'", CircleImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatListViewAdapter.ViewHolderTextLeft target = this.target;
    // After this check, target is cleared, so a later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_text = null;
    target.left_text_time = null;
    target.image_icon_left = null;
    target.tvDate = null;
  }
}
