/*
 * Adapts a plain Executor into a coroutine dispatcher; from returns a new
 * ExecutorCoroutineDispatcherImpl around the given executor, including an executor of type
 * DispatcherBackedExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.jvm.JvmName;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import org.jetbrains.annotations.NotNull;

public final class ExecutorsKt {
    @JvmName(name = "from")
    @NotNull
    public static final CoroutineDispatcher from(@NotNull Executor executor) {
        if (executor instanceof DispatcherBackedExecutor) {
            DispatcherBackedExecutor dispatcherExecutor = (DispatcherBackedExecutor) executor;
        }
        return new ExecutorCoroutineDispatcherImpl(executor);
    }
}
