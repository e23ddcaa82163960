/*
 * Binds the time label, image and date header of a right-side image chat row to
 * ChatListViewAdapter.ViewHolderImageRight. unbind clears them and throws if the bindings were
 * already cleared.
 */
package com.dorraria.tapping.tap.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.R;

public class ChatListViewAdapter$ViewHolderImageRight_ViewBinding implements Unbinder {
  private ChatListViewAdapter.ViewHolderImageRight target;

  public ChatListViewAdapter$ViewHolderImageRight_ViewBinding(ChatListViewAdapter.ViewHolderImageRight target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout, so the layout must contain
    // all three ids.
    target.right_text_time = Utils.findRequiredViewAsType(source, R.id.right_text_time, "field 'right_text_time'", TextView.class);
    target.right_image = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'right_image'", AppCompatImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatListViewAdapter.ViewHolderImageRight target = this.target;
    // Nulling target first makes any repeat call to unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_time = null;
    target.right_image = null;
    target.tvDate = null;
  }
}
