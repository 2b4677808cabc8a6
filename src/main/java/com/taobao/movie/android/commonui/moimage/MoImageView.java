package com.taobao.movie.android.commonui.moimage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image view of the UI layer: the shared {@link com.alibaba.pictures.moimage.MoImageView}
 * under this package's name, with its nested types (GScaleType, ImageViewType,
 * SimpleRequestListener) inherited.
 */
public class MoImageView extends com.alibaba.pictures.moimage.MoImageView {

    public MoImageView(Context context) {
        super(context);
    }

    public MoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
