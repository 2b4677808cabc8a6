/*
 * Mutable holder for one request's timing values.
 */
package com.youku.arch.probe.timing;

public class TimingRecord {
    public long firstByteTime;
    public long lastByteTime;
    public int retryCount;
    public long startTime;
    public long endTime;
    public long elapsed;

    public TimingRecord(){
        // -1 marks the byte times as unset, unlike the other fields, which default to zero.
        this.firstByteTime = -1;
        this.lastByteTime = -1;
    }

}
