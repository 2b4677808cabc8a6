/*
 * Passes taps on an associated-film view to the owning SmartVideoItem as numbered events:
 * buy-button taps map to a code chosen by sold type, and film taps map to one fixed code. Each
 * callback first offers the call to the ISurgeon dispatcher under its own key and runs its local
 * branch only when the dispatcher does not claim that key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;

public class SmartVideoItemAssociatedFilmClickListener implements AssociatedFilmView.AssociatedFilmClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SmartVideoItem item;

    /**
     * Package-private, so only this package can create it; the item is fixed for the listener's
     * life.
     */
    SmartVideoItemAssociatedFilmClickListener(SmartVideoItem smartVideoItem) {
        this.item = smartVideoItem;
    }

    @Override // com.taobao.movie.android.app.common.widget.AssociatedFilmView.AssociatedFilmClickListener
    public void onBuyBtnClick(AssociatedFilmView.SoldType soldType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, soldType});
        } else if (soldType == AssociatedFilmView.SoldType.TYPE_PRE_CANNT_PAY) {
            this.item.onEvent(174);
        } else if (soldType == AssociatedFilmView.SoldType.TYPE_VOD) {
            this.item.onEvent(176);
        } else {
            this.item.onEvent(173);
        }
    }

    @Override // com.taobao.movie.android.app.common.widget.AssociatedFilmView.AssociatedFilmClickListener
    public void onFilmItemClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            this.item.onEvent(175);
        }
    }
}
