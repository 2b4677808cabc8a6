/*
 * Raises PhotoItem.EVENT_CLOSE on its owning PhotoItem when the thumbnail's close button is
 * clicked, through onClicked of DebounceClickListener instead of onClick.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

/**
 * item 关闭按钮点击事件
 */
public class PhotoItemTrackClickListener extends DebounceClickListener {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Set once, by PhotoItem passing itself at bind time.
     */
    final PhotoItem photoItem;

    PhotoItemTrackClickListener(PhotoItem photoItem) {
        this.photoItem = photoItem;
    }

    @Override
    public void onClicked(View v) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            photoItem.onEvent(PhotoItem.EVENT_CLOSE);
            return;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[] { this, v });
    }
}
