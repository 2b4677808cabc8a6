/*
 * A schedule date cell built on BaseScheduleDateView that uses its own date-off layout and adds a
 * star tag callers can show or hide.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public class ScheduleDateWithOffView extends BaseScheduleDateView {
    private static transient ISurgeon $surgeonFlag;
    TextView starTag;

    public ScheduleDateWithOffView(Context context) {
        super(context);
    }

    /**
     * Overrides the base layout id with the date-off layout. init expects star_tag_view among the
     * views present after super.init.
     */
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.common_schedule_dateoff_view;
    }

    @Override
    protected void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // starTag is looked up only after super.init has run, from the views present at that
        // point.
        super.init(context);
        this.starTag = findViewById(R.id.star_tag_view);
    }

    public void showStarTag(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z)});
        } else {
            // Uses GONE rather than INVISIBLE, so a hidden tag takes up no room in the row.
            this.starTag.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    public ScheduleDateWithOffView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ScheduleDateWithOffView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
