package com.alipay.mobile.beehive.video.listeners;

/** Stand-in for the Beehive video library's player statistics listener: every report ignored. */
public class DefaultStatisticListener {
    public void onCpuUsage(int cpuAvgUsage) {
    }
}
