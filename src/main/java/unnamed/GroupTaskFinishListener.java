/*
 * Cleans up OneTaskManager bookkeeping when a scheduled FutureTask finishes: the matching task is
 * removed from the manager's tasks and, if it belongs to a named group, also removed from that
 * group.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.onescheduler.event.OnTaskFinishedListener;
import com.alibaba.android.onescheduler.group.Group;
import com.alibaba.android.onescheduler.task.InnerOneTask;

import java.util.concurrent.FutureTask;

class GroupTaskFinishListener implements OnTaskFinishedListener {
    final OneTaskManager scheduler;

    GroupTaskFinishListener(OneTaskManager oneTaskManager) {
        this.scheduler = oneTaskManager;
    }

    @Override
    public void onFinished(FutureTask futureTask) {
        InnerOneTask task = (InnerOneTask) this.scheduler.tasks.remove(futureTask);
        // A future with no tracked task stops here.
        if (task != null) {
            String groupName = task.getGroupName();
            // Tasks with an empty group name, or whose group the scheduler no longer returns, need
            // no group cleanup.
            if (!TextUtils.isEmpty(groupName)) {
                Group group = this.scheduler.scheduler.getGroup(groupName);
                if (group != null) {
                    group.removeFinishedTask(task);
                }
            }
        }
    }
}
