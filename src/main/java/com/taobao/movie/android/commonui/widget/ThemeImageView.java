/*
 * Compound layout that inflates an image with a text tag into itself and exposes both children as
 * fields. Every constructor routes through init, which inflates the layout and looks up the two
 * children. setImageAndTag then fills them, hiding the tag when it has no text. Each method first
 * offers the call to the $surgeonFlag hook and skips its own body when InstrumentAPI.support
 * accepts the id.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public class ThemeImageView extends RelativeLayout {
    private static transient ISurgeon $surgeonFlag;

    public TppGifImageView image;
    public MIconfontTextView imageTag;
    private Context context;

    public ThemeImageView(Context context) {
        super(context);
        init(context);
    }

    public ThemeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThemeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, ctx});
            return;
        }
        context = ctx;
        // Inflating with this as the root attaches the layout's views to this RelativeLayout, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.theme_multiple_image_view, this);
        image = findViewById(R.id.article_image);
        imageTag = findViewById(R.id.article_image_tag);
    }

    public TppGifImageView getImage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (TppGifImageView) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return image;
    }

    public void setImageAndTag(String url, String tag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, url, tag});
            return;
        }
        image.setUrl(url);
        // GONE rather than INVISIBLE, so an empty or null tag takes no space in the layout.
        if (TextUtils.isEmpty(tag)) {
            imageTag.setVisibility(GONE);
        } else {
            imageTag.setVisibility(VISIBLE);
            imageTag.setText(tag);
        }
    }
}
