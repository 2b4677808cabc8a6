/*
 * Turns a tap on a photo thumbnail into PhotoItem.EVENT_PHOTO_CLICK raised on the PhotoItem it was
 * created for.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * item 点击事件
 */
public class PhotoItemClickListener implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Fixed at construction; PhotoItem passes itself in at each bind.
     */
    final PhotoItem photoItem;

    PhotoItemClickListener(PhotoItem photoItem) {
        this.photoItem = photoItem;
    }

    @Override
    public void onClick(View v) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            photoItem.onEvent(PhotoItem.EVENT_PHOTO_CLICK);
            return;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[] { this, v });
    }
}
