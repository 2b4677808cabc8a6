// Stand-in for the antui widget library (com.alipay.mobile.antui): the icon-font view; a plain TextView.
package com.alipay.mobile.antui.iconfont;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AUIconView extends TextView {
    public AUIconView(Context context) {
        super(context);
    }

    public AUIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
