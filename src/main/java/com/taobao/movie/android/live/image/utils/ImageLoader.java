package com.taobao.movie.android.live.image.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.graphics.drawable.Drawable;

/** Loads the live room's pictures (avatars) into their views; round ones are cropped to a circle. */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageView view, boolean circle) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        (circle ? request.circleCrop() : request).into(view);
    }
}
