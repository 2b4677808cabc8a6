/*
 * Serializes start-up and shut-down of the IM stack through one eagerly created instance. An int
 * state records idle (0), initializing (1) or uninitializing (2). requestInit and requestUninit
 * run the work at once only when the state is idle; otherwise they drop the call or queue a task
 * code. An init finishes in a database completion callback, while an uninit runs synchronously.
 * Each finished init or uninit returns to idle and calls processNextTask, which runs at most one
 * queued task.
 */
package com.taobao.movie.android.common.im;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.accs.ImAccsMsgService;
import com.taobao.movie.android.common.im.database.DBInitRunnable;
import com.taobao.movie.android.common.im.database.ImDatabaseService;
import com.taobao.movie.android.common.im.service.ImMsgProviderService;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.db.MovieIMDbHelper;
import com.taobao.movie.android.utils.LogUtil;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ImInitHelper {
    private static transient ISurgeon $surgeonFlag;
    private static ImInitHelper instance = new ImInitHelper();
    /**
     * Holds task codes 10 (init) and 11 (uninit); it is drained one entry per finished init or
     * uninit, never on its own.
     */
    private Queue<Integer> pendingTasks = new LinkedBlockingQueue<>();
    // 0 idle, 1 initializing, 2 uninitializing
    private int state = 0;

    private ImInitHelper() {
    }

    private void processNextTask() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Only the head task is taken; the next one waits until this task's own completion calls
        // processNextTask again.
        Integer task = this.pendingTasks.poll();
        if (task == null) {
            return;
        }
        // 11 runs an uninit, 10 an init
        if (task.intValue() == 11) {
            doUninit();
        } else if (task.intValue() == 10) {
            doInit();
        }
    }

    private void doInit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        } else if (new LoginExtServiceImpl().checkSessionValid()) {
            LogUtil.logDebug("ImInitHelper", "doInit");
            this.state = 1;
            // State remains 1 from here until onComplete runs, which enables ACCS messages, starts
            // the message provider, returns the state to 0 and then runs the next queued task.
            ImDatabaseService.getInstance().initialize(new DBInitRunnable.DBInitCompleteCallback() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onComplete() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    ImAccsMsgService.getInstance().enable();
                    ImMsgProviderService.getInstance().start2();
                    LogUtil.logDebug("ImInitHelper", "complete doInit");
                    ImInitHelper.this.state = 0;
                    ImInitHelper.this.processNextTask();
                }
            });
            LogUtil.logDebug("ImInitHelper", "doInit 2");
        }
    }

    private void doUninit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        LogUtil.logDebug("ImInitHelper", "doUninit");
        // State 2 lasts only while these four synchronous teardown calls run, in the order ACCS
        // service, message provider, database helper, database service.
        this.state = 2;
        ImAccsMsgService.getInstance().destroy();
        ImMsgProviderService.getInstance().reset();
        MovieIMDbHelper.getHelper().unInit();
        ImDatabaseService.getInstance().release();
        this.state = 0;
        LogUtil.logDebug("ImInitHelper", "complete doUninit");
        processNextTask();
    }

    public static ImInitHelper getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (ImInitHelper) surgeon.surgeon$dispatch("1", new Object[0]) : instance;
    }

    /**
     * Empties the queue and forces idle even during an init; an init callback that is still
     * pending will later set state 0 and poll the now empty queue.
     */
    public void clearTasks() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        this.pendingTasks.clear();
        this.state = 0;
    }

    public void requestInit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // When idle, starts doInit now; while initializing, ignores the call; while
        // uninitializing, queues code 11 for processNextTask; in any other state, ignores it.
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                return;
            }
            if (i != 2) {
                return;
            }
            this.pendingTasks.offer(11);
            return;
        }
        doInit();
    }

    public void requestUninit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // When idle, runs doUninit now; while initializing, queues code 10 for processNextTask;
        // while uninitializing or in any other state, ignores the call.
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                return;
            }
            this.pendingTasks.offer(10);
            return;
        }
        doUninit();
    }
}
