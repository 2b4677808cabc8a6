/*
 * Reports a tap on one cell of the six-picture view to that adapter's item-event listener. It
 * sends event 61449 with the adapter's discussion model and the cell's position. The tap is
 * ignored if no listener is registered.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 实现六图-item点击事件监听器
 *
 */
public class SixPictureItemClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Each instance is bound to one adapter and one fixed position, so every cell needs its own
     * listener.
     */
    final SixPictureView.SixPictureAdapter adapter;
    final int position;

    SixPictureItemClickListener(SixPictureView.SixPictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        // A supported surgeon key "1" takes over the click, and the body below never runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // Null check first, because an adapter without a listener must not fail on tap.
        if (SixPictureView.SixPictureAdapter.getOnItemEventListener(adapter) != null) {
            SixPictureView.SixPictureAdapter.getOnItemEventListener(adapter).onEvent(61449, SixPictureView.SixPictureAdapter.getDiscussionMo(adapter), position);
        }
    }
}
