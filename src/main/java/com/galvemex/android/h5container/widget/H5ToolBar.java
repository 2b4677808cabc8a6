package com.galvemex.android.h5container.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The bar above the page that holds the title bar: white (type 2) or transparent over the page. */
public class H5ToolBar extends FrameLayout {
    public H5ToolBar(Context context) {
        super(context);
    }

    public H5ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        setBackgroundColor(type == 2 ? Color.WHITE : Color.TRANSPARENT);
    }
}
