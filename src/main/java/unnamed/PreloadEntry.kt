/*
 * Holds the state of one preload: the kernel it was created with, and the running kernel and its
 * async result once bindKernel is called. Callers set the timestamp, PreloadState, value and
 * callback directly.
 */
package unnamed

import com.alibaba.pictures.dolores.DoloresKernel
import com.alibaba.pictures.dolores.business.AsyncResult
import com.alibaba.pictures.dolores.preload.PreloadState

class PreloadEntry<T> {

    var kernel: DoloresKernel<T>? = null
        private set
    var asyncResult: AsyncResult<T>? = null
        private set
    var timestamp: Long = 0
    var state: PreloadState = PreloadState.STATE_INIT
    var value: T? = null
    var callback: ApiResult2<T>? = null
    /**
     * Fixed at construction and separate from kernel, which stays null until bindKernel runs.
     */
    val initialKernel: DoloresKernel<T>?

    constructor(kernel: DoloresKernel<T>?) {
        this.initialKernel = kernel
    }

    fun bindKernel(kernel: DoloresKernel<T>, asyncResult: AsyncResult<T>) {
        this.kernel = kernel
        this.asyncResult = asyncResult
    }

    // No-op: the delay is not stored.
    fun setDelay(delay: Long?) {
    }

}
