/*
 * Sets MineFragment's three TextView fields from its inflated view. Five entry views get debounced
 * listeners that all call the same onViewClicked, passing the tapped view so the fragment can
 * switch on its id. unbind nulls the fields, removes each listener through the saved view
 * reference and forgets the target, and it throws if called twice.
 */
package com.app.lezhuanjianzhi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;

/**
 * Butter Knife binding for MineFragment: the user labels and the entry clicks.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Five saved views, one per entry, kept only so unbind can clear their listeners.
   */
  private View viewLlUser;

  private View viewLlMyEnroll;

  private View viewLlMyCollect;

  private View viewLlFeedback;

  private View viewLlSetting;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Only a root-view form exists, so the fragment passes its inflated view.
    this.target = target;

    View view;
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    viewLlUser = view;
    // Every listener forwards its own view p0, which is how onViewClicked tells ll_user from
    // ll_setting. Debouncing ignores a tap that comes before the previous click has been handled,
    // so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern repeats for each entry. A new entry needs a lookup, a saved view and a
    // listener here, plus an id in the @OnClick list and a case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_my_enroll, "method 'onViewClicked'");
    viewLlMyEnroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onViewClicked'");
    viewLlMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail the check above.
    this.target = null;

    target.tvLogin = null;
    target.tvNickname = null;
    target.tvPhone = null;

    // Each listener captures target, so removing it stops the views from holding the fragment.
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
    viewLlMyEnroll.setOnClickListener(null);
    viewLlMyEnroll = null;
    viewLlMyCollect.setOnClickListener(null);
    viewLlMyCollect = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
  }
}
