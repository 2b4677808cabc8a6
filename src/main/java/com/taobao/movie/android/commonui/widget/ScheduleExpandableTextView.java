/*
 * A variant of ExpandableTextView2 that supplies its own layout and can recolor its text and
 * toggle button with a theme accent color.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.ColorResolver;
import unnamed.ColorTheme;

public class ScheduleExpandableTextView extends ExpandableTextView2 {
    private static transient ISurgeon $surgeonFlag;

    public ScheduleExpandableTextView(Context context) {
        super(context);
    }

    /**
     * Overrides the base layout id with schedule_expandable_textview.
     */
    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.schedule_expandable_textview;
    }

    /**
     * Reads the dark-mode flag only when called, so the colors do not follow a later theme switch
     * unless this is called again. Both mTv and mButton must be non-null by then.
     */
    public void setExpandTextStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else if (ColorTheme.isDarkMode()) {
            // Dark mode gives both views dm_cb_primary; otherwise both get cb_orange.
            // ColorResolver turns each resource id into a color.
            TextView textView = this.mTv;
            ColorResolver colorResolver = ColorResolver.INSTANCE;
            textView.setTextColor(colorResolver.getColor(R.color.dm_cb_primary));
            this.mButton.setTextColor(colorResolver.getColor(R.color.dm_cb_primary));
        } else {
            TextView textView2 = this.mTv;
            ColorResolver colorResolver2 = ColorResolver.INSTANCE;
            textView2.setTextColor(colorResolver2.getColor(R.color.cb_orange));
            this.mButton.setTextColor(colorResolver2.getColor(R.color.cb_orange));
        }
    }

    public ScheduleExpandableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ScheduleExpandableTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
