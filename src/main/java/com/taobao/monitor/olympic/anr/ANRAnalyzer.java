/*
 * Listens for the ANR broadcast and turns each not-responding state of the current process into a
 * violation record for ViolationSubject. execute() registers the receiver with the MonitorContext
 * context and handler, so onReceive runs on that handler's thread. The receiver asks
 * ActivityManager for processes in error state and keeps entries for its own pid with the
 * NOT_RESPONDING condition. For each one it builds a report from the system's long message plus a
 * stack dump of every live thread.
 */
package com.taobao.monitor.olympic.anr;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.ProcessErrorStateInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.plugins.Executor;
import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

import java.util.List;
import java.util.Map;

import unnamed.ViolationInfo;

public class ANRAnalyzer implements Executor {

    @Override
    public void execute() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.ANR");
        // Each call registers a new receiver instance.
        MonitorContext.getInstance().getContext().registerReceiver(new ANRReceiver(), intentFilter, null, MonitorContext.getInstance().getHandler());

    }

    private static class ANRReceiver extends BroadcastReceiver {

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private ViolationInfo buildAnrInfo(ProcessErrorStateInfo errorState){

            // Starts from the system's long message; a null longMsg makes this constructor throw a
            // NullPointerException, which the RuntimeException catch in onReceive swallows.
            StringBuilder sb = new StringBuilder(errorState.longMsg);
            sb.append("\n");

            Thread thread = Looper.getMainLooper().getThread();

            StackTraceElement[] stackTraceElements = thread.getStackTrace();
            Map<Thread, StackTraceElement[]> threadMap = Thread.getAllStackTraces();
            // The main thread's entry is set to the trace taken just above, so the map always
            // holds it.
            threadMap.put(thread, stackTraceElements);
            for (Map.Entry<Thread, StackTraceElement[]> entry : threadMap.entrySet()) {
                sb.append("\n");
                thread = entry.getKey();
                // Header per thread, for example "main" prio=5 tid=1 RUNNABLE, followed by one
                // tab-indented "at" line per frame.
                sb.append(String.format("\"%s\" prio=%d tid=%d %s", thread.getName(), thread.getPriority(), thread.getId(), thread.getState().toString()));
                sb.append("\n");
                stackTraceElements = entry.getValue();
                for (int x = 0, length = stackTraceElements.length; x < length; x++) {
                    sb.append("	at " + stackTraceElements[x]);
                    sb.append("\n");
                }
            }

            // Record type "HA_ANR_INFO", tagged with the tag from the error state.
            ViolationInfo.Builder infoBuilder = new ViolationInfo.Builder("HA_ANR_INFO");
            infoBuilder.setDescription(sb.toString());
            infoBuilder.setTag(errorState.tag);

            return infoBuilder.build();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("ANRAnalyzer", "ANR Happened!");
            try {
                ActivityManager activityManager = (ActivityManager) MonitorContext.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager == null) {
                    return;
                }
                try {

                    List<ProcessErrorStateInfo> errorStateInfos = activityManager.getProcessesInErrorState();
                    // A null list, which ActivityManager returns when no process is in an error
                    // state, ends handling.
                    if (errorStateInfos == null) {
                        return;
                    }

                    for (ProcessErrorStateInfo errorState : errorStateInfos) {
                        // Entries of other processes are skipped; only this process's pid counts.
                        if (errorState.pid != Process.myPid())
                            continue;

                        // Crash entries and other conditions are ignored; only NOT_RESPONDING
                        // produces a record, one per matching entry.
                        if (errorState.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                            continue;
                        }
                        // threads in Anr
                        ViolationInfo violationInfo = buildAnrInfo(errorState);
                        ViolationSubject.getInstance().notifyViolation(violationInfo);
                    }

                } catch (RuntimeException e) {

                }
            } catch (Exception e) {
            }
        }

    }

}
