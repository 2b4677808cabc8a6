/*
 * Builds a framed film picture from an inflated layout holding three child views: a drawee image,
 * an indicator ImageView and an icon-font tag. The constructors inflate the layout and then look
 * up those children, so every setter relies on that lookup having run first. Setting a URL loads
 * the image and shows the tag only for animated-image URLs; the other setters pass straight
 * through to the indicator or the image.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

/**
 * 影片页面的展示图片
 */
public class FilmImage extends FrameLayout {

    private SimpleDraweeView image;
    private ImageView indicator;
    private MIconfontTextView tag;

    public FilmImage(Context context) {
        this(context, null, 0);
    }

    public FilmImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilmImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is attached to this frame before initViews runs, because findViewById only
        // finds children that inflation has already added.
        LayoutInflater.from(context).inflate(R.layout.film_image, this, true);
        initViews();
    }

    private void initViews() {
        // Padding is 2 raw pixels, not dp, so the white background shows as a thin border around
        // the image.
        setPadding(2, 2, 2, 2);
        setBackgroundColor(getResources().getColor(R.color.white));

        image = findViewById(R.id.image_view);
        indicator = findViewById(R.id.image_indicator);
        tag = findViewById(R.id.image_tag);
    }

    public void setImageUrl(String url) {

        image.setUrl(url);
        // The test is a case-sensitive suffix match, so "a.gif" shows the tag but "a.GIF" hides
        // it; a null or empty URL also hides it.
        if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
            // The label is the icon-font glyph string, a space, then the text "动图".
            tag.setText(getResources().getString(R.string.iconf_gif_icon) + " " + "动图");
            tag.setVisibility(VISIBLE);
        } else {
            tag.setVisibility(GONE);
        }
    }

    public void setIndicatorImage(int resId) {
        indicator.setImageResource(resId);
    }

    public void setIndicatorImage(Bitmap bm) {
        indicator.setImageBitmap(bm);
    }

    public void setIndicatorImageBackground(int resId) {
        indicator.setBackgroundResource(resId);
    }

    public void setIndicatorImageVisibility(int visibility) {
        indicator.setVisibility(visibility);
    }

    public SimpleDraweeView getImageView() {
        return image;
    }

    public void setLoadSuccessListener(MovieUrlImageViewFuture.LoadSuccessListener successListener){
        image.setLoadSuccessListener(successListener);
    }


}
