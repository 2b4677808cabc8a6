/*
 * Dialog click handler that ignores which button was pressed and sends a back press to the base
 * activity of the fragment held by the wrapped ConsultPaymentSolutionListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;

public class ConsultDismissClickListener implements DialogInterface.OnClickListener {
    final OrderingPaymentToolFragment.ConsultPaymentSolutionListener listener;

    public ConsultDismissClickListener(OrderingPaymentToolFragment.ConsultPaymentSolutionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.fragment.getBaseActivity().onBackPressed();
    }
}
