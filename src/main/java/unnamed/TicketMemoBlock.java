/*
 * Shows the usage-notes block of a ticket detail page, filling a fixed title and the ticket's
 * instruction text into its layout. Each method first checks whether the surgeon flag supports its
 * method id and, if it does, dispatches the call there. getLayoutId and getOrder then return the
 * dispatched value as an Integer.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketMemoBlock extends BaseBlock {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        }
    }

    @Override
    protected void onBind(Object obj) {
        // The bound object must be a TicketDetailMo, or this cast throws before any view is
        // touched.
        TicketDetailMo data = (TicketDetailMo) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, data});
            return;
        }
        // Both text views are looked up in the block's inherited view on every bind, not cached.
        TextView titleTextView = view.findViewById(R.id.memo_title);
        TextView bodyTextView = view.findViewById(R.id.memo_body);
        // The title is a fixed string in the code, not a resource. The body is the ticket's
        // instruction, as given.
        titleTextView.setText("使用须知");
        bodyTextView.setText(data.instruction);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.ticket_detail_memo_block;
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Without a dispatch, the order value is always 20.
        return 20;
    }

}
