/*
 * Fills Faq's two view fields from a view tree and clears them again. The one-argument constructor
 * searches the activity's decor view, so the layout must already be set. Each lookup fails if the
 * id is missing or the view has the wrong type. unbind may run only once; a second call throws.
 */
package com.dorraria.tapping.tap;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Provides unsafe, direct access to the fields of views in {@link Faq}.
 */
@SuppressWarnings("unchecked")
public class Faq_ViewBinding implements Unbinder {
  private Faq target;

  public Faq_ViewBinding(Faq target) {
    this(target, target.getWindow().getDecorView());
  }

  public Faq_ViewBinding(Faq target, View source) {
    this.target = target;

    target.faq_toolbar = Utils.findRequiredViewAsType(source, R.id.faq_toolbar, "field 'faq_toolbar'", Toolbar.class);
    target.faq_rv = Utils.findRequiredViewAsType(source, R.id.faq_rv, "field 'faq_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Faq target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faq_toolbar = null;
    target.faq_rv = null;
  }
}
