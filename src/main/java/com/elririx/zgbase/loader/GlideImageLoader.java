/*
 * Lets the banner carousel draw each slide by handing the image path to Glide, cropping it to fill
 * the view.
 */
package com.elririx.zgbase.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：用 Glide 加载图片地址，居中裁剪铺满
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Using the application context keeps the request independent of any Activity lifecycle.
        Glide.with(context.getApplicationContext()).load(path).centerCrop().into(imageView);
    }
}
