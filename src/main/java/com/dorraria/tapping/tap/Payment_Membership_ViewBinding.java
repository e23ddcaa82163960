/*
 * Binds Payment_Membership's views under a root view. There is a toolbar and nine image views,
 * each with its own click handler. There is also a PayPal button bound only for clicks, and four
 * plan and end-date views with no handlers. Each clickable view is kept in a private field so
 * unbind can remove its listener. unbind nulls every target field and every kept view, and throws
 * on a second call.
 */
package com.dorraria.tapping.tap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Payment_Membership_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind to mark the bindings as cleared.
   */
  private Payment_Membership target;

  /**
   * The nine view fields each hold one clickable image so unbind can detach it after the target's
   * own field is nulled.
   */
  private View view7f09028a;

  private View view7f09032a;

  private View view7f0903bf;

  private View view7f0901c5;

  private View view7f090289;

  private View view7f090360;

  private View view7f090247;

  private View view7f0901c4;

  private View view7f090088;

  /**
   * Has no counterpart field in the target, so this is the only reference the binding keeps to it.
   */
  private View paypalButtonView;

  @UiThread
  public Payment_Membership_ViewBinding(Payment_Membership target) {
    // Uses the decor view, so all the ids must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Payment_Membership_ViewBinding(final Payment_Membership target, View source) {
    this.target = target;

    View view;
    target.payment_upgrade_toolbar = Utils.findRequiredViewAsType(source, R.id.payment_upgrade_toolbar, "field 'payment_upgrade_toolbar'", Toolbar.class);
    // Each block finds one required view, casts it to ImageView for the target field, keeps it,
    // and attaches a debounced listener that calls the target's handler.
    view = Utils.findRequiredView(source, R.id.one_mnth, "field 'one_mnth' and method 'one_mnth'");
    target.one_mnth = Utils.castView(view, R.id.one_mnth, "field 'one_mnth'", ImageView.class);
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.one_mnth();
      }
    });
    view = Utils.findRequiredView(source, R.id.six_mnths, "field 'six_mnths' and method 'six_mnths'");
    target.six_mnths = Utils.castView(view, R.id.six_mnths, "field 'six_mnths'", ImageView.class);
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.six_mnths();
      }
    });
    view = Utils.findRequiredView(source, R.id.twelve_mnths, "field 'twelve_mnths' and method 'twelve_mnths'");
    target.twelve_mnths = Utils.castView(view, R.id.twelve_mnths, "field 'twelve_mnths'", ImageView.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twelve_mnths();
      }
    });
    view = Utils.findRequiredView(source, R.id.life_mnths, "field 'life_mnths' and method 'life_mnths'");
    target.life_mnths = Utils.castView(view, R.id.life_mnths, "field 'life_mnths'", ImageView.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.life_mnths();
      }
    });
    // From here the handlers do not share their field's name: on_icon calls discount_no, and the
    // next three map to discount_seventeen, discount_fourty and discount_seventy.
    view = Utils.findRequiredView(source, R.id.on_icon, "field 'on_icon' and method 'discount_no'");
    target.on_icon = Utils.castView(view, R.id.on_icon, "field 'on_icon'", ImageView.class);
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discount_no();
      }
    });
    view = Utils.findRequiredView(source, R.id.sx_icon, "field 'sx_icon' and method 'discount_seventeen'");
    target.sx_icon = Utils.castView(view, R.id.sx_icon, "field 'sx_icon'", ImageView.class);
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discount_seventeen();
      }
    });
    view = Utils.findRequiredView(source, R.id.month_icon, "field 'month_icon' and method 'discount_fourty'");
    target.month_icon = Utils.castView(view, R.id.month_icon, "field 'month_icon'", ImageView.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discount_fourty();
      }
    });
    view = Utils.findRequiredView(source, R.id.life_icon, "field 'life_icon' and method 'discount_seventy'");
    target.life_icon = Utils.castView(view, R.id.life_icon, "field 'life_icon'", ImageView.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discount_seventy();
      }
    });
    // buy_button's click runs the target's buy_button() method, which shares the field's name.
    view = Utils.findRequiredView(source, R.id.buy_button, "field 'buy_button' and method 'buy_button'");
    target.buy_button = Utils.castView(view, R.id.buy_button, "field 'buy_button'", ImageView.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy_button();
      }
    });
    // Only a click binding. The view is found but not cast, so any View type works here.
    view = Utils.findRequiredView(source, R.id.paypal_button, "method 'paypal_button'");
    paypalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paypal_button();
      }
    });
    // These four are display-only fields and get no listeners.
    target.tvPlanValue = Utils.findRequiredViewAsType(source, R.id.tvPlanValue, "field 'tvPlanValue'", TextView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.llPlan, "field 'llPlan'", LinearLayout.class);
    target.llRemainingDays = Utils.findRequiredViewAsType(source, R.id.llRemainingDays, "field 'llRemainingDays'", LinearLayout.class);
    target.tvEndDateValue = Utils.findRequiredViewAsType(source, R.id.tvEndDateValue, "field 'tvEndDateValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Payment_Membership target = this.target;
    // Throws when unbind has already run, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the activity stops holding its views.
    target.payment_upgrade_toolbar = null;
    target.one_mnth = null;
    target.six_mnths = null;
    target.twelve_mnths = null;
    target.life_mnths = null;
    target.on_icon = null;
    target.sx_icon = null;
    target.month_icon = null;
    target.life_icon = null;
    target.buy_button = null;
    target.tvPlanValue = null;
    target.llPlan = null;
    target.llRemainingDays = null;
    target.tvEndDateValue = null;

    // Removes each listener and then drops the kept view, in the same order the constructor
    // attached them.
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    // Also cleared, even though the target never held this view.
    paypalButtonView.setOnClickListener(null);
    paypalButtonView = null;
  }
}
