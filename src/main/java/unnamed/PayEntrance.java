/*
 * Synchronous payment entry point: pay blocks its caller until the flow started through
 * MessageCenter reports back through a shared PayResult monitor. For the duration it installs
 * CrashHandler2 on the main thread, closes any earlier request for the same order type or calling
 * pid, registers a new PayRequest and posts the start message. It then waits until the PayResult
 * is finished, given a result, or closed, turns that into the returned string, and puts back the
 * earlier crash handler on every exit path.
 */
package unnamed;

import android.os.Binder;
import android.os.Looper;

import com.alipay.android.app.MspInitAssistService;
import com.alipay.android.app.helper.ProtocolType;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.statistic.logfield.LogFieldEvent;

public class PayEntrance {
    static Thread.UncaughtExceptionHandler previousHandler = null;
    private static Thread.UncaughtExceptionHandler crashHandler = new CrashHandler2();

    private static boolean firstPay = true;

    /**
     * Monitor shared by pay and its PayRequest. pay reads finished, result and closed inside
     * synchronized(waiter), and sendTradeExit sets closed under the same lock before calling
     * notifyAll.
     */
    public static class PayResult {
        protected boolean finished = false;

        /**
         * Set when the request is closed, which wakes the waiter with no result.
         */
        protected boolean closed = false;

        private String result;

        private JSONObject extras;

        private String statusMessage;

        public void setExtras(JSONObject extras) {
            this.extras = extras;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public void setClosed(boolean closed) {
            this.closed = closed;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
        
        public void setStatusMessage(String statusMessage){
        	this.statusMessage = statusMessage;
        }
    }

    // 关闭同一订单类型或同一调用进程已有的支付请求
    private static boolean handleExistingOrder(String paymentOrder, int bizId) {
        boolean existRequest = false;
        CallbackRegistry registry = CallbackRegistry.getInstance();
        int type = OrderParser.parseOrderType(paymentOrder);

        // The order type doubles as the request id, so a live request of the same type is closed
        // first. The pid lookup is used only when no such request exists, and closed requests stay
        // registered.
        if (registry.hasRequest(type)) {
            PayRequest oldRequest = registry.getRequest(type);
            if (oldRequest != null) {
                registry.closeRequest(oldRequest);
                existRequest = true;
            }
        } else {
            PayRequest oldRequest = registry.findRequestByPid(bizId);
            if (oldRequest != null) {
                registry.closeRequest(oldRequest);
                existRequest = true;
            }
        }
        return existRequest;
    }

    private static void releaseResources() {
        // Sets the context to its current value and starts the tracking timer, after the start
        // message is posted and before the wait.
        AppContext.setContext(AppContext.getContext());
        TrackLogger.startTimer();
    }

    private static void finishPayment(PayResult waiter) {
        if (waiter != null) {
            LogManager.logResult(waiter.result, AppContext2.getTradeNo());
        }
        FrameStack.disposeAll();
        LogManager.commitEvent();
    }
    
    public static String pay(final String payParams) {
        final CallbackRegistry registry = CallbackRegistry.getInstance();

        // Requests left over from earlier calls that are marked done get showPayView(null) on
        // their window before this payment starts.
        registry.notifyRequestsTimeout();

        AppContext2.setTag("");
        
        // Saves the main thread's handler only if it is not already crashHandler, so a repeated
        // call keeps the real earlier handler. CrashHandler2 and the finally block both restore
        // it.
        Thread.UncaughtExceptionHandler currentHandler = Looper.getMainLooper().getThread().getUncaughtExceptionHandler();
        if (currentHandler != crashHandler) {
            previousHandler = currentHandler;
        }
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler(crashHandler);
        LogFieldEvent.e();
        
        LogUtil2.logPerformance(" PayEntrance  pay  start ");

        // A user-cancel result with code 6002 is the default. It is returned if an exception is
        // caught before a result is assigned.
        String payResult = PayFrame.formatResult(MspConfig.getInstance().getUserCancelMessage(), "6002", "");
        
        PayResult waiter = null;

        String orderInfo = payParams;

        try {
            //初始化
            LogManager.init(0, new Object[] { payParams });
            LogUtil2.logDebug("ApplayPay Order:" + payParams);

            LogManager.logInitialClick();

            // With the Msp protocol, the request is delegated to MspInitAssistService when it
            // exists. The early return still runs the finally block but skips the end-of-pay
            // tracking after it.
            if(MspConfig.getInstance().getProtocolType() == ProtocolType.Msp) {
                MspInitAssistService mspInitAssistService = MspInitAssistService.a();
                if (mspInitAssistService != null) {
                    payResult = mspInitAssistService.a(payParams, null);
                    return payResult;
                }
            }

            //获取流程管理器
            final CallbackRegistry callbackRegistry = CallbackRegistry.getInstance();
            //处理订单
            orderInfo = OrderParser.parseOrderString(payParams);

            int type = OrderParser.parseOrderType(orderInfo);
            //获取pid
            int callingPid = Binder.getCallingPid();

            handleExistingOrder(orderInfo, callingPid);

            //创建回调对象
            waiter = new PayResult();

            // type is used both as the request id here and as the message's bizId, so requests are
            // keyed per order type.
            PayRequest request = new PayRequest(type, callingPid, orderInfo, waiter);
            // 设置消息的回调对象
            request.setListener(new BraletroWindow());
            // 做相关的注册
            callbackRegistry.addRequest(request);
            //创建消息
            MspMessage msg = new MspMessage(type, 16, 2000, orderInfo);
            // Type 16 is routed to the dispatcher built on BraletroUiMessageHandler, with what
            // 2000 and the order string as payload.
            MessageCenter.getInstance().postMessage(msg);

            releaseResources();

            // 等待支付流程结束
            synchronized (waiter) {
                try {
                    while (!waiter.finished && waiter.getResult() == null && !waiter.closed) {
                        waiter.wait();
                    }
                } catch (InterruptedException e) {
                    LogUtil2.logThrowable(e);
                }
            }
            
            // A finished payment builds its result from waiter.extras through
            // MspInitAssistService, with one-time setup on the first finished pay since this class
            // was loaded. Otherwise the stored result is returned, which is null when the request
            // was only closed.
            if (waiter.finished) {
                if(firstPay) {
                    firstPay = false;
                    MspInitAssistService.a(AppContext.getContext());
                }
                MspInitAssistService.f();
                MspInitAssistService service = MspInitAssistService.a();
                if (service != null) {
                    payResult = service.a(orderInfo, waiter.extras);
                }
            } else {
                payResult = waiter.getResult();
            }
        } catch (final Throwable e) {
        } finally {
            Looper.getMainLooper().getThread().setUncaughtExceptionHandler(previousHandler);
            finishPayment(waiter);
        }
        TrackLogger.logPayEnd(MspConstants.PAY_ACTION, orderInfo, AppContext2.getInstance().getAppVersion());
        AppContext.finish();
        return payResult;
    }
}
