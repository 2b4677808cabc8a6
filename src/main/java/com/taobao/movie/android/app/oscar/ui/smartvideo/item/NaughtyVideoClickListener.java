/*
 * Handles a click on a video list item by sending event 140 with the item's data to the item. It
 * then logs a NaughtyVideoItemClick tracking event carrying the video id and a position-based spm.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;

import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;

public class NaughtyVideoClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final NaughtyVideoItem naughtyVideoItem;

    NaughtyVideoClickListener(NaughtyVideoItem naughtyVideoItem) {
        this.naughtyVideoItem = naughtyVideoItem;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // The item's data must be a NaughtyVideoVo.PlayShow, since the tracking call below casts
        // it to read the id.
        this.naughtyVideoItem.dispatchEvent(140,
                this.naughtyVideoItem.data);
        // The spm suffix is the position minus one, so an item at position 3 reports
        // fullfilmlist.dfilm_2.
        UtTracker.instance.click().controlName("NaughtyVideoItemClick")
                .addArg("videoId", ((NaughtyVideoVo.PlayShow) this.naughtyVideoItem.data).id)
                .spm(StringBuilderUtil2.createBuilder("fullfilmlist.dfilm_").append(this.naughtyVideoItem.getPosition() - 1).toString())
                .enable(true).send();
    }

}
