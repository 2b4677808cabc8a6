/*
 * Builds a CancellationException with the given message and attaches the given throwable as its
 * cause, since that constructor accepts only a message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancellationExceptionsKt
{
    @NotNull
    public static final CancellationException newCancellationException(@Nullable String str, @Nullable Throwable th) {
        CancellationException cancellationException = new CancellationException(str);
        cancellationException.initCause(th);
        return cancellationException;
    }
}
