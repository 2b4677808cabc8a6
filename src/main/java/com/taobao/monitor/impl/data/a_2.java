package com.taobao.monitor.impl.data;

/** Values shared by the page measurements of the monitor. */
public class a_2 {
    /** Whether the page measurements are switched on by the host app. */
    public static volatile boolean c;

    /** When the process started (uptime millis); 0 while unknown. */
    public static volatile long j;
}
