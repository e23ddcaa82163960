package com.dorraria.tapping.tap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MatchSpinner_ViewBinding implements Unbinder {
  private MatchSpinner target;

  private View uparrowFoodtvView;

  private View downarrowFoodtvView;

  private View uparrowDatingtvView;

  private View downarrowDatingtvView;

  private View uparrowSporttvView;

  private View downarrowSporttvView;

  private View uparrowNetworktvView;

  private View downarrowNetworktvView;

  public MatchSpinner_ViewBinding(MatchSpinner target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchSpinner_ViewBinding(final MatchSpinner target, View source) {
    this.target = target;

    View view;
    target.no_friends = Utils.findRequiredViewAsType(source, R.id.no_friends, "field 'no_friends'", AppCompatTextView.class);
    target.foodll = Utils.findRequiredViewAsType(source, R.id.food_layout, "field 'foodll'", LinearLayout.class);
    target.datingll = Utils.findRequiredViewAsType(source, R.id.dating_layout, "field 'datingll'", LinearLayout.class);
    target.networkll = Utils.findRequiredViewAsType(source, R.id.network_layout, "field 'networkll'", LinearLayout.class);
    target.sportll = Utils.findRequiredViewAsType(source, R.id.sport_layout, "field 'sportll'", LinearLayout.class);
    target.foodll_open = Utils.findRequiredViewAsType(source, R.id.food_layout_open, "field 'foodll_open'", LinearLayout.class);
    target.datingll_open = Utils.findRequiredViewAsType(source, R.id.dating_layout_open, "field 'datingll_open'", LinearLayout.class);
    target.networkll_open = Utils.findRequiredViewAsType(source, R.id.network_layout_open, "field 'networkll_open'", LinearLayout.class);
    target.sportll_open = Utils.findRequiredViewAsType(source, R.id.sport_layout_open, "field 'sportll_open'", LinearLayout.class);
    target.food_spinner = Utils.findRequiredViewAsType(source, R.id.match_list_food, "field 'food_spinner'", ListView.class);
    target.dating_list = Utils.findRequiredViewAsType(source, R.id.match_list_dating, "field 'dating_list'", ListView.class);
    target.netwrok_list = Utils.findRequiredViewAsType(source, R.id.match_list_network, "field 'netwrok_list'", ListView.class);
    target.sport_list = Utils.findRequiredViewAsType(source, R.id.match_list_sport, "field 'sport_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.uparrow_foodtv, "field 'up_food_tv' and method 'upArrowClicked'");
    target.up_food_tv = Utils.castView(view, R.id.uparrow_foodtv, "field 'up_food_tv'", TextView.class);
    uparrowFoodtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.downarrow_foodtv, "field 'down_food_tv' and method 'downArrowClicked'");
    target.down_food_tv = Utils.castView(view, R.id.downarrow_foodtv, "field 'down_food_tv'", TextView.class);
    downarrowFoodtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.uparrow_datingtv, "field 'up_dating_tv' and method 'updatingArrowClicked'");
    target.up_dating_tv = Utils.castView(view, R.id.uparrow_datingtv, "field 'up_dating_tv'", TextView.class);
    uparrowDatingtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatingArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.downarrow_datingtv, "field 'down_dating_tv' and method 'downdatingArrowClicked'");
    target.down_dating_tv = Utils.castView(view, R.id.downarrow_datingtv, "field 'down_dating_tv'", TextView.class);
    downarrowDatingtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downdatingArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.uparrow_sporttv, "field 'up_sport_tv' and method 'upspoortArrowClicked'");
    target.up_sport_tv = Utils.castView(view, R.id.uparrow_sporttv, "field 'up_sport_tv'", TextView.class);
    uparrowSporttvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upspoortArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.downarrow_sporttv, "field 'down_sport_tv' and method 'downsportArrowClicked'");
    target.down_sport_tv = Utils.castView(view, R.id.downarrow_sporttv, "field 'down_sport_tv'", TextView.class);
    downarrowSporttvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downsportArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.uparrow_networktv, "field 'up_network_tv' and method 'upnetworkArrowClicked'");
    target.up_network_tv = Utils.castView(view, R.id.uparrow_networktv, "field 'up_network_tv'", TextView.class);
    uparrowNetworktvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upnetworkArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.downarrow_networktv, "field 'down_network_tv' and method 'downnetwrokArrowClicked'");
    target.down_network_tv = Utils.castView(view, R.id.downarrow_networktv, "field 'down_network_tv'", TextView.class);
    downarrowNetworktvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downnetwrokArrowClicked();
      }
    });
    target.food_line = Utils.findRequiredView(source, R.id.food_line, "field 'food_line'");
    target.dating_line = Utils.findRequiredView(source, R.id.dating_line, "field 'dating_line'");
    target.sport_line = Utils.findRequiredView(source, R.id.sport_line, "field 'sport_line'");
    target.llBlockOpen = Utils.findRequiredViewAsType(source, R.id.llBlockOpen, "field 'llBlockOpen'", LinearLayout.class);
    target.llBlockLayout = Utils.findRequiredViewAsType(source, R.id.llBlockLayout, "field 'llBlockLayout'", LinearLayout.class);
    target.rvBlockedList = Utils.findRequiredViewAsType(source, R.id.rvBlockedList, "field 'rvBlockedList'", RecyclerView.class);
    target.tvDownArrowBlock = Utils.findRequiredViewAsType(source, R.id.tvDownArrowBlock, "field 'tvDownArrowBlock'", TextView.class);
    target.tvUpArrowBlock = Utils.findRequiredViewAsType(source, R.id.tvUpArrowBlock, "field 'tvUpArrowBlock'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.ivBlock = Utils.findRequiredViewAsType(source, R.id.ivBlock, "field 'ivBlock'", ImageView.class);
    target.ivDownArrowBlock = Utils.findRequiredViewAsType(source, R.id.ivDownArrowBlock, "field 'ivDownArrowBlock'", ImageView.class);
    target.ivUpArrowBlock = Utils.findRequiredViewAsType(source, R.id.ivUpArrowBlock, "field 'ivUpArrowBlock'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchSpinner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_friends = null;
    target.foodll = null;
    target.datingll = null;
    target.networkll = null;
    target.sportll = null;
    target.foodll_open = null;
    target.datingll_open = null;
    target.networkll_open = null;
    target.sportll_open = null;
    target.food_spinner = null;
    target.dating_list = null;
    target.netwrok_list = null;
    target.sport_list = null;
    target.up_food_tv = null;
    target.down_food_tv = null;
    target.up_dating_tv = null;
    target.down_dating_tv = null;
    target.up_sport_tv = null;
    target.down_sport_tv = null;
    target.up_network_tv = null;
    target.down_network_tv = null;
    target.food_line = null;
    target.dating_line = null;
    target.sport_line = null;
    target.llBlockOpen = null;
    target.llBlockLayout = null;
    target.rvBlockedList = null;
    target.tvDownArrowBlock = null;
    target.tvUpArrowBlock = null;
    target.tvError = null;
    target.ivBlock = null;
    target.ivDownArrowBlock = null;
    target.ivUpArrowBlock = null;

    uparrowFoodtvView.setOnClickListener(null);
    uparrowFoodtvView = null;
    downarrowFoodtvView.setOnClickListener(null);
    downarrowFoodtvView = null;
    uparrowDatingtvView.setOnClickListener(null);
    uparrowDatingtvView = null;
    downarrowDatingtvView.setOnClickListener(null);
    downarrowDatingtvView = null;
    uparrowSporttvView.setOnClickListener(null);
    uparrowSporttvView = null;
    downarrowSporttvView.setOnClickListener(null);
    downarrowSporttvView = null;
    uparrowNetworktvView.setOnClickListener(null);
    uparrowNetworktvView = null;
    downarrowNetworktvView.setOnClickListener(null);
    downarrowNetworktvView = null;
  }
}
