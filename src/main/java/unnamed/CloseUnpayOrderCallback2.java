/*
 * Result callback for closing an unpaid order, tied to the listener that started the request: it
 * shows a progress dialog before the call, then dismisses it and toasts either a failure or a
 * success message.
 */
package unnamed;

import android.widget.Toast;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;

class CloseUnpayOrderCallback2 extends MtopResultSimpleListener {
    final CloseUnpayOrderListener owner;

    CloseUnpayOrderCallback2(CloseUnpayOrderListener listener) {
        owner = listener;
    }

    @Override
    public void onPreExecute() {
        owner.activity.showProgressDialog(owner.activity.getString(R.string.ordering_doing_tips));
    }

    @Override
    public void onSuccess(Object o) {
        // handleCloseSuccess does not read the Boolean value, so any success result takes the
        // success path.
        handleCloseSuccess((Boolean) o);
    }

    @Override
    public void onFail(int bizId, int state, String msg) {
        owner.activity.dismissProgressDialog();
        owner.activity.toast(owner.activity.getString(R.string.ordering_tips_unpaysize_one_btn1_result_fail), Toast.LENGTH_SHORT);
    }

    public void handleCloseSuccess(Boolean o) {
        owner.activity.dismissProgressDialog();
        owner.activity.toast(owner.activity.getString(R.string.ordering_tips_unpaysize_one_btn1_result_success), Toast.LENGTH_SHORT);
        // After success the payment tool is shown again, and a refresh broadcast goes out last
        // through LocalBroadcastHelper.
        owner.activity.showPaymentTool();
        LocalBroadcastHelper.sendRefreshBroadcast();
    }
}
