/*
 * Helpers that act on the Job held in a CoroutineContext: cancelling it, waiting for it after
 * cancelling, checking that it is still active, or fetching it. Each context helper looks the job
 * up under Job.Key and handles a missing job in its own way: cancel does nothing, isActive returns
 * false, ensureActive passes and getJob throws.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JobKt {
    // The arguments are ignored; the created job never has a parent.
    public static CompletableJob createJob(Job parent, int mask, Object marker) {
        return new JobImpl(null);
    }

    public static final void cancel(@NotNull CoroutineContext context, @Nullable CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    // The given cause is ignored; the context's job is cancelled without one.
    public static void cancelWithoutCause(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        cancel(context, null);
    }

    // Only the message is passed on; the given cause is ignored.
    public static void cancelWithMessage(Job job, String message, Throwable cause, int mask, Object marker) {
        job.cancel(CancellationFactory.create(message, null));
    }

    @Nullable
    public static final Object cancelAndJoin(@NotNull Job job, @NotNull Continuation<? super Unit> continuation) {
        job.cancel(null);
        Object result = job.join(continuation);
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

    public static final void ensureActive(@NotNull CoroutineContext context) {
        Job job = context.get(Job.Key);
        // Only a present job that is no longer active throws, using that job's own
        // CancellationException; a context without a job never throws here.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    @NotNull
    public static final Job getJob(@NotNull CoroutineContext context) {
        Job job = context.get(Job.Key);
        if (job == null) {
            // The message includes the context's text so the failing context can be identified.
            throw new IllegalStateException(("Current context doesn't contain Job in it: " + context).toString());
        }
        return job;
    }

    public static final boolean isActive(@NotNull CoroutineContext context) {
        Job job = context.get(Job.Key);
        return job != null && job.isActive();
    }
}
