package unnamed;

import kotlinx.coroutines.scheduling.Task;

/**
 * A queue of {@link Task}s.
 */
public final class TaskQueue extends LockFreeQueue<Task> {
    public TaskQueue() {
        // The flag passed to the base queue is always false here.
        super(false);
    }
}
