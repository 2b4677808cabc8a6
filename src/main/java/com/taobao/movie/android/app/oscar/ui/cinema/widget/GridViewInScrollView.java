/*
 * A GridView that measures its height with an AT_MOST limit of the screen height instead of the
 * parent's height spec.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.taobao.movie.android.utils.DisplayUtil;

/**
 * 放在ScrollView中的GridView
 *
 */
public class GridViewInScrollView extends GridView {

    public GridViewInScrollView(Context context) {
        super(context);
    }

    public GridViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewInScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Capping at the screen height lets the grid grow to its full content height inside a
        // scrolling parent, while keeping the width spec unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(DisplayUtil.getScreenHeight(),
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
