package com.youku.arch.solid;

import com.youku.arch.solid.lifecycle.OnSoGroupStatusChangeListener;
import com.youku.arch.solid.lifecycle.SolidRequest;
import com.youku.arch.solid.lifecycle.SolidResponse;

import unnamed.SoGroupRequest;

/**
 * Stand-in for the dynamic library service (not part of this build). Nothing can be downloaded:
 * every library is waiting to download, has no path, and a group request fails at once.
 */
public final class SolidServer {
    /** The code a failed request reports: no service. */
    public static final int ERROR_NO_SERVICE = -1;

    private SolidServer() {
    }

    public static Status getStatus(SolidRequest request) {
        return Status.WAIT_TO_DOWNLOAD;
    }

    public static SolidResponse getSoInfo(SolidRequest request) {
        SolidResponse response = new SolidResponse();
        response.name = request == null ? null : request.name;
        return response;
    }

    public static void requestGroup(SolidRequest request, OnSoGroupStatusChangeListener listener) {
        if (listener == null) {
            return;
        }
        SoGroupRequest groupRequest = new SoGroupRequest(1);
        groupRequest.soGroupName = request == null ? null : request.name;
        listener.onSoGroupDownloadFail(groupRequest, ERROR_NO_SERVICE);
    }
}
