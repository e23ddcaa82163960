/*
 * Assigns PrivacyPolicy's terms field the WebView with id terms, searching the activity's decor
 * view unless another root is given. unbind() nulls the field and the stored target. A second call
 * throws IllegalStateException.
 */
package com.dorraria.tapping.tap;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrivacyPolicy_ViewBinding implements Unbinder {
    private PrivacyPolicy target;

    @UiThread
    public PrivacyPolicy_ViewBinding(PrivacyPolicy target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyPolicy_ViewBinding(PrivacyPolicy target, View source) {
        this.target = target;

        target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyPolicy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.terms = null;
    }
}
