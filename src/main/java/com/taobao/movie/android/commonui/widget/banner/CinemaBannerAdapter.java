/*
 * Banner adapter whose item views are inflated from the cinema_banner_image layout; all other
 * behavior comes from SimpleAdapter.
 */
package com.taobao.movie.android.commonui.widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.component.R;

public class CinemaBannerAdapter extends SimpleAdapter {
    /**
     * Passing false means container only supplies layout params, and the caller must attach the
     * returned view.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // override default layout
        return inflater.inflate(R.layout.cinema_banner_image, container, false);
    }
}
