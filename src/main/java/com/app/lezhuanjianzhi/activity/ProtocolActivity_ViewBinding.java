/*
 * Connects ProtocolActivity's web field and its back click to views in its layout. The constructor
 * finds the WebView by id, failing if it is missing or has another type, and routes ll_back clicks
 * to goBack. unbind clears the field and removes the listener. The one-argument form uses the
 * window's decor view, so the content view must already be set. A second unbind call throws.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  /**
   * Kept so that unbind can detach the listener set in the constructor.
   */
  private View llBackView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'goBack'");
    llBackView = view;
    // Repeated quick clicks are ignored by the debouncing listener, so goBack runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // target is set to null right after this check, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
