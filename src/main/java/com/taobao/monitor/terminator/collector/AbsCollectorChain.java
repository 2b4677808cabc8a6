/*
 * Base link of a collector chain that makes two passes over one Activity. prepareCollect walks the
 * chain first; each link asks condition whether it will act and, if so, calls onPrepare. collect
 * then walks the chain again; each acting link passes its onAction map to the Call, and the last
 * link calls onCompleted. needAction carries each link's decision between the passes, so
 * prepareCollect must run before collect.
 */
package com.taobao.monitor.terminator.collector;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.Executor;

import unnamed.ConfigStore3;

abstract public class AbsCollectorChain implements CollectorChain {

    private final String type;
    private CollectorChain next = null;
    /**
     * Stays false until prepareCollect runs. A link in that state is skipped by collect but still
     * forwards to the next link.
     */
    private boolean needAction = false;

    public AbsCollectorChain(String type) {
        if (type == null) {
            throw new IllegalArgumentException();
        }
        this.type = type;
    }

    @Override
    public final CollectorChain next(CollectorChain collectorChain) {
        if (collectorChain == null) {
            throw new IllegalArgumentException();
        }
        next = collectorChain;
        // Returns the new link so that calls can be chained: a.next(b).next(c) builds a→b→c.
        return next;
    }

    @Override
    public final void collect(final Activity activity, final Call call) {
        if (activity == null || call == null) {
            throw new IllegalArgumentException();
        }
        // With no executor, the chain continues inline. Otherwise the rest of the chain runs on
        // that executor, so onCompleted may arrive on another thread.
        Executor executor = threadOn();
        if (executor == null) {
            doNext(activity, call);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    doNext(activity, call);
                }
            });
        }

    }

    private void doNext(Activity activity, Call call) {
        if (needAction) {
            Map<String, Object> action = onAction(activity);
            // The map from onAction is passed on unchanged, even when it is null.
            call.onCall(type, action);
        }
        if (next != null) {
            next.collect(activity, call);
        } else {
            // Only the tail link reaches this branch, once per collect.
            call.onCompleted();
        }
    }

    protected Executor threadOn() {
        return null;
    }

    abstract public Map<String, Object> onAction(Activity activity);

    @Override
    public final void prepareCollect(Activity activity) {
        needAction = condition();
        if (needAction) {
            onPrepare(activity);
        }
        if (next != null) {
            next.prepareCollect(activity);
        }
    }

    protected void onPrepare(Activity activity) {

    }

    protected boolean condition() {
        // Each chain type is switched on or off by the ConfigStore3 key with the same name, and it
        // defaults to on when that key is unset.
        return ConfigStore3.getBoolean(type, true);
    }

}
