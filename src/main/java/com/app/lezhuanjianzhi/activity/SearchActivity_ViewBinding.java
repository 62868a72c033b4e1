/*
 * Connects SearchActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view under source, casts it to the field's type and assigns
 * it to target. Views with click methods get a DebouncingOnClickListener that forwards to cancle,
 * onViewClicked or clear, and each is also held in a view field so unbind can detach it. unbind
 * nulls every target field, removes every listener and throws IllegalStateException if called a
 * second time.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null by unbind, which is how a repeat call is detected.
     */
    private SearchActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners again.
     */
    private View view2131231249;
    private View view2131231272;
    private View view2131231284;
    private View view2131231250;
    private View view2131231253;
    private View view2131231274;
    private View view2131231282;
    private View view2131230964;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field or
        // method in that error.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        // tv_cancle is both a field and a click target, so it is found once, cast to TextView for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        view2131231249 = view;
        // The debouncing listener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancle();
            }
        });
        target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // The six chips share onViewClicked and pass the clicked view on, so the activity can
        // switch on its id.
        view = Utils.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onViewClicked'");
        target.tvStudent = Utils.castView(view, R.id.tv_student, "field 'tvStudent'", TextView.class);
        view2131231272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_home, "field 'tvWorkHome' and method 'onViewClicked'");
        target.tvWorkHome = Utils.castView(view, R.id.tv_work_home, "field 'tvWorkHome'", TextView.class);
        view2131231284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_casual_worker, "field 'tvCasualWorker' and method 'onViewClicked'");
        target.tvCasualWorker = Utils.castView(view, R.id.tv_casual_worker, "field 'tvCasualWorker'", TextView.class);
        view2131231250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_double_cease, "field 'tvDoubleCease' and method 'onViewClicked'");
        target.tvDoubleCease = Utils.castView(view, R.id.tv_double_cease, "field 'tvDoubleCease'", TextView.class);
        view2131231253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_summer_job, "field 'tvSummerJob' and method 'onViewClicked'");
        target.tvSummerJob = Utils.castView(view, R.id.tv_summer_job, "field 'tvSummerJob'", TextView.class);
        view2131231274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_waiter, "field 'tvWaiter' and method 'onViewClicked'");
        target.tvWaiter = Utils.castView(view, R.id.tv_waiter, "field 'tvWaiter'", TextView.class);
        view2131231282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click methods, so each is looked up already cast to its field type,
        // with no listener.
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.ry_search = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'ry_search'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
        // The clear icon maps to both the iv_clear field and the clear method.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clear'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view2131230964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared first, so a second unbind call
        // hits the null check and throws.
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the layout's views.
        target.statusBar = null;
        target.llSearch = null;
        target.tvCancle = null;
        target.llTitleBar = null;
        target.line = null;
        target.tvStudent = null;
        target.tvWorkHome = null;
        target.tvCasualWorker = null;
        target.tvDoubleCease = null;
        target.tvSummerJob = null;
        target.tvWaiter = null;
        target.llHistory = null;
        target.et_search = null;
        target.ry_search = null;
        target.mRefreshLayout = null;
        target.ll_null = null;
        target.iv_clear = null;

        // Listeners are removed so the views no longer hold the target through the handler
        // objects.
        view2131231249.setOnClickListener(null);
        view2131231249 = null;
        view2131231272.setOnClickListener(null);
        view2131231272 = null;
        view2131231284.setOnClickListener(null);
        view2131231284 = null;
        view2131231250.setOnClickListener(null);
        view2131231250 = null;
        view2131231253.setOnClickListener(null);
        view2131231253 = null;
        view2131231274.setOnClickListener(null);
        view2131231274 = null;
        view2131231282.setOnClickListener(null);
        view2131231282 = null;
        view2131230964.setOnClickListener(null);
        view2131230964 = null;
    }
}
