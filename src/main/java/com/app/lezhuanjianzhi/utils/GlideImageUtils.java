/*
 * Loads an image from the given string URL into a RadiusImageView with Glide, tying the request to
 * the given context.
 */
package com.app.lezhuanjianzhi.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * 图片加载
 */
public class GlideImageUtils {
    public static void setImgUrl(Context context, String url, RadiusImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
