/*
 * Dialog button handler that reruns the seat ordering check on the given SelectSeatFragment,
 * ignoring which dialog or button fired it.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

public class OrderingCheckDialogListener implements DialogInterface.OnClickListener {
    final SelectSeatFragment fragment;

    public OrderingCheckDialogListener(SelectSeatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        fragment.OrderingSeatsCheck();
    }
}
