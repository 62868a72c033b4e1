/*
 * Connects HomeFragment to its inflated view. It sets four view fields and gives five views
 * debounced click listeners that call goSearch, goCompany, goEveryDay, goGaoXin and goYouZhi. Each
 * clickable view is kept in a field so unbind can remove its listener. unbind also nulls the four
 * fields and the target, and refuses to run twice.
 */
package com.app.lezhuanjianzhi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.views.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for HomeFragment: the banner, the job list and the search and shortcut clicks.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * One field per clickable view; these are used only by unbind.
   */
  private View viewIvSearch;

  private View viewLlCompany;

  private View viewLlEveryDay;

  private View viewLlGaoXin;

  private View viewLlYouZhi;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // Only a root-view constructor exists, so the fragment must pass its own inflated view.
    this.target = target;

    View view;
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    // banner is typed as the app's own Banner class, so the layout must use that class at this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ry_jobs = Utils.findRequiredViewAsType(source, R.id.ry_jobs, "field 'ry_jobs'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Each click view is required, so a layout without iv_search fails here rather than at the
    // first tap.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'goSearch'");
    viewIvSearch = view;
    // Debouncing ignores a tap that arrives before the previous click has been handled, so a
    // double tap opens one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    // Each of the four shortcut entries gets its own listener and method, unlike MineFragment,
    // where several views share one handler.
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'goCompany'");
    viewLlCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_every_day, "method 'goEveryDay'");
    viewLlEveryDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEveryDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gao_xin, "method 'goGaoXin'");
    viewLlGaoXin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGaoXin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_you_zhi, "method 'goYouZhi'");
    viewLlYouZhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goYouZhi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.ll_banner = null;
    target.banner = null;
    target.ry_jobs = null;
    target.mRefreshLayout = null;

    // The listeners reach the fragment through target, so removing them stops the views from
    // holding the fragment.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewLlCompany.setOnClickListener(null);
    viewLlCompany = null;
    viewLlEveryDay.setOnClickListener(null);
    viewLlEveryDay = null;
    viewLlGaoXin.setOnClickListener(null);
    viewLlGaoXin = null;
    viewLlYouZhi.setOnClickListener(null);
    viewLlYouZhi = null;
  }
}
