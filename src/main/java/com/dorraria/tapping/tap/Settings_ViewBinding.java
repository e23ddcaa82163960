/*
 * Binds the views and the submit click handler of a Settings screen to its fields, and later
 * clears them. The constructor looks up each view by id under a root view, assigns it to a field
 * on the target, and attaches a click listener to the submit button. unbind reverses this by
 * nulling every field and removing that listener. It may run only once per binding.
 */
package com.dorraria.tapping.tap;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class Settings_ViewBinding implements Unbinder {
  private Settings target;

  /**
   * Kept only so unbind can detach the click listener from the submit button.
   */
  private View view7f09031b;

  /**
   * Uses the window's decor view as the root for every id lookup, so all bound views must be in
   * the activity's layout.
   */
  public Settings_ViewBinding(Settings target) {
    this(target, target.getWindow().getDecorView());
  }

  public Settings_ViewBinding(final Settings target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the library's error when the id is missing or the view has
    // a different type, so a layout change fails here rather than later with a null field.
    target.foodll = Utils.findRequiredViewAsType(source, R.id.food_layout, "field 'foodll'", LinearLayout.class);
    target.foodspinner = Utils.findRequiredViewAsType(source, R.id.spinner_food, "field 'foodspinner'", Spinner.class);
    target.sportsspinner = Utils.findRequiredViewAsType(source, R.id.spinner_sports, "field 'sportsspinner'", Spinner.class);
    target.datingspinner = Utils.findRequiredViewAsType(source, R.id.spinner_dating, "field 'datingspinner'", Spinner.class);
    target.networkspinner = Utils.findRequiredViewAsType(source, R.id.spinner_network, "field 'networkspinner'", Spinner.class);
    target.distancebar = Utils.findRequiredViewAsType(source, R.id.distancebar, "field 'distancebar'", RangeSeekBar.class);
    target.s_agebar = Utils.findRequiredViewAsType(source, R.id.settings_agebar, "field 's_agebar'", RangeSeekBar.class);
    target.settingagetv = Utils.findRequiredViewAsType(source, R.id.settings_age, "field 'settingagetv'", TextView.class);
    target.settingsdistancetv = Utils.findRequiredViewAsType(source, R.id.settings_distance, "field 'settingsdistancetv'", TextView.class);
    target.genderradioGroup = Utils.findRequiredViewAsType(source, R.id.settings_rggroupgender, "field 'genderradioGroup'", RadioGroup.class);
    // The view is looked up untyped first because it is needed twice: cast into the field, and
    // used as the target of the click listener below.
    view = Utils.findRequiredView(source, R.id.setting_submitbutton, "field 'settings_subbtn' and method 'submitsettings'");
    target.settings_subbtn = Utils.castView(view, R.id.setting_submitbutton, "field 'settings_subbtn'", TextView.class);
    view7f09031b = view;
    // The debouncing listener drops a repeated tap that arrives before the earlier one has been
    // handled, so a double tap calls submitsettings only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitsettings();
      }
    });
    target.s_rfemale = Utils.findRequiredViewAsType(source, R.id.radio_female, "field 's_rfemale'", RadioButton.class);
    target.s_rmale = Utils.findRequiredViewAsType(source, R.id.radio_male, "field 's_rmale'", RadioButton.class);
    target.s_any = Utils.findRequiredViewAsType(source, R.id.radio_any, "field 's_any'", RadioButton.class);
  }

  @Override
  public void unbind() {
    Settings target = this.target;
    // Nulling target first makes a second unbind call fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodll = null;
    target.foodspinner = null;
    target.sportsspinner = null;
    target.datingspinner = null;
    target.networkspinner = null;
    target.distancebar = null;
    target.s_agebar = null;
    target.settingagetv = null;
    target.settingsdistancetv = null;
    target.genderradioGroup = null;
    target.settings_subbtn = null;
    target.s_rfemale = null;
    target.s_rmale = null;
    target.s_any = null;

    // Detaching the listener drops the anonymous class's reference to the target, so the button no
    // longer keeps the screen alive.
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
