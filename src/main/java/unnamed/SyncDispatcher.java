/*
 * Process-wide singleton that routes incoming push data to business callbacks keyed by app id.
 * Each callback is held weakly together with the class its payload should be parsed into.
 * onAccsData parses the payload, copies envelope fields onto SyncableMsg results, and diverts
 * happy-coin toasts to the TBMOVIE_HAPPYCOIN callback. When no live callback exists, the data is
 * stored in AccsDataCache, and registerBiz later asks that cache for anything stored under its id.
 * IM messages go to a single msgCallback instead. Every public method can be taken over by the
 * surgeon hook.
 */
package unnamed;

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
import com.taobao.movie.android.common.sync.usage.IMsgDataCallback;
import com.taobao.movie.android.integration.oscar.model.ImAccsMsgsModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class SyncDispatcher implements ISyncUsage {
    private static transient ISurgeon $surgeonFlag;
    private static volatile SyncDispatcher instance;
    /**
     * Holds one entry per app id; registering the same id again replaces the earlier callback.
     */
    private HashMap<String, WeakSyncCallback> bizCallbacks = new HashMap<>(3);
    private IMsgDataCallback msgCallback;

    private SyncDispatcher(Context context) {
    }

    /**
     * The context is used only on first creation, and only its application context is kept. It
     * must be non-null on that first call.
     */
    public static synchronized SyncDispatcher getInstance(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SyncDispatcher) surgeon.surgeon$dispatch("1", new Object[]{context});
        }
        SyncDispatcher syncDispatcher;
        synchronized (SyncDispatcher.class) {
            if (instance == null) {
                instance = new SyncDispatcher(context.getApplicationContext());
            }
            syncDispatcher = instance;
        }
        return syncDispatcher;
    }

    /**
     * Null data or a null payload is dropped without caching.
     */
    public void onAccsData(AccsDataMo accsDataMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, accsDataMo});
            return;
        }
        if (accsDataMo != null) {
            String payload = accsDataMo.payload;
            if (payload != null) {
                WeakSyncCallback weakSyncCallback = this.bizCallbacks.get(accsDataMo.appId);
                if (payload == null) {
                    return;
                }
                // A missing entry or a collected callback falls through to the cache store at the
                // end.
                if (weakSyncCallback != null) {
                    WeakReference callbackRef = weakSyncCallback.callbackRef;
                    if (callbackRef != null && callbackRef.get() != null) {
                        ISyncDataCallback iSyncDataCallback = (ISyncDataCallback) weakSyncCallback.callbackRef.get();
                        // For the redpoint id, the envelope's p field is passed directly, not
                        // wrapped in a list and not enriched. Parse errors here are not caught.
                        if (TextUtils.equals(accsDataMo.appId, "redpoint")) {
                            iSyncDataCallback.onDataReceive(JsonUtil.parseObject(payload, AccsCommonPayload.class).p);
                        } else {
                            // For other ids the callback always receives a list with at most one
                            // element. The list is empty when the inner payload is empty or
                            // parsing throws, and the error is logged under "h2".
                            ArrayList list = new ArrayList<>();
                            try {
                                AccsCommonPayload commonPayload = JsonUtil.parseObject(payload, AccsCommonPayload.class);
                                if (!TextUtils.isEmpty(commonPayload.payload)) {
                                    Object data = JsonUtil.parseObject(commonPayload.payload, weakSyncCallback.dataClass);
                                    if (data instanceof XPToastModel) {
                                        String alertBizType = ((XPToastModel) data).alertBizType;
                                        // happy-coin toasts go to the dedicated happy-coin listener
                                        if (!TextUtils.isEmpty(alertBizType) && "HAPPYCOIN".equals(alertBizType)) {
                                            // When a happy-coin listener is alive, the payload is
                                            // re-parsed with its dataClass and delivered only to
                                            // it, and the original callback is not called.
                                            // Otherwise the toast goes to the original callback
                                            // like any other data.
                                            WeakSyncCallback happyCoinCallback = this.bizCallbacks.get("TBMOVIE_HAPPYCOIN");
                                            ISyncDataCallback happyCoinListener = happyCoinCallback != null ? (ISyncDataCallback) happyCoinCallback.callbackRef.get() : null;
                                            if (happyCoinListener != null) {
                                                iSyncDataCallback = happyCoinListener;
                                                list.add(JsonUtil.parseObject(commonPayload.payload, happyCoinCallback.dataClass));
                                                iSyncDataCallback.onDataReceive(list);
                                                return;
                                            }
                                        }
                                    }
                                    // Copies logId, read, receive and msgType from the envelope
                                    // onto the parsed message.
                                    if (data instanceof SyncableMsg) {
                                        ((SyncableMsg) data).logId = commonPayload.logId;
                                        ((SyncableMsg) data).read = commonPayload.read;
                                        ((SyncableMsg) data).receive = commonPayload.receive;
                                        ((SyncableMsg) data).LOCAL_msgType = commonPayload.msgType;
                                    }
                                    list.add(data);
                                }
                            } catch (Exception e) {
                                LogUtil.logError("h2", e.getMessage());
                            }
                            iSyncDataCallback.onDataReceive(list);
                        }
                        // Delivered data returns here, so it is not also cached.
                        return;
                    }
                }
                // Cached under the app id so that a later registerBiz for that id can fetch it.
                AccsDataCache.INSTANCE.store(accsDataMo.appId, accsDataMo);
            }
        }
    }

    /**
     * Messages are dropped when no msgCallback has been set.
     */
    public void onImMsgs(ImAccsMsgsModel imAccsMsgsModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, imAccsMsgsModel});
            return;
        }
        IMsgDataCallback iMsgDataCallback = this.msgCallback;
        if (iMsgDataCallback != null) {
            iMsgDataCallback.onDataReceive(imAccsMsgsModel);
        }
    }

    public void setMsgCallback(IMsgDataCallback iMsgDataCallback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, iMsgDataCallback});
            return;
        }
        this.msgCallback = iMsgDataCallback;
    }

    /**
     * The new entry is put before fetch runs, so any lookup made during the fetch already sees it.
     * The singleton instance is passed to the cache.
     */
    @Override
    public <T> void registerBiz(String str, Class<T> cls, ISyncDataCallback<T> iSyncDataCallback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str, cls, iSyncDataCallback});
            return;
        }
        this.bizCallbacks.remove(str);
        this.bizCallbacks.put(str, new WeakSyncCallback<>(str, cls, iSyncDataCallback));
        AccsDataCache.INSTANCE.fetch(instance, str);
    }

    @Override
    public void unregisterBiz(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, str});
            return;
        }
        this.bizCallbacks.remove(str);
    }
}
