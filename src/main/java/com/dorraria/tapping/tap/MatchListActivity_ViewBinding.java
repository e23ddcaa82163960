/*
 * Binds MatchListActivity's search box, horizontal match row and friends list to their fields by
 * resource id, and clears those fields on unbind. Each lookup fails if its id is missing or its
 * view has the wrong type. A second call to unbind() throws.
 */
package com.dorraria.tapping.tap;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchListActivity_ViewBinding implements Unbinder {
  private MatchListActivity target;

  public MatchListActivity_ViewBinding(MatchListActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MatchListActivity_ViewBinding(MatchListActivity target, View source) {
    this.target = target;

    target.match_recycler_view = Utils.findRequiredViewAsType(source, R.id.match_recycler_view, "field 'match_recycler_view'", RecyclerView.class);
    target.match_search = Utils.findRequiredViewAsType(source, R.id.match_search, "field 'match_search'", AppCompatEditText.class);
    target.matchesListView = Utils.findRequiredViewAsType(source, R.id.listview_matches, "field 'matchesListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MatchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.match_recycler_view = null;
    target.match_search = null;
    target.matchesListView = null;
  }
}
