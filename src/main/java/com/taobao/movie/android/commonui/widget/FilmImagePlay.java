/*
 * A FrameLayout with a play button that inflates the film_image_player layout, containing a film
 * image, a background image and a play icon, and exposes them to callers. Each constructor
 * inflates the layout into this view and then caches the three children in afterInflate, and every
 * later method works on those cached fields. changeToVerticalVideoStyle and restoreStyle switch
 * the film image between square corners at 64% of screen width and rounded corners at full width.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.movie.android.bricks.R;

import unnamed.RoundingParams;

/**
 *  带有播放按钮
 */
public class FilmImagePlay extends FrameLayout {

    public SimpleDraweeView filmImage;
    public ImageView iconPlay;
    public SimpleDraweeView filmBgImage;

    public FilmImagePlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with attach true makes the layout's views direct children, so afterInflate
        // can find them by id.
        LayoutInflater.from(context).inflate(R.layout.film_image_player, this, true);
        afterInflate();
    }

    public FilmImagePlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.film_image_player, this, true);
        afterInflate();
    }

    public FilmImagePlay(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.film_image_player, this, true);
        afterInflate();
    }

    private void afterInflate() {
        filmImage = findViewById(R.id.film_image);
        iconPlay = findViewById(R.id.icon_play);
        filmBgImage = findViewById(R.id.film_bg);
    }

    public void setBackgroundImage(String url) {
        filmBgImage.setUrl(url);
    }

    public void setImageUrl(String url) {
        filmImage.setUrl(url);
    }

    // 针对图片加载失败的情况
    public void setFilmImageFail(BitmapDrawable mBitmapDrawable) {
        if (filmImage != null) {
            filmImage.setFailureImage(mBitmapDrawable);
            filmImage.setPlaceholderImage(mBitmapDrawable);
            iconPlay.setImageResource(R.color.common_color_1011);
        }
    }

    public void setIconVisible(boolean visible) {
        if (visible) {
            iconPlay.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            iconPlay.setVisibility(View.INVISIBLE);
        }
    }

    public ImageView getIconPlay() {
        return iconPlay;
    }

    public SimpleDraweeView getFilmImage() {
        return filmImage;
    }

    public void setOnLoadSuccessLister(MovieUrlImageViewFuture.LoadSuccessListener loadSuccessListener) {
        filmImage.setLoadSuccessListener(loadSuccessListener);
    }

    public void changeToVerticalVideoStyle(int screenWidth) {
        RoundingParams.RoundingParamsBuilder params = RoundingParams.RoundingParamsBuilder.ofRadius(0);
        filmImage.setRoundingParams(params);

        // The cast holds because filmImage's parent is this FrameLayout.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) filmImage.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // The width is truncated to an int. For example, a 1080 px screen gives 1080 * 0.64 =
        // 691.2, so 691 px.
        layoutParams.width = (int) (screenWidth * 0.64);
        filmImage.setLayoutParams(layoutParams);
    }

    public void restoreStyle() {
        RoundingParams.RoundingParamsBuilder params = RoundingParams.RoundingParamsBuilder.ofRadius(
            5);
        filmImage.setRoundingParams(params);

        FrameLayout.LayoutParams layoutParams = (LayoutParams) filmImage.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        filmImage.setLayoutParams(layoutParams);
    }
}
