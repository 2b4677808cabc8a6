/*
 * Holds the android:text, android:icon and android:layout values of its XML declaration in public
 * final fields, and adds no drawing or behaviour of its own.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.movie.android.bricks.R;

public class MaterialTabItem extends View {

    public final CharSequence text;
    public final Drawable icon;
    public final int customLayout;

    /**
     * Without attributes, text and icon end up null and customLayout 0.
     */
    public MaterialTabItem(Context context) {
        this(context, null);
    }

    public MaterialTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array =
            context.obtainStyledAttributes(attrs, R.styleable.MaterialTabItem);
        this.text = array.getText(R.styleable.MaterialTabItem_android_text);
        this.icon = array.getDrawable(R.styleable.MaterialTabItem_android_icon);
        // 0 means no layout attribute was given; text and icon are null when their attributes are
        // absent.
        this.customLayout = array.getResourceId(R.styleable.MaterialTabItem_android_layout, 0);
        array.recycle();
    }
}
