/*
 * Connects PersonalInfo's annotated fields and click methods to the views of its layout, for
 * ButterKnife.bind(this). The constructor looks up each view id under the source root, assigns it
 * to the activity's field and wires the submit and calendar views to updateProfile and calender.
 * unbind undoes this: it nulls every bound field and removes both click listeners, and it may run
 * only once.
 */
package com.dorraria.tapping.tap;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.utils.RegularTextView;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class PersonalInfo_ViewBinding implements Unbinder {
  private PersonalInfo target;

  /**
   * Kept so that unbind can remove their click listeners.
   */
  private View submitButtonView;
  private View calenderView;

  @UiThread
  public PersonalInfo_ViewBinding(PersonalInfo target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfo_ViewBinding(final PersonalInfo target, View source) {
    this.target = target;

    View view;
    // Each required lookup names its field in the description, so a missing view or wrong type can
    // be reported against that field.
    target.pfemale = Utils.findRequiredViewAsType(source, R.id.p_radio_female, "field 'pfemale'", RadioButton.class);
    target.pmale = Utils.findRequiredViewAsType(source, R.id.p_radio_male, "field 'pmale'", RadioButton.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.pesonal_age, "field 'page'", RegularTextView.class);
    target.pphone = Utils.findRequiredViewAsType(source, R.id.p_mobile, "field 'pphone'", EditText.class);
    target.phobbies = Utils.findRequiredViewAsType(source, R.id.p_hobbies, "field 'phobbies'", EditText.class);
    target.pveg = Utils.findRequiredViewAsType(source, R.id.p_radio_veg, "field 'pveg'", RadioButton.class);
    target.pnonveg = Utils.findRequiredViewAsType(source, R.id.p_radio_nonveg, "field 'pnonveg'", RadioButton.class);
    // The submit view backs both a field and a click method, so it is found once and then cast on
    // its own.
    view = Utils.findRequiredView(source, R.id.p_submitbutton, "field 'personal_subbtn' and method 'updateProfile'");
    target.personal_subbtn = Utils.castView(view, R.id.p_submitbutton, "field 'personal_subbtn'", TextView.class);
    submitButtonView = view;
    // The debouncing listener filters out rapid repeat taps before calling updateProfile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfile();
      }
    });
    target.pgender_group = Utils.findRequiredViewAsType(source, R.id.g_rggroup, "field 'pgender_group'", RadioGroup.class);
    target.pdietarygroup = Utils.findRequiredViewAsType(source, R.id.p_rggroup, "field 'pdietarygroup'", RadioGroup.class);
    target.personalbar = Utils.findRequiredViewAsType(source, R.id.personalragebar, "field 'personalbar'", RangeSeekBar.class);
    target.country_spinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'country_spinner'", RegularTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", RegularTextView.class);
    target.city_spinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'city_spinner'", RegularTextView.class);
    target.occupationpinner = Utils.findRequiredViewAsType(source, R.id.prinfo_occupation_spinner, "field 'occupationpinner'", Spinner.class);
    // The calendar view has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.calender, "method 'calender'");
    calenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calender();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfo target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pfemale = null;
    target.pmale = null;
    target.page = null;
    target.pphone = null;
    target.phobbies = null;
    target.pveg = null;
    target.pnonveg = null;
    target.personal_subbtn = null;
    target.pgender_group = null;
    target.pdietarygroup = null;
    target.personalbar = null;
    target.country_spinner = null;
    target.tvAddress = null;
    target.city_spinner = null;
    target.occupationpinner = null;

    // Removing the listeners stops the views from calling into a target that has been released.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    calenderView.setOnClickListener(null);
    calenderView = null;
  }
}
