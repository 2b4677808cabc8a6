/*
 * Runs a suspend block at once on the current thread, without dispatching, while the
 * thread-context elements of the given context are installed, and undoes them as soon as the block
 * returns, throws or first suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * 在指定的协程上下文中不经调度直接执行给定的代码块，执行后恢复原有的线程上下文
 *
 * @param context 协程上下文，定义了代码块的运行环境
 * @param value 传给代码块的参数
 * @param countOrElement 更新线程上下文时使用的值
 * @param block 挂起函数类型的lambda表达式，包含实际执行的逻辑
 * @return 返回block代码块执行的结果
 */
suspend fun <T, V> withContextScope(
    context: CoroutineContext, value: V, countOrElement: Any,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    // 更新线程上下文，并保存旧的状态以供之后恢复
    val oldValue = updateThreadContext(context, countOrElement)
    // The finally restores the old thread state in every case, and whatever the block returns,
    // including the suspension marker, is passed back unchanged.
    try {
        @Suppress("UNCHECKED_CAST")
        (block as (V, Continuation<T>) -> Any?).invoke(value, ContextContinuation(continuation, context))
    } finally {
        restoreThreadContext(context, oldValue)
    }
}
