package com.taobao.movie.android.app.community.adddiscuss;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Forwards a click to the owning AddPhotoItem as event AddPhotoItem.ADD_PHOTO_EVENT. Listeners must
 * match on that constant.
 */
public class AddPhotoItemClickListener implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;
    final AddPhotoItem addPhotoItem;

    AddPhotoItemClickListener(AddPhotoItem addPhotoItem) {
        this.addPhotoItem = addPhotoItem;
    }

    @Override
    public void onClick(View v) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            addPhotoItem.onEvent(AddPhotoItem.ADD_PHOTO_EVENT);
            return;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[] { this, v });
    }
}
