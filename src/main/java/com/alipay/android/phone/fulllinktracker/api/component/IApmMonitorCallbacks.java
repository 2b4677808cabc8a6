package com.alipay.android.phone.fulllinktracker.api.component;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;

/**
 * Hooks of the APM monitor that the driver api calls: run for a lean-time key of a link, and
 * record the memory info when going back from a page.
 */
public interface IApmMonitorCallbacks {

    void run(IFLLog log, String leanTimeKey, String linkKey);

    void recordBackMeminfo(IFLLog log, ChainPointWorker chainPointWorker, String fullLinkId, String pageName, boolean isMicro);
}
