// Stand-in for the mini-app container's "inside" host: the landscape frame view.
package com.alipay.mobile.inside.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AromeLandscapeView extends FrameLayout {
    public AromeLandscapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowType(int showType) {
    }
}
