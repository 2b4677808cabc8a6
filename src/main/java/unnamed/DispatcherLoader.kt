package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher on which coroutine work comes back to touch the screen: the main thread. */
object DispatcherLoader {

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
