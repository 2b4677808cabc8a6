// Stand-in for the antui widget library (com.alipay.mobile.antui): the vertical tab bar; a plain LinearLayout.
package com.alipay.mobile.antui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AUVerticalTabView extends LinearLayout {
    public AUVerticalTabView(Context context) {
        super(context);
    }

    public AUVerticalTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUVerticalTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
