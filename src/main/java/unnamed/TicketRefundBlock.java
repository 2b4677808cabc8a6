/*
 * Shows the online-sale refund row of a ticket detail page as a ViewBlock. onBind fills its text
 * from a TicketDetailMo, attaches exposure tracking and makes the whole view clickable. A click
 * dispatches event 24577 with the block's data through the ViewBlock event path. getOrder returns
 * 8 and getLayoutId names the refund layout, each unless the hook supplies a value.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketRefundBlock extends ViewBlock implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onBind(Object obj) {
        // The cast runs before the hook check, so a non-TicketDetailMo argument throws
        // ClassCastException even when the hook would handle the call; null passes the cast and
        // then skips binding.
        TicketDetailMo ticketDetailMo = (TicketDetailMo) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ticketDetailMo});
        } else if (this.view == null || ticketDetailMo == null) {
        } else {
            ViewChainHelper.bindChain(UtTracker.INSTANCE, this.view, "TicketSaleGoodRefundExpose", "TicketSaleGoodRefundExpose.1");
            TextView textView = this.view.findViewById(R.id.ticket_salegoods_refund_item_des);
            // The text is the refund item's title followed by a fixed suffix; onlineSaleRefundItem
            // is read without a check, so it must be non-null whenever a TicketDetailMo is bound.
            CodeTextFormatter.appendAndSetText(new StringBuilder(ticketDetailMo.onlineSaleRefundItem.title), "，查看详情", textView);
            this.view.setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.ticket_salegoods_refund_block;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view});
        } else {
            // Sends the base-class data field, not the clicked view, so listeners receive whatever
            // object was last bound.
            dispatchEvent(24577, this.data, null);
        }
    }

    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        // No local setup happens here; all view work is done in onBind.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        }
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return 8;
    }
}
