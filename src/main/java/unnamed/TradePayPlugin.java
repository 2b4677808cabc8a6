/*
 * Page plugin for the tradePay action that starts NebulaPayActivity with the order string and
 * later answers the page with the pay result. The plugin's own hashCode goes into the intent as a
 * request id: onEventMainThread accepts only a PayResultEvent carrying that id, sends its result
 * through the bridge context saved when the activity started, and clears it. Registration with
 * EventBus2 in onPrepare is paired with unregistering in onRelease, which also drops any pending
 * context.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebulacore.util.H5Utils;
import com.taobao.movie.android.common.h5nebula.activity.NebulaPayActivity;

/**
 * 功能：订单支付相关
 */
public class TradePayPlugin extends H5SimplePlugin {
    public TradePayPlugin() {
    }

    /**
     * Only one context is held; a later successful tradePay replaces it, and clearing it after a
     * reply makes further events with the same id do nothing.
     */
    private H5BridgeContext pendingContext;

    public void onEventMainThread(PayResultEvent event) {
        if (pendingContext != null && event != null && event.requestId == this.hashCode()) {
            pendingContext.sendBridgeResult(event.result);
            pendingContext = null;
        }
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        EventBus2.getInstance().register(this);
        filter.addAction("tradePay");
    }

    @Override
    public void onRelease() {
        EventBus2.getInstance().unregister(this);
        pendingContext = null;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if ("tradePay".equals(action)) {
            startPay(event, bridgeContext);
            return true;
        } else {
            return false;
        }
    }

    private void startPay(H5Event event, H5BridgeContext bridgeContext) {
        JSONObject data = event.getParam();
        String orderInfo = H5Utils.getString(data, "orderStr");
        // A missing or empty orderStr is answered at once with error 2 and no activity is started.
        if (TextUtils.isEmpty(orderInfo)) {// 参数错误
            JSONObject errorInfo = new JSONObject();
            errorInfo.put("error", 2);
            errorInfo.put("errorMessage", "orderStr is invalid!");
            bridgeContext.sendBridgeResult(errorInfo);
        } else { // 开始支付
            Intent payIntent = new Intent(event.getActivity(), NebulaPayActivity.class);
            payIntent.putExtra("hashCode", this.hashCode());
            payIntent.putExtra("order_info", orderInfo);

            if (event.getTarget() != null) {
                try {

                    event.getActivity().startActivity(payIntent);

                    // Saved only after startActivity returns, so a failed start reports
                    // UNKNOWN_ERROR and leaves no pending context.
                    pendingContext = bridgeContext;
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    bridgeContext.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    bridgeContext.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                }

            }
        }
    }


    /**
     * Result message for onEventMainThread; requestId must equal the plugin's hashCode, the value
     * passed as the intent's hashCode extra.
     */
    public static class PayResultEvent {
        public int requestId;
        public JSONObject result;

        public PayResultEvent(int requestId, JSONObject result) {
            this.requestId = requestId;
            this.result = result;
        }

    }
}
