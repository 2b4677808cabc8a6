// Stand-in for the dynamic-UI engine's plain view (com.alibaba.gaiax.render.view.basic).
package com.alibaba.gaiax.render.view.basic;

import android.content.Context;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class GXView extends AbsoluteLayout {
    public GXView(Context context) {
        super(context);
    }
}
