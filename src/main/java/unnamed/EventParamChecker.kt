/*
 * Throws when eventType, name or eventHandler is null, using the paired string as the parameter
 * name reported in the error.
 */
package unnamed

import com.youku.arch.v3.event.EventHandler
import kotlin.jvm.internal.Intrinsics

/**
 * 事件参数校验器
 */
object EventParamChecker {

    @JvmStatic
    fun check(eventType: String?, eventTypeStr: String?, name: String?, nameStr: String?, eventHandler: EventHandler?, eventHandlerStr: String?) {
        Intrinsics.checkNotNullParameter(eventType, eventTypeStr)
        Intrinsics.checkNotNullParameter(name, nameStr)
        Intrinsics.checkNotNullParameter(eventHandler, eventHandlerStr)
    }

}
