/*
 * Holds one shared list of ResumeTask objects that callers add to and later run together in the
 * order they were added.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.tasks.ResumeTask;

import java.util.ArrayList;

public class ResumeTaskQueue {
    private static transient ISurgeon $surgeonFlag;
    private static ResumeTaskQueue instance = new ResumeTaskQueue();
    private ArrayList<ResumeTask> tasks = new ArrayList<ResumeTask>();

    private ResumeTaskQueue() {
    }

    public static ResumeTaskQueue getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ResumeTaskQueue) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return instance;
    }

    public void addTask(ResumeTask task) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, task});
            return;
        }
        // Tasks are never removed, so each runTasks call runs every task ever added, and a task
        // added twice runs twice.
        tasks.add(task);
    }

    public void runTasks() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // size() is read on every pass, so a task added by another task during the run also runs
        // in the same pass.
        for (int i = 0; i < tasks.size(); i++) {
            ResumeTask task = tasks.get(i);
            task.run();
        }
    }
}
