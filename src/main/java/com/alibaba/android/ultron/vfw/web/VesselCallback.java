/*
 * Vessel view callback that stores the component it is bound to; WebViewHolder creates one per
 * load and sets the component before attaching it.
 */
package com.alibaba.android.ultron.vfw.web;

import com.taobao.android.ultron.common.model.IDMComponent;
import com.taobao.vessel.callback.VesselViewCallback;

import unnamed.DMComponentPresenter;

public class VesselCallback implements VesselViewCallback {

    private IDMComponent component;

    public VesselCallback(DMComponentPresenter presenter) {

    }

    public void setComponent(IDMComponent component) {
        this.component = component;

    }
}
