// Stand-in for the client framework's monitoring, logging and start-up helpers (no package registry serves them): no monitor, upload or report runs here.
package com.alipay.mobile.monitor.api;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Map;

public class MonitorFactory {

    public interface FileRetriever {
        void startFileRetrieve(Context context, List<File> files, Map<String, String> info);
    }

    public static class MonitorContext {
        private final DevicePerformanceToolset toolset = new DevicePerformanceToolset();

        public DevicePerformanceToolset getDevicePerformanceToolset() {
            return toolset;
        }

        /** Files handed over are not uploaded. */
        public FileRetriever getFileRetriever() {
            return new FileRetriever() {
                @Override
                public void startFileRetrieve(Context context, List<File> files, Map<String, String> info) {
                }
            };
        }
    }

    private static final MonitorContext CONTEXT = new MonitorContext();

    public static MonitorContext getMonitorContext() {
        return CONTEXT;
    }
}
