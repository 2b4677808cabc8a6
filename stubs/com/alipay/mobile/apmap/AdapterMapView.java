// Stand-in for the wallet map SDK (com.alipay.mobile.apmap): the map view; no map renderer is part of this build,
// so it is an empty FrameLayout that shows nothing.
package com.alipay.mobile.apmap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdapterMapView extends FrameLayout {
    public AdapterMapView(Context context) {
        super(context);
    }

    public AdapterMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
