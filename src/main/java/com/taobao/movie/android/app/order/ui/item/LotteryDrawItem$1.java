/*
 * Click handler for a LotteryDrawItem that reports event 160 with the lotteryMixId of the item's
 * first draw reward.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.utils.DataUtil;

public class LotteryDrawItem$1 implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final LotteryDrawItem this$0;

    LotteryDrawItem$1(LotteryDrawItem item) {
        this.this$0 = item;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        // If InstrumentAPI.support accepts $surgeonFlag for "1", surgeon$dispatch gets this
        // handler and the view, and the normal body is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // Missing listener, empty drawRewards or a null first entry makes the click do nothing;
        // only the first reward's id is sent.
        if (this.this$0.listener != null && !DataUtil.isEmpty(((TinyRedPacketMo)this.this$0.data)
                                               .drawRewards) &&
            ((TinyRedPacketMo)this.this$0.data).drawRewards.get(0) != null) {

            this.this$0.listener.onEvent(160, null, ((TinyRedPacketMo)this.this$0.data).drawRewards.get(0).lotteryMixId);
        }
    }
}
