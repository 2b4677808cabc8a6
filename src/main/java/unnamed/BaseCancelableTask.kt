/*
 * Base for cancelable tasks over a TaskInfo input: subclasses implement start and onCancel, while
 * cancel sets a lock-guarded flag that isCancelled reads from any thread.
 */
package unnamed

import com.alibaba.pictures.richtext.sdk.func.Cancelable
import com.alibaba.pictures.richtext.sdk.imgsplit.TaskInfo
import com.alibaba.pictures.richtext.sdk.imgsplit.TaskListener

abstract class BaseCancelableTask<IN : TaskInfo, OUT>( val taskInfo: IN) :
    Cancelable {

    private val lock = Any()

    private var cancelled = false

    val isCancelled: Boolean
        get() {
            synchronized(lock) {
                return cancelled
            }
        }

    abstract fun start(taskListener: TaskListener<IN, OUT>)

    override fun cancel() {
        synchronized(lock) {
            cancelled = true
            RichLogger.log("Task cancel: key=" + taskInfo.uniqueKey + " ," + javaClass.simpleName
                    + " t=" + Thread.currentThread().name)
            try {
                // Runs while the lock is held; an exception from onCancel is printed and
                // swallowed, and the flag stays set.
                onCancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    abstract fun onCancel()
}
