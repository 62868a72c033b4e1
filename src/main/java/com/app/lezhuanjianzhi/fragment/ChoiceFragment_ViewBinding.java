/*
 * Fills ChoiceFragment's list and refresh layout fields from a given root view, with no click
 * handlers, and nulls both in unbind. There is no one-argument constructor, so the caller must
 * pass the fragment's inflated view.
 */
package com.app.lezhuanjianzhi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for ChoiceFragment: the featured list and its refresh layout.
 */
public class ChoiceFragment_ViewBinding implements Unbinder {
  private ChoiceFragment target;

  @UiThread
  public ChoiceFragment_ViewBinding(final ChoiceFragment target, View source) {
    this.target = target;

    target.ry_company = Utils.findRequiredViewAsType(source, R.id.ry_company, "field 'ry_company'", RecyclerView.class);
    // The field is mRefreshLayout but the layout id is refreshLayout; only the id has to match the
    // layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceFragment target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry_company = null;
    target.mRefreshLayout = null;
  }
}
