package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine dispatcher of the main thread, where callers switch back to touch views after
 * work done elsewhere.
 */
object BackgroundDispatcher {

    @JvmField
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main

    val backgroundContext: CoroutineContext
        get() = dispatcher

    fun getDispatcher(): MainCoroutineDispatcher = dispatcher
}
