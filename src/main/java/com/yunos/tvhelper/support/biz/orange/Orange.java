/*
 * Keeps one process-wide config provider that mirrors remote, namespaced configuration into a
 * typed local store. Construction creates the store and registers one listener for every
 * namespace. Each update is posted to MyHandler, so the store is written on the handler's thread
 * rather than the caller's. There, the namespace's full current config map is re-read and pushed
 * into the store as Properties, and getConfig reads a typed entity back out. destroy() clears the
 * singleton before cleanup, so messages still in flight see isCreated() as false and are dropped.
 */
package com.yunos.tvhelper.support.biz.orange;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.yunos.tvhelper.support.api.OrangePublic.ConfigProvider;
import com.yunos.tvhelper.support.api.OrangePublic.IOCfg;
import com.yunos.tvhelper.support.api.OrangePublic.OrangeNamespace;
import com.yunos.tvhelper.support.api.ocfg.AppOCfg_multiscreen;

import java.util.Map;
import java.util.Properties;

import unnamed.OConfigListener;
import unnamed.OConfigManager;
import unnamed.OConfigStore;

public class Orange implements ConfigProvider {
    private String logTag() {
        return LogEx.tag(this);
    }

    /**
     * Null outside create()/destroy(); create() asserts it is null, so a second create without an
     * intervening destroy fails the assertion.
     */
    private static Orange instance = null;

    public static void create() {
        AssertEx.logic(null == instance);

        instance = new Orange();
    }

    public static void destroy() {
        if (null == instance)
            return;

        // The field is cleared before cleanup runs, so isCreated() already reports false while the
        // listener and store are being torn down.
        Orange tmp = instance;
        instance = null;
        tmp.cleanup();
    }

    public static Orange get() {
        AssertEx.logic(null != instance);
        return instance;
    }

    static boolean isCreated() {
        return null != instance;
    }

    private Orange() {
        LogEx.i(logTag(), "hit");

        // The handler and configListener field initializers have already run before this body, so
        // the listener registered below can post to handler at once.
        OConfigStore.create();

        // Register Orange listeners
        OConfigManager.getInstance().registerListener(OrangeNamespace.namespaces(), new OConfigListener() {

            @Override
            public void onConfigUpdate(String namespace, Map<String, String> configs) {
                LogEx.i(logTag(), "hit, namespace: " + namespace);
                // The update is not applied here; it is queued so the store only changes on the
                // handler's thread.
                handler.postMethod(MyHandler.MethodType.OCONFIG_LISTENER, namespace, configs);
            }

        }, false);
    }

    private void cleanup() {
        LogEx.i(logTag(), "hit");

        // Cancel any message that we had not yet dealt with
        handler.cancelAll();

        // Deregister Orange listeners
        OConfigManager.getInstance().unregisterListener(OrangeNamespace.namespaces());

        OConfigStore.destroy();
    }

    @NonNull
    public <T extends IOCfg> T getConfig(OrangeNamespace namespace, Class<T> classOfT) {
        AssertEx.logic(null != namespace);
        AssertEx.logic(null != classOfT);

        // Touch Orange first
        OConfigManager.getInstance().getConfigs(namespace.mNamespace);

        // Get exact config entity
        T entity = OConfigStore.getInstance().getConfig(namespace, classOfT);
        return entity;
    }

    @Override
    public AppOCfg_multiscreen getConfig() {
        return getConfig(OrangeNamespace.MULTISCREEN, AppOCfg_multiscreen.class);
    }

    private OConfigListener configListener = new OConfigListener() {

        @Override
        public void onConfigUpdate(String namespace, Map<String, String> configs) {
            LogEx.i(logTag(), "namespace: " + namespace + ", args: " + JSON.toJSONString(configs));

            // The configs argument is only logged. The store receives the manager's current full
            // map for the namespace, copied into Properties, and a namespace with no matching enum
            // entry is ignored.
            for (OrangeNamespace entity : OrangeNamespace.values()) {
                if (entity.mNamespace.equals(namespace)) {
                    Properties props = new Properties();
                    props.putAll(OConfigManager.getInstance().getConfigs(entity.mNamespace));
                    OConfigStore.getInstance().updateConfig(entity, props);
                    break;
                }
            }
        }
    };

    static class MyHandler extends Handler {

        public enum MethodType {
            OCONFIG_LISTENER,
        }

        private Orange orange = null;

        /**
         * The no-argument super() binds the handler to the Looper of the thread constructing
         * Orange, and queued updates are applied on that thread.
         */
        MyHandler(Orange orange) {
            super();
            AssertEx.logic(null != orange);

            this.orange = orange;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.what is the ordinal written by postMethod and msg.obj is its varargs array, so
            // for OCONFIG_LISTENER pl[0] is the namespace and pl[1] is the config map.
            MyHandler.MethodType type = MyHandler.MethodType.values()[msg.what];
            Object[] pl = (Object[]) msg.obj;
            LogEx.i("", "message: " + type);

            // Messages delivered after destroy() are dropped because isCreated() is false by then.
            if (MethodType.OCONFIG_LISTENER == type && Orange.isCreated()) {
                orange.configListener.onConfigUpdate((String) pl[0], (Map<String, String>) pl[1]);
            }
        }

        void postMethod(MethodType type, Object... pl) {
            sendMessage(obtainMessage(type.ordinal(), pl));
        }

        /**
         * Removes queued messages of every MethodType by ordinal; a message already being handled
         * is not affected.
         */
        void cancelAll() {
            for (MethodType type : MethodType.values()) {
                removeMessages(type.ordinal());
            }
        }
    }

    private Orange.MyHandler handler = new MyHandler(this);
}
