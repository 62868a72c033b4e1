/*
 * Binds UserInfoActivity's nickname field and phone text by id. It routes clicks on the back area
 * to goBack() and on the commit button to commit(). unbind() clears the fields and detaches both
 * listeners.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131230987;

  private View view2131230820;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'goBack'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // Every commit tap goes through the debouncing listener, so a quick double tap does not send
    // two update requests.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.mobile = null;

    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
