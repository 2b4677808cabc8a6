/*
 * Vessel load listener that keeps the page url and title, which WebLoadListener$1 reads when it
 * rebuilds the view.
 */
package com.alibaba.android.ultron.vfw.web;

import com.taobao.vessel.callback.OnLoadListener;

public class WebLoadListener implements OnLoadListener {
    String url;
    String title;

    public WebLoadListener(WebMaskView contentView, String url, String title) {
        this.url = url;
        this.title = title;
    }
}
