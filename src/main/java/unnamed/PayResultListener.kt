/*
 * Passes the payment SDK's outcome to a WindVane callback. Success and failure both hand only
 * resultStatus to MoviePayPlugin.sendResultCode, and memo and result are dropped.
 */
package unnamed

import android.content.Context
import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alipay.android.app.pay.PayTask

class PayResultListener(
    private val mParent: MoviePayPlugin,
    private val mCallbackContext: WVCallBackContext
) : PayTask.OnPayListener {
    override fun onPaySuccess(context: Context, resultStatus: String, memo: String, result: String) {
        MoviePayPlugin.sendResultCode(
            mParent, mCallbackContext, resultStatus
        )
    }

    /**
     * Same call as the success path, so the outcome is known only from resultStatus.
     */
    override fun onPayFailed(context: Context, resultStatus: String, memo: String, result: String) {
        MoviePayPlugin.sendResultCode(
            mParent, mCallbackContext, resultStatus
        )
    }
}
