/*
 * Queued send that carries an element and the suspended sender's continuation. tryResumeSend tries
 * to resume the sender with Unit and returns a token on success, or null if resuming did not
 * happen. completeResumeSend then finishes that resume with the same token. When the channel is
 * closed, resumeSendClosed instead resumes the sender with the close's send exception.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ResumableSend<E> extends Send {
    private final E element;
    @JvmField
    @NotNull
    public final CancellableContinuation<Unit> continuation;

    public ResumableSend(E element, @NotNull CancellableContinuation<? super Unit> continuation) {
        this.element = element;
        // Unchecked cast that narrows the wildcard type; because generics are erased it performs
        // no runtime check.
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public void completeResumeSend() {
        continuation.completeResume(ContinuationTokens.RESUME_TOKEN);
    }

    @Override
    public E getElement() {
        return element;
    }

    @Override
    public void resumeSendClosed(@NotNull Closed<?> closed) {
        Continuation cont = this.continuation;
        // The failure is wrapped in a Result, so the suspended sender resumes by throwing the
        // channel's send exception.
        cont.resumeWith(Result.constructor_impl(ResultKt.createFailure(closed.getSendException())));
    }

    @Override
    @Nullable
    public Symbol tryResumeSend(@Nullable LockFreeLinkedListNode.d prepareOp) {
        // A null from tryResume means the continuation was not resumed. Null is passed back, and
        // the prepare op is left untouched.
        if (continuation.tryResume(Unit.INSTANCE, prepareOp != null ? prepareOp.c : null) == null) {
            return null;
        }
        if (prepareOp != null) {
            // finish the pending prepare operation
            prepareOp.c.e(prepareOp);
        }
        return ContinuationTokens.RESUME_TOKEN;
    }

    @Override
    @NotNull
    public String toString() {
        // Renders as SimpleName@hexAddress(element).
        return StringConcat.appendWithSuffix(new StringBuilder().append(getClass().getSimpleName()).append('@')
                .append(DebugStrings.getHexAddress(this)).append('('), element, ')');
    }
}
