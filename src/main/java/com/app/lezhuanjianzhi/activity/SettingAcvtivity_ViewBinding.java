/*
 * Binds SettingAcvtivity's tv_cache field and sends clicks on btn_logout, ll_clear_cache and
 * ll_back to logout, clearCache and goBack through debouncing listeners. The three clickable views
 * are not assigned to the activity; they are kept here only as handles, so unbind can remove their
 * listeners. unbind clears the field and listeners once and throws IllegalStateException on a
 * second call.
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

public class SettingAcvtivity_ViewBinding implements Unbinder {
    private SettingAcvtivity target;

    /**
     * Handles for the three clicked views, used only by unbind.
     */
    private View view2131230827;
    private View view2131230993;
    private View view2131230987;

    @UiThread
    public SettingAcvtivity_ViewBinding(SettingAcvtivity target) {
        // Uses the window's decor view, so the layout must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAcvtivity_ViewBinding(final SettingAcvtivity target, View source) {
        this.target = target;

        View view;
        target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
        // The logout button is required in the layout but bound to a method only, so no activity
        // field receives it.
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
        view2131230827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'clearCache'");
        view2131230993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'goBack'");
        view2131230987 = view;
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
        SettingAcvtivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeated unbind fails at the null check
        // above.
        this.target = null;

        target.tv_cache = null;

        // Removing each listener breaks its reference to the activity.
        view2131230827.setOnClickListener(null);
        view2131230827 = null;
        view2131230993.setOnClickListener(null);
        view2131230993 = null;
        view2131230987.setOnClickListener(null);
        view2131230987 = null;
    }
}
