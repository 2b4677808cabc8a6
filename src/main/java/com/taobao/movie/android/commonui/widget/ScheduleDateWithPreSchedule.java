/*
 * A date cell for a schedule strip. It inflates a layout holding date and day texts, a text tag
 * and an image tag, and exposes those children through getters so callers can fill them.
 * selectDate switches the two texts between a bold primary style and a normal assist style. index
 * is a position that only callers store and read back.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil4;

public class ScheduleDateWithPreSchedule extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;

    private TextView date;
    private TextView day;

    private TextView tagView;
    private MoImageView moImageView;
    /**
     * Only stored, through setIndex and getIndex; it is 0 until set.
     */
    private int index;

    public ScheduleDateWithPreSchedule(Context context) {
        this(context, null);
    }

    /**
     * Children are looked up right after inflation. Orientation 0 is horizontal. The 9dp side
     * padding is converted to pixels for the screen density and replaces any padding from XML.
     */
    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.common_schedule_pre_schedule_view, this, true);
        setOrientation(0);
        setGravity(Gravity.CENTER_VERTICAL);
        this.date = findViewById(R.id.date);
        this.day = findViewById(R.id.day);
        this.tagView = findViewById(R.id.tag_view);
        this.moImageView = findViewById(R.id.special_tag_view);
        setPadding(DensityUtil4.dp2px(9.0f), 0, DensityUtil4.dp2px(9.0f), 0);
    }

    /**
     * Returns the child found in init so callers can set its content directly. The result is null
     * if the layout lacks the id.
     */
    public TextView getDate() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (TextView) surgeon.surgeon$dispatch("2", new Object[]{this}) : this.date;
    }

    public TextView getDay() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? (TextView) surgeon.surgeon$dispatch("3", new Object[]{this}) : this.day;
    }

    public int getIndex() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "8") ? ((Integer) surgeon.surgeon$dispatch("8", new Object[]{this})).intValue() : this.index;
    }

    public MoImageView getSpecialTagView() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "5") ? (MoImageView) surgeon.surgeon$dispatch("5", new Object[]{this}) : this.moImageView;
    }

    public TextView getTagView() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4") ? (TextView) surgeon.surgeon$dispatch("4", new Object[]{this}) : this.tagView;
    }

    /**
     * Date and day always change together: true gives primary black and bold, false gives primary
     * assist and normal. The tag and image views are left untouched, and colors are resolved from
     * the context on each call.
     */
    public void selectDate(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(z)});
        } else if (z) {
            this.date.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_black));
            this.date.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.day.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_black));
            this.day.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            this.date.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_assist));
            this.date.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.day.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_assist));
            this.day.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setIndex(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(i)});
        } else {
            this.index = i;
        }
    }

    public ScheduleDateWithPreSchedule(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every constructor ends here, so init runs exactly once per instance.
     */
    public ScheduleDateWithPreSchedule(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }
}
