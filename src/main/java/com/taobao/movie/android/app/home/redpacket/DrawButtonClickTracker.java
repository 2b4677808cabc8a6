/*
 * Debounced click listener for a red packet item's draw button that sends one "Page_All" click
 * event per accepted click. It reads the item's lottery data fields directly. It reaches the
 * private index and utMo through TinyRedPacketItem's static read helpers, which skip that class's
 * dispatch check.
 */
package com.taobao.movie.android.app.home.redpacket;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class DrawButtonClickTracker extends DebounceClickListener {
    private static transient ISurgeon $surgeonFlag;
    final TinyRedPacketItem item;

    DrawButtonClickTracker(TinyRedPacketItem tinyRedPacketItem) {
        this.item = tinyRedPacketItem;
    }

    @Override // com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
    public void onClicked(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            // canDraw is always sent as the literal "1". index becomes a string by concatenation,
            // so index 3 gives "3". A null utMo would throw here.
            UtClickHelper.newClickEvent(UtTracker.INSTANCE, "Page_All", "RedPacketAlertItemDrawButtonClick").args("lotteryMixId", this.item.data.lotteryMixId, "vip_level", TinyRedPacketItem.readUtMo(this.item).userLevel, "points", String.valueOf(TinyRedPacketItem.readUtMo(this.item).happyCoin), "canDraw", "1", "city", TinyRedPacketItem.readUtMo(this.item).cityCode, "lottery_session_id", TinyRedPacketItem.readUtMo(this.item).trackId, "track_info", this.item.data.trackInfo, "index", TinyRedPacketItem.readIndex(this.item) + "").send();
        }
    }
}
