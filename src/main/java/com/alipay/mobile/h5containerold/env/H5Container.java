/*
 * Keeps one process-wide service and one messenger as static singletons. The service stores
 * sessions by id in insertion order and holds a key-value store that pages share. It answers every
 * page-making, child and plugin call with null or false. The messenger walks an intent from its
 * target node up the parent chain and stops at the first node that takes it. An intent with no
 * target starts at the service, whose null parent and refusing handlers end the walk with false.
 */
package com.alipay.mobile.h5containerold.env;

import com.alipay.mobile.h5containerold.api.H5Bundle;
import com.alipay.mobile.h5containerold.api.H5Context;
import com.alipay.mobile.h5containerold.api.H5CoreNode;
import com.alipay.mobile.h5containerold.api.H5Data;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5Page;
import com.alipay.mobile.h5containerold.api.H5PluginManager;
import com.alipay.mobile.h5containerold.api.H5Service;
import com.alipay.mobile.h5containerold.api.H5Session;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry to the old web container. Stand-in: there is no page engine in this app, so the service
 * makes no pages (createPage answers null, startPage/startFakePage false). It keeps the sessions
 * it is given and the data pages share, and the messenger hands an intent to its target node and
 * then up the parents until one handles it.
 */
public class H5Container {

    /**
     * Both getService and the messenger's no-target fallback use this one instance, so its
     * sessions and data are shared across the process.
     */
    private static final ServiceImpl SERVICE = new ServiceImpl();
    private static final Messenger MESSENGER = new Messenger();

    public static H5Service getService() {
        return SERVICE;
    }

    public static Messenger getMesseger() {
        return MESSENGER;
    }

    /** Delivers intents to the node they target. */
    public static class Messenger {
        /** True when a node handled the intent. */
        public boolean sendIntent(H5Intent intent) {
            // A null intent is reported as unhandled rather than throwing.
            if (intent == null) {
                return false;
            }
            H5CoreNode node = intent.getTarget();
            if (node == null) {
                node = SERVICE;
            }
            // On each node, interceptIntent is asked first, and handleIntent runs only when that
            // returns false. For example, a page whose parent is a session is tried first, then
            // the session, and the walk ends with false once getParent gives null.
            for (; node != null; node = node.getParent()) {
                if (node.interceptIntent(intent) || node.handleIntent(intent)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static final class MapData implements H5Data {
        /**
         * ConcurrentHashMap throws on null keys or values. That is why every method below checks
         * for null before touching the map.
         */
        private final Map<String, String> values = new ConcurrentHashMap<>();

        @Override
        public void set(String key, String value) {
            // A null value is dropped rather than stored, so set(key, null) leaves any earlier
            // value in place instead of clearing it.
            if (key != null && value != null) {
                values.put(key, value);
            }
        }

        @Override
        public String get(String key) {
            return key == null ? null : values.get(key);
        }

        @Override
        public String remove(String key) {
            return key == null ? null : values.remove(key);
        }

        @Override
        public boolean has(String key) {
            return key != null && values.containsKey(key);
        }
    }

    private static final class ServiceImpl implements H5Service {
        /**
         * Insertion order is what getTopSession reads. Every access goes through the synchronized
         * methods because LinkedHashMap is not thread-safe on its own.
         */
        private final Map<String, H5Session> sessions = new LinkedHashMap<>();
        /**
         * setData replaces this store, and a null passed there is kept and later returned by
         * getData.
         */
        private H5Data data = new MapData();

        @Override
        public synchronized boolean addSession(H5Session session) {
            // The first session with a given id wins. Adding a second session with id "a" returns
            // false and leaves the first in place.
            if (session == null || session.getId() == null || sessions.containsKey(session.getId())) {
                return false;
            }
            sessions.put(session.getId(), session);
            return true;
        }

        @Override
        public synchronized boolean removeSession(String sessionId) {
            return sessionId != null && sessions.remove(sessionId) != null;
        }

        @Override
        public synchronized H5Session getSession(String sessionId) {
            return sessionId == null ? null : sessions.get(sessionId);
        }

        @Override
        public synchronized H5Session getTopSession() {
            // The loop keeps the last value seen, which is the most recently inserted session, and
            // gives null when there are none. Removing a session and adding it back moves it to
            // the end.
            H5Session top = null;
            for (H5Session session : sessions.values()) {
                top = session;
            }
            return top;
        }

        @Override
        public H5Page createPage(H5Context h5Context, H5Bundle params) {
            return null;
        }

        @Override
        public boolean startPage(H5Context context, H5Bundle params) {
            return false;
        }

        @Override
        public boolean startFakePage(H5Context context, H5Bundle params) {
            return false;
        }

        /**
         * Only sessions are dropped; the shared data stays as it was.
         */
        @Override
        public synchronized boolean exitService() {
            sessions.clear();
            return true;
        }

        @Override
        public boolean addChild(H5CoreNode child) {
            return false;
        }

        @Override
        public boolean removeChild(H5CoreNode child) {
            return false;
        }

        @Override
        public void setParent(H5CoreNode parent) {
        }

        /**
         * A null parent makes the service the end of every chain the messenger walks.
         */
        @Override
        public H5CoreNode getParent() {
            return null;
        }

        @Override
        public H5PluginManager getPluginManager() {
            return null;
        }

        @Override
        public void sendIntent(String type, JSONObject param) {
        }

        @Override
        public void setData(H5Data data) {
            this.data = data;
        }

        @Override
        public H5Data getData() {
            return data;
        }

        @Override
        public boolean interceptIntent(H5Intent intent) {
            return false;
        }

        @Override
        public boolean handleIntent(H5Intent intent) {
            return false;
        }

        @Override
        public void onRelease() {
        }
    }
}
