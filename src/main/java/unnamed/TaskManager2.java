/*
 * Declares callbacks for task creation, task completion and destruction of the owner.
 */
package unnamed;

public interface TaskManager2 {
    void onTaskCreated(Task2 task);

    void onTaskFinished(Task2 task);

    void onOwnerDestroy();
}
