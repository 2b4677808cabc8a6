/*
 * Routes incoming sync messages to callbacks registered per app id. registerBiz stores a
 * SyncRequest (target class plus weakly held callback) and at once asks AccsMsgCacheManager to
 * replay any recent cached message for that id. dispatchPayload looks up the request by appId,
 * parses the JSON payload and calls the callback, or caches the message when no live callback
 * exists. IM messages take a separate path through the single callback set with setMsgCallback.
 * One instance is created lazily under the class lock.
 */
package com.taobao.movie.android.common.sync.usage;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.accs.ISyncDataCallback;
import com.taobao.movie.android.common.accs.ISyncUsage;
import com.taobao.movie.android.common.sync.XPToast.XPToastModel;
import com.taobao.movie.android.common.sync.model.AccsCommonPayload;
import com.taobao.movie.android.common.sync.model.AccsDataMo;
import com.taobao.movie.android.common.sync.model.SyncableMsg;
import com.taobao.movie.android.integration.oscar.model.ImAccsMsgsModel;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class AccsSyncUsageImpl implements ISyncUsage {
    private static transient ISurgeon $surgeonFlag;
    private static volatile AccsSyncUsageImpl instance;
    private IMsgDataCallback msgCallback;
    /**
     * One request per app id; registering an id again replaces the earlier request.
     */
    private HashMap<String, SyncRequest> requests = new HashMap<>(3);

    private AccsSyncUsageImpl(Context context) {
    }

    /**
     * The first call needs a non-null context; later calls return the stored instance whatever
     * context they get.
     */
    public static synchronized AccsSyncUsageImpl getInstance(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (AccsSyncUsageImpl) surgeon.surgeon$dispatch("1", new Object[]{context});
        }
        if (instance == null) {
            instance = new AccsSyncUsageImpl(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A null message or null payload is neither delivered nor cached.
     */
    public void dispatchPayload(AccsDataMo accsDataMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, accsDataMo});
        } else if (accsDataMo != null && accsDataMo.payload != null) {
            SyncRequest syncRequest = this.requests.get(accsDataMo.appId);
            String str = accsDataMo.payload;
            if (str != null && syncRequest != null) {
                WeakReference weakReference = syncRequest.callbackRef;
                // The callback is only weakly held. If no request exists or its callback was
                // collected, control falls through to the cache at the end.
                if (weakReference != null && weakReference.get() != null) {
                    ISyncDataCallback iSyncDataCallback = (ISyncDataCallback) syncRequest.callbackRef.get();
                    if (TextUtils.equals(accsDataMo.appId, "redpoint")) {
                        // Red points are parsed outside the try block, so a parse error propagates
                        // to the caller. The envelope's p field is passed as-is.
                        iSyncDataCallback.onDataReceive(FastJsonTools.fromJsonClass(str, AccsCommonPayload.class).p);
                    } else {
                        // For other ids, the callback gets a list of at most one parsed message.
                        ArrayList arrayList = new ArrayList();
                        try {
                            AccsCommonPayload accsCommonPayload = FastJsonTools.fromJsonClass(str, AccsCommonPayload.class);
                            // An empty inner payload still leads to a callback with an empty list.
                            if (!TextUtils.isEmpty(accsCommonPayload.payload)) {
                                Object fromJsonClass = FastJsonTools.fromJsonClass(accsCommonPayload.payload, syncRequest.dataClass);
                                // HAPPYCOIN toasts go to their own registered callback when there is one
                                if (fromJsonClass instanceof XPToastModel) {
                                    String str4 = ((XPToastModel) fromJsonClass).alertBizType;
                                    if (!TextUtils.isEmpty(str4) && "HAPPYCOIN".equals(str4)) {
                                        // A HAPPYCOIN toast is re-parsed with the
                                        // TBMOVIE_HAPPYCOIN request's class and sent to that
                                        // callback instead. This applies only when that id is
                                        // registered with a live callback; otherwise the toast
                                        // stays with the original callback.
                                        SyncRequest syncRequest2 = this.requests.get("TBMOVIE_HAPPYCOIN");
                                        if (syncRequest2 != null && syncRequest2.callbackRef.get() != null) {
                                            iSyncDataCallback = (ISyncDataCallback) syncRequest2.callbackRef.get();
                                            arrayList.add(FastJsonTools.fromJsonClass(accsCommonPayload.payload, syncRequest2.dataClass));
                                            iSyncDataCallback.onDataReceive(arrayList);
                                            return;
                                        }
                                    }
                                }
                                // Copies the envelope's metadata onto the message, because the
                                // inner JSON is parsed separately from the envelope.
                                if (fromJsonClass instanceof SyncableMsg) {
                                    ((SyncableMsg) fromJsonClass).logId = accsCommonPayload.logId;
                                    ((SyncableMsg) fromJsonClass).read = accsCommonPayload.read;
                                    ((SyncableMsg) fromJsonClass).receive = accsCommonPayload.receive;
                                    ((SyncableMsg) fromJsonClass).LOCAL_msgType = accsCommonPayload.msgType;
                                }
                                arrayList.add(fromJsonClass);
                            }
                        } catch (Exception e) {
                            LogUtil.logDebug("AccsSyncUsageImpl", e.getMessage());
                        }
                        iSyncDataCallback.onDataReceive(arrayList);
                    }
                    return;
                }
            }
            // Reached when the id has no request or its callback was collected. Only ids the cache
            // manager accepts are kept.
            AccsMsgCacheManager.instance.cacheData(accsDataMo.appId, accsDataMo);
        }
    }

    /**
     * IM messages are dropped when no msgCallback has been set.
     */
    public void notifyImMessages(ImAccsMsgsModel imAccsMsgsModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, imAccsMsgsModel});
            return;
        }
        IMsgDataCallback callback = this.msgCallback;
        if (callback != null) {
            callback.onDataReceive(imAccsMsgsModel);
        }
    }

    @Override
    public <T> void registerBiz(String str, Class<T> cls, ISyncDataCallback<T> iSyncDataCallback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str, cls, iSyncDataCallback});
            return;
        }
        // The request must be stored before the replay below, because the replay goes through
        // dispatchPayload, which looks the request up again.
        this.requests.remove(str);
        this.requests.put(str, new SyncRequest<>(str, cls, iSyncDataCallback));
        AccsMsgCacheManager.instance.deliverCachedData(instance, str);
    }

    /**
     * Only one IM callback exists; a new one replaces the previous one, and null disables
     * delivery.
     */
    public void setMsgCallback(IMsgDataCallback iMsgDataCallback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, iMsgDataCallback});
        } else {
            this.msgCallback = iMsgDataCallback;
        }
    }

    @Override
    public void unregisterBiz(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, str});
        } else {
            this.requests.remove(str);
        }
    }
}
