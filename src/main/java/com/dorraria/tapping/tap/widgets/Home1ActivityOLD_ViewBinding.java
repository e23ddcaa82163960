package com.dorraria.tapping.tap.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.utils.RegularTextView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds Home1ActivityOLD's fields and four click handlers to views by id. unbind() must run
 * exactly once, when the activity is torn down.
 */
public class Home1ActivityOLD_ViewBinding implements Unbinder {
  private Home1ActivityOLD target;

  private View view7f090147;

  private View view7f090348;

  private View view7f0900d4;

  private View view7f090271;

  public Home1ActivityOLD_ViewBinding(Home1ActivityOLD target) {
    // The decor view is the lookup root, so the activity's content view must already be set. Any
    // required id missing from that layout throws at bind time rather than leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  public Home1ActivityOLD_ViewBinding(final Home1ActivityOLD target, View source) {
    this.target = target;

    View view;
    target.foodblriv = Utils.findRequiredViewAsType(source, R.id.foodblrimg, "field 'foodblriv'", ImageView.class);
    target.sportsblriv = Utils.findRequiredViewAsType(source, R.id.sportsblrimg, "field 'sportsblriv'", ImageView.class);
    target.datingblriv = Utils.findRequiredViewAsType(source, R.id.datingblrimg, "field 'datingblriv'", ImageView.class);
    target.networkblriv = Utils.findRequiredViewAsType(source, R.id.networkblrimg, "field 'networkblriv'", ImageView.class);
    target.imageactivefood = Utils.findRequiredViewAsType(source, R.id.imageactivefood, "field 'imageactivefood'", ImageView.class);
    target.imageactivesports = Utils.findRequiredViewAsType(source, R.id.imageactivesports, "field 'imageactivesports'", ImageView.class);
    target.imageactivenetwork = Utils.findRequiredViewAsType(source, R.id.imageactivenetwork, "field 'imageactivenetwork'", ImageView.class);
    target.imageactivedating = Utils.findRequiredViewAsType(source, R.id.imageactivedating, "field 'imageactivedating'", ImageView.class);
    // Each clickable view is fetched once, untyped. The same instance then fills the field, is
    // cast and checked as an ImageView, and receives the listener.
    view = Utils.findRequiredView(source, R.id.foodimg, "field 'foodimg' and method 'foodclick'");
    target.foodimg = Utils.castView(view, R.id.foodimg, "field 'foodimg'", ImageView.class);
    // Held only so unbind() can detach the listener later.
    view7f090147 = view;
    // The debouncing listener ignores further clicks arriving before the first is handled, so a
    // double tap calls foodclick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foodclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sportsimg, "field 'sportsimg' and method 'sportclick'");
    target.sportsimg = Utils.castView(view, R.id.sportsimg, "field 'sportsimg'", ImageView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sportclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateimg, "field 'dateimg' and method 'dateclick'");
    target.dateimg = Utils.castView(view, R.id.dateimg, "field 'dateimg'", ImageView.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateclick();
      }
    });
    // The method invoked must match the activity's method name exactly as spelled there.
    view = Utils.findRequiredView(source, R.id.networkimg, "field 'networkimg' and method 'netwrokclick'");
    target.networkimg = Utils.castView(view, R.id.networkimg, "field 'networkimg'", ImageView.class);
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.netwrokclick();
      }
    });
    // The id and the field name need not agree. The quoted text only describes the binding in the
    // exception thrown when the view is missing.
    target.tapimg = Utils.findRequiredViewAsType(source, R.id.tapimg_dialog, "field 'tapimg'", ImageView.class);
    target.snowfall_layout = Utils.findRequiredViewAsType(source, R.id.snowfall_layout, "field 'snowfall_layout'", RelativeLayout.class);
    target.homeframe_layout = Utils.findRequiredViewAsType(source, R.id.homeframe_layout, "field 'homeframe_layout'", FrameLayout.class);
    target.matchesfoodFL = Utils.findRequiredViewAsType(source, R.id.matchesfood, "field 'matchesfoodFL'", FrameLayout.class);
    target.matchcount_tv_food = Utils.findRequiredViewAsType(source, R.id.matchcount_tv_food, "field 'matchcount_tv_food'", TextView.class);
    target.matchessportFL = Utils.findRequiredViewAsType(source, R.id.matchessports, "field 'matchessportFL'", FrameLayout.class);
    target.matchcount_tv_sport = Utils.findRequiredViewAsType(source, R.id.matchcount_tv_sport, "field 'matchcount_tv_sport'", TextView.class);
    target.matchesnetworkFL = Utils.findRequiredViewAsType(source, R.id.matchesnetwork, "field 'matchesnetworkFL'", FrameLayout.class);
    target.matchcount_tv_network = Utils.findRequiredViewAsType(source, R.id.matchcount_tv_network, "field 'matchcount_tv_network'", TextView.class);
    target.matchesdatingFL = Utils.findRequiredViewAsType(source, R.id.matchesdating, "field 'matchesdatingFL'", FrameLayout.class);
    target.matchcount_tv_dating = Utils.findRequiredViewAsType(source, R.id.matchcount_tv_dating, "field 'matchcount_tv_dating'", TextView.class);
    // The ring image is bound from the view with id imageView4. Renaming that id in the layout
    // breaks this lookup.
    target.outer_ring = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'outer_ring'", ImageView.class);
    target.linslider = Utils.findRequiredViewAsType(source, R.id.linslider, "field 'linslider'", LinearLayout.class);
    target.linButtons = Utils.findRequiredViewAsType(source, R.id.linButtons, "field 'linButtons'", LinearLayout.class);
    // The pager, buttons and indicator are required too, so the layout must contain all of them
    // even where they are hidden.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", RegularTextView.class);
    target.btnskip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnskip'", RegularTextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.imageactivefood1 = Utils.findRequiredViewAsType(source, R.id.imageactivefood1, "field 'imageactivefood1'", ImageView.class);
    target.imageactivedating1 = Utils.findRequiredViewAsType(source, R.id.imageactivedating1, "field 'imageactivedating1'", ImageView.class);
    target.imageactivesports1 = Utils.findRequiredViewAsType(source, R.id.imageactivesports1, "field 'imageactivesports1'", ImageView.class);
    target.imageactivenetwork1 = Utils.findRequiredViewAsType(source, R.id.imageactivenetwork1, "field 'imageactivenetwork1'", ImageView.class);
    target.matches_food_imagev = Utils.findRequiredViewAsType(source, R.id.matches_food_imagev, "field 'matches_food_imagev'", ImageView.class);
    target.matches_sports_imagev = Utils.findRequiredViewAsType(source, R.id.matches_sports_imagev, "field 'matches_sports_imagev'", ImageView.class);
    target.match_list3 = Utils.findRequiredViewAsType(source, R.id.match_list3, "field 'match_list3'", ImageView.class);
    target.matches_dating_imagev = Utils.findRequiredViewAsType(source, R.id.matches_dating_imagev, "field 'matches_dating_imagev'", ImageView.class);
    target.active_image = Utils.findRequiredViewAsType(source, R.id.active_image, "field 'active_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    Home1ActivityOLD target = this.target;
    // A second call throws. target is cleared first so that such a call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views held by the activity. The activity's code then sees
    // null for them after unbinding.
    target.foodblriv = null;
    target.sportsblriv = null;
    target.datingblriv = null;
    target.networkblriv = null;
    target.imageactivefood = null;
    target.imageactivesports = null;
    target.imageactivenetwork = null;
    target.imageactivedating = null;
    target.foodimg = null;
    target.sportsimg = null;
    target.dateimg = null;
    target.networkimg = null;
    target.tapimg = null;
    target.snowfall_layout = null;
    target.homeframe_layout = null;
    target.matchesfoodFL = null;
    target.matchcount_tv_food = null;
    target.matchessportFL = null;
    target.matchcount_tv_sport = null;
    target.matchesnetworkFL = null;
    target.matchcount_tv_network = null;
    target.matchesdatingFL = null;
    target.matchcount_tv_dating = null;
    target.outer_ring = null;
    target.linslider = null;
    target.linButtons = null;
    target.mPager = null;
    target.btnOk = null;
    target.btnskip = null;
    target.indicator = null;
    target.imageactivefood1 = null;
    target.imageactivedating1 = null;
    target.imageactivesports1 = null;
    target.imageactivenetwork1 = null;
    target.matches_food_imagev = null;
    target.matches_sports_imagev = null;
    target.match_list3 = null;
    target.matches_dating_imagev = null;
    target.active_image = null;

    // The anonymous listeners capture target, so they are detached to keep the views from holding
    // the activity.
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
