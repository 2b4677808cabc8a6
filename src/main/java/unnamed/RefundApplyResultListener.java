/*
 * Handles the refund request's network callbacks for the refund form. A progress dialog is shown
 * before the call and dismissed on every result path. Return code 0 updates the ticket detail,
 * opens the result screen and finishes the form shortly after. Other codes show the server
 * message, and one of them also prompts a confirm dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.activity.RefundApplyActivity;
import com.taobao.movie.android.app.product.ui.activity.RefundResultActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;

import pnf.this_.object.does.not.Exist;

public class RefundApplyResultListener implements MtopResultListener {

    /**
     * Package-private so the confirm listener and the finish task can reach the activity.
     */
    final RefundApplyActivity activity;

    public RefundApplyResultListener(RefundApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hitCache(boolean hit, Object mtopBaseMO) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    @Override
    public void onSuccess(Object data) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The payload is cast without a check, so it must be a RefundOrderResponseMo.
        handleRefundResponse((RefundOrderResponseMo) data);
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.check() ? 1 : 0);
        activity.showProgressDialog("提交中");
    }

    public void handleRefundResponse(RefundOrderResponseMo data) {
        Exist.mark(Exist.check() ? 1 : 0);
        activity.dismissProgressDialog();
        if (data.refundReturnCode == 0) {
            // 关闭提醒
            AgooNotifier.cancelAlarms(activity, RefundApplyActivity.getTicketDetail(activity).tbOrderId);
            // Requires the ticket detail's refundDetail to be non-null. The refund type chosen on
            // the form is stored there before the detail is passed to the result screen.
            RefundApplyActivity.getTicketDetail(activity).refundDetail.refundType = RefundApplyActivity.getRefundType(activity);

            // Set before the result screen starts, so whoever launched this form sees RESULT_OK
            // once the form finishes.
            activity.setResult(Activity.RESULT_OK);

            // 跳转至退款成功提示界面
            Intent intent = new Intent();
            intent.setClass(activity, RefundResultActivity.class);
            intent.putExtra("KEY_TICKET_DETAIL_MO", RefundApplyActivity.getTicketDetail(activity));
            activity.startActivity(intent);

            // The Handler binds to the calling thread's looper, so this needs a thread that has
            // one. The form finishes 500 ms after the result screen is started.
            new Handler().postDelayed(new RefundApplyFinishTask(this), 500);
        } else {
            // This code marks the user-right selection and shows the server message, and
            // confirming refreshes the view. Other non-zero codes show the server message.
            if (55118 == data.refundReturnCode) {
                RefundApplyActivity.setUserRightSelected(activity, true);
                activity.alert("", data.refundReturnMessage, activity.getString(R.string.confirm),
                        new RefundApplyConfirmClickListener(this, data), null, null);
                return;
            }
            activity.toast(data.refundReturnMessage, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(int bizErrorCode, int errorCode, String errorMessage) {
        Exist.mark(Exist.check() ? 1 : 0);
        activity.dismissProgressDialog();
        // bizErrorCode 2 shows the app's own network error text; any other failure shows the
        // message passed in.
        if (2 == bizErrorCode) {
            activity.toast(activity.getString(R.string.movie_network_error), Toast.LENGTH_SHORT);
        } else {
            activity.toast(errorMessage, Toast.LENGTH_SHORT);
        }
    }

}
