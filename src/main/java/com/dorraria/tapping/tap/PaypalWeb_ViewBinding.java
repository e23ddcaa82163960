/*
 * Binds PaypalWeb's WebView field from the decor view or a given root, and fails if it is missing.
 * unbind nulls the field.
 */
package com.dorraria.tapping.tap;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaypalWeb_ViewBinding implements Unbinder {
  private PaypalWeb target;

  @UiThread
  public PaypalWeb_ViewBinding(PaypalWeb target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaypalWeb_ViewBinding(PaypalWeb target, View source) {
    this.target = target;

    target.paypalwebview = Utils.findRequiredViewAsType(source, R.id.paypal_webview, "field 'paypalwebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaypalWeb target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paypalwebview = null;
  }
}
