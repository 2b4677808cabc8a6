package com.alibaba.ariver.tracedebug.bean;

import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tracedebug.core.TraceDataReporter;
import com.alibaba.ariver.tracedebug.core.TraceDebugEngine;

import java.net.URLEncoder;

/**
 * TraceData bean class.
 *
 */
public class TraceDataBean {
    /**
     * Guards sPool and sPoolSize, which both obtain and recycle read and change.
     */
    private static final Object sPoolLock= new Object();

    /** Maximum number of elements kept in the pool. */
    private static final int MAX_POOL_SIZE = 10;
    /**
     * Head of a singly linked free list chained through nextInPool. sPoolSize counts its entries
     * and never exceeds MAX_POOL_SIZE.
     */
    private static TraceDataBean sPool;
    private static int sPoolSize = 0;
    /** Next element in the pool. */
    private TraceDataBean nextInPool;
    private int flags;
    private String name;
    private String category;
    private long startTime;
    private long endTime;
    private String data;

    /**
     * Obtain a trace data.
     * @param name The name of the event.
     * @param category The category of the event.
     * @param time The event time(in millis).
     * @param data The data of the event.
     * @return The trace data.
     */
    public static TraceDataBean obtain(String name, String category, long time, String data) {
        return obtain(RVProxy.get(TraceDebugEngine.class).getClientType(), name, category, time, time, data);
    }

    /**
     * Obtain a trace data.
     * @param name The name of the event.
     * @param category The category of the event.
     * @param startTime The start time(in millis) of the event.
     * @param endTime The end time(in millis) of the event.
     * @param data The data of the event.
     * @return The trace data.
     */
    public static TraceDataBean obtain(String name, String category, long startTime, long endTime, String data) {
        return obtain(RVProxy.get(TraceDebugEngine.class).getClientType(), name, category, startTime, endTime, data);
    }

    /**
     * Obtain a trace data.
     * @param clientType The client type.
     * @param name The name of the event.
     * @param category The category of the event.
     * @param time The event time(in millis).
     * @param data The data of the event.
     * @return The trace data.
     */
    public static TraceDataBean obtain(String clientType, String name, String category, long time, String data) {
        return obtain(clientType, name, category, time, time, data);
    }

    /**
     * Obtain a trace data.
     * @param clientType The client type.
     * @param name The name of the event.
     * @param category The category of the event.
     * @param startTime The start time(in millis) of the event.
     * @param endTime The end time(in millis) of the event.
     * @param data The data of the event.
     * @return The trace data.
     */
    public static TraceDataBean obtain(String clientType, String name, String category, long startTime, long endTime, String data) {
        // Times are stored relative to a startup base. An empty clientType uses the appx base, any
        // other uses the tiny app base. For example, startTime 1500 with base 1000 is stored as
        // 500.
        TraceDataReporter reporter = RVProxy.get(TraceDebugEngine.class).getReporter();
        long appxStartupBaseTime = reporter.getAppxStartupBaseTime();
        long tinyAppStartupBaseTime = reporter.getTinyAppStartupBaseTime();
        long baseStartTime;
        long baseEndTime;
        if(TextUtils.isEmpty(clientType)) {
            baseStartTime = startTime - appxStartupBaseTime;
            baseEndTime = endTime - appxStartupBaseTime;
        } else {
            baseStartTime = startTime - tinyAppStartupBaseTime;
            baseEndTime = endTime - tinyAppStartupBaseTime;
        }

        // The offsets are computed before the lock, so only the pop and the field writes run under
        // it.
        synchronized (sPoolLock) {
            if (sPool != null) {
                TraceDataBean m = sPool;
                sPool = m.nextInPool;
                // Unlink the reused bean so it holds no reference into the rest of the pool.
                m.nextInPool = null;
                // Resetting flags to 0 lets this bean be recycled again, since recycle skips beans
                // whose flags is 1.
                m.flags = 0;
                if(TextUtils.isEmpty(clientType)) {
                    m.name = name;
                } else {
                    // A non-empty clientType prefixes the name, so clientType "a" and name "b"
                    // give "a_b".
                    m.name = String.format("%s_%s", clientType, name);
                }
                m.category = category;
                m.startTime = baseStartTime;
                m.endTime = baseEndTime;
                m.data = data;
                sPoolSize--;
                return m;
            }
        }
        // The pool is empty, so a new bean is built. Its flags starts at 0.
        return new TraceDataBean(clientType, name, category, baseStartTime, baseEndTime, data);
    }

    private TraceDataBean(String clientType, String name, String category, long startTime, long endTime, String data) {
        if(TextUtils.isEmpty(clientType)) {
            this.name = name;
        } else {
            this.name = String.format("%s_%s", clientType, name);
        }
        this.category = category;
        this.startTime = startTime;
        this.endTime = endTime;
        this.data = data;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Return this bean to the pool.
     * Calling this function allows the pool to reuse the trace data to avoid allocating
     * unnecessary memory.
     */
    public void recycle() {
        // flag 1 marks the bean as recycled
        if(flags != 1) {
            // The flag is set even when the pool is full and the bean is dropped. A second recycle
            // of the same bean does nothing, so it can never sit in the list twice.
            flags = 1;
            synchronized (sPoolLock) {
                if (sPoolSize < MAX_POOL_SIZE) {
                    nextInPool = sPool;
                    sPool = this;
                    sPoolSize++;
                }
            }
        }
    }

    /**
     * Comma separated format with the data url-encoded.
     */
    @Override
    public String toString() {
        // Only data is encoded. Name and category are written as they are.
        return name
                + ","
                + category
                + ","
                + startTime
                + ","
                + endTime
                + ","
                + urlEncode(data);
    }

    /**
     * Returns "" for null or empty input, and also when encoding throws.
     */
    private static String urlEncode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String newValue = "";
        try {
            newValue = URLEncoder.encode(new String(value.getBytes(), "UTF-8"));
        } catch (Exception e) {
            RVLogger.e(e.toString());
        }
        return newValue;
    }
}
