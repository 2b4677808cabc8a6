/*
 * Translates associated-film clicks in a preloaded smart video item into item events. Presale
 * without payment sends 174, VOD sends 176, other sold types send 173, and tapping the film sends
 * 175. Each callback defers to the static ISurgeon hook when it supports its key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;

public class PreloadSmartVideoFilmClickListener implements AssociatedFilmView.AssociatedFilmClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PreloadSmartVideoItem preloadSmartVideoItem;

    PreloadSmartVideoFilmClickListener(PreloadSmartVideoItem PreloadSmartVideoItem) {
        this.preloadSmartVideoItem = PreloadSmartVideoItem;
    }

    @Override
    public void onBuyBtnClick(AssociatedFilmView.SoldType soldType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, soldType});
            return;
        }
        // The enum is compared by identity, so null reaches the final branch and sends 173.
        if (soldType == AssociatedFilmView.SoldType.TYPE_PRE_CANNT_PAY) {
            this.preloadSmartVideoItem.onEvent(174);
        } else if (soldType == AssociatedFilmView.SoldType.TYPE_VOD) {
            this.preloadSmartVideoItem.onEvent(176);
        } else {
            this.preloadSmartVideoItem.onEvent(173);
        }
    }

    @Override
    public void onFilmItemClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The item alone handles event 175; this listener reads no data.
        this.preloadSmartVideoItem.onEvent(175);
    }
}
