// Stand-in for the real-person identity verification SDK (no package registry serves it): no verification can run; nothing is sent.
package rpsdk.core.internal.biz.entry.impl;

import com.alibaba.security.realidentity.service.track.model.TrackLog;

public class BizEntry {
    /** Records a tracking log for a verification; dropped here. */
    public void a(String verifyToken, TrackLog log) {
    }
}
