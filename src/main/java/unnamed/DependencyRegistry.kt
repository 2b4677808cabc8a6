/*
 * Keeps a thread-safe map of lazy values keyed by class, plus an error logger with a fixed tag.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object DependencyRegistry {

    @JvmStatic
    fun logError(message: String){
        LogWriter.error("ClientDI", "onError, $message")
    }

    // 按类型缓存的延迟实例
    @JvmStatic
    val lazyInstances = ConcurrentHashMap<KClass<*>, Lazy<*>>()
}
