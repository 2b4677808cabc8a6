/*
 * Keeps one shared, ordered list of ResumeTask objects. Tasks are never removed, so each runTasks
 * call replays every task added so far. Each method first asks InstrumentAPI whether the surgeon
 * hook handles its id; if so, it dispatches there and skips its own body.
 */
package com.taobao.movie.android.commonui.component.tasks;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

/**
 * Description: 任务列表管理器，添加任务后，调用 runTasks 时按添加顺序依次执行
 */
public class ResumeTaskList {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created eagerly when the class loads, so getInstance returns this same object on the local
     * path.
     */
    private static ResumeTaskList instance = new ResumeTaskList();

    private ArrayList<ResumeTask> tasks;

    private ResumeTaskList() {
        this.tasks = new ArrayList<>();
    }

    public static ResumeTaskList getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ResumeTaskList) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return instance;
    }

    public void addTask(ResumeTask task) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, task});
            return;
        }
        // There is no null or duplicate check, so a task added twice runs twice.
        this.tasks.add(task);
    }

    public void runTasks() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The size is read on each pass, so a task added during the run also runs in this loop. A
        // task that throws stops the rest.
        for (int i = 0; i < this.tasks.size(); i++) {
            this.tasks.get(i).run();
        }
    }
}
