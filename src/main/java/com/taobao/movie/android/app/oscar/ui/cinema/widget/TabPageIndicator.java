/*
 * Supplies the schedule-specific hooks to a base tab indicator: its background drawable, the date
 * text colour of selected and unselected tabs, and how a tab is matched to a search item. Each
 * style and match hook acts only on tabs that are ScheduleDateWithOffView. Views of any other type
 * keep their styling and never match.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.indicator.BaseTabPageIndicator;

/**
 * OSC排期TabPageIndicator
 */
public class TabPageIndicator extends BaseTabPageIndicator {

    public TabPageIndicator(Context context) {
        super(context);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabPageIndicator(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int setTabLayoutBackground() {
        return R.drawable.def_tab_disable;
    }


    @Override
    public void setSelectedTabStyle(View view) {
        if (view instanceof ScheduleDateWithOffView) {
            ((ScheduleDateWithOffView) view).getDate().setTextColor(Color.parseColor("#FD2C32"));
        }

    }


    @Override
    public void setUnselectTabStyle(View view) {
        if (view instanceof ScheduleDateWithOffView) {
            ((ScheduleDateWithOffView) view).getDate().setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public boolean getTabBySeach(View view, Object item) {
        // Matching is exact string equality between the tab's shown date text and the item. A tab
        // showing "周五" matches the item "周五", while a non-String item never matches.
        if (view instanceof ScheduleDateWithOffView) {
            TextView dateTv = ((ScheduleDateWithOffView) view).getDate();
            String text = dateTv.getText().toString();
            return text.equals(item);
        }
        // Views of other types cannot be searched, so they report no match.
        return false;
    }

}
