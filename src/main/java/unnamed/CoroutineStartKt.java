/*
 * Starts coroutines by creating or taking a continuation, intercepting it, and passing it a
 * successful Unit result through ContinuationDispatcher. If any throwable is raised along the way,
 * it is delivered to the given completion as a failure and then rethrown unchecked. The three
 * entry points differ in what they start from: a one-argument suspend function, a suspend function
 * taking a receiver with an optional cancellation handler, or an existing continuation.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineStartKt {
    /**
     * Resumes the continuation with a failed Result wrapping e, then rethrows e, so the caller's
     * catch block ends by propagating the same throwable rather than swallowing it.
     */
    private static final void resumeWithException(@NotNull Continuation<?> continuation, @NotNull Throwable e) {
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
        throw rethrow(e);
    }

    @InternalCoroutinesApi
    public static final <T> void startCoroutineCancellable(@NotNull Function1<? super Continuation<? super T>, ? extends Object> startCoroutineCancellable, @NotNull Continuation<? super T> fatalCompletion) {
        try {
            Continuation completion = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(startCoroutineCancellable, fatalCompletion));
            Result.Companion companion = Result.Companion;
            ContinuationDispatcher.dispatchWithDefaults(completion, Result.constructor_impl(Unit.INSTANCE), null, 2);
        } catch (Throwable e) {
            resumeWithException(fatalCompletion, e);
        }
    }

    public static final <R, T> void startCoroutineCancellable(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> startCoroutineCancellable, R receiver, @NotNull Continuation<? super T> fatalCompletion, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2 = startCoroutineCancellable;
        R r = receiver;
        try {
            Continuation completion = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, r, fatalCompletion));
            Result.Companion companion = Result.Companion;
            ContinuationDispatcher.dispatch(completion, Result.constructor_impl(Unit.INSTANCE), onCancellation);
        } catch (Throwable e) {
            resumeWithException(fatalCompletion, e);
        }
    }

    /**
     * The bitmask i and the passed function1 are both ignored, so this variant always forwards
     * null as onCancellation.
     */
    public static void startCoroutineCancellable$default(Function2 function2, Object obj, Continuation continuation, Function1 function1, int i) {
        startCoroutineCancellable(function2, obj, continuation, null);
    }

    /**
     * The continuation here already exists, so only interception happens before dispatch, unlike
     * the other entry points that first build one from a function.
     */
    public static final void startCoroutine(@NotNull Continuation<? super Unit> continuation, @NotNull Continuation<?> fatalCompletion) {
        try {
            Continuation completion = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            ContinuationDispatcher.dispatch(completion, Result.constructor_impl(Unit.INSTANCE), null);
        } catch (Throwable e) {
            resumeWithException(fatalCompletion, e);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // the declared RuntimeException is never returned; callers write throw rethrow(e) only to
        // satisfy the compiler.
        throw (T) thrown;
    }
}
