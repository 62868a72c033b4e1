/*
 * Binds StatusListActivity's views by id into its fields and routes clicks on the back area to
 * goBack(). unbind() later nulls those fields and detaches the click listener.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatusListActivity_ViewBinding implements Unbinder {
  private StatusListActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131230987;

  @UiThread
  public StatusListActivity_ViewBinding(StatusListActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusListActivity_ViewBinding(final StatusListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has a different
    // type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ry_status = Utils.findRequiredViewAsType(source, R.id.ry_status, "field 'ry_status'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'goBack'");
    view2131230987 = view;
    // The debouncing listener drops clicks that follow one another too quickly, so goBack is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusListActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.ry_status = null;
    target.mRefreshLayout = null;
    target.ll_null = null;

    view2131230987.setOnClickListener(null);
    view2131230987 = null;
  }
}
