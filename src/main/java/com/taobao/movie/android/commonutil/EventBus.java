/*
 * An event helper built on LocalBroadcastManager. Receivers are kept in static maps keyed by
 * EventKey. The singleton observes lifecycles, and on ON_DESTROY it walks lifecycleReceivers. For
 * each key that is itself a destroyed LifecycleOwner, it unregisters that receiver and stops
 * observing that lifecycle. Each receiver reads a JSON payload and its declared class from the
 * intent, parses the payload as its own Type, and logs whether the types match.
 */
package com.taobao.movie.android.commonutil;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.integration.utils.Opt;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ContextHolder;
import unnamed.LogUtil;

public class EventBus implements LifecycleObserver {

    private EventBus() {
    }

    private static final Map<EventKey, EventBroadcastReceiver> receivers = new HashMap<>();
    private static final Map<EventKey, EventBroadcastReceiver> lifecycleReceivers = new HashMap<>();
    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();
    private static volatile EventBus instance;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void unregister() {
        Opt.from(lifecycleReceivers.entrySet()).subscribe(Opt.observe(entrySet -> {
            EventKey eventKey = entrySet.getKey();
            if (eventKey instanceof LifecycleOwner) {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) eventKey;
                // DESTROYED is the lowest Lifecycle.State, so this test passes only for owners
                // already in DESTROYED.
                if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
                    LocalBroadcastManager.getInstance(ContextHolder.getInstance().getContext()).unregisterReceiver(entrySet.getValue());
                    lifecycleOwner.getLifecycle().removeObserver(instance);
                }
            }
        }));
    }

    /**
     * Matches when the type's string equals or contains the class name. For example,
     * "java.util.List<com.x.Foo>" contains "com.x.Foo", so it matches Foo, which makes the equals
     * test a subset of the contains test. A null on either side gives false.
     */
    private static boolean matchesType(Type type, Class clz) {
        if (type == null || clz == null) {
            return false;
        }
        return type.toString().equals(clz.getName()) || type.toString().contains(clz.getName());
    }




    /**
     * A marker interface with no methods; unregister only acts on keys that also implement
     * LifecycleOwner.
     */
    public interface EventKey<T> {
    }

    static class EventBroadcastReceiver<T> extends BroadcastReceiver {

        EventKey<T> key;
        /**
         * The target for parsing the JSON extra and for type matching; key only appears in the log
         * line.
         */
        Type type;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            LogUtil.d("LocalBroadcastManager", "onReceive: " + intent.getAction());
            try {

                String json = intent.getStringExtra("com.taobao.movie.action.event.bus.extra");
                // A ClassCastException here, or a parse failure below, is caught and printed
                // rather than thrown.
                Class extraType = (Class<?>) intent.getSerializableExtra("com.taobao.movie.action.event.bus.extra.class");

                JSON.parseObject(json, type);
                LogUtil.d("LocalBroadcastManager", "onReceive: " + json
                        + ", " + matchesType(type, extraType)
                        + ", " + key);
                matchesType(type, extraType);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
