/*
 * Dialog button handler that asks the order service to close the unpaid order with the stored id,
 * then finishes the hosting activity at once, without waiting for the close result.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

public class CloseOrderClickListener2 implements android.content.DialogInterface.OnClickListener
{
    final String orderId;
    final SelectSeatFragment fragment;
    
    public CloseOrderClickListener2(SelectSeatFragment fragment, String s)
    {
        this.fragment = fragment;
        orderId = s;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    	fragment.orderExtService.closeUnpayOrder(hashCode(), orderId, true, new ResultRefreshListener(this));
    	fragment.getBaseActivity().finish();
    }
}
