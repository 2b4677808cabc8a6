package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body of LifecycleRunnables: it runs the task and ends. mode tells the three
 * LifecycleRunnables entry points apart (0 delayed, 1 at once, 2 in the background); the body is
 * the same for all.
 */
public final class DelayedRunnable2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    private final Runnable task;
    private final int mode;

    public DelayedRunnable2(Runnable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        task.run();
        return Unit.INSTANCE;
    }
}
