/*
 * Completion handler node bound to one JobSupport, which must be assigned to job before dispose or
 * toString; disposing removes the node from that job.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport

internal abstract class JobNode : CompletionHandlerBase(), DisposableHandle, Incomplete {
    lateinit var job: JobSupport

    override fun dispose() = job.removeNode(this)

    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null

    // for debug toString
    override fun toString(): String = "${javaClass.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
}
