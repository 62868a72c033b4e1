/*
 * Wires DetailActivity to its layout. Each bound field is looked up by id under a root view and
 * cast to its declared type, and three views get debounced click listeners that call goBack,
 * collect and enroll. unbind reverses all of this: it clears the target, the view fields and the
 * listeners, and it may run only once. The enroll button is used twice, both as a field and as a
 * click source.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * Butter Knife binding for DetailActivity: the job's fields and the back, collect and enroll clicks.
 */
public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to refuse a second call.
   */
  private DetailActivity target;

  /**
   * These three hold the clicked views so unbind can detach their listeners without looking them
   * up again.
   */
  private View viewLlBack;

  private View viewLlCollect;

  private View viewBtnToEnroll;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each id must exist under source with the given type; the quoted text names the field in the
    // error raised when it does not.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvJieshuanType = Utils.findRequiredViewAsType(source, R.id.tv_jieshuan_type, "field 'tvJieshuanType'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.tvSexType = Utils.findRequiredViewAsType(source, R.id.tv_sex_type, "field 'tvSexType'", TextView.class);
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tvWorkNum'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkPlace = Utils.findRequiredViewAsType(source, R.id.tv_work_place, "field 'tvWorkPlace'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", RadiusImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.btnToEnroll = Utils.findRequiredViewAsType(source, R.id.btn_to_enroll, "field 'btnToEnroll'", SuperButton.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'goBack'");
    viewLlBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'collect'");
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    // btn_to_enroll is looked up again although the field above already holds it. Taps go to
    // enroll, while the field lets showEnroll change its text and enabled state.
    view = Utils.findRequiredView(source, R.id.btn_to_enroll, "method 'enroll'");
    viewBtnToEnroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enroll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
    target.tvJieshuanType = null;
    target.tvTimeType = null;
    target.tvSexType = null;
    target.tvWorkNum = null;
    target.tvWorkTime = null;
    target.tvWorkPlace = null;
    target.tvCreatedAt = null;
    target.tvContent = null;
    target.ivCompany = null;
    target.tvCompany = null;
    target.tvCollect = null;
    target.btnToEnroll = null;

    // The anonymous listeners reach the activity through target, so removing them stops the views
    // from holding on to it.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewBtnToEnroll.setOnClickListener(null);
    viewBtnToEnroll = null;
  }
}
