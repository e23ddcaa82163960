/*
 * Fills a Faq_ViewHolder's question and answer fields with the matching text views from a row, and
 * clears them again on unbind.
 */
package com.dorraria.tapping.tap.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.R;

public class Faq_Adapter$Faq_ViewHolder_ViewBinding implements Unbinder {
  private Faq_Adapter.Faq_ViewHolder target;

  @UiThread
  public Faq_Adapter$Faq_ViewHolder_ViewBinding(Faq_Adapter.Faq_ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the row lacks the id or
    // holds a different view type.
    target.faq_question = Utils.findRequiredViewAsType(source, R.id.faq_question, "field 'faq_question'", AppCompatTextView.class);
    target.faq_answer = Utils.findRequiredViewAsType(source, R.id.faq_answer, "field 'faq_answer'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    Faq_Adapter.Faq_ViewHolder target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faq_question = null;
    target.faq_answer = null;
  }
}
