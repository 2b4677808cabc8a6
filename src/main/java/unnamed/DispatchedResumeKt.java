/*
 * Resumes a continuation with the state held by a DispatchedTask, either directly or through the
 * inner continuation of a DispatchedContinuation with the coroutine's thread context set around
 * the call. isResumableMode reports which int modes count as resumable.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

import org.jetbrains.annotations.NotNull;

public final class DispatchedResumeKt {
   public static final <T> void resumeTask(@NotNull DispatchedTask<? super T> task, @NotNull Continuation<? super T> continuation, boolean isUndispatched) {
      // The state is taken once and both result readers below work from that same value.
      Object state = task.takeState$kotlinx_coroutines_core();
      Throwable exceptionalResult = task.getExceptionalResult$kotlinx_coroutines_core(state);
      Object result;
      // A non-null exceptional result becomes a Result failure; otherwise the task's successful
      // value is used as is.
      if (exceptionalResult != null) {
         result = ResultKt.createFailure(exceptionalResult);
      } else {
         result = task.getSuccessfulResult$kotlinx_coroutines_core(state);
      }

      Object exceptionOrNull = Result.constructor_impl(result);
      if (isUndispatched) {
         // In the undispatched path the continuation must be a DispatchedContinuation, or this
         // cast throws ClassCastException.
         DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
         Continuation delegate = dispatched.continuation;
         Object countOrElement = dispatched.countOrElement;
         CoroutineContext context = delegate.getContext();
         Object updateState = ThreadContextKt.c(context, countOrElement);
         kotlinx.coroutines.i0 undispatchedCompletion = null;
         // CoroutineContextKt.e is called only when the value from ThreadContextKt.c differs from
         // ThreadContextKt.a; otherwise undispatchedCompletion stays null.
         if (updateState != ThreadContextKt.a) {
            undispatchedCompletion = CoroutineContextKt.e(delegate, context, updateState);
         }

         try {
            dispatched.continuation.resumeWith(exceptionOrNull);
         } finally {
            // The finally block runs even when resumeWith throws, so ThreadContextKt.a(context,
            // updateState) is called whenever no completion was obtained or its a() returns true.
            if (undispatchedCompletion == null || undispatchedCompletion.a()) {
               ThreadContextKt.a(context, updateState);
            }

         }
      } else {
         continuation.resumeWith(exceptionOrNull);
      }

   }

   /**
    * Only 1 and 2 are resumable; for example 0 or 4 give false.
    */
   public static final boolean isResumableMode(int mode) {
      return mode == 1 || mode == 2;
   }
}
