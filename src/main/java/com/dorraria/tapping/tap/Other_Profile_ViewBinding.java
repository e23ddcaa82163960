/*
 * Wires Other_Profile's annotated fields to views found by id under a root view, the window's
 * decor view by default. It also routes clicks on the profile image to getImagetoSelect. unbind
 * clears every field and removes the click listener. A second unbind throws.
 */
package com.dorraria.tapping.tap;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.utils.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Other_Profile_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which uses it to detect a repeated unbind.
   */
  private Other_Profile target;

  /**
   * Holds the profile image view so unbind can remove its click listener after the field is
   * cleared.
   */
  private View view7f0902d7;

  @UiThread
  public Other_Profile_ViewBinding(Other_Profile target) {
    // Searches the whole window, so every id must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Other_Profile_ViewBinding(final Other_Profile target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.other_profile_toolbar = Utils.findRequiredViewAsType(source, R.id.other_profile_toolbar, "field 'other_profile_toolbar'", Toolbar.class);
    // Looks the view up once because it serves both the field and the click handler, as the
    // description string says.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profile_image' and method 'getImagetoSelect'");
    target.profile_image = Utils.castView(view, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    view7f0902d7 = view;
    // The debouncing listener drops a click that comes right after another one, so one tap does
    // not open the picture twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImagetoSelect();
      }
    });
    target.other_profile_name = Utils.findRequiredViewAsType(source, R.id.other_profile_name, "field 'other_profile_name'", RegularTextView.class);
    target.other_profile_about_me = Utils.findRequiredViewAsType(source, R.id.other_profile_about_me, "field 'other_profile_about_me'", RegularTextView.class);
    target.other_profile_age = Utils.findRequiredViewAsType(source, R.id.other_profile_age, "field 'other_profile_age'", RegularTextView.class);
    target.other_profile_gender = Utils.findRequiredViewAsType(source, R.id.other_profile_gender, "field 'other_profile_gender'", RegularTextView.class);
    target.other_dietary = Utils.findRequiredViewAsType(source, R.id.other_dietary, "field 'other_dietary'", RegularTextView.class);
    target.other_occupation = Utils.findRequiredViewAsType(source, R.id.other_occupation, "field 'other_occupation'", RegularTextView.class);
    target.other_city = Utils.findRequiredViewAsType(source, R.id.other_city, "field 'other_city'", RegularTextView.class);
    target.other_country = Utils.findRequiredViewAsType(source, R.id.other_country, "field 'other_country'", RegularTextView.class);
    target.expandedImageView = Utils.findRequiredViewAsType(source, R.id.expanded_image, "field 'expandedImageView'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.profileScrollView, "field 'scrollView'", ScrollView.class);
    target.expanded_layout = Utils.findRequiredViewAsType(source, R.id.expanded_layout, "field 'expanded_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Other_Profile target = this.target;
    // Guards against a second call, which would otherwise hit a null view in the listener removal
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.other_profile_toolbar = null;
    target.profile_image = null;
    target.other_profile_name = null;
    target.other_profile_about_me = null;
    target.other_profile_age = null;
    target.other_profile_gender = null;
    target.other_dietary = null;
    target.other_occupation = null;
    target.other_city = null;
    target.other_country = null;
    target.expandedImageView = null;
    target.scrollView = null;
    target.expanded_layout = null;

    // Detaches the listener so the view no longer points back at the activity.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
  }
}
