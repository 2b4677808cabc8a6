// Stand-in for the Weex UI engine (com.taobao.weex.common): scroll callbacks of a page's scrollers;
// no page is rendered here, so none is ever called.
package com.taobao.weex.common;

import android.view.View;

public interface OnWXScrollListener {

    void onScrolled(View view, int x, int y);

    void onScrollStateChanged(View view, int x, int y, int newState);
}
