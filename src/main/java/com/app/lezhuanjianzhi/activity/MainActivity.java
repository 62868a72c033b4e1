/*
 * Main screen with three tabs (home, choice, mine), each backed by one fragment in a pager. Tab
 * clicks only move the pager. The pager's page-selected callback then calls selectedTab, which
 * repaints the tab bar and saves the position in Hawk, and onResume repaints from that saved
 * position. The back key needs two presses to exit: the first opens a two-second window and a
 * second press inside it finishes the activity.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.fragment.ChoiceFragment;
import com.app.lezhuanjianzhi.fragment.HomeFragment;
import com.app.lezhuanjianzhi.fragment.MineFragment;
import com.app.lezhuanjianzhi.presenters.BasePresenter;
import com.app.lezhuanjianzhi.views.NoScrollViewPager;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    /**
     * Built once in initView. The adapter returns these same instances by index, so list order
     * sets the tab order 0, 1, 2.
     */
    private List<Fragment> fragments;
    @BindView(R.id.fragment_vp)
    NoScrollViewPager vp;
    @BindView(R.id.icon_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tab_home)
    LinearLayout llHome;
    @BindView(R.id.icon_choice)
    ImageView ivChoice;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tab_choice)
    LinearLayout llChoice;
    @BindView(R.id.icon_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tab_mine)
    LinearLayout llMine;

    private HomeFragment homeFragment;
    private ChoiceFragment choiceFragment;
    private MineFragment mineFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Runs before the pager is set up. It only changes tab icons and labels, so the bar shows
        // home as selected from the start.
        selectedTab(0);

        fragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        fragments.add(homeFragment);
        choiceFragment = new ChoiceFragment();
        fragments.add(choiceFragment);
        mineFragment = new MineFragment();
        fragments.add(mineFragment);

        // Swiping is switched off through setScroll(false), so pages change through the tab clicks
        // below.
        vp.setScroll(false);
        // A limit of 3 covers every other page, so none of the three fragments is destroyed when
        // switching tabs.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // Tab highlighting follows the pager rather than the clicks, so every setCurrentItem call
        // keeps the bar in sync.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tab_home)
    public void setTab_home() {
        // Index 0 is homeFragment, matching the order in which fragments were added.
        vp.setCurrentItem(0);
    }

    @OnClick(R.id.tab_choice)
    public void setTab_choice() {
        vp.setCurrentItem(1);
    }

    @OnClick(R.id.tab_mine)
    public void setTab_mine() {
        vp.setCurrentItem(2);
    }

    private void selectedTab(int position) {
        // Saving the position lets onResume repaint the same tab when the screen comes back.
        Hawk.put("jianzhitab_position", position);
        //先将三个ImageView设置成未选中状态
        ivHome.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_home));
        ivChoice.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_choice));
        ivMine.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_mine));
        //同时设置tab标签
        tvHome.setTextColor(ContextCompat.getColor(this, R.color.gray_line_color));
        tvChoice.setTextColor(ContextCompat.getColor(this, R.color.gray_line_color));
        tvMine.setTextColor(ContextCompat.getColor(this, R.color.gray_line_color));
        //再设置当前位置的选中状态
        switch (position) {
            case 0:
                ivHome.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_home_select));
                tvHome.setTextColor(ContextCompat.getColor(this, R.color.main_line_color));
                break;
            case 1:
                ivChoice.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_choice_select));
                tvChoice.setTextColor(ContextCompat.getColor(this, R.color.main_line_color));
                break;
            case 2:
                ivMine.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_mine_select));
                tvMine.setTextColor(ContextCompat.getColor(this, R.color.main_line_color));
                break;
        }
    }

    /**
     * True during the two seconds after a first back press. A second press while it is true exits.
     */
    private boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on. Every key returns false without calling the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; //准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // A one-shot java.util.Timer clears the flag after 2000 ms. A press after that starts
            // over with a new toast.
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to 0 when nothing has been saved. This repaints only the tab bar and does not
        // move the pager.
        selectedTab(Hawk.get("jianzhitab_position", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
