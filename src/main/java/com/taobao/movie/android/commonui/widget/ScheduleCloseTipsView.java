/*
 * A horizontal strip that inflates a tips layout into itself and shows a message, optionally
 * clickable, in its tips_text view. Every constructor runs init, so msgView is looked up before
 * any setText call can use it.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public class ScheduleCloseTipsView extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    private TextView msgView;

    public ScheduleCloseTipsView(Context context) {
        super(context);
        init(context);
    }

    /**
     * With attachToRoot true, the layout's children go straight into this LinearLayout.
     * Orientation 0 is horizontal. The white background is set after the super constructor, so it
     * replaces any background given in XML.
     */
    private void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.common_close_tips, this, true);
        setGravity(Gravity.BOTTOM);
        setOrientation(0);
        setBackgroundColor(getResources().getColor(R.color.white));
        this.msgView = findViewById(R.id.tips_text);
    }

    /**
     * Passes a null listener, which removes any click listener set by an earlier two-argument
     * call.
     */
    public void setText(CharSequence charSequence) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, charSequence});
        } else {
            setText(charSequence, null);
        }
    }

    public void setText(CharSequence charSequence, View.OnClickListener onClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, charSequence, onClickListener});
            return;
        }
        // Requires the inflated layout to contain tips_text; otherwise msgView is null here.
        this.msgView.setText(charSequence);
        this.msgView.setOnClickListener(onClickListener);
    }

    public ScheduleCloseTipsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ScheduleCloseTipsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }
}
