/*
 * Click listener for a red packet row's use button. It asks TinyRedPacketItem.resolveJumpUrl for a
 * target. When that target is non-empty, it opens the URL, sends a "Page_All" use-button click
 * event built from the item's data and its index, couponCode and utMo, and finishes the hosting
 * Activity. An empty URL makes the click do nothing at all.
 */
package com.taobao.movie.android.app.home.redpacket;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;

import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class UseButtonClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final TinyRedPacketItem item;
    /**
     * Held only to reach the row's context for navigation and finishing.
     */
    final TinyRedPacketItem.ViewHolder holder;

    UseButtonClickListener(TinyRedPacketItem tinyRedPacketItem, TinyRedPacketItem.ViewHolder viewHolder) {
        this.item = tinyRedPacketItem;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        String jumpUrl = TinyRedPacketItem.resolveJumpUrl(this.item);
        if (!TextUtils.isEmpty(jumpUrl)) {
            // The boolean result of canOpenUrl is ignored; tracking and finishing go ahead either
            // way.
            MovieNavigator.canOpenUrl(this.holder.itemView.getContext(), jumpUrl);
            UtClickHelper.newClickEvent(UtTracker.INSTANCE, "Page_All", "RedPacketAlertItemUseButtonClick").args("lottery_mix_id", this.item.data.lotteryMixId, "lotteryMixId", this.item.data.lotteryMixId, "vip_level", TinyRedPacketItem.readUtMo(this.item).userLevel, "points", String.valueOf(TinyRedPacketItem.readUtMo(this.item).happyCoin), "city", TinyRedPacketItem.readUtMo(this.item).cityCode, "lottery_session_id", TinyRedPacketItem.readUtMo(this.item).trackId, "track_info", this.item.data.trackInfo, "index", TinyRedPacketItem.readIndex(this.item) + "", "canDraw", "1", "coupon_code", TinyRedPacketItem.readCouponCode(this.item), "page_code", this.item.data.jumpBtn != null ? this.item.data.jumpBtn.pageCode : null, "cinema_id", this.item.data.jumpBtn != null ? this.item.data.jumpBtn.cinemaId : null, "show_id", this.item.data.jumpBtn != null ? this.item.data.jumpBtn.showId : null, "package_type", TinyRedPacketItem.readUtMo(this.item).packetType).send();
            // finish runs only when the view's context is itself an Activity; a wrapped context
            // skips it and leaves the screen open.
            if (this.holder.itemView.getContext() instanceof Activity) {
                ((Activity) this.holder.itemView.getContext()).finish();
            }
        }
    }
}
