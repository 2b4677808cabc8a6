/*
 * Runnable that resets a VesselView. It removes all children, attaches a new WebMaskView for the
 * outer listener's url, installs a new WebLoadListener with the same url and title, and shows the
 * mask's error text.
 */
package com.alibaba.android.ultron.vfw.web;

import com.taobao.vessel.VesselView;

class WebLoadListener$1 implements Runnable {
    final WebLoadListener outer;
    final VesselView        vesselView;

    WebLoadListener$1(WebLoadListener listener, VesselView view) {
        this.outer = listener;
        this.vesselView = view;
    }

    @Override
    public void run() {
        this.vesselView.removeAllViews();
        WebMaskView maskView = new WebMaskView(this.vesselView, this.outer.url);
        this.vesselView.setOnLoadListener(new WebLoadListener(maskView, this.outer.url, this.outer.title));
        maskView.setErrorTextVisible(true);
    }
}
