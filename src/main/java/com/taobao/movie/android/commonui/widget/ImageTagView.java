/*
 * Wraps an inflated image layout that also holds a small label; setImageUrl hands the URL to the
 * image view and shows the label only for URLs ending in "gif". The child fields are public and
 * are bound right after inflation in each constructor.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.movie.android.bricks.R;

public class ImageTagView extends FrameLayout {

    public TppGifImageView imageView;
    public MIconfontTextView imageTag;

    public ImageTagView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.image_tag_view, this, true);
        afterInflate();
    }

    public ImageTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.image_tag_view, this, true);
        afterInflate();
    }

    public ImageTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.image_tag_view, this, true);
        afterInflate();
    }

    private void afterInflate() {
        imageView = findViewById(R.id.image_view);
        imageTag = findViewById(R.id.image_tag);
    }

    public TppGifImageView getImageView() {
        return imageView;
    }

    public void setImageUrl(String url) {
        imageView.setUrl(url);
        // The suffix check is case-sensitive and needs no dot, so "a.GIF" shows no label while any
        // URL ending in "gif" does. The label text is the icon-font string resource followed by "
        // 动图".
        if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
            imageTag.setText(getResources().getString(R.string.iconf_gif_icon) + " 动图");
            imageTag.setVisibility(View.VISIBLE);
        } else {
            imageTag.setVisibility(View.GONE);
        }
    }


    /**
     * Passes the listener straight to the image view, which decides when it fires.
     */
    public void setOnLoadSuccessLister(MovieUrlImageViewFuture.LoadSuccessListener listener) {
        imageView.setLoadSuccessListener(listener);
    }

}
