/*
 * Maps clicks on an associated-film view inside an immersive video info item to item events.
 * Presale without payment gives 124, VOD gives 154, any other sold type gives 123, and a click on
 * the film itself gives 125. Both callbacks defer to the static ISurgeon hook first.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;

public class ImmerseVideoFilmClickListener implements AssociatedFilmView.AssociatedFilmClickListener {
    private static transient ISurgeon $surgeonFlag;
    final ImmerseVideoInfoItem immerseVideoInfoItem;

    ImmerseVideoFilmClickListener(ImmerseVideoInfoItem ImmerseVideoInfoItem) {
        this.immerseVideoInfoItem = ImmerseVideoInfoItem;
    }

    @Override
    public void onBuyBtnClick(AssociatedFilmView.SoldType soldType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, soldType});
            return;
        }
        // A null sold type matches neither comparison and so falls through to event 123.
        if (soldType == AssociatedFilmView.SoldType.TYPE_PRE_CANNT_PAY) {
            this.immerseVideoInfoItem.onEvent(124);
        } else if (soldType == AssociatedFilmView.SoldType.TYPE_VOD) {
            this.immerseVideoInfoItem.onEvent(154);
        } else {
            this.immerseVideoInfoItem.onEvent(123);
        }
    }

    @Override
    public void onFilmItemClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.immerseVideoInfoItem.onEvent(125);
    }
}
