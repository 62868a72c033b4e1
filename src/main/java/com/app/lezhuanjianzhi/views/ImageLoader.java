/*
 * Strategy that Banner calls once per image in start, to draw the given path object into that
 * page's RadiusImageView; subclasses decide how the image is fetched.
 */
package com.app.lezhuanjianzhi.views;

import android.content.Context;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Banner的图片加载器
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, RadiusImageView imageView);
}
