/*
 * Record of a batch run: how many tasks there were, how many ran, and the start and end times,
 * plus a settable main-thread flag.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ExecutionSummary {
    public final long startTime;
    public final long endTime;
    public final int total;
    public final int executed;
    /**
     * The only mutable field. The factories leave it false, so callers set it after creation.
     */
    public boolean mainThread = false;

    private ExecutionSummary(int total, int executed, long start, long end) {
        this.total = total;
        this.executed = executed;
        this.startTime = start;
        this.endTime = end;
    }

    public static ExecutionSummary of(int total, int executed, long start, long end) {
        return new ExecutionSummary(total, executed, start, end);
    }

    /**
     * Records one executed task, so total and executed are both 1.
     */
    public static ExecutionSummary ofSingle(long startTime, long endTime) {
        return new ExecutionSummary(1, 1, startTime, endTime);
    }

    @NonNull
    @Override
    public String toString() {
        return "ExecutionSummary{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", duration=" + (endTime - startTime) +
                ", total=" + total +
                ", executed=" + executed +
                ", isMainThread=" + mainThread +
                '}';
    }
}
