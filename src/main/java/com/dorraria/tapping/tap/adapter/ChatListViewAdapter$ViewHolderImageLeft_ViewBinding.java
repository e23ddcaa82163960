/*
 * Binds the four views of a left-side image chat row to ChatListViewAdapter.ViewHolderImageLeft: a
 * time label, low-resolution and high-resolution image views, and a date header. unbind sets them
 * all back to null.
 */
package com.dorraria.tapping.tap.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.utils.RegularTextView;

public class ChatListViewAdapter$ViewHolderImageLeft_ViewBinding implements Unbinder {
  private ChatListViewAdapter.ViewHolderImageLeft target;

  public ChatListViewAdapter$ViewHolderImageLeft_ViewBinding(ChatListViewAdapter.ViewHolderImageLeft target,
      View source) {
    this.target = target;

    // The time label is looked up as RegularTextView, so the layout must use that exact type or
    // findRequiredViewAsType throws.
    target.left_text_time = Utils.findRequiredViewAsType(source, R.id.left_text_time, "field 'left_text_time'", RegularTextView.class);
    // The low-resolution and high-resolution images are two separate views in the layout, each
    // bound by its own id.
    target.left_image_low_res = Utils.findRequiredViewAsType(source, R.id.left_image_low_res, "field 'left_image_low_res'", AppCompatImageView.class);
    target.left_image_high_res = Utils.findRequiredViewAsType(source, R.id.left_image_high_res, "field 'left_image_high_res'", AppCompatImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatListViewAdapter.ViewHolderImageLeft target = this.target;
    // A cleared binding cannot be unbound again; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_text_time = null;
    target.left_image_low_res = null;
    target.left_image_high_res = null;
    target.tvDate = null;
  }
}
