/*
 * Registers an app with the keep-alive proxy and sends a heartbeat every 60 seconds while the
 * subclass's isAlive() returns true, doing all of this on its own HandlerThread. active() starts
 * the loop. destroy() queues a step on that same thread that stops the loop, releases the
 * registration and quits the thread.
 */
package com.alipay.mobile.beehive.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.ariver.app.api.service.RVTinyAppKeepAliveProxy;
import com.alibaba.ariver.kernel.common.RVProxy;

public abstract class KeepAliveHelper {

    Handler workHandler;
    RVTinyAppKeepAliveProxy keepAliveProxy;
    String appId;
    String bizId;
    /**
     * Set by destroy() on the work thread; a heartbeat run that reads it as true stops
     * rescheduling.
     */
    volatile boolean destroyed;
    int threadHash;

    public KeepAliveHelper(String appId, String bizId) {
        this.appId = appId;
        this.bizId = bizId;
        HandlerThread workThread = new HandlerThread("BeeKeepAliveHelperThread");
        this.threadHash = workThread.hashCode();
        LogUtils.info("KeepAliveHelper", "init<>### appId = "+appId+",create work thread = "+threadHash);
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run () {
            // The proxy is fetched and registered on the first heartbeat run, so registration
            // happens on the work thread.
            if(keepAliveProxy == null){
                keepAliveProxy = RVProxy.get(RVTinyAppKeepAliveProxy.class);
                keepAliveProxy.register(appId, bizId);
            }
            if(!destroyed) {
                LogUtils.info("KeepAliveHelper", "Check alive job running.");
                if(isAlive()){
                    LogUtils.info("KeepAliveHelper", "Alive , send heartbeat.");
                    keepAliveProxy.heartbeat(appId, bizId);
                }else{
                    LogUtils.info("KeepAliveHelper", "Not alive ,ignore..");
                }
                // Each run reschedules itself 60 000 ms later, so one active() call keeps the loop
                // going; each further active() call starts another chain.
                workHandler.postDelayed(this, 60 * 1000);
            }else{
                LogUtils.info("KeepAliveHelper", "Check alive job scheduled whe destroy called,ignore it.");
            }
        }
    };

    public abstract boolean isAlive();

    public final void active(){
        LogUtils.info("KeepAliveHelper", "active###");
        workHandler.post(heartbeatTask);
    }

    public final void destroy(){
        LogUtils.info("KeepAliveHelper", "destroy###");
        workHandler.post(new Runnable() {
            @Override
            public void run () {
                destroyed = true;
                // Clearing the queue before quitting drops any pending heartbeat, so no run
                // follows the release.
                workHandler.removeCallbacksAndMessages(null);
                keepAliveProxy.release(appId, bizId);
                workHandler.getLooper().quit();
                LogUtils.info("KeepAliveHelper", "Quit work thread = "+threadHash);
            }
        });
    }
}
