/*
 * Butter Knife view binding for MainActivity. It finds the pager and each tab's icon, label and
 * container views in the given root and assigns them to the activity's fields. Each tab container
 * gets its own debounced listener that calls a separate method (setTab_home, setTab_choice,
 * setTab_mine). The container is also kept in a field so unbind can remove that listener. unbind
 * clears every reference and may be called only once.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.views.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Tab containers that carry click listeners, kept only so unbind can detach them.
   */
  private View view7f0901ea;

  private View view7f0901e9;

  private View view7f0901eb;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as root, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups with the expected type. The description names the field for the error
    // raised when a view is missing or has another type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.fragment_vp, "field 'vp'", NoScrollViewPager.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.icon_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'llHome' and method 'setTab_home'");
    target.llHome = Utils.castView(view, R.id.tab_home, "field 'llHome'", LinearLayout.class);
    view7f0901ea = view;
    // Calls setTab_home without passing the view, since each tab has its own handler. Debouncing
    // ignores a quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTab_home();
      }
    });
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.icon_choice, "field 'ivChoice'", ImageView.class);
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_choice, "field 'llChoice' and method 'setTab_choice'");
    target.llChoice = Utils.castView(view, R.id.tab_choice, "field 'llChoice'", LinearLayout.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTab_choice();
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.icon_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'llMine' and method 'setTab_mine'");
    target.llMine = Utils.castView(view, R.id.tab_mine, "field 'llMine'", LinearLayout.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTab_mine();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivChoice = null;
    target.tvChoice = null;
    target.llChoice = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llMine = null;

    // Detaching the listeners releases the anonymous listeners, which reference the activity.
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
  }
}
