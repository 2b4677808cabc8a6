/*
 * Runs a repeating task on its own HandlerThread and calls IScheduleListener.onSchedule on each
 * tick, working out the delay before every tick. If setActivated(true) was last reported and a
 * config is set, the delay drifts down; if false, it drifts up. It is then clamped to the config's
 * minInterval..maxInterval and stretched, or the tick skipped, based on the last CPU usage passed
 * to setStatisticsData. start begins ticking after one second, and stop removes the task and quits
 * the thread; a later start builds a new thread.
 */
package com.alipay.mobile.beehive.contentsec.schedule;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.alipay.mobile.beehive.contentsec.config.ContentSecurityConfig;
import com.alipay.mobile.beehive.contentsec.utils.LogUtils;

import java.util.Map;

public class AlgoScheduler {

    /**
     * 调度监听器
     */
    public interface IScheduleListener{
        void onSchedule();
    }

    private boolean activated;//本次调度是否执行算法，用于动态调度
    long nextInterval = 10000L;//下次调度间隔（毫秒）
    boolean abandon = false;//是否丢弃本次调度
    /**
     * -1 means no reading yet; the CPU step in adjustInterval runs only for values above 0.
     */
    private int cpuUsage =-1;//当前cpu占比
    Handler handler;
    IScheduleListener listener;
    private HandlerThread thread;
    private ContentSecurityConfig config;

    public AlgoScheduler(IScheduleListener listener){
        this.listener = listener;
        initThread();
    }

