/*
 * Dialog click handler that calls onBackPressed on the activity hosting the payment-tool fragment,
 * reached through the ConsultPaymentSolutionListener it wraps, so choosing this button acts like
 * pressing back there.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;

public class ConsultBackClickListener implements DialogInterface.OnClickListener {
    final OrderingPaymentToolFragment.ConsultPaymentSolutionListener listener;

    public ConsultBackClickListener(OrderingPaymentToolFragment.ConsultPaymentSolutionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.fragment.getBaseActivity().onBackPressed();
    }
}
