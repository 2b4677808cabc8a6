/*
 * Supplies a fixed task mode to coroutine scheduling and takes no action after a task.
 */
package unnamed;

import kotlinx.coroutines.scheduling.TaskContext;

final class SimpleTaskContext implements TaskContext {
    private final int taskMode;

    public SimpleTaskContext(int taskMode) {
        this.taskMode = taskMode;
    }

    @Override
    public int getTaskMode() {
        return taskMode;
    }

    @Override
    public void afterTask() {
    }
}
