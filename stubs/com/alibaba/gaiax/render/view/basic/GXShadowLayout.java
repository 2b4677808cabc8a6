// Stand-in for the dynamic-UI engine's shadow view (com.alibaba.gaiax.render.view.basic).
package com.alibaba.gaiax.render.view.basic;

import android.content.Context;
import android.view.View;

public class GXShadowLayout extends View {
    public GXShadowLayout(Context context) {
        super(context);
    }
}
