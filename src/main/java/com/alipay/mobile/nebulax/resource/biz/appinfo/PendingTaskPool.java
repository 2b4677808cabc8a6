/*
 * Holds waiting download requests in arrival order, keeping at most one per URL. A queue gives the
 * order and a map indexes the same Pair by URL; every method locks on the queue so the two always
 * change together.
 */
package com.alipay.mobile.nebulax.resource.biz.appinfo;

import android.util.Pair;

import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.PackageDownloadRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

class PendingTaskPool {

    private final Queue<Pair<PackageDownloadRequest, PackageDownloadCallback>> queue
            = new ConcurrentLinkedQueue<>();
    /**
     * A plain HashMap guarded by the queue's lock, holding the same Pair instances as the queue so
     * remove can find the queued entry.
     */
    private final Map<String, Pair<PackageDownloadRequest, PackageDownloadCallback>> pendingByUrl
            = new HashMap<>();

    final void add(PackageDownloadRequest request, PackageDownloadCallback cb) {
        synchronized (queue) {
            // A second request for a queued URL is ignored, and its callback is not kept.
            if (!pendingByUrl.containsKey(request.getDownloadUrl())) {
                Pair<PackageDownloadRequest, PackageDownloadCallback> pair = new Pair<>(request, cb);
                pendingByUrl.put(request.getDownloadUrl(), pair);
                queue.add(pair);
            }
        }
    }

    /**
     * Returns null when nothing is queued.
     */
    final Pair<PackageDownloadRequest, PackageDownloadCallback> poll() {
        synchronized (queue) {
            final Pair<PackageDownloadRequest, PackageDownloadCallback> next = queue.poll();
            if (next != null) {
                pendingByUrl.remove(next.first.getDownloadUrl());
            }
            return next;
        }
    }

    final void remove(String downloadUrl) {
        synchronized (queue) {
            Pair<PackageDownloadRequest, PackageDownloadCallback> pair =
                    pendingByUrl.remove(downloadUrl);
            if (pair != null) {
                // A linear scan of the queue for that Pair.
                queue.remove(pair);
            }
        }
    }
}
