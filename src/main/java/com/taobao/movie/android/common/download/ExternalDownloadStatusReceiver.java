/*
 * Sends download status broadcasts to the callbacks registered for each URL. A static concurrent
 * map from URL to a list of callbacks is filled by addListener and read by onReceive, which
 * branches on the "status" extra. "prepare" calls onStart and "downloading" calls onProgress.
 * "finish", "fail" and "cancel" call the final callback and then remove every listener for that
 * URL. Because the map is static, registrations last for the life of the process and are shared by
 * all receiver instances.
 */
package com.taobao.movie.android.common.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


public class ExternalDownloadStatusReceiver extends BroadcastReceiver {
    /**
     * Keyed by download URL; an entry stays until a finish, fail or cancel broadcast for that URL
     * removes it.
     */
    private static Map<String, List<DownloadCallback>> listenersByUrl = new ConcurrentHashMap<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        List<DownloadCallback> downloadCallbacks;
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        String downloadUrl = intent.getStringExtra("downloadUrl");

        // A broadcast with no URL, or for a URL with no listeners, is ignored.
        if (downloadUrl != null) downloadCallbacks = listenersByUrl.get(downloadUrl);
        else {
            downloadCallbacks = null;
        }
        DownloadRequest req;
        Iterator<DownloadCallback> iterator;
        if (downloadCallbacks != null) {
            req = (DownloadRequest)intent.getParcelableExtra("downloadRequest");
            String status = intent.getStringExtra("status");

            // A missing or unknown status does nothing and keeps the listeners registered.
            if ("prepare".equals(status)) {
                for (DownloadCallback downloadCallback : downloadCallbacks)
                    downloadCallback.onStart(req);
            }
            else if ("downloading".equals(status)) {
                // Progress defaults to 0 when the extra is absent.
                int progress = intent.getIntExtra("progress", 0);
                for (DownloadCallback downloadCallback : downloadCallbacks)
                    downloadCallback.onProgress(req, progress);
            }
            else if ("finish".equals(status)) {
                String filePath = intent.getStringExtra("filePath");
                for (iterator = downloadCallbacks.iterator(); iterator.hasNext(); ) { DownloadCallback downloadCallback = iterator.next();
                    downloadCallback.onFinished(req, filePath);
                }
                // The whole entry is removed only after every callback has been notified. A later
                // broadcast for the same URL reaches no one until addListener registers again.
                removeListeners(downloadUrl);
            }
            else if ("fail".equals(status)) {
                String errorMsg = intent.getStringExtra("errorMsg");
                // The error code defaults to 0 when the extra is absent.
                int errorCode = intent.getIntExtra("errorCode", 0);
                for (iterator = downloadCallbacks.iterator(); iterator.hasNext(); ) { DownloadCallback downloadCallback = iterator.next();
                    downloadCallback.onError(req, errorCode, errorMsg);
                }
                removeListeners(downloadUrl);
            }
            else if ("cancel".equals(status)) {
                for (iterator = downloadCallbacks.iterator(); iterator.hasNext(); ) { DownloadCallback downloadCallback = iterator.next();
                    downloadCallback.onCancel(req);
                }
                removeListeners(downloadUrl); }
        }
    }

    private static void removeListeners(String downloadUrl) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        listenersByUrl.remove(downloadUrl);
    }

    public static void addListener(String downloadUrl, DownloadCallback listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // A null URL or listener is ignored; a ConcurrentHashMap would also reject a null key.
        if ((downloadUrl == null) || (listener == null)) {
            return;
        }

        // Reuses the list already stored for this URL, or creates a new one; the put below stores
        // it in either case.
        List<DownloadCallback> listeners = null;
        if (listenersByUrl.containsKey(downloadUrl)) {
            if (listenersByUrl.get(downloadUrl) == null)
                listeners = new ArrayList<>();
            else
                listeners = listenersByUrl.get(downloadUrl);
        }
        else {
            listeners = new ArrayList<>();
        }

        listenersByUrl.put(downloadUrl, listeners);

        // A callback already present for this URL, judged by equals, is not added again, so it is
        // notified once per broadcast.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }
}
