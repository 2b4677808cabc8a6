// Stand-in for the Weex UI engine (com.taobao.weex.ui.view): the scroller view of a page.
package com.taobao.weex.ui.view;

import android.content.Context;
import android.widget.ScrollView;

public class WXScrollView extends ScrollView {

    public WXScrollView(Context context) {
        super(context);
    }
}
