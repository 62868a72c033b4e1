/*
 * Self-built carousel: a ViewPager fills the frame, and a row of dot views sits 8dp above its
 * bottom edge. The configuration setters only store values and return this for chaining; nothing
 * is built until start(). start creates one RadiusImageView per image through the ImageLoader,
 * adds a dot per image in the circle style, installs an adapter, highlights the first dot and
 * schedules auto-play. The page-change listener keeps the highlight on the selected page, and the
 * posted task turns pages on a timer until stopAutoPlay or the next start.
 */
package com.app.lezhuanjianzhi.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.lezhuanjianzhi.utils.DensityUtil;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager加圆点指示器，可自动轮播，点击位置从1开始
 */
public class Banner extends FrameLayout {
    /**
     * 样式1：圆点指示器
     */
    public static final int CIRCLE_INDICATOR = 1;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Pages built by start, where index i shows images.get(i); the adapter and the auto-play task
     * both size themselves from this list.
     */
    private final List<View> imageViews = new ArrayList<>();
    /**
     * Objects handed to the ImageLoader as they are; replaced by setImages but only read in start.
     */
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerClickListener listener;
    /**
     * Zero by default, so no dots are drawn unless CIRCLE_INDICATOR is set before start.
     */
    private int bannerStyle;
    private boolean isAutoPlay = true;
    /**
     * Milliseconds between automatic page turns, read each time the task is posted.
     */
    private int delayTime = 2000;

    /**
     * Advances one page and reposts itself, wrapping after the last page: with 3 pages, page 2
     * goes to (2 + 1) % 3 = 0. With zero or one page it neither moves nor reposts, so auto-play
     * stops.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
                postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Added before the indicator, so the dots, added second, draw on top of the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.bottomMargin = DensityUtil.dp2px(context, 8);
        addView(indicator, params);
        // Keeps the dots in step with manual swipes as well as with the auto-play task.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Only stored here; start must be called afterwards for new images to appear.
     */
    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * 指示器位置：5靠左，6居中，7靠右
     */
    public Banner setIndicatorGravity(int type) {
        // Any value other than 5 or 7, including 6, centres the dots.
        indicator.setGravity(type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 按已设置的图片建立页面和指示器，并开始轮播
     */
    public Banner start() {
        // Clearing first lets start be called again with a new image list without duplicating
        // pages or dots.
        imageViews.clear();
        indicator.removeAllViews();
        int dot = DensityUtil.dp2px(getContext(), 8);
        // setImageLoader is required before start whenever images is non-empty, since the loader
        // is called once per image.
        for (int i = 0; i < images.size(); i++) {
            RadiusImageView imageView = new RadiusImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), images.get(i), imageView);
            // Click positions are 1-based: the first image reports 1 and the third reports 3.
            final int position = i + 1;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            imageViews.add(imageView);
            if (bannerStyle == CIRCLE_INDICATOR) {
                View view = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
                // Each dot is 8dp square with 4dp on each side, so neighbouring dots sit 8dp
                // apart.
                params.setMargins(dot / 2, 0, dot / 2, 0);
                indicator.addView(view, params);
            }
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built in advance and reused: the adapter only attaches and detaches
                // the same View objects.
                container.addView(imageViews.get(position));
                return imageViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Called directly so the first dot is highlighted before any page change fires the
        // listener.
        selectDot(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Removing any pending task first keeps only one posted at a time, so repeated start calls
        // do not speed up the rotation.
        removeCallbacks(task);
        if (isAutoPlay) {
            postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(task);
    }

    /**
     * Rebuilds every dot's background: the selected one solid white, the rest white at alpha 0x88,
     * about half opaque. With no dots, as when the circle style is unset, the loop does nothing.
     */
    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(circle);
        }
    }
}
