/*
 * Forwards a click on a lottery draw slice to the item's event listener, sending event code 160
 * with the first draw reward's lotteryMixId.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;

import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;

import unnamed.CollectionUtils;

public class LotteryDrawClickListener implements View.OnClickListener {

    final LotteryDrawItem item;


    LotteryDrawClickListener(LotteryDrawItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TinyRedPacketMo data = (TinyRedPacketMo) item.data;
        // Does nothing without a listener, or when drawRewards is empty or its first entry is
        // null.
        if (null != item.eventListener && !CollectionUtils.isEmpty(data.drawRewards) && (data.drawRewards.get(0)) != null) {
            //抽奖机会切片点击事件
            item.eventListener.onEvent(160, null, data.drawRewards.get(0).lotteryMixId);
        }
    }
}
