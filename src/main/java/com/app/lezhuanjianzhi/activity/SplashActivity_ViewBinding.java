/*
 * Binds SplashActivity's one welcome layout field from a root view. unbind clears that field again
 * and allows only one call.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;

/**
 * Butter Knife binding for SplashActivity: binds the welcome layout.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Without a given root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    // Throws if mWelcomeLayout is missing from the layout or is not a RelativeLayout, naming the
    // field in the message.
    target.mWelcomeLayout = Utils.findRequiredViewAsType(source, R.id.mWelcomeLayout, "field 'mWelcomeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a repeated unbind fails the check above.
    this.target = null;

    target.mWelcomeLayout = null;
  }
}
