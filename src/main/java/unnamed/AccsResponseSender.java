/*
 * Logs a JSON response at debug level with its user, service and content id. It then sends the
 * response's string bytes through ACCSManager.sendData under that content id.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.accs.ACCSManager;

final class AccsResponseSender implements AccsSender {
    @Override
    public void sendResponse(Context context, String userId, String serviceId, JSONObject response, String cantentId) {
        LogUtils.logDebug(TLogConfig.TAG, "sendResponse userId=" + userId + ",serviceId=" + serviceId + ",data=" + response + ",dataId=" + cantentId);

        ACCSManager.sendData(context, userId, serviceId, response.toString().getBytes(), cantentId);
    }
}
