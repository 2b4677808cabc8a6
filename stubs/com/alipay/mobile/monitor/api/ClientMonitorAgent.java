// Stand-in for the client framework's monitoring, logging and start-up helpers (no package registry serves them): no monitor, upload or report runs here.
package com.alipay.mobile.monitor.api;

import java.util.Map;

/** The client monitor; it makes no report here, so report listeners are never called. */
public class ClientMonitorAgent {

    public interface IReportListener {
        void onBeforeReport();

        void onAfterReport();
    }

    public static void setAnalysedRunnableSwitcher(Map<String, Boolean> switcher) {
    }

    public static void putLinkedExtParam(String key, String value) {
    }

    public static void addReportListener(IReportListener listener) {
    }
}
