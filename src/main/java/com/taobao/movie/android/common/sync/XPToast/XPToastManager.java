/*
 * Subscribes a callback to the sync channel under the "TBMOVIE_POINT" key and hands the first
 * received XPToastModel to whichever XPToastArrival was last set. Creating the lazy singleton
 * installs SyncDispatcher into SyncUsageRegistry, and register() must then be called before any
 * data flows. Incoming lists are dropped when they are empty or no user is logged in. Otherwise
 * delivery is posted to the main looper, and the arrival field is read only when that post runs.
 */
package com.taobao.movie.android.common.sync.XPToast;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.accs.ISyncDataCallback;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.SyncDispatcher;
import unnamed.SyncUsageRegistry;

/**
 * Receives XP toast data from the sync channel and forwards it to the registered arrival.
 */
public class XPToastManager {
    private static transient ISurgeon $surgeonFlag;
    private static XPToastManager instance;
    private XPToastArrival arrival;
    /**
     * The anonymous callback keeps a reference to this manager and passes it to handleData as
     * XPToastManager.this.
     */
    private ISyncDataCallback<XPToastModel> dataCallback = new ISyncDataCallback<XPToastModel>() {
        private static transient ISurgeon $surgeonFlag;

        @Override // com.taobao.movie.android.common.accs.ISyncDataCallback
        public void onDataReceive(List<XPToastModel> list) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, list});
            } else {
                XPToastManager.handleData(XPToastManager.this, list);
            }
        }
    };

    private XPToastManager() {
        // The dispatcher is built from MovieAppInfo's application, so that must be available
        // before the first getInstance().
        SyncUsageRegistry.INSTANCE.setSyncUsage(SyncDispatcher.getInstance(MovieAppInfo.getInstance().getApplication()));
    }

    /**
     * Static, with the manager passed explicitly by the callback; the list may arrive on any
     * thread, so it is handed to the main thread.
     */
    static void handleData(final XPToastManager manager, final List list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{manager, list});
        } else if (!CollectionUtils6.isEmpty(list) && LoginHelper.isLoggedIn()) {
            // deliver the first model on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override // java.lang.Runnable
                public void run() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                    } else if (manager.arrival != null) {
                        // Only element 0 is delivered. For example, a list of three models
                        // produces one call with the first model, and the other two are dropped.
                        // If the arrival is null when the post runs, nothing is delivered.
                        manager.arrival.onXPToastReceived((XPToastModel) list.get(0));
                    }
                }
            });
        }
    }

    public static XPToastManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (XPToastManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new XPToastManager();
        }
        return instance;
    }

    public synchronized void register() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            // Synchronized on this manager; each call hands the registry the same callback object.
            SyncUsageRegistry.INSTANCE.register("TBMOVIE_POINT", XPToastModel.class, this.dataCallback);
        }
    }

    public void setArrival(XPToastArrival arrival) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, arrival});
        } else {
            // Replaces any earlier arrival, which then receives only deliveries whose posted
            // runnable ran before this call.
            this.arrival = arrival;
        }
    }
}
