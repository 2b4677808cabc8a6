// Stand-in for the antui widget library (com.alipay.mobile.antui): the themed list; a plain ListView.
package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AUListView extends ListView {
    public AUListView(Context context) {
        super(context);
    }

    public AUListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
