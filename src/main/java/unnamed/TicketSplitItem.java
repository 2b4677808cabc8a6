/*
 * A BaseBlock that supplies a fixed sort order and the ticket_split layout. Every method first
 * offers its call to the static instrumentation handler through InstrumentAPI under its own key.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketSplitItem extends BaseBlock {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            // The forwarded result is cast to Integer and unboxed, so a handler taking key "4"
            // must return a non-null Integer.
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return 16;
    }

    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        }
    }

    @Override
    protected void bindData(Object model) {
        // The cast runs before the forwarding check, so a model that is not a TicketDetailMo
        // throws ClassCastException even when the call would be forwarded.
        TicketDetailMo ticketDetailMo = (TicketDetailMo) model;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ticketDetailMo});
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            // The same unboxing rule as getOrder holds for key "3".
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.ticket_split;
    }
}
