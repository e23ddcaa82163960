/*
 * Binds the name text view and circular picture of a Catergory_List_Item row to its view holder's
 * fields when constructed; unbind later clears those fields and detaches the holder.
 */
package com.dorraria.tapping.tap.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.utils.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Catergory_List_Item$Catergory_List_Item_ViewHolder_ViewBinding implements Unbinder {
  private Catergory_List_Item.Catergory_List_Item_ViewHolder target;

  public Catergory_List_Item$Catergory_List_Item_ViewHolder_ViewBinding(Catergory_List_Item.Catergory_List_Item_ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.match_itemname_tv = Utils.findRequiredViewAsType(source, R.id.match_itemname_tv, "field 'match_itemname_tv'", RegularTextView.class);
    target.match_pic = Utils.findRequiredViewAsType(source, R.id.match_pic, "field 'match_pic'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    Catergory_List_Item.Catergory_List_Item_ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.match_itemname_tv = null;
    target.match_pic = null;
  }
}
