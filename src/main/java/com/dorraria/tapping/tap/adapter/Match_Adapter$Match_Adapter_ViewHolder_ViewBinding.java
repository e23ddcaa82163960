/*
 * Connects the four views of a match row (two text lines, a round profile picture and an indicator
 * image) to the fields of a Match_Adapter_ViewHolder. On unbind it sets them to null so the holder
 * no longer refers to the row's views.
 */
package com.dorraria.tapping.tap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Match_Adapter$Match_Adapter_ViewHolder_ViewBinding implements Unbinder {
  private Match_Adapter.Match_Adapter_ViewHolder target;

  @UiThread
  public Match_Adapter$Match_Adapter_ViewHolder_ViewBinding(Match_Adapter.Match_Adapter_ViewHolder target,
      View source) {
    this.target = target;

    // The first line's view goes to the user id field and the second line's to the name, as
    // bindView in Match_Adapter expects.
    target.useridtv = Utils.findRequiredViewAsType(source, R.id.firstLine, "field 'useridtv'", TextView.class);
    target.usernametv = Utils.findRequiredViewAsType(source, R.id.secondLine, "field 'usernametv'", TextView.class);
    target.person_img = Utils.findRequiredViewAsType(source, R.id.icon, "field 'person_img'", CircleImageView.class);
    target.pinkball = Utils.findRequiredViewAsType(source, R.id.pinkballview, "field 'pinkball'", ImageView.class);
  }

  @Override
  public void unbind() {
    Match_Adapter.Match_Adapter_ViewHolder target = this.target;
    // A binding can be unbound only once; after that, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useridtv = null;
    target.usernametv = null;
    target.person_img = null;
    target.pinkball = null;
  }
}
