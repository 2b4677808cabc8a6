/*
 * Turns a view's measure specs into a ResponsiveSize and tells a listener when the result changes.
 * The layout ratio comes from layout attributes, spacing bounds default to 6dp and 15dp, and
 * measure passes these, the size key and the host context to ItemViewUtils.computeSize. One
 * ResponsiveSize is kept across measure calls so old widths can be compared with new ones.
 */
package com.alibaba.responsive.widget.size;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.responsive.R;
import com.alibaba.responsive.util.ItemViewUtils;
import com.alibaba.responsive.util.ResponsiveUtil;

public class ResponsiveSizeManager {
    private OnResponsiveListener listener;
    private int maxSpacing;
    private int minSpacing;
    private int layoutRatio;
    private String sizeKey;
    private ResponsiveSize size;
    private View view;

    public ResponsiveSizeManager(View view) {
        this.view = view;
    }

    public int getMinSpacing() {
        return this.minSpacing;
    }

    public int getMaxSpacing() {
        return this.maxSpacing;
    }

    /**
     * A null attribute set keeps the current layoutRatio; otherwise a missing attribute gives 0.
     * Spacings are defaulted only while still 0, so values set earlier through the setters
     * survive.
     */
    public void loadAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ResponsiveLayout, 0, 0);
            this.layoutRatio = obtainStyledAttributes.getInt(R.styleable.ResponsiveLayout_layoutRatio, 0);
            obtainStyledAttributes.recycle();
        }
        if (this.minSpacing == 0) {
            this.minSpacing = ResponsiveUtil.dpToPx(context, 6);
        }
        if (this.maxSpacing == 0) {
            this.maxSpacing = ResponsiveUtil.dpToPx(context, 15);
        }
    }

    public ResponsiveSize measure(int i, int i2) {
        if (this.size == null) {
            this.size = new ResponsiveSize();
        }
        // Saved before clear zeroes them; these are the old values the change check compares
        // against.
        int screenWidth = this.size.getScreenWidth();
        int suggestWidth = this.size.getSuggestWidth();
        this.size.clear();
        this.size = ItemViewUtils.computeSize(ResponsiveUtil.getHostContext(this.view), this.layoutRatio, View.MeasureSpec.getSize(i), View.MeasureSpec.getSize(i2), this.maxSpacing, this.minSpacing, this.sizeKey, this.size, -1, -1);
        ResponsiveSize responsiveSize = this.size;
        OnResponsiveListener onResponsiveListener = this.listener;
        // Notifies only when suggested width or screen width differs from the last measure: a
        // first measure giving width 300 notifies, an identical remeasure does not, and a
        // height-only change never does.
        if (!(onResponsiveListener == null || (suggestWidth == responsiveSize.getSuggestWidth() && screenWidth == this.size.getScreenWidth()))) {
            onResponsiveListener.onResponsive(this.size);
        }
        return this.size;
    }

    public void setMinSpacing(int i) {
        this.minSpacing = i;
    }

    public void setLayoutRatio(int i) {
        this.layoutRatio = i;
    }

    public void setMaxSpacing(int i) {
        this.maxSpacing = i;
    }

    public void setListener(OnResponsiveListener onResponsiveListener) {
        this.listener = onResponsiveListener;
    }

    public void setSizeKey(String str) {
        this.sizeKey = str;
    }
}
