// Stand-in for the dynamic-UI engine's text view (com.alibaba.gaiax.render.view.basic).
package com.alibaba.gaiax.render.view.basic;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class GXText extends TextView {
    public GXText(Context context) {
        super(context);
    }

    public void setFontSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void reset() {
        setText(null);
    }
}
