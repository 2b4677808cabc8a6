/*
 * Supplies the fixed ticket_split layout with order value 16 and uses none of the bound data.
 * bindData and initView do something only when the surgeon hook supports their keys, "2" and "1".
 * Otherwise those calls have no effect.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class SplitBlock extends TbmovieBaseBlock {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void bindData(Object obj) {
        TicketDetailMo ticketDetailMo = (TicketDetailMo) obj;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            // No return follows the dispatch, but nothing else is in the method, so both paths end
            // here.
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, ticketDetailMo});
        }
    }

    @Override
    public int getLayoutId() {
        return InstrumentAPI.support($surgeonFlag, "3") ? ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.ticket_split;
    }

    @Override
    public int getOrder() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        // Returns 16, the highest value among the shown blocks.
        return 16;
    }

    @Override
    protected void initView(View view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
        }
    }
}
