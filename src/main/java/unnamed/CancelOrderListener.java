/*
 * Handles the network result of cancelling an order on the ticket detail screen. It shows a
 * progress dialog before the request, and on either outcome it dismisses the dialog and shows a
 * toast; success also returns to the list and broadcasts a refresh.
 */
package unnamed;

import android.widget.Toast;

import com.taobao.movie.android.app.product.ui.fragment.TicketDetailFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

public class CancelOrderListener implements MtopResultListener{

    final TicketDetailFragment fragment;
    public CancelOrderListener(TicketDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hitCache(boolean isCache, Object otherSource) {

    }

    @Override
    public void onSuccess(Object r) {
        // The result is cast to Boolean, but its value is not checked, so any success reply is
        // handled as a cancelled order.
        onCancelSuccess((Boolean) r);
    }

    @Override
    public void onPreExecute() {
        fragment.getBaseActivity().showProgressDialog("");
    }

    public void onCancelSuccess(Boolean b) {
            fragment.getBaseActivity().dismissProgressDialog();
        fragment.getBaseActivity().toast("已成功取消订单", Toast.LENGTH_SHORT);
            fragment.backToList();
            LocalBroadcastHelper.sendRefreshBroadcast();
    }

    @Override
    public void onFail(int type, int code, String msg) {
            fragment.getBaseActivity().dismissProgressDialog();
        fragment.getBaseActivity().toast("取消订单失败", Toast.LENGTH_SHORT);
    }
}
