/*
 * Single callback that reports CPU usage to implementers as an int percent.
 */
package com.youku.uplayer;

public interface OnCpuUsageListener {
    void onCpuUsage(int percent);
}
