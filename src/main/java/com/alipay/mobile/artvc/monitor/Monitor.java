package com.alipay.mobile.artvc.monitor;

/**
 * Watches one device condition (network, phone calls, leaving the app) while a call runs.
 */
public interface Monitor {
    void startMonitor();

    void stopMonitor();
}
