/*
 * Wraps each launcher task in a new LauncherTaskRunner on every request.
 */
package unnamed;

import com.taobao.android.job.core.task.TaskFactory;

public class TaskRunnerFactory implements TaskFactory<String, Void> {
    @Override
    public LauncherTaskBase<String, Void> newRunner(LauncherTaskBase<String, Void> launcherTask) {
        return new LauncherTaskRunner(launcherTask);
    }
}
