// Stand-in for the antui widget library (com.alipay.mobile.antui): the search input box; a plain LinearLayout.
package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AUSearchInputBox extends LinearLayout {
    public AUSearchInputBox(Context context) {
        super(context);
    }

    public AUSearchInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUSearchInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
