/*
 * Butter Knife view binding for LoginActivity. It looks up each annotated view in the given root,
 * assigns it to the activity's field with the expected type, and wires the four clickable views to
 * onViewClicked. The clickable views are also kept in their own fields so that unbind can detach
 * their listeners and drop every view reference. Lookups search the view tree, so binding must
 * happen after the layout is set. unbind may run only once.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Views that carry click listeners, held only so that unbind can clear those listeners.
   */
  private View view7f09010b;

  private View view7f0900fd;

  private View view7f09006a;

  private View view7f090231;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and for clickable views also the method, so a
    // missing view or wrong type gives a readable error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A clickable view is fetched once, cast for its field, and stored in its listener field
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f09010b = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap sends
    // only one code or login request. The clicked view is passed on so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", AppCompatEditText.class);
    target.tilMobile = Utils.findRequiredViewAsType(source, R.id.til_mobile, "field 'tilMobile'", TextInputLayout.class);
    target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifycode'", AppCompatEditText.class);
    target.tilVerifycode = Utils.findRequiredViewAsType(source, R.id.til_verifycode, "field 'tilVerifycode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'onViewClicked'");
    target.ivVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'", TextView.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", SuperButton.class);
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onViewClicked'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    view7f090231 = view;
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
    LoginActivity target = this.target;
    // Throwing on an already cleared target makes a repeated unbind fail at once instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.llBack = null;
    target.llTitleBar = null;
    target.line = null;
    target.etMobile = null;
    target.tilMobile = null;
    target.etVerifycode = null;
    target.tilVerifycode = null;
    target.ivVerifyCode = null;
    target.btnLogin = null;
    target.tvUserProtocol = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
  }
}
