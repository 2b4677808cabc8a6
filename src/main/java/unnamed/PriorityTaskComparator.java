/*
 * Orders PriorityFutureTask entries by group priority first, then by task priority, then by
 * ascending prioritySequence. compare handles the group level and passes ties to comparePriority,
 * including the case where both groups are null. At both levels, priorities sort in reverse of
 * their natural order, and a null priority sorts before a non-null one.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.onescheduler.Priority;
import com.alibaba.android.onescheduler.threadpool.PriorityFutureTask;

import java.util.Comparator;

public class PriorityTaskComparator implements Comparator {
    private int comparePriority(@NonNull PriorityFutureTask priorityFutureTask, @NonNull PriorityFutureTask priorityFutureTask2) {
        int compareTo;
        Priority priority = priorityFutureTask.getPriority();
        Priority priority2 = priorityFutureTask2.getPriority();
        long prioritySequence = priorityFutureTask.getPrioritySequence();
        long prioritySequence2 = priorityFutureTask2.getPrioritySequence();
        // A null priority sorts first; when both are null, the sequence alone decides.
        if (priority != null || priority2 != null) {
            if (priority == null) {
                return -1;
            }
            if (priority2 == null) {
                return 1;
            }
            compareTo = priority.compareTo(priority2);
            if (compareTo != 0) {
                // Negating puts the priority that compares greater ahead of the other.
                return compareTo * (-1);
            }
        }
        // The lower sequence sorts first: sequences 5 and 8 give -3. The long difference is
        // narrowed to int.
        return (int) (prioritySequence - prioritySequence2);
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        Runnable runnable = (Runnable) obj;
        Runnable runnable2 = (Runnable) obj2;
        // Both arguments must be PriorityFutureTask or this throws; a non-Runnable argument
        // already throws ClassCastException at the casts above.
        if ((runnable instanceof PriorityFutureTask) && (runnable2 instanceof PriorityFutureTask)) {
            PriorityFutureTask priorityFutureTask = (PriorityFutureTask) runnable;
            Priority goupPriority = priorityFutureTask.getGoupPriority();
            PriorityFutureTask priorityFutureTask2 = (PriorityFutureTask) runnable2;
            Priority goupPriority2 = priorityFutureTask2.getGoupPriority();
            if (goupPriority == null && goupPriority2 == null) {
                return comparePriority(priorityFutureTask, priorityFutureTask2);
            }
            // A task with a group priority sorts after one without it (1); the reverse case
            // returns -1 below.
            if (goupPriority != null) {
                if (goupPriority2 == null) {
                    return 1;
                }
                int compareTo = goupPriority.compareTo(goupPriority2) * (-1);
                // Equal group priorities fall through to the per-task ordering.
                return compareTo == 0 ? comparePriority(priorityFutureTask, priorityFutureTask2) : compareTo;
            }
            return -1;
        }
        throw new RuntimeException("Runnable is not CustomFutureTask");
    }
}
