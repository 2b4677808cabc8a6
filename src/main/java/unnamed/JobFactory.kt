package unnamed

import kotlinx.coroutines.Job

/** A new, active Job for a coroutine scope. */
object JobFactory {
    @JvmStatic
    fun createJob(): Job = Job()
}
