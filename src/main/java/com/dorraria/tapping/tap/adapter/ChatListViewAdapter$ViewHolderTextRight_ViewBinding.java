/*
 * Binds the message text, circular avatar, time and date header of a right-side text chat row to
 * ChatListViewAdapter.ViewHolderTextRight. unbind nulls each field.
 */
package com.dorraria.tapping.tap.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatListViewAdapter$ViewHolderTextRight_ViewBinding implements Unbinder {
  private ChatListViewAdapter.ViewHolderTextRight target;

  public ChatListViewAdapter$ViewHolderTextRight_ViewBinding(ChatListViewAdapter.ViewHolderTextRight target,
      View source) {
    this.target = target;

    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    // The field image_icon_right is filled from the view whose id is R.id.image_icon; the field
    // name and the id do not match.
    target.image_icon_right = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon_right'", CircleImageView.class);
    target.right_text_time = Utils.findRequiredViewAsType(source, R.id.right_text_time, "field 'right_text_time'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatListViewAdapter.ViewHolderTextRight target = this.target;
    // unbind can succeed only once, because target becomes null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text = null;
    target.image_icon_right = null;
    target.right_text_time = null;
    target.tvDate = null;
  }
}
