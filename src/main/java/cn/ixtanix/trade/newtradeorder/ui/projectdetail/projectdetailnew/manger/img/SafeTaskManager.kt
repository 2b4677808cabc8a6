/*
 * Runs background tasks with one task per unique key and passes its result to every listener that
 * asked for that key. Calls to submit for a key that already has listeners waiting only add the
 * new listener; otherwise a task is created and scheduled. Both maps are guarded by one lock, and
 * the manager itself is the listener handed to each scheduled runnable. When the task reports
 * finish or fail, the key is cleared from both maps and the gathered listeners are called in the
 * order they were submitted. Cancelling by item id removes that item's listeners and cancels any
 * task left with none.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import android.app.Application

import unnamed.ImgSplitLog
import unnamed.TaskScheduler

abstract class SafeTaskManager<IN : TaskInfo, OUT>(context: Application) : TaskListener<IN, OUT> {
    private val lock = Any()
    private val application = context

    // key为任务的uniqueKey，存放任务相关的监听器
    private val pendingListeners = HashMap<String, ArrayList<ListenerEntry<IN, OUT>>>()

    // key为任务的uniqueKey，存放正在运行的任务
    private val runningTasks = HashMap<String, Task<IN, OUT>>()

    fun getApplication(): Application = application

    /**
     * Example: two calls with the same uniqueKey and item ids "a" and "b" create a single task.
     * The second call only appends its entry, and both listeners receive the one result.
     */
    open fun submit(info: IN, listener: TaskListener<IN, OUT>) {
        synchronized(lock) {
            val uniqueKey = info.getUniqueKey()
            val entry = ListenerEntry(info.getItemId(), uniqueKey, listener)
            val entryList = pendingListeners[uniqueKey]

            //队列中存在相同任务，不创建任务，只添加监听器
            if (entryList != null && entryList.isNotEmpty()) {
                entryList.add(entry)
                ImgSplitLog.log("TaskManager: 有相同任务正在执行，监听器入池 task key=$uniqueKey, :${this.javaClass.simpleName} ${this.hashCode()} t=${Thread.currentThread().name}")
                return
            }

            val newEntryList = entryList ?: ArrayList()

            //队列中不存在相同任务，创建新任务并放入运行队列
            newEntryList.add(entry)
            val task = createTask(info)
            pendingListeners[uniqueKey] = newEntryList
            runningTasks[uniqueKey] = task

            ImgSplitLog.log("TaskManager: 创建新任务，监听器入池 task key=$uniqueKey, :${this.javaClass.simpleName} ${this.hashCode()} t=${Thread.currentThread().name}")

            val context = application.applicationContext
            // Scheduling happens inside the lock, so a task that finishes at once on another
            // thread waits in onTaskFinish until both maps hold its key.
            TaskScheduler.schedule(TaskRunnable(task, this, info, context))
        }
    }

    abstract fun createTask(info: IN): Task<IN, OUT>

    /**
     * Drops the key without notifying any listener, but only while task is still the one running
     * under it.
     */
    fun removeTask(info: TaskInfo, task: Task<IN, OUT>) {
        synchronized(lock) {
            val uniqueKey = info.getUniqueKey()
            // The identity check matters when a key was cancelled and then submitted again. The
            // stale cancelled task's runnable must not remove the entries of the newer task under
            // the same key.
            if (runningTasks[uniqueKey] !== task) return
            runningTasks.remove(uniqueKey)
            pendingListeners.remove(uniqueKey)
        }
    }

    /**
     * Listeners are called while the lock is held. The key is already removed by then, so a
     * listener that submits the same key again on this thread re-enters the lock and starts a
     * fresh task.
     */
    override fun onTaskFinish(info: IN, result: OUT?) {
        synchronized(lock) {
            val uniqueKey = info.getUniqueKey()
            runningTasks.remove(uniqueKey)
            val entryList = pendingListeners.remove(uniqueKey)
            entryList?.forEach {
                it.getListener().onTaskFinish(info, result)
            }
            ImgSplitLog.log("TaskManager:onTaskFinish task key=$uniqueKey, :${this.javaClass.simpleName} ${this.hashCode()} t=${Thread.currentThread().name}")
        }
    }

    override fun onTaskFail(info: IN, code: String, msg: String) {
        synchronized(lock) {
            val uniqueKey = info.getUniqueKey()
            runningTasks.remove(uniqueKey)
            val entryList = pendingListeners.remove(uniqueKey)
            entryList?.forEach { it.getListener().onTaskFail(info, code, msg) }
            ImgSplitLog.log("TaskManager:onTaskFail task key=$uniqueKey, :${this.javaClass.simpleName} ${this.hashCode()} t=${Thread.currentThread().name}")
        }
    }

    /**
     * Example: key K holds listeners for items "a" and "b". cancelTask("a") leaves the task
     * running for "b". A later cancelTask("b") removes K and cancels its task.
     */
    fun cancelTask(itemId: String) {
        synchronized(lock) {
            ImgSplitLog.log("TaskManager: cancel itemId=$itemId, :${this.javaClass.simpleName} ${this.hashCode()} t=${Thread.currentThread().name}")
            pendingListeners.forEach {
                val listeners = it.value
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    // Compares by characters, so an equal id string held in a different object
                    // still matches.
                    if (itemId.contentEquals(listener.getItemId())) {
                        iterator.remove()
                    }
                }
            }
            // Second pass: drops keys whose listener lists are now empty and cancels the task
            // registered under each of them.
            val it = pendingListeners.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val key = entry.key
                val listeners = entry.value
                if (listeners.isEmpty()) {
                    it.remove()
                    val runningTask = runningTasks.remove(key)
                    // If the task's runnable has not started yet, it sees isCancelled and calls
                    // removeTask. That call finds no matching task for the key and does nothing.
                    runningTask?.cancel()
                }
            }
        }
    }

    /**
     * Pairs a listener with the item id that cancelTask matches on.
     */
    class ListenerEntry<IN, OUT> constructor(
        private val itemId: String,
        uniKey: String,
        private val listener: TaskListener<IN, OUT>
    ) {
        fun getItemId() = itemId

        fun getListener() = listener
    }

}
