// Stand-in for the UI-toolkit page-router library's toolkit view (com.idlefish.flutterboost): a plain frame; nothing is drawn.
package com.idlefish.flutterboost;

import android.content.Context;
import android.widget.FrameLayout;

public class XFlutterView extends FrameLayout {
    public XFlutterView(Context context) {
        super(context);
    }
}
