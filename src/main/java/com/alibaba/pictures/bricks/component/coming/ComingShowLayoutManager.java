/*
 * Horizontal LinearLayoutManager whose constructors both call setOrientation after super, so the
 * list scrolls horizontally even when the XML attributes given to the four-argument constructor
 * ask for vertical.
 */
package com.alibaba.pictures.bricks.component.coming;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.jetbrains.annotations.Nullable;

public final class ComingShowLayoutManager extends LinearLayoutManager {
    public ComingShowLayoutManager(@Nullable Context context) {
        super(context);
        setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    public ComingShowLayoutManager(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(LinearLayoutManager.HORIZONTAL);
    }

}
