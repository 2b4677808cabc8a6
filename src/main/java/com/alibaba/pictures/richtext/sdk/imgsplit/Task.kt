/*
 * Base for cancellable work that takes a TaskInfo and reports an OUT result through a
 * TaskListener. cancel and isCancelled share one flag guarded by a single lock.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit

import com.alibaba.pictures.richtext.sdk.func.Cancelable
import com.alibaba.pictures.richtext.tool.ImgLogger

abstract class Task<IN : TaskInfo, OUT>(val taskInfo: IN) : Cancelable {
    private var cancelled = false
    private val lock = Object()

    fun isCancelled(): Boolean {
        synchronized(lock) {
            return cancelled
        }
    }

    override fun cancel(){
        synchronized(lock) {
            cancelled = true
            ImgLogger.log("Task cancel: key=" + taskInfo.uniqueKey + " ," + javaClass.simpleName + " t=" + Thread.currentThread().name)
            try {
                // abort runs while the lock is held, so a concurrent isCancelled call waits for it
                // to finish. Its exceptions are printed, not rethrown.
                abort()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    abstract fun execute(listener: TaskListener<IN, OUT>)

    abstract fun abort()


}
