/*
 * Works like ImageTagView, but its layout also holds a radius cover image that callers show or
 * hide explicitly. setImageUrl forwards the URL and toggles the gif label from the URL's ending.
 * It never touches the cover's visibility.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.movie.android.bricks.R;

public class ImageTagViewWithRadius extends FrameLayout {

    public TppGifImageView imageView;
    public MIconfontTextView imageTag;
    public ImageView radiusCoverView;

    public ImageTagViewWithRadius(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.image_tag_view_radius, this, true);
        afterInflate();
    }

    public ImageTagViewWithRadius(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.image_tag_view_radius, this, true);
        afterInflate();
    }

    public ImageTagViewWithRadius(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.image_tag_view_radius, this, true);
        afterInflate();
    }

    /**
     * All three children come from image_tag_view_radius, and the cover starts with whatever
     * visibility that layout gives it.
     */
    private void afterInflate() {
        imageView = findViewById(R.id.image_view);
        imageTag = findViewById(R.id.image_tag);
        radiusCoverView = findViewById(R.id.radius_cover);
    }

    /**
     * Only changes visibility; the cover's image itself comes from the layout.
     */
    public void showRadiusCoverView() {
        radiusCoverView.setVisibility(View.VISIBLE);
    }

    public void hideRadiusCoverView() {
        radiusCoverView.setVisibility(View.GONE);
    }

    public TppGifImageView getImageView() {
        return imageView;
    }


    public void setImageUrl(String url) {
        imageView.setUrl(url);
        // This is the same case-sensitive suffix check as in ImageTagView: "x.gif" shows the " 动图"
        // label, while "x.GIF" hides it.
        if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
            imageTag.setText(getResources().getString(R.string.iconf_gif_icon) + " 动图");
            imageTag.setVisibility(View.VISIBLE);
        } else {
            imageTag.setVisibility(View.GONE);
        }
    }


    /**
     * Passed unchanged to the image view, so load callbacks come from it.
     */
    public void setOnLoadSuccessLister(MovieUrlImageViewFuture.LoadSuccessListener listener) {
        imageView.setLoadSuccessListener(listener);
    }


}
