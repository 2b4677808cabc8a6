/*
 * Dialog click handler reached from a ConsultPaymentSolutionListener; any button press calls
 * onBackPressed on the fragment's base activity, the same method the back key triggers by default.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;

public class ConsultCloseClickListener implements DialogInterface.OnClickListener {
    final OrderingPaymentToolFragment.ConsultPaymentSolutionListener listener;

    public ConsultCloseClickListener(OrderingPaymentToolFragment.ConsultPaymentSolutionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.fragment.getBaseActivity().onBackPressed();
    }
}
