/*
 * Connects the purchase SDK's pay-data interface to the order service. init stores the business
 * code, data, parameters and a tracker, execute passes them to tradeBuildOrder, and cancel cancels
 * the request under the same key. Results come back through the inner listener, which hands the
 * response bytes or error details to the tracker if it is still reachable. init must run before
 * execute.
 */
package com.taobao.movie.android.app.order.ui.sdk;

import android.content.Context;

import com.pnf.dex2jar;
import com.taobao.movie.android.integration.common.listener.MtopResponseListener;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.tao.purchase.inject.Implementation;

import java.lang.ref.WeakReference;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.PurchasePayData;
import unnamed.PurchaseTracker;
import unnamed.ShawshankServiceRegistry;

@Implementation
public class QueryProvider implements PurchasePayData {
    private Map<String, String> bizParams;
    private String bizCode;
    private String bizData;
    /**
     * The tracker is held weakly, so this provider does not keep it alive; once it is collected,
     * results are dropped.
     */
    private WeakReference<PurchaseTracker> callbackRef;
    private OrderExtService orderService;

    public QueryProvider(){
        // The service is looked up once per instance, by class name, from the registry.
        orderService = (OrderExtService)ShawshankServiceRegistry.getService(OrderExtService.class.getName());
    }

    //设置参数
    @Override
    public PurchasePayData init(Context context, String tempBizCode, String bizCode, String bizData, Map<String, String> storeParams, PurchaseTracker callback) {
        this.bizCode = bizCode;
        this.bizData = bizData;
        bizParams = storeParams;
        callbackRef = new WeakReference<>(callback);
        return this;
    }

    //供去集成运行的方法
    @Override
    public void execute() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // This object's hash code is the request key, so cancel matches the request only when it
        // is called on the same instance.
        orderService.tradeBuildOrder(hashCode(), bizCode, bizData, bizParams, new MtopResultListener());
    }

    //供去集成取消的方法
    @Override
    public void cancel() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        orderService.cancel(this.hashCode());
    }

    //sdk结果获取回调
    public class MtopResultListener implements MtopResponseListener {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void hitCache(boolean b, MtopResponse mtopResponse) {

        }

        @Override
        public void onSuccess(MtopResponse response) {
            dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
            PurchaseTracker purchaseTracker = callbackRef.get();
            // If the tracker has been collected, the success result is ignored.
            if (purchaseTracker != null)
                purchaseTracker.onSuccess(response.getBytedata());
        }

        @Override
        public void onFail(MtopResponse response) {
            dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
            PurchaseTracker purchaseTracker = callbackRef.get();
            if (purchaseTracker != null) {
                // A null response gives a fixed error code and retry message, with null data.
                if(response == null) {
                    purchaseTracker.onError("UNKNOWN_ERROR", "请稍后重试", null);
                } else {
                    purchaseTracker.onError(response.getRetCode(), response.getRetMsg(), response.getBytedata());
                }
            }
        }

    }
}
