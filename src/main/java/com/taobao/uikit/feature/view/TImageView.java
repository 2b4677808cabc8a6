package com.taobao.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the UI kit. Kit features (image loading and the like) attach to it; none
 * are attached here, so {@link #findFeature} finds none.
 */
public class TImageView extends ImageView {

    public TImageView(Context context) {
        super(context);
    }

    public TImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The attached feature of the given class, or null when none is attached. */
    public <T> T findFeature(Class<T> featureClass) {
        return null;
    }
}
