/*
 * Covers the screen with a translucent layer and places a banner vertically relative to a given
 * position. An event is logged when the view is constructed, and setLocation both sizes the
 * content and attaches it.
 */
package com.taobao.movie.android.app.ui.schedule.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DensityUtils;

import unnamed.UTHelperExt;

public class LuckyNewerView extends FrameLayout {
    View contentView;

    public LuckyNewerView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without being attached, so nothing shows until setLocation adds it. That means
        // setLocation should be called only once.
        contentView = inflater.inflate(R.layout.lucky_newer_view, this, false);
        setBackgroundResource(R.color.transparent_black_073);
        UTHelperExt.onCustomEvent("lucky_dialog_show");
    }

    public void setLocation(int location) {
        // With a screen width of 1125 the height is 303+5=308. Then 308*183/303 rounds down to
        // 186, so location 1000 with a 60px status bar gives a top margin of 754.
        int imageHeight = (DensityUtils.getScreenWidth() * 303  / 1125) + 5;
        FrameLayout.LayoutParams contentViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
        int topMargin = location - (imageHeight * 183 / 303) - DensityUtils.getStatusBarHeight();
        contentViewParams.setMargins(0, topMargin, 0, 0);
        contentView.setLayoutParams(contentViewParams);
        addView(contentView, contentViewParams);
    }

}
