/*
 * Dialog click handler that attaches a fresh MarketingToolSolution to an order response and seeds
 * its original settle price from the first partner of a fragment value. It then continues the
 * order flow unless an interceptor check stops it. It reaches the fragment through
 * listener.this$0, so the listener must belong to a SelectSeatFragment instance.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingToolSolution;

import pnf.this_.object.does.not.Exist;

public class MarketingOrderDialogListener implements DialogInterface.OnClickListener {
    final SelectSeatFragment.OrderSeatsWithMarketingListener listener;
    final OrderSeatsWithMarketingResponseMo response;

    public MarketingOrderDialogListener(SelectSeatFragment.OrderSeatsWithMarketingListener orderseatswithmarketinglistener, OrderSeatsWithMarketingResponseMo orderseatswithmarketingresponsemo) {
        listener = orderseatswithmarketinglistener;
        response = orderseatswithmarketingresponsemo;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        MarketingToolSolution marketingtoolsolution = new MarketingToolSolution();
        // The new solution is stored on the response before its price is set, so the response
        // holds the same object that is filled in next.
        response.marketingToolSolution = marketingtoolsolution;
        // Only partners[0] is read; an empty partners array throws ArrayIndexOutOfBoundsException
        // here, before the interceptor check runs.
        marketingtoolsolution.oriSettlePrice = SelectSeatFragment.access$600(listener.this$0).partners[0].price;
        // dataProcess runs only when checkAndIntercept returns false; a true result ends this
        // handler with nothing further done here.
        if (!SelectSeatFragment.access$2000(listener.this$0).checkAndIntercept(listener.this$0.getBaseActivity(), SelectSeatFragment.access$700(listener.this$0), SelectSeatFragment.access$600(listener.this$0), SelectSeatFragment.access$1900(listener.this$0)))
            listener.this$0.dataProcess();
    }
}
