/*
 * A singleton that lets callers subscribe to a sync biz with a model class and a callback, and
 * turns incoming sync messages into typed objects for them. register stores one SyncRequest per
 * biz, then registers that biz and one shared SyncUsageCallback with the long-link service. That
 * callback calls handleMessage, which finds the request by message.biz and parses msgData as a
 * JSON array of SyncMessageData. It then parses each payload into the registered class and passes
 * the resulting list to the callback. The requests map is a plain HashMap shared by register and
 * handleMessage, with no locking.
 */
package com.taobao.movie.android.common.sync.usage;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.alipay.mobile.rome.syncservice.api.ISyncCallback;
import com.alipay.mobile.rome.syncservice.api.LongLinkSyncService;
import com.alipay.mobile.rome.syncservice.api.syncmodel.SyncMessage;
import com.pnf.dex2jar2;
import com.taobao.movie.android.common.sync.common.SyncMessageData;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SyncUsageImpl implements ISyncUsage {

    public final static String TAG = SyncUsageImpl.class.getSimpleName();
    private volatile static SyncUsageImpl instance;


    volatile Context context;
    /**
     * Holds one request per biz id, so registering a biz again replaces the earlier callback.
     */
    private HashMap<String, SyncRequest> requests = new HashMap<String, SyncRequest>(3);
    /**
     * One callback instance serves every registered biz, and handleMessage routes messages by
     * message.biz.
     */
    private volatile ISyncCallback syncCallback = new SyncUsageCallback(this);


    private SyncUsageImpl(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static synchronized SyncUsageImpl getInstance(Context context) {

        if (instance == null) {
            instance = new SyncUsageImpl(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public <T> void register(String biz, Class<T> modelClz, ISyncDataCallback<T> callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The earlier request for this biz is dropped, so only the newest callback receives data.
        requests.remove(biz);
        requests.put(biz, new SyncRequest<T>(biz, modelClz, callback));

        LongLinkSyncService service = SyncServiceManager.getInstance(context).getLongLinkSyncService();
        // If the service is unavailable, the request is still stored locally, but the biz is not
        // registered with the service by this call.
        if (service != null) {
            service.registerBiz(biz);
            service.registerBizCallback(biz, syncCallback);
        }
    }


    public void handleMessage(SyncMessage message) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (message != null) {

            try {

                // A message whose biz has no registered request is ignored.
                SyncRequest request = requests.get(message.biz);

                if (request != null) {

                    // If the stored callback reference has been cleared, the message is dropped
                    // without parsing.
                    if (request.callbackRef != null && request.callbackRef.get() != null) {

                        ISyncDataCallback iSyncDataCallback = (ISyncDataCallback) request.callbackRef.get();
                        // msgData must be a JSON array; a parse failure is caught by the outer
                        // catch and the callback is not called.
                        List<SyncMessageData> dataList = JSON.parseArray(message.msgData, SyncMessageData.class);

                        // The callback is skipped when the list is empty or its first element is
                        // null.
                        if (!DataUtil.isEmpty(dataList) && dataList.get(0) != null) {

                            List dealList = new ArrayList();

                            for (SyncMessageData data : dataList) {
                                // Each item is parsed on its own, so a bad payload skips only that
                                // item: with three items and a malformed second one, the callback
                                // gets two objects.
                                try {
                                    Object object = JSON.parseObject(data.pl, request.dataClass);
                                    if (object != null) {
                                        dealList.add(object);
                                    }
                                } catch (Exception e) {
                                    LogUtil.w(TAG, e.getMessage());
                                }
                            }

                            // This can deliver an empty list if no payload parsed to a non-null
                            // object.
                            iSyncDataCallback.onDataReceive(dealList);
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions thrown by the data callback are also caught here and only logged.
                LogUtil.d(TAG, e.getMessage());
            }
        }
    }

}
