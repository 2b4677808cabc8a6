/*
 * Singleton that keeps at most one pending tick posted to the main-thread Handler. When the tick
 * runs, or when cancelTimer is called directly, it asks MonitorThreadPool for a report and clears
 * nextTriggerTime. scheduleTask runs the given task first, then decides whether an earlier pending
 * tick can stay.
 */
package com.taobao.tao.messagekit.base.monitor;

import android.os.Handler;
import android.os.Looper;

import com.taobao.tao.messagekit.base.monitor.monitorthread.MonitorThreadPool;

public class MonitorTimerManager {


    /**
     * Wall-clock millisecond time of the pending tick; 0 means no tick is pending.
     */
    public long nextTriggerTime = 0;

    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            cancelTimer();
        }
    };


    static class SingletonHolder{
        private static MonitorTimerManager instance = new MonitorTimerManager();
    }

    public static MonitorTimerManager getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * after equal to 0 does nothing and returns false. -1 runs the task, reports right away and
     * returns true.
     */
    public synchronized boolean scheduleTask(long after,Runnable task){

        if(0==after){
            return false;
        }
        if(-1 == after) {
            if(task != null){
                task.run();
            }
            cancelTimer();
            return true;
        }

        if(task != null){
            task.run();
        }

        long now = System.currentTimeMillis();

        long nextTime = now + after;


        // A tick is replaced when none is pending or the pending one is already due. Example: a
        // pending tick at now+5000 with after 20000 is kept, and false is returned.
        if(nextTriggerTime<=0){
        }
        else if(now>=nextTriggerTime){
        }
        else if(nextTriggerTime<nextTime){
            // 已有更早的定时，无需重新安排
            return false;
        }


        // Removing the old callback first keeps only one tick queued.
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable,after);
        nextTriggerTime = nextTime;

        return true;



    }

    /**
     * Besides dropping any pending tick, this triggers a report and resets the schedule, so the
     * next scheduleTask posts a new tick.
     */
    final void cancelTimer(){
        handler.removeCallbacks(tickRunnable);
        MonitorThreadPool.getInstance().triggerReport(false);
        nextTriggerTime = 0;

    }
}
