/*
 * Binds the four category labels of Chat_Firebase_Activity by id and clears them again on unbind.
 */
package com.dorraria.tapping.tap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Chat_Firebase_Activity_ViewBinding implements Unbinder {
  private Chat_Firebase_Activity target;

  public Chat_Firebase_Activity_ViewBinding(Chat_Firebase_Activity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Chat_Firebase_Activity_ViewBinding(Chat_Firebase_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view id is missing from the layout or has another type.
    target.item_ftv = Utils.findRequiredViewAsType(source, R.id.item_ftv, "field 'item_ftv'", TextView.class);
    target.item_dtv = Utils.findRequiredViewAsType(source, R.id.item_dtv, "field 'item_dtv'", TextView.class);
    target.item_ntv = Utils.findRequiredViewAsType(source, R.id.item_ntv, "field 'item_ntv'", TextView.class);
    target.item_stv = Utils.findRequiredViewAsType(source, R.id.item_stv, "field 'item_stv'", TextView.class);
  }

  @Override
  public void unbind() {
    Chat_Firebase_Activity target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_ftv = null;
    target.item_dtv = null;
    target.item_ntv = null;
    target.item_stv = null;
  }
}
