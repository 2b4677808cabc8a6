/*
 * Adds no behaviour of its own. The three constructors forward to IconFontTextView, so the view
 * can be made in code or inflated from XML, with or without a default style attribute.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.movie.android.commonui.widget.IconFontTextView;

/** The icon-font text view of the bricks pages. */
public class BricksIconFontTextView extends IconFontTextView {

    public BricksIconFontTextView(Context context) {
        super(context);
    }

    public BricksIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BricksIconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
