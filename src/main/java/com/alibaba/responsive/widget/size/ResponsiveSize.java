/*
 * Mutable holder for one measurement result: the suggested width and height of a view and the
 * screen width and height it was computed against. ResponsiveSizeManager reads the old suggested
 * and screen widths from it, zeroes it with clear, and hands it to ItemViewUtils.computeSize,
 * whose return value replaces it.
 */
package com.alibaba.responsive.widget.size;

import unnamed.StringBuilderFactory;

public class ResponsiveSize {
    private int screenHeight;
    private int screenWidth;
    private int suggestHeight;
    private int suggestWidth;

    /**
     * Resets all four fields to 0, so any read after clear and before a new value is set sees zero
     * sizes.
     */
    public void clear() {
        this.suggestWidth = 0;
        this.suggestHeight = 0;
        this.screenWidth = 0;
        this.screenHeight = 0;
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    public int getSuggestHeight() {
        return this.suggestHeight;
    }

    public int getSuggestWidth() {
        return this.suggestWidth;
    }

    public void setScreenHeight(int i) {
        this.screenHeight = i;
    }

    public void setScreenWidth(int i) {
        this.screenWidth = i;
    }

    public void setSuggestHeight(int i) {
        this.suggestHeight = i;
    }

    public void setSuggestWidth(int i) {
        this.suggestWidth = i;
    }

    @Override
    public String toString() {
        StringBuilder a = StringBuilderFactory.create("ResponsiveSize{suggestWidth=");
        a.append(this.suggestWidth);
        a.append(", suggestHeight=");
        a.append(this.suggestHeight);
        a.append(", screenWidth=");
        a.append(this.screenWidth);
        a.append(", screenHeight=");
        a.append(this.screenHeight);
        a.append('}');
        return a.toString();
    }
}