    /**
     * Every tick and posted delay runs on this thread's looper. handleMessage only logs, since the
     * scheduler posts Runnables rather than messages.
     */
    private void initThread(){
        thread = new HandlerThread("PornDetectorThread");
        thread.start();
        handler = new Handler(thread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                LogUtils.debug("AlgoScheduler", "handleMessage, msg="+msg);
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Each tick works out the next delay first and then calls the listener, unless that step set
     * abandon. It reposts itself every time, so ticking goes on, skipped ticks included, until
     * stop removes it.
     */
    Runnable taskRunnable = new Runnable() {
        @Override
        public void run() {
            nextInterval = adjustInterval(nextInterval);
            LogUtils.warn("AlgoScheduler", "TaskRunnable Activated， nextInterval="+nextInterval+", mAbandon="+abandon);
            if(listener!=null && !abandon){
                listener.onSchedule();
            }
            handler.postDelayed(taskRunnable, nextInterval);
        }
    };

    public final void start(){
        LogUtils.debug("AlgoScheduler", "start");
        if(thread==null) {
            initThread();
        }
        if(handler!=null) {
            // Removing the pending task first keeps at most one tick chain alive when start is
            // called more than once.
            handler.removeCallbacks(taskRunnable);
            handler.postDelayed(taskRunnable, 1000L);
        }
    }

    public final void stop(){
        LogUtils.debug("AlgoScheduler", "stop");
        if(handler!=null) {
            handler.removeCallbacks(taskRunnable);
        }
        if(thread!=null) {
            // quit drops any queued ticks; the field is cleared so a later start creates a fresh
            // thread and handler.
            thread.quit();
            thread = null;
        }
    }

    public final void setStatisticsData(final Map<String, Object> statisticsData){
        LogUtils.debug("AlgoScheduler", "setStatisticsData, data="+statisticsData);
        if(statisticsData!=null){
            Object cpu = statisticsData.get("cpu-usage");
            // Only an Integer under "cpu-usage" updates the reading; another type or a missing key
            // keeps the previous value.
            if(cpu!=null && cpu instanceof Integer){
                cpuUsage = (Integer)cpu;
                LogUtils.info("AlgoScheduler", "setStatisticsData, cpuUsage=" + cpuUsage);
            }
        }
    }

    public final void setConfig(ContentSecurityConfig config){
        this.config = config;
        LogUtils.debug("AlgoScheduler", "setConfig, mConfig="+this.config);
        if(this.config!=null){
            // A new config restarts the delay at its minimum.
            this.nextInterval = this.config.minInterval;
            LogUtils.debug("AlgoScheduler", "setConfig, mNextTaskInterval="+nextInterval);
        }
    }

    public final void setActivated(boolean isActivated){
        LogUtils.warn("AlgoScheduler", "setActivated, isActivated="+isActivated);
        this.activated = isActivated;
    }

    /**
     * Returns the next delay and sets abandon. For example, with minInterval 5000, maxInterval
     * 30000 and maxCpuPercent 50, an inactive tick at 10000 adds 1000 to 3999, say reaching 12000,
     * which stays in range. Then cpuUsage 45 is above (int)(50*0.8)=40, so (int)(12000*0.8)=9600
     * is added, giving 21600.
     */
    private long adjustInterval(long nextInterval){
        LogUtils.debug("AlgoScheduler", "adjustInterval, currentInterval=" + nextInterval);

        // Cleared on each tick so a skip applies only to a tick where CPU is over the limit.
        abandon = false;

        if(activated){
            if(config!=null) {
                // Shrinks the delay by 2000 to 3999 ms; without a config the delay is left
                // unchanged on this path.
                nextInterval = nextInterval - (2000 + (int)(2000*Math.random()));
            }
            LogUtils.debug("AlgoScheduler", "adjustInterval, last time activated, interval="+nextInterval);
        }else {
            // Grows the delay by 1000 to 3999 ms; with no config no clamp follows, so each
            // inactive tick keeps lengthening it.
            nextInterval = nextInterval + (1000 + (int)(3000*Math.random()));
            LogUtils.debug("AlgoScheduler", "adjustInterval, last time not activated, interval="+nextInterval);
        }

        if(config!=null){ //采样间隔在开关配置范围
            if(nextInterval>config.maxInterval) {
                nextInterval = config.maxInterval;
            }else if(nextInterval<config.minInterval) {
                nextInterval = config.minInterval;
            }
        }

        LogUtils.debug("AlgoScheduler", "adjustInterval, after adjusted, interval="+nextInterval);

        LogUtils.debug("AlgoScheduler", "adjustInterval, mCpuUsage="+cpuUsage+", maxCpuPercent="+(config!=null ? config.maxCpuPercent : null));

        // The CPU step comes after the clamp, so it can push the delay above maxInterval. Above
        // maxCpuPercent the delay is kept, but this tick is skipped.
        if(cpuUsage>0 && config!=null) {
            if (cpuUsage > config.maxCpuPercent) {
                abandon = true;
                LogUtils.debug("AlgoScheduler", "adjustInterval, adjust by cpu, abandon frame");
            } else if (cpuUsage > (int) (config.maxCpuPercent * 0.8f)) {//80%~100%，加80%
                int intvl = (int) (nextInterval * 0.8f);
                nextInterval += intvl;
                LogUtils.debug("AlgoScheduler", "adjustInterval, adjust by 80% cpu, interval="+nextInterval);
            }else if(cpuUsage>(int) (config.maxCpuPercent*0.6f)) { //60%~80%，加30%
                int intvl = (int) (nextInterval * 0.3f);
                nextInterval += intvl;
                LogUtils.debug("AlgoScheduler", "adjustInterval, adjust by 60% cpu, interval="+nextInterval);
            }else if(cpuUsage>(int) (config.maxCpuPercent*0.3f)) { //30%~60%，加10%
                int intvl = (int) (nextInterval * 0.1f);
                nextInterval += intvl;
                LogUtils.debug("AlgoScheduler", "adjustInterval, adjust by 30% cpu, interval="+nextInterval);
            }
        }

        LogUtils.debug("AlgoScheduler","adjustInterval finished, interval="+nextInterval+", abandon="+abandon);
        return nextInterval;
    }

}
