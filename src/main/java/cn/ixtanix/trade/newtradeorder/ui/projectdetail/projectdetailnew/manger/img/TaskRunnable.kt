package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import android.content.Context

import cn.ixtanix.common.util.PriorityTask


internal class TaskRunnable<IN : TaskInfo, OUT>(
    private val task: Task<IN, OUT>,
    private val manager: SafeTaskManager<IN, OUT>,
    private val info: IN,
    context: Context
) : PriorityTask("TaskManager", context) {

    /**
     * A task cancelled before its turn comes is only removed from the manager, and its waiting
     * listeners are not called.
     */
    override fun doTask() {
        if(task.isCancelled()){
            manager.removeTask(info, task)
        }else {
            task.execute(manager)
        }
    }
}
