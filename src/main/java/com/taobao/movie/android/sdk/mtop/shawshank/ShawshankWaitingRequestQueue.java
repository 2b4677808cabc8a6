/*
 * Holds one process-wide static list of pending request wrappers, with no synchronization. Callers
 * add and remove wrappers and read a snapshot copy, so looping over the snapshot is not disturbed
 * when the live list changes.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.util.ArrayList;

import unnamed.AppLogger;

/**
 * 维护着异步请求队列，不是线程安全的
 */
public class ShawshankWaitingRequestQueue {

    public static final String TAG = ShawshankWaitingRequestQueue.class.getSimpleName();

    /**
     * The list is shared by all callers for the life of the class. removeAll is the only call that
     * empties it in one step.
     */
    private static ArrayList<ShawshankRequestWrapper> shawshankRequestQueue = new ArrayList<>();

    /**
     * Returns a new list holding the same wrapper objects, a shallow copy. Callers can therefore
     * remove entries from the live queue while looping over the result.
     */
    public static ArrayList<ShawshankRequestWrapper> getRequestQueue() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return cloneQueue();
    }

    public static void addToQueue(ShawshankRequestWrapper request) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Null is ignored and a wrapper already present by equals is skipped, so each wrapper
        // appears at most once. The contains check makes every add linear in the queue size.
        if (request != null && !shawshankRequestQueue.contains(request)) {
            shawshankRequestQueue.add(request);
            AppLogger.d(TAG, "addToQueue size=" + shawshankRequestQueue.size());
        }
    }

    public static void removeFromQueue(ShawshankRequestWrapper request) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (request != null) {
            // ArrayList.remove(Object) drops the first equal element; a wrapper not in the queue
            // leaves the list unchanged.
            shawshankRequestQueue.remove(request);
            AppLogger.d(TAG, "removeFromQueue size=" + shawshankRequestQueue.size());
        }
    }

    public static void removeAll() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AppLogger.d(TAG, "removeAll");
        shawshankRequestQueue.clear();
    }

    private static ArrayList<ShawshankRequestWrapper> cloneQueue() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ArrayList<ShawshankRequestWrapper> requests = new ArrayList<>();
        for (int i = 0; i < shawshankRequestQueue.size(); i++) {
            ShawshankRequestWrapper request = shawshankRequestQueue.get(i);
            requests.add(request);
        }
        return requests;
    }
}
