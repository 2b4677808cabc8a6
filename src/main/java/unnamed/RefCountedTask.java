/*
 * Runs a Runnable once a counter drops to zero or below. create sets the starting count, and each
 * release subtracts one. Example: with count 2, the first release leaves 1 and does nothing; the
 * second reaches 0 and runs the task. A third release reaches -1 and runs it again.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class RefCountedTask {
    private static transient ISurgeon $surgeonFlag;
    private int count;
    private Runnable task;

    private RefCountedTask(int count, @NonNull Runnable task) {
        this.count = count;
        this.task = task;
    }

    public static RefCountedTask create(int count, Runnable task) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RefCountedTask) surgeon.surgeon$dispatch("1", new Object[]{count, task});
        }
        return new RefCountedTask(count, task);
    }

    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }

        count--;

        // A second surgeon check, with key "4", replaces only the run step, after the decrement
        // has already happened.
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "4")) {
            surgeon1.surgeon$dispatch("4", new Object[]{this});
        } else if (count <= 0 && task != null) {
            task.run();
        }
    }
}
