/*
 * Routes a pay option choice from the option list panel to one of two order screens. The
 * constructor records which screen as kind 0 or 1, and onPayOptionClick passes the chosen
 * PayToolVO to that screen's static handler.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.app.order.ui.fragment.SalesOrderFragment;
import com.taobao.movie.android.app.order.ui.widget.PayOptionListPanel;
import com.taobao.movie.android.integration.order.model.PayToolVO;

public final class PayOptionClickForwarder implements PayOptionListPanel.OnPayOptionClickListener {
    public final int kind;
    public final Object target;

    public PayOptionClickForwarder(SalesOrderFragment salesOrderFragment) {
        this.kind = 1;
        this.target = salesOrderFragment;
    }

    public PayOptionClickForwarder(OrderingNewFragment orderingNewFragment) {
        this.kind = 0;
        this.target = orderingNewFragment;
    }

    @Override // com.taobao.movie.android.app.order.ui.widget.PayOptionListPanel.OnPayOptionClickListener
    public final void onPayOptionClick(PayToolVO payToolVO) {
        switch (this.kind) {
            case 0:
                OrderingNewFragment.invokePayOptionItem((OrderingNewFragment) this.target, payToolVO);
                return;
            // Only kind 1, the SalesOrderFragment, reaches this branch; the PayToolVO is forwarded
            // unchanged.
            default:
                SalesOrderFragment.onPayOptionPicked((SalesOrderFragment) this.target, payToolVO);
                return;
        }
    }
}
