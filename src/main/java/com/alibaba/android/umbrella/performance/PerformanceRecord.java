/*
 * Holds the data for one performance point: module, monitor and measure names, start time,
 * timeout, priority, extra text, dimension and argument map. Values are set on Builder2, and build
 * copies them into a new record. The map passed to setArgs is stored as the same object, not
 * copied.
 */
package com.alibaba.android.umbrella.performance;

import android.os.SystemClock;

import java.util.Map;

import unnamed.PageStage;

/**
 * 框架性能点数据类
 */
public class PerformanceRecord {

    /**
     * 该性能点的开始时间
     */
    public long startTime;

    public PageStage config;

    public String module;

    public String monitorPoint;


    public String measurePoint;

    public String extra;
    /**
     * 该性能点相关的维度信息
     */
    public Map<String, String> args;

    /**
     * 性能点超时时间
     */
    public long timeout;

    public String dimension;

    public int priority;

    /**
     * Package-private, so records outside this package are made through Builder2.build.
     */
    PerformanceRecord(PerformanceRecord.Builder2 builder) {
        this.priority = builder.priority;
        this.module = builder.module;
        this.monitorPoint = builder.monitorPoint;
        this.measurePoint = builder.measurePoint;
        this.dimension = builder.dimension;
        this.startTime = builder.startTime;
        this.config = builder.config;
        this.extra = builder.extra;
        this.args = builder.args;
        this.timeout = builder.timeout;
    }


    /**
     * Builder for PerformanceRecord. measurePoint, monitorPoint, dimension and config have no
     * setters and are assigned directly as public fields. priority and timeout default to 0 when
     * not set.
     */
    public static class Builder2 {
        private String module;
        private int priority;
        private long startTime;
        private long timeout;
        private String extra;
        private Map<String, String> args;
        public String measurePoint;
        public String monitorPoint;
        public String dimension;
        public PageStage config;


        public Builder2(String module) {
            this.module = module;
            // Uses SystemClock.uptimeMillis, which counts milliseconds since boot and excludes
            // deep sleep, so it can only be compared with other uptime readings.
            this.startTime = SystemClock.uptimeMillis();
        }


        public PerformanceRecord.Builder2 setPriority(int priority) {
            this.priority = priority;
            return this;
        }


        public Builder2(String module, long timeStamp) {
            this.module = module;
            // A timeStamp of zero or less means none was given and falls back to the current
            // uptime.
            if (timeStamp > 0) {
                this.startTime = timeStamp;
            } else {
                this.startTime = SystemClock.uptimeMillis();
            }
        }

        public PerformanceRecord build() {
            return new PerformanceRecord(this);
        }

        public Builder2 setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder2 setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder2 setArgs(Map<String, String> args) {
            this.args = args;
            return this;
        }
    }
}
