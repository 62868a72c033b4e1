/*
 * Looks up FeedBackActivity's two EditText fields under a root view and attaches debounced
 * listeners that call goBack and submit. unbind clears those fields, detaches both listeners and
 * forgets the target, and it throws if called a second time.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;

/**
 * Butter Knife binding for FeedBackActivity: the two inputs and the back and submit clicks.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewLlBack;

  private View viewBtnSubmit;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'goBack'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    viewBtnSubmit = view;
    // Debouncing ignores a tap that arrives before the current click has been handled, so one
    // quick double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContact = null;
    target.etContent = null;

    // Each listener reaches the activity through target, so it is removed to let go of the
    // activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
