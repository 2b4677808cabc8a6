package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.pictures.cornerstone.common.IPayResultCallback;

/**
 * A payment result as one call: the navigator's success or failure callback becomes
 * onPayResult(code, subCode, orderId). Success gives the pay code 9000; a failure gives its
 * numeric fail code, or -1 when it has none. The sub code is 0 and the order id is not known here.
 */
public interface OnPayResultListener extends IPayResultCallback {

    void onPayResult(int code, int subCode, String orderId);

    @Override
    default void onSuccess(Context context, String method, String msg, String appId, String token, Bundle extension) {
        onPayResult(9000, 0, null);
    }

    @Override
    default void onFail(Context context, String method, String msg, String appId, String failCode, Bundle extension) {
        int code;
        try {
            code = Integer.parseInt(failCode);
        } catch (NumberFormatException e) {
            code = -1;
        }
        onPayResult(code, 0, null);
    }
}
