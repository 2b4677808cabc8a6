package com.youku.arch.solid;

import com.youku.arch.solid.lifecycle.OnSoGroupStatusChangeListener;

import unnamed.SoGroupRequest;
import unnamed.StatusResult;

/**
 * Stand-in for the library group loader of the dynamic library service (not part of this build).
 * No group is on the device and none can be downloaded: status queries answer WAIT_TO_DOWNLOAD
 * with no path, and a load is answered at once with DOWNLOAD_FAIL.
 */
public final class SoGroupLoader {
    private SoGroupLoader() {
    }

    private static StatusResult result(Status status) {
        StatusResult result = new StatusResult();
        result.code = String.valueOf(status == Status.DOWNLOAD_FAIL ? SolidServer.ERROR_NO_SERVICE : 0);
        result.status = status;
        return result;
    }

    public static Status getStatus(SoGroupRequest request) {
        return Status.WAIT_TO_DOWNLOAD;
    }

    /** The group's state; message would hold the library path once it is on the device. */
    public static StatusResult getSoGroupDetail(SoGroupRequest request) {
        return result(Status.WAIT_TO_DOWNLOAD);
    }

    public static StatusResult load(SoGroupRequest request) {
        return result(Status.WAIT_TO_DOWNLOAD);
    }

    public static void loadSoGroup(SoGroupRequest request, OnSoGroupStatusChangeListener listener) {
        if (listener == null) {
            return;
        }
        listener.onSoGroupDownloadFail(request, SolidServer.ERROR_NO_SERVICE);
        listener.onResponse(result(Status.DOWNLOAD_FAIL));
    }

    public static void registerListener(SoGroupRequest request, OnSoGroupStatusChangeListener listener) {
    }
}
