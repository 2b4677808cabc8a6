/*
 * Base class for routers that read packages from MsgRouter's shared source stream. init subscribes
 * to the source once, on the computation scheduler, and feeds it through the IMsgRouter$1 filter
 * into the observer the subclass builds. Subclasses supply getType, isBlocked and createObserver.
 * The filter uses the first two to pick packages, and mode-10001 packages go into the queues map
 * instead of the observer.
 */
package com.taobao.tao.messagekit.base.model;

import com.pnf.dex2jar0;
import com.taobao.tao.messagekit.base.MsgRouter;
import com.taobao.tao.messagekit.core.model.Package;
import com.taobao.tao.messagekit.core.utils.LRUQueue;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import java.util.concurrent.ConcurrentHashMap;

import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * @brief 消息分拣器
 */
public abstract class IMsgRouter {
    private boolean initialized;
    /**
     * Buffers filled by IMsgRouter$1 for mode-10001 packages, keyed by bizCode followed by topic.
     */
    ConcurrentHashMap<String, LRUQueue<Package>> queues = new ConcurrentHashMap<>(16);

    public abstract boolean isBlocked(Package pkg);

    public abstract Observer<Package> createObserver();

    public abstract int getType();

    public void init() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Calls after the first do nothing, so repeated init does not subscribe this router to the
        // source a second time.
        if (!initialized) {
            MsgLog.log("IMsgRouter", "init");
            // subscribeOn moves the subscription onto the computation scheduler. createObserver is
            // called here, once for the init call that subscribes.
            MsgRouter.getInstance().getSource().observe().subscribeOn(Schedulers.computation())
                    .filter(new IMsgRouter$1(this)).subscribe(createObserver());
            initialized = true;
        }
    }
}
