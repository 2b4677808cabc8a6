// Stand-in for the client framework's monitoring, logging and start-up helpers (no package registry serves them): no monitor, upload or report runs here.
package com.alipay.mobile.common.logging.api.monitor;

import java.util.Map;

public interface MonitorLogger {
    void mtBizReport(String bizType, String subType, String code, Map<String, String> params);
}
