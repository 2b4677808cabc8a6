/*
 * Holds one pending payment: its id, which is the order type, the Binder pid of the caller, the
 * order string, and the PayResult that PayEntrance.pay waits on. Callbacks are not kept here; they
 * are looked up in CallbackRegistry by the saved pid on each call. sendTradeExit sends a type-506
 * JSON command through HardwarePayUtil, then marks the waiter closed and wakes it.
 */
package unnamed;

import com.alipay.android.app.IAlipayCallback;
import com.alipay.android.app.IRemoteCallback;
import com.alipay.android.app.hardwarepay.HardwarePayUtil;
import com.alipay.android.app.hardwarepay.base.RequestManager;
import com.alipay.android.app.json.JSONObject;

import java.util.Map;

public class PayRequest {

    private int requestId;

    private int callingPid;

    private String orderInfo;

    private PayEntrance.PayResult waiter;

    private ActivityHandler listener;

    public PayRequest(int requestId, int callingPid, String orderInfo, PayEntrance.PayResult waiter) {
        this.requestId = requestId;
        this.callingPid = callingPid;
        this.orderInfo = orderInfo;
        this.waiter = waiter;
        
        LogUtil2.logPerformance(" PayEntrance  pay  send first request " );
        // noLoading becomes true only when no_loading parses to exactly 1; a null map, a missing
        // key or a non-numeric value leaves it false. The field initializer below runs before this
        // constructor body, so the value set here is kept.
        Map<String, String> orderMap = ParamMapParser.parse(orderInfo);
        if(orderMap != null) {
        	String no_loading = orderMap.get("no_loading");
        	if(no_loading != null) {
        		try {
        			if(Integer.parseInt(no_loading) ==1) {
        				this.noLoading=true;
        			}
        		}catch(Exception e) {
        		}
        	}
        }
    }

    private boolean done = false;

    private boolean noLoading = false;
    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Returns null if the calling process has not registered a callback or has removed it.
     */
    public IRemoteCallback getRemoteCallback() {
        return CallbackRegistry.getInstance().getRemoteCallback(callingPid);
    }

    public IAlipayCallback getAlipayCallback() {
        return CallbackRegistry.getInstance().getAlipayCallback(callingPid);
    }

    private int state;

    public int getRequestId() {
        return requestId;
    }

    public int getCallingPid() {
        return callingPid;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void sendTradeExit() {
        try {
            LogUtil2.logDebug("msp", "Trade-exit");

            JSONObject data = new JSONObject();
            data.put("type", 506);
            // Any failure sending the command is ignored, so the waiter below is still woken.
            HardwarePayUtil.getInstance().execute(AppContext2.getInstance().getContext(), RequestManager.CURRENT_COMMAND, data.toString());
        } catch (Exception e) {
        }
        // 唤醒等待支付结果的线程
        if (waiter != null) {
            // Setting closed and calling notifyAll under the waiter's monitor lets the wait loop
            // in PayEntrance.pay observe closed and return.
            synchronized (waiter) {
                waiter.setClosed(true);
                waiter.notifyAll();
            }
        }
    }

    public PayEntrance.PayResult getWaiter() {
        return waiter;
    }

    public ActivityHandler getListener() {
        // When no listener is set, each call returns a new BraletroWindow that is not stored.
        return listener == null ? new BraletroWindow() : listener;
    }

    public void setListener(ActivityHandler listener) {
        this.listener = listener;
    }

    public boolean isNoLoading() {
        return noLoading;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
