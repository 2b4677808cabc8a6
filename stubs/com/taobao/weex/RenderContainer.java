// Stand-in for the Weex UI engine (com.taobao.weex): the frame an instance renders into; nothing is
// rendered here, so it stays empty.
package com.taobao.weex;

import android.content.Context;
import android.widget.FrameLayout;

public class RenderContainer extends FrameLayout {

    public RenderContainer(Context context) {
        super(context);
    }
}
