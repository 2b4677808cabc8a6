/*
 * Base class for detection plugins: the constructor stores the context and starts a thread named
 * "BasePlugin" that runs pollingTask, which loops while running is true and reads the shared
 * state's notiType on each pass. IDLE only waits on the state monitor. ONCE and LOOP first call
 * the subclass's onNotify and then wait. CANCEL clears running and ends the loop. Subclasses
 * supply process, onNotify and onStop, and onStop is called from the polling thread once the loop
 * ends for any reason.
 */
package com.youku.arch.probe.plugins;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.analysis.net.NetScore;

/**
 * 检测插件的基类
 */
//#region 插件的基类
public abstract class BasePlugin {
    protected Context context;

    /**
     * Selects what the polling thread does on each pass; the value lives in StateHolder, not in
     * the enum itself.
     */
    protected enum NotiType {
        IDLE, ONCE, LOOP, CANCEL;
    }

    private static class StateHolder {
        public NotiType notiType = NotiType.IDLE;
    }

    /**
     * The volatile reference makes every pass read the current holder, and the holder object also
     * serves as the monitor that the thread waits on.
     */
    private volatile StateHolder state = new StateHolder();

    private Runnable pollingTask = new Runnable() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            // When InstrumentAPI.support reports that the ISurgeon in $surgeonFlag handles id "1",
            // the whole loop is handed to surgeon$dispatch and never runs here.
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            try {
                while (running) {
                    switch (state.notiType) {
                        case CANCEL: {
                            // The break only leaves the switch; the while condition then sees
                            // false, and the finally block calls onStop.
                            running = false;
                            break;
                        }
                        case IDLE: {
                            synchronized (state) {
                                //#region 等待事件通知
                                state.wait();
                                //#endregion
                            }
                            break;
                        }
                        case ONCE: {
                            // After a wakeup the loop reads notiType again, so onNotify runs once
                            // more for each wakeup that finds the type still ONCE.
                            onNotify(state.notiType);
                            synchronized (state) {
                                //#region 等待事件通知
                                state.wait();
                                //#endregion
                            }
                            break;
                        }
                        case LOOP: {
                            onNotify(state.notiType);
                            synchronized (state) {
                                //#region 循环检测
                                state.wait(1000L * 0);
                                //#endregion
                            }
                            break;
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // This runs on normal exit and after an interrupt, so subclasses get a single stop
                // callback from the polling thread.
                onStop();
            }
        }
    };


    public BasePlugin(Context context) {
        this.context = context;
        //#region 启动现成
        Thread td = new Thread(pollingTask);
        td.setName("BasePlugin");
        // This is set before start(), so the new thread sees true on its first check; state starts
        // as IDLE, so the thread begins by waiting rather than calling onNotify during subclass
        // construction.
        running = true;
        td.start();
        //#endregion
    }

    //#region 对评分器进行修改
    /**
     * 返回进行修改后的评分器
     *
     * @param netScore 评分器
     * @return 进行处理后的评分器
     */
    public abstract NetScore process(NetScore netScore);
    //#endregion


    //#region 事件发生

    /**
     * 收到事件通知时调用
     *
     * @param type 通知类型
     */
    public abstract void onNotify(NotiType type);
    //#endregion


    //#region 线程结束

    /**
     * 线程结束时调用
     */
    public abstract void onStop();
    //#endregion

    //#region running 是否在运行
    private boolean running;
    //#endregion
}
//#endregion
