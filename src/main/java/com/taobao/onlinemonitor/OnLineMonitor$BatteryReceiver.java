/*
 * Listens for battery broadcasts and copies the level, voltage, temperature, status and health
 * extras into monitor fields. It then compares them with the previous snapshot in batteryInfo to
 * raise toasts and notifications for low charge, charging changes and overheating. The snapshot is
 * rewritten at the end, so each broadcast is compared with the one before it.
 */
package com.taobao.onlinemonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar0;

class OnLineMonitor$BatteryReceiver extends BroadcastReceiver {
    final OnLineMonitor monitor;

    OnLineMonitor$BatteryReceiver(OnLineMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        String action = intent.getAction();
        // Every broadcast, whatever its action, refreshes lastActiveTime, which the ANR watchdog
        // in message 5 on the work thread reads.
        this.monitor.lastActiveTime = System.currentTimeMillis();
        if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
            this.monitor.swapCount = intent.getIntExtra("level", 0);
            this.monitor.memCheckCount = intent.getIntExtra("voltage", 0);
            this.monitor.cpuFreqRatio = intent.getIntExtra("temperature", 0);
            // In BatteryManager terms, status 2 is charging and 5 is full, and health 3 is
            // overheat; the defaults of 1 are the unknown value of each.
            this.monitor.pidPerCpuHistory = intent.getIntExtra("status", 1);
            this.monitor.pidHistoryIndex = intent.getIntExtra("health", 1);
            // A negative lastRunningCount takes the current level, so it keeps the first level
            // seen after being negative.
            if (this.monitor.lastRunningCount < 0) {
                this.monitor.lastRunningCount = this.monitor.swapCount;
            }
            // At 15 percent or less and not charging, isInitialStart flips on each such broadcast,
            // and the toast and message 40 go out only when it was true on entry, so they fire on
            // alternate broadcasts.
            if (this.monitor.pidPerCpuHistory != 2 && this.monitor.swapCount <= 15) {
                if (this.monitor.isInitialStart) {
                    this.monitor.isInitialStart = false;
                } else {
                    this.monitor.isInitialStart = true;
                    this.monitor.showToast("电池电量低!");
                    this.monitor.sendMessageWhat(40);
                }
            }
            // The new status is compared with the previous one before batteryInfo is updated
            // below; a change to full (5) raises nothing.
            if (this.monitor.batteryInfo.batteryStatus != this.monitor.pidPerCpuHistory && this.monitor.pidPerCpuHistory != 5) {
                if (this.monitor.pidPerCpuHistory == 2) {
                    this.monitor.showToast("电池充电中!");
                } else {
                    this.monitor.showToast("电池未充电!");
                }
                this.monitor.sendMessageWhat(41);
            }
            if (this.monitor.batteryInfo.batteryHealth != this.monitor.pidHistoryIndex && this.monitor.pidHistoryIndex == 3) {
                this.monitor.showToast("电池过热!");
                this.monitor.sendMessageWhat(42);
            }
            this.monitor.batteryInfo.batteryPercent = this.monitor.swapCount;
            this.monitor.batteryInfo.batteryStatus = this.monitor.pidPerCpuHistory;
            this.monitor.batteryInfo.batteryV = this.monitor.memCheckCount;
            this.monitor.batteryInfo.batteryHealth = this.monitor.pidHistoryIndex;
            this.monitor.batteryInfo.batteryTemp = this.monitor.cpuFreqRatio;
        }
    }
}
