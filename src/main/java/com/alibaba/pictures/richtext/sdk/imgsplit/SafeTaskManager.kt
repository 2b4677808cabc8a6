/*
 * Runs each piece of work once per unique key. The first submit for a key creates a task, records
 * it and queues it on PriorityExecutor. Later submits with the same key only add their listener to
 * that key's waiting list. The manager is itself the task's listener, so on finish or failure it
 * drops the key from both maps and hands the result to every queued listener. cancel removes
 * listeners by item id and cancels any task left with none. All map access goes through one lock,
 * which is also held during callbacks, and subclasses supply createTask.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit

import android.app.Application
import cn.ixtanix.common.util.PriorityTask
import unnamed.BaseCancelableTask
import com.alibaba.pictures.richtext.tool.PriorityExecutor
import unnamed.RichLogger

/**
 * <p>
 *
 * 使任务尽量只创建一次的管理器。适合并发或者任务多次访问的情况调用，执行完成后任务会被回收。
 *
 */
abstract class SafeTaskManager<IN : TaskInfo, OUT>(val application: Application) :
    TaskListener<IN, OUT> {

    /**
     * Guards both maps; every method that touches them, including the executor callback,
     * synchronizes on it.
     */
    private val lock = Any()
    /**
     * Listeners waiting on each unique key; a key stays here from its first submit until the task
     * finishes, fails, is removed or loses all listeners.
     */
    private val pendingListeners: HashMap<String, ArrayList<ListenerHolder<IN, OUT>>> = HashMap()
    /**
     * The task created for each unique key, kept so cancel can stop it once nobody is waiting.
     */
    private val runningTasks: HashMap<String, BaseCancelableTask<IN, OUT>> = HashMap()

    fun cancel(itemId: String) {
        synchronized(lock) {
            RichLogger.log(
                "TaskManager: cancel itemId=$itemId, :${this.javaClass.simpleName} ${hashCode()} t=${Thread.currentThread().name}"
            )
            // 将找到的监听器删除
            val holderIt = pendingListeners.entries.iterator()
            // Every key is scanned, because listeners for one item id may sit under several unique
            // keys.
            while (holderIt.hasNext()) {
                // 将本item对应的监听器全部取消
                val holders = holderIt.next().value
                val it = holders.iterator()
                while (it.hasNext()) {
                    val holder = it.next()
                    if (itemId.contentEquals(holder.itemId)) {
                        it.remove()
                    }
                }
            }
            // 将监听器列表为空的任务删除
            val taskIt = pendingListeners.entries.iterator()
            // A key whose list is now empty has nobody waiting, so the key is dropped and its
            // task, if still recorded, is cancelled.
            while (taskIt.hasNext()) {
                val entry = taskIt.next()
                val uniKey = entry.key
                if (entry.value.isEmpty()) {
                    taskIt.remove()
                    val task = runningTasks.remove(uniKey)
                    task?.cancel()
                }
            }
        }
    }

    open fun submit(task: IN, listener: TaskListener<IN, OUT>) {
        synchronized(lock) {
            val itemId = task.itemId
            val uniKey = task.uniqueKey
            val holder = ListenerHolder(itemId, uniKey, listener)
            val holders = pendingListeners[uniKey]
            // An empty list counts as no list, so a fresh task is created for the key.
            if (holders.isNullOrEmpty()) {
                val newTask = createTask(task)
                val newHolders = ArrayList<ListenerHolder<IN, OUT>>()
                newHolders.add(holder)
                pendingListeners[uniKey] = newHolders
                runningTasks[uniKey] = newTask
                RichLogger.log(
                    "TaskManager: 创建新任务，监听器入池 task key=$uniKey, :${this.javaClass.simpleName} ${hashCode()} t=${Thread.currentThread().name}"
                )
                // The task starts later on the executor, so cancel may already have run by the
                // time doTask checks isCancelled.
                PriorityExecutor.execute(object : PriorityTask("TaskManager", application.applicationContext) {
                    override fun doTask() {
                        if (newTask.isCancelled) {
                            // 被取消的tasks，从map中删除
                            synchronized(lock) {
                                // Removes entries only if the map still holds this exact task;
                                // after a cancel, a newer submit for the same key may have
                                // registered its own task, which must survive.
                                if (runningTasks[uniKey] === newTask) {
                                    removeTask(task)
                                }
                            }
                        } else {
                            // Passes the manager as listener, so completion comes back through
                            // onTaskFinish or onTaskFail below.
                            newTask.start(this@SafeTaskManager)
                        }
                    }
                })
            } else {
                // A task for this key is already in flight, so the listener just joins and later
                // receives that task's shared result.
                holders.add(holder)
                RichLogger.log(
                    "TaskManager: 有相同任务正在执行，监听器入池 task key=$uniKey, :${this.javaClass.simpleName} ${hashCode()} t=${Thread.currentThread().name}"
                )
            }
        }
    }

    /**
     * Drops both entries for the key without cancelling the task or notifying its listeners.
     */
    fun removeTask(task: TaskInfo) {
        synchronized(lock) {
            val uniKey = task.uniqueKey
            runningTasks.remove(uniKey)
            pendingListeners.remove(uniKey)
        }
    }

    /**
     * Called under the lock, once for each key that has no task in flight.
     */
    abstract fun createTask(task: IN): BaseCancelableTask<IN, OUT>

    /**
     * Pairs a listener with the item id that cancel matches on; uniKey is only a constructor
     * parameter and is not stored.
     */
    class ListenerHolder<IN, OUT>(
        val itemId: String,
        uniKey: String,
        val listener: TaskListener<IN, OUT>
    )

    /**
     * Both entries are removed before the callbacks, so a listener that submits the same key again
     * starts a new task instead of joining this finished one.
     */
    override fun onTaskFail(task: IN, error: String, desc: String) {
        synchronized(lock) {
            val uniKey = task.uniqueKey
            runningTasks.remove(uniKey)
            val holders = pendingListeners.remove(uniKey)
            holders?.forEach {
                it.listener.onTaskFail(task, error, desc)
            }
            RichLogger.log("TaskManager:onTaskFail task key=$uniKey, :${this.javaClass.simpleName} ${hashCode()} t=${Thread.currentThread().name}")
        }
    }

    /**
     * Same flow as onTaskFail: with two submits sharing a key, one task runs and both listeners
     * get this result.
     */
    override fun onTaskFinish(task: IN, result: OUT?) {
        synchronized(lock) {
            val uniKey = task.uniqueKey
            runningTasks.remove(uniKey)
            val holders = pendingListeners.remove(uniKey)
            holders?.forEach {
                it.listener.onTaskFinish(task, result)
            }
            RichLogger.log("TaskManager:onTaskFinish task key=$uniKey, :${this.javaClass.simpleName} ${hashCode()} t=${Thread.currentThread().name}")
        }
    }
}
