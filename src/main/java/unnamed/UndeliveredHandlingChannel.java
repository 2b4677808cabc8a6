/*
 * A kotlinx AbstractChannel whose buffer queries report that it is always empty and never full. An
 * offer first tries the base offer; on failure it passes the element to q and loops until the
 * offer succeeds or the channel is closed. Select offers follow the same pattern through c and
 * performAtomicTrySelect. On cancellation, each pending send operation is completed with the close
 * cause, except a_3 operations: their element goes to the undelivered-element callback given to
 * the constructor, and any exception that callback leaves is thrown after all operations are
 * handled.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.ReceiveOrClosed;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlinx.coroutines.selects.SelectInstance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UndeliveredHandlingChannel<E> extends AbstractChannel<E> {
    /**
     * function1 may be null; then no undelivered callback runs, and cancellation throws nothing
     * for a_3 operations.
     */
    public UndeliveredHandlingChannel(@Nullable Function1<? super E, Unit> function1) {
        super(function1);
    }

    @Override
    @NotNull
    protected Object offerInternal(E e2) {
        Object result;
        // Repeats only while q returns something other than null or a CloseCause; a base result
        // other than success or failure ends the loop, and it must be a CloseCause.
        while (true) {
            result = super.offerInternal(e2);
            ResultSymbol success = ChannelResults.OFFER_SUCCESS;
            if (result == success) {
                return success;
            }
            if (result != ChannelResults.OFFER_FAILED) {
                break;
            }
            ReceiveOrClosed<?> closed = q(e2);
            if (closed == null) {
                return success;
            }
            if (closed instanceof CloseCause) {
                return closed;
            }
        }
        if (result instanceof CloseCause) {
            return result;
        }
        // Reached when the base offer returns something other than success, failure or a
        // CloseCause.
        throw new IllegalStateException("Invalid offerInternal result " + result);
    }

    @Override
    @NotNull
    protected Object offerSelectInternal(E e2, @NotNull SelectInstance<?> selectInstance) {
        Object performAtomicTrySelect;
        do {
            // When i().i() is a ReceiveOrClosed, the base select offer handles the element;
            // otherwise c wraps it for performAtomicTrySelect, and a null result there counts as
            // success.
            if (i().i() instanceof ReceiveOrClosed) {
                performAtomicTrySelect = super.offerSelectInternal(e2, selectInstance);
            } else {
                performAtomicTrySelect = selectInstance.performAtomicTrySelect(c(e2));
                if (performAtomicTrySelect == null) {
                    performAtomicTrySelect = ChannelResults.OFFER_SUCCESS;
                }
            }
            if (performAtomicTrySelect == SelectMarkers.alreadySelected()) {
                return SelectMarkers.alreadySelected();
            }
            ResultSymbol success = ChannelResults.OFFER_SUCCESS;
            if (performAtomicTrySelect == success) {
                return success;
            }
        } while (performAtomicTrySelect == ChannelResults.OFFER_FAILED || performAtomicTrySelect == LockFreeStates.RETRY_ATOMIC);
        if (performAtomicTrySelect instanceof CloseCause) {
            return performAtomicTrySelect;
        }
        throw new IllegalStateException("Invalid result " + performAtomicTrySelect);
    }

    @Override
    protected void onCancelIdempotentList(@NotNull Object obj, @NotNull CloseCause<?> cause) {
        UndeliveredElementException undeliveredElementException;
        UndeliveredElementException undeliveredElementException2 = null;
        // obj holds either a single send operation or an ArrayList of them.
        if (obj != null) {
            if (!(obj instanceof ArrayList)) {
                AbstractSendOperation abstractSendOperation = (AbstractSendOperation) obj;
                if (abstractSendOperation instanceof kotlinx.coroutines.channels.a_2.a_3) {
                    Function1<E, Unit> function1 = this.a;
                    if (function1 == null) {
                        undeliveredElementException2 = null;
                    } else {
                        undeliveredElementException2 = OnUndeliveredElementKt.c(function1, ((kotlinx.coroutines.channels.a_2.a_3) abstractSendOperation).d, null);
                    }
                } else {
                    abstractSendOperation.completeResumeOp(cause);
                }
            } else {
                ArrayList arrayList = (ArrayList) obj;
                // The list is walked from last to first, and each a_3 callback call receives the
                // exception held so far.
                for (int size = arrayList.size() - 1; -1 < size; size--) {
                    AbstractSendOperation abstractSendOperation2 = (AbstractSendOperation) arrayList.get(size);
                    if (abstractSendOperation2 instanceof kotlinx.coroutines.channels.a_2.a_3) {
                        Function1<E, Unit> function12 = this.a;
                        if (function12 == null) {
                            undeliveredElementException = null;
                        } else {
                            undeliveredElementException = OnUndeliveredElementKt.c(function12, ((kotlinx.coroutines.channels.a_2.a_3) abstractSendOperation2).d, undeliveredElementException2);
                        }
                        undeliveredElementException2 = undeliveredElementException;
                    } else {
                        abstractSendOperation2.completeResumeOp(cause);
                    }
                }
            }
        }
        // Thrown only after the whole list is processed, so a failing callback does not stop the
        // other operations from being completed.
        if (undeliveredElementException2 != null) {
            throw undeliveredElementException2;
        }
    }

    /**
     * The base class reads these four fixed answers when it decides how sends and receives
     * proceed.
     */
    @Override
    protected final boolean isBufferAlwaysEmpty() {
        return true;
    }

    @Override
    protected final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    protected final boolean isBufferEmpty() {
        return true;
    }

    @Override
    protected final boolean isBufferFull() {
        return false;
    }
}
