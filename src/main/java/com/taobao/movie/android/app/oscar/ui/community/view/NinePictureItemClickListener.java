/*
 * Forwards a tap on one picture cell to the adapter's item-event listener. It passes event type
 * 61449, the adapter's discussion model and this cell's position. When the adapter has no
 * listener, the tap does nothing.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 实现九宫格-item点击事件监听器
 *
 */
public class NinePictureItemClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Adapter and position are fixed when the listener is built, so each cell needs its own
     * instance to report its own position.
     */
    final NinePictureView.NiePictureAdapter adapter;
    final int position;

    NinePictureItemClickListener(NinePictureView.NiePictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts key "1", the click goes to surgeon$dispatch and the
        // local handling below is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // The listener getter is checked for null first because the adapter may have no listener
        // set.
        if (NinePictureView.NiePictureAdapter.getOnItemEventListener(adapter) != null) {
            NinePictureView.NiePictureAdapter.getOnItemEventListener(adapter).onEvent(61449, NinePictureView.NiePictureAdapter.getDiscussionMo(adapter), position);
        }
    }
}
