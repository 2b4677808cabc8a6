package unnamed;

import android.content.Context;

import com.alipay.android.app.pay.PayTask;
import com.taobao.movie.android.common.h5nebula.activity.NebulaPayActivity;

/**
 * The cashier's answer to NebulaPayActivity: success and failure alike hand the result code to the
 * activity, which posts it with the request's hash code and closes (as MoviePayPlugin answers its
 * page with the code alone).
 */
public class NebulaPayCallback implements PayTask.OnPayListener {
    private final NebulaPayActivity activity;

    public NebulaPayCallback(NebulaPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess(Context context, String resultStatus, String memo, String result) {
        NebulaPayActivity.sendResult(activity, resultStatus);
    }

    @Override
    public void onPayFailed(Context context, String resultStatus, String memo, String result) {
        NebulaPayActivity.sendResult(activity, resultStatus);
    }
}
