package com.taobao.movie.android.app.search;

import android.content.Context;
import android.util.AttributeSet;

import cn.ixtanix.uikit.flowlayout.FlowLayout;

/**
 * The wrapping row of the search history words (and of the schedule activity tags): children are
 * added with margin layout params and laid out left to right, a new line when one does not fit.
 */
public class XCFlowLayout extends FlowLayout {

    public XCFlowLayout(Context context) {
        super(context);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
