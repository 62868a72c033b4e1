/*
 * Connects MyEnrollAvtivity's annotated fields and its back click to views in its layout. The
 * constructor finds each view by id, failing if a view is absent or has another type, and routes
 * ll_back clicks to goBack. unbind clears the fields and removes the listener. The one-argument
 * form uses the window's decor view as its root, so the content view must already be set. A second
 * unbind call throws.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEnrollAvtivity_ViewBinding implements Unbinder {
  private MyEnrollAvtivity target;

  /**
   * Held so that unbind can remove the click listener it attached.
   */
  private View llBackView;

  @UiThread
  public MyEnrollAvtivity_ViewBinding(MyEnrollAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEnrollAvtivity_ViewBinding(final MyEnrollAvtivity target, View source) {
    this.target = target;

    View view;
    target.ry_enroll = Utils.findRequiredViewAsType(source, R.id.ry_enroll, "field 'ry_enroll'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'goBack'");
    llBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap finishes the activity
    // only once.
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
    MyEnrollAvtivity target = this.target;
    // Because target is cleared first, a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry_enroll = null;
    target.mRefreshLayout = null;
    target.ll_null = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
