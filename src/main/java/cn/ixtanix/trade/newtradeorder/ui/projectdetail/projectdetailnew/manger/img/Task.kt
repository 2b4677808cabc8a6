/*
 * Base class for cancelable work described by a TaskInfo: subclasses do the work in execute and
 * report through the listener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Cancelable

abstract class Task<IN : TaskInfo, OUT>(internal val taskInfo: IN) : Cancelable {

    private val lock = Any()

    private var cancelled = false

    fun getTaskInfo() = taskInfo

    fun isCancelled(): Boolean {
        synchronized(lock) { return cancelled }
    }

    /**
     * Sets the flag and runs onCancel while holding the lock, so isCancelled waits until onCancel
     * returns; onCancel errors are printed, not thrown, and a second cancel runs onCancel again.
     */
    override fun cancel() {
        synchronized(lock) {
            cancelled = true
            ImgLogger.log("Task cancel: key=${taskInfo.getUniqueKey()} ,${this.javaClass.simpleName} t=${Thread.currentThread().name}")
            try {
                onCancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    abstract fun execute(listener: TaskListener<IN, OUT>)

    abstract fun onCancel()
}
