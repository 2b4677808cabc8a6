/*
 * Dialog click handler that clears the payment tool selections on the fragment it holds.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;

import java.util.HashMap;

public class PaymentToolClearClickListener implements DialogInterface.OnClickListener {
    final OrderingPaymentToolFragment fragment;

    public PaymentToolClearClickListener(OrderingPaymentToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cleared flag is set before onSelectFinished runs, so that call already sees it; the
        // empty map then passes no selections at all.
        OrderingPaymentToolFragment.markToolsCleared(fragment, true);
        fragment.onSelectFinished(new HashMap<Integer, Integer>());
    }
}
