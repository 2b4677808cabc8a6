/*
 * A detail-page block built from ticket_detail_hotline_block. setupView finds two clickable areas,
 * onBind makes this block their click listener, and onClick reports which area was tapped as one
 * of two event codes through onEvent. getOrder supplies a fixed value of 21. Each method can be
 * taken over by the surgeon hook, which then skips the body.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketHotlineBlock extends BaseBlock implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private View xiaomiBlock;
    private View callCinemaBlock;

    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // Lookups use the inherited view field, not the parameter, so that field must already hold
        // the inflated layout when setupView runs.
        xiaomiBlock = this.view.findViewById(R.id.order_detail_xiaomi_block);
        callCinemaBlock = this.view.findViewById(R.id.order_detail_call_cinema_block);
    }

    @Override
    protected void onBind(Object obj) {
        // The cast runs before the hook check, so a bound object of another type throws even when
        // the hook would take the call.
        TicketDetailMo ticketDetailMo = (TicketDetailMo) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ticketDetailMo});
            return;
        }
        // The bound data itself is unused. setupView must have run first, or these fields are
        // still null.
        xiaomiBlock.setOnClickListener(this);
        callCinemaBlock.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.ticket_detail_hotline_block;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        // Areas are told apart by view id; a click from any other view sends no event.
        if (v.getId() == R.id.order_detail_xiaomi_block) {
            onEvent(12289);
        } else if (v.getId() == R.id.order_detail_call_cinema_block) {
            onEvent(8194);
        }
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return 21;
    }
}
