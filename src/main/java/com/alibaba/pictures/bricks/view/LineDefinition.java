/*
 * Accumulates one line of a flow layout: its views, how far they reach along the main axis, and
 * how deep the line is across. A caller tests canFit first, then addView or insertView grows the
 * sizes from each view's FlowLayout.LayoutParams. The setters later shift the leading margin or
 * cross size while preserving the spacing gap stored beside each. Orientation 0 makes widths the
 * main axis; any other value makes it heights.
 */
package com.alibaba.pictures.bricks.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class LineDefinition {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Largest cross size plus cross spacing among the added views.
     */
    private int crossSizeWithMargins;
    /**
     * Extra spacing summed by addCrossSpacing and addMainSpacing, kept separate from the per-view
     * spacing in the layout params.
     */
    private int crossSpacing = 0;
    /**
     * End of the last inserted view along the main axis, before its trailing spacing.
     */
    private int leadingMargin;
    private final LayoutConfiguration layoutConfiguration;
    private int mainAxisSize;
    private int mainSpacing = 0;
    /**
     * Largest bare cross size, tracked alongside crossSizeWithMargins.
     */
    private int maxCrossSize;
    private final int maxLength;
    private final List<View> views = new ArrayList<>();

    public LineDefinition(int maxLength, LayoutConfiguration layoutConfiguration) {
        this.maxLength = maxLength;
        this.layoutConfiguration = layoutConfiguration;
    }

    public void addCrossSpacing(int spacing) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, spacing});
            return;
        }
        this.crossSpacing += spacing;
    }

    public void addMainSpacing(int spacing) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, spacing});
            return;
        }
        this.mainSpacing += spacing;
    }

    public void insertView(int index, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, index, view});
            return;
        }
        FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) view.getLayoutParams();
        this.views.add(index, view);
        // Sizes grow from the line's end whatever the index, so index only changes the order in
        // views. Two views of main size 100 and spacing 10 give leadingMargin 100 then 210, and
        // mainAxisSize 110 then 220.
        this.leadingMargin = this.mainAxisSize + layoutParams.getMainSize();
        this.mainAxisSize = this.leadingMargin + layoutParams.getMainSpacing();
        this.crossSizeWithMargins = Math.max(this.crossSizeWithMargins, layoutParams.getCrossSize() + layoutParams.getCrossSpacing());
        this.maxCrossSize = Math.max(this.maxCrossSize, layoutParams.getCrossSize());
    }

    public void addView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        this.insertView(this.views.size(), view);
    }

    public boolean canFit(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, view});
        }
        int length = this.layoutConfiguration.getOrientation() == 0 ? view.getMeasuredWidth() : view.getMeasuredHeight();
        // Only the measured length is compared, not the view's spacing, and ending exactly at
        // maxLength still fits. With mainAxisSize 220 and maxLength 300, a length of 80 fits and
        // 90 does not.
        if (this.mainAxisSize + length > this.maxLength) return false;
        return true;
    }

    public int getLeadingMargin() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return this.leadingMargin;
    }

    public int getCrossSpacing() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.crossSpacing;
    }

    public int getMainSpacing() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.mainSpacing;
    }

    public int getCrossSizeWithMargins() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.crossSizeWithMargins;
    }

    public List<View> getViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (List) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return this.views;
    }

    public void setLeadingMargin(int leadingMargin) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, leadingMargin});
            return;
        }
        int oldMainAxisSize = this.mainAxisSize;
        int oldLeadingMargin = this.leadingMargin;
        this.leadingMargin = leadingMargin;
        // Moves mainAxisSize by the same delta, so the trailing spacing is kept. Starting from
        // leadingMargin 210 and size 220, setting 250 gives 260.
        this.mainAxisSize = oldMainAxisSize - oldLeadingMargin + leadingMargin;
    }

    public void setCrossSizeWithMargins(int crossSizeWithMargins) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, crossSizeWithMargins});
            return;
        }
        int oldCrossSizeWithMargins = this.crossSizeWithMargins;
        int oldMaxCrossSize = this.maxCrossSize;
        this.crossSizeWithMargins = crossSizeWithMargins;
        // Preserves the gap between the two cross sizes. Starting from 50 with maxCrossSize 40,
        // setting 70 gives maxCrossSize 60.
        this.maxCrossSize = crossSizeWithMargins - (oldCrossSizeWithMargins - oldMaxCrossSize);
    }
}
