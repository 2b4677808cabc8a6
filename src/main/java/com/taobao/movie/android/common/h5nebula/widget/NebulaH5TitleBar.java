/*
 * Restyles the H5 container's title bar once in its constructor, after super has built the views:
 * a custom background, a transparent divider, a horizontally centered title, and custom menu, back
 * and close icons.
 */
package com.taobao.movie.android.common.h5nebula.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.alipay.mobile.h5container.api.H5TitleBar;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.appinfo.util.LogUtil;

public class NebulaH5TitleBar extends H5TitleBar {

    private static final String TAG = NebulaH5TitleBar.class.getSimpleName();

    public NebulaH5TitleBar(Context context) {
        super(context);
        contentView.setBackgroundResource(R.drawable.nebula_title_bg);
        // The divider is made transparent rather than hidden, so it keeps its place in the layout
        // but shows nothing.
        vDivider.setBackgroundColor(Color.TRANSPARENT);
        // If a layout or button cast fails, the remaining steps in this block are skipped and only
        // logged, while the title color below is still applied.
        try {
            ViewGroup viewGroup = (ViewGroup) llTitle.getParent();
            if (viewGroup instanceof RelativeLayout) {
                // The params match the parent's type, which the check above confirms is
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                llTitle.setLayoutParams(layoutParams);
            }

            ((ImageButton) btMenu).setImageResource(R.drawable.nebula_options_selector);
            ((ImageButton) btBack).setImageResource(R.drawable.nebula_back);
            ((ImageButton) btClose).setImageResource(R.drawable.nebula_close);
        } catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
        }
        tvTitle.setTextColor(MTitleBar.COLOR_SUB_TITLE_TEXT);
    }

}
