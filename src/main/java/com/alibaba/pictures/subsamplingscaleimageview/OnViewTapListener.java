package com.alibaba.pictures.subsamplingscaleimageview;

import android.view.View;

/** Told of a single tap on the view, at view coordinates. */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
