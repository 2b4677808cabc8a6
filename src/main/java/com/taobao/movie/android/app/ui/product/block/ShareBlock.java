/*
 * Shows the ticket share menu and binds it to a ticket detail. bindData and showShareMenu both
 * look up the menu in this block's layout, attach this block to it and pass it the detail.
 * showShareMenu also sets two item flags. Each method checks its own surgeon key first. When that
 * key is supported, the body is skipped. Apart from that hook, initView does nothing.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.widget.TicketShareMenu;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class ShareBlock extends TbmovieBaseBlock {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void bindData(Object obj) {
        TicketDetailMo ticketDetailMo = (TicketDetailMo) obj;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, ticketDetailMo});
            return;
        }
        TicketShareMenu ticketShareMenu = (TicketShareMenu) findView(R.id.ticket_share_menu);
        // Attach comes before setTicketDetailMo here and in showShareMenu.
        ticketShareMenu.attachBlock(this);
        ticketShareMenu.setTicketDetailMo(ticketDetailMo);
    }

    @Override
    public int getLayoutId() {
        return InstrumentAPI.support($surgeonFlag, "4") ? ((Integer) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).intValue() : R.layout.product_detail_sharemenu_item;
    }

    @Override
    public int getOrder() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        // Returns 10, which places this block between the sale-goods blocks (5 and 6) and the tip
        // block (15).
        return 10;
    }

    @Override
    protected void initView(View view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
        }
    }

    /**
     * Can be called outside a bind, with any detail. It repeats the attach and set steps on the
     * same menu before applying the flags.
     */
    public void showShareMenu(TicketDetailMo ticketDetailMo, boolean firstItemVisible, boolean secondItemVisible) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, ticketDetailMo, Boolean.valueOf(firstItemVisible), Boolean.valueOf(secondItemVisible)});
            return;
        }
        TicketShareMenu ticketShareMenu = (TicketShareMenu) findView(R.id.ticket_share_menu);
        ticketShareMenu.attachBlock(this);
        ticketShareMenu.setTicketDetailMo(ticketDetailMo);
        // The two flags are passed to setShowItem in the order they were received.
        ticketShareMenu.setShowItem(firstItemVisible, secondItemVisible);
    }
}
