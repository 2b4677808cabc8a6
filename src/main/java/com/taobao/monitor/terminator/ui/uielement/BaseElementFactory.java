/*
 * Fills a BaseInfo from a live view: its simple class name, its position in its window, its size
 * and a background colour. A ColorDrawable background gives its real colour, any other background
 * takes the next palette colour, and no background at all is recorded as opaque white.
 */
package com.taobao.monitor.terminator.ui.uielement;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.taobao.monitor.terminator.utils.ViewUtils;

public class BaseElementFactory {

    private static int[] colors = {0x99FF6EB4, 0x99FFE4E1, 0x99B22222, 0x998A8A8A, 0x997A378B};

    /**
     * Shared by every call and never reset, so palette choice depends on how many patterned views
     * came before.
     */
    private static int colorIndex = 0;

    public static BaseElement.BaseInfo createInfo(View v) {
        // A null view is rejected before any view method is called.
        if (v == null) {
            throw new IllegalArgumentException();
        }

        BaseElement.Builder builder = new BaseElement.Builder();

        v.getRootView();

        int screenWidth = ViewUtils.screenWidth;

        int[] location = new int[2];
        v.getLocationInWindow(location);

        builder.setClassName(v.getClass().getSimpleName());
        builder.setTop(location[1]);
        builder.setLeft(location[0]);
        builder.setWidth(v.getWidth());
        builder.setHeight(v.getHeight());

        if (v.getBackground() instanceof ColorDrawable) {
            builder.setBackgroundColor(((ColorDrawable) v.getBackground()).getColor());
        } else if (v.getBackground() != null) {
            // non-color backgrounds cycle through a fixed palette
            builder.setBackgroundColor(colors[colorIndex++ % colors.length]);
        } else {
            builder.setBackgroundColor(0xFFFFFFFF);
        }

        return new BaseElement.BaseInfo(builder);
    }
}
