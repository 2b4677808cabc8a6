/*
 * Reports image load requests to the devtools network reporter. Each instance takes a fresh id
 * from TrackerManager when it is built and turns it into a request id on first use. The reporter
 * is fetched only when WXEnvironment.c() and TrackerManager.isReporterAvailable() both hold, with
 * an empty reporter used if none is registered. trackRequest sends requestWillBeSent only while
 * isTracking holds.
 */
package com.alibaba.aliweex.interceptor.phenix;

import com.alibaba.aliweex.interceptor.TrackerManager;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.devtools.inspector.network.NetworkEventReporter;
import com.taobao.weex.devtools.inspector.network.NetworkEventReporterManager;
import com.taobao.weex.utils.WXLogUtils;

import java.util.Map;

import javax.annotation.Nullable;

public class PhenixTracker implements IPhenixTracker {
    private static boolean enabled = true;
    private final int trackerId;
    private NetworkEventReporter reporter;
    @Nullable
    private String requestId;

    private PhenixTracker() {
        this.trackerId = TrackerManager.nextId();
        if(WXEnvironment.c() && TrackerManager.isReporterAvailable()) {
            reporter = NetworkEventReporterManager.get();
            if (reporter == null) {
                reporter = NetworkEventReporterManager.newEmptyReporter();
            }
            WXLogUtils.d("PhenixTracker","create new instance -> "+reporter.toString());
        }
    }

    public static IPhenixTracker create() {
        return new PhenixTracker();
    }

    @Override
    public void trackRequest(PhenixCreator creator, Map<String, String> headers) {
        // isTracking rechecks on every call, so an instance built without a reporter never sends
        // anything.
        if (isTracking()) {
            reporter.requestWillBeSent(new PhenixRequestDescriptor(getRequestId(), creator, headers));
        }
    }

    private boolean isTracking() {
        return enabled && WXEnvironment.c() && reporter != null && reporter.isEnabled();
    }

    private String getRequestId() {
        // The id string is built once from trackerId, e.g. id 7 gives "7", and reused for later
        // requests.
        if (null == requestId) {
            requestId = String.valueOf(trackerId);
        }
        return requestId;
    }
}
