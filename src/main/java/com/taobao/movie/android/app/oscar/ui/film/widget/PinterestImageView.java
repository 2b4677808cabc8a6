/*
 * Image tile that wraps a gif-capable TppGifImageView, an indicator image and a tag label, all
 * from pinterest_image_view. Both shorter constructors chain to the three-argument one, which
 * inflates the layout and then runs afterInflate to set padding and background and look up the
 * three children. Every setter afterwards forwards to one of those children. setImageUrl is the
 * only method with its own logic: it shows the tag when the URL ends in gif.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.TppGifImageView;
import com.taobao.movie.android.trade.R;

public class PinterestImageView extends FrameLayout {
    /**
     * Static hook read first in each method. When InstrumentAPI.support accepts it for the key,
     * surgeon$dispatch receives the arguments and the body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * These three fields are assigned only in afterInflate and are read by the setters below.
     */
    private TppGifImageView imageView;
    private ImageView indicatorImage;
    private MIconfontTextView imageTag;

    public PinterestImageView(Context context) {
        this(context, null);
    }

    public PinterestImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinterestImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before afterInflate, because findViewById there finds the children
        // only once they are attached to this view.
        LayoutInflater.from(context).inflate(R.layout.pinterest_image_view, this, true);
        afterInflate();
    }

    private void afterInflate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            // The padding is in raw pixels, not dp, so the white background stays visible in a
            // 2-pixel band around the children.
            setPadding(2, 2, 2, 2);
            setBackgroundColor(getResources().getColor(R.color.white));

            imageView = findViewById(R.id.image_view);
            indicatorImage = findViewById(R.id.image_indicator);
            imageTag = findViewById(R.id.image_tag);
        }
    }

    public TppGifImageView getImageView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (TppGifImageView) surgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            return imageView;
        }
    }

    public void setCanPaly(boolean canPaly) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, canPaly});
        } else {
            imageView.setCanPaly(canPaly);
        }
    }

    public void setImageUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, url});
        } else {
            // The URL reaches the image view whatever its value; only the tag's visibility depends
            // on the checks below.
            imageView.setUrl(url);
            // The check is a case-sensitive suffix test: "a.gif" shows the tag, while "a.GIF",
            // "a.png", null and the empty string hide it.
            if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
                // The label is the gif icon-font glyph, then a space and the Chinese word for an
                // animated picture.
                imageTag.setText(getResources().getString(R.string.iconf_gif_icon) + " 动图");
                imageTag.setVisibility(VISIBLE);
            } else {
                imageTag.setVisibility(GONE);
            }
        }
    }

    public void setIndicatorImage(int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, resId});
        } else {
            indicatorImage.setImageResource(resId);
        }

    }

    public void setIndicatorImage(Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, bitmap});
        } else {
            indicatorImage.setImageBitmap(bitmap);
        }

    }

    public void setIndicatorImageBackground(int id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, id});
        } else {
            indicatorImage.setBackgroundResource(id);
        }
    }

    public void setIndicatorImageVisibility(int visibility) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, visibility});
        } else {
            indicatorImage.setVisibility(visibility);
        }
    }

    /**
     * Registered on the inner image view, so the callback reports that view's loads.
     */
    public void setLoadSuccessListener(MovieUrlImageViewFuture.LoadSuccessListener loadSuccessListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, loadSuccessListener});
        } else {
            imageView.setLoadSuccessListener(loadSuccessListener);
        }
    }
}
