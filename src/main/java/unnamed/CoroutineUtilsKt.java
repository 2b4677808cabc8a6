/*
 * Converts between kotlin Result values and a plain object form in which a failure travels as an
 * ExceptionResult. It also builds a dispatcher backed by a fixed-size scheduled thread pool, whose
 * threads come from a NamedThreadFactory given the size, the name and a new counter.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DelicateCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineUtilsKt {
    @DelicateCoroutinesApi
    @NotNull
    public static final kotlinx.coroutines.q newFixedDispatcher(int i, @NotNull String str) {
        // Zero or negative sizes are rejected; for i = 0 the message reads "Expected at least one
        // thread, but 0 specified".
        if (i >= 1) {
            AtomicInteger atomicInteger = new AtomicInteger();
            ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(i, new NamedThreadFactory(i, str, atomicInteger));
            return new kotlinx.coroutines.r(newScheduledThreadPool);
        }
        String message = StringConcat.concat("Expected at least one thread, but ", i, " specified");
        throw new IllegalArgumentException(message.toString());
    }

    @NotNull
    public static final <T> Object toResult(@Nullable Object obj, @NotNull Continuation<? super T> continuation) {
        // Any other value, null included, becomes a successful Result; the continuation parameter
        // is not read.
        if (obj instanceof ExceptionResult) {
            Result.Companion companion = Result.Companion;
            return Result.constructor_impl(ResultKt.createFailure(((ExceptionResult) obj).exception));
        }
        Result.Companion companion2 = Result.Companion;
        return Result.constructor_impl(obj);
    }

    public static Object wrapResult$default(Object obj, Function1 function1, int i) {
        // Ignores function1 and i and passes null, so this path never builds a
        // ResultWithCancellation.
        return wrapResult(obj, null);
    }

    @Nullable
    public static final <T> Object wrapResult(@NotNull Object obj, @Nullable Function1<? super Throwable, Unit> function1) {
        Throwable exception = Result.exceptionOrNull_impl(obj);
        if (exception != null) {
            return new ExceptionResult(exception, false, 2);
        }
        // On success, a handler wraps the value in ResultWithCancellation; without a handler the
        // Result object itself is returned.
        return function1 != null ? new ResultWithCancellation(obj, function1) : obj;
    }
}
