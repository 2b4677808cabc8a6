package com.alibaba.yymidservice.appmonitor.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process-wide monitor agent: where points are committed (c), the app's monitor value (e) and
 * the listeners told of each released point (d).
 */
public final class YYMonitorAgent {

    public static final YYMonitorAgent a = new YYMonitorAgent();

    private final List<IMonitorPointListener> listeners = new CopyOnWriteArrayList<>();

    private String version;

    private String module;

    private String pointName;

    private Object monitorValue;

    private YYMonitorAgent() {
    }

    /** Sets the version, module and point that reports are committed under. */
    public void c(String version, String module, String pointName) {
        this.version = version;
        this.module = module;
        this.pointName = pointName;
    }

    /** Adds a listener told of each released point. */
    public void d(IMonitorPointListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Sets the app's monitor value. */
    public void e(Object monitorValue) {
        this.monitorValue = monitorValue;
    }

    public String getVersion() {
        return version;
    }

    public String getModule() {
        return module;
    }

    public String getPointName() {
        return pointName;
    }

    public Object getMonitorValue() {
        return monitorValue;
    }

    void notifyRelease(BaseMonitorPoint point) {
        for (IMonitorPointListener listener : listeners) {
            listener.onRelease(point);
        }
    }
}
