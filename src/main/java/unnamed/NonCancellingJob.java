/*
 * A job with an optional parent whose childCancelled always returns false. This means a cancelled
 * or failed child is never taken up by it.
 */
package unnamed;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class NonCancellingJob extends JobImpl {
    public NonCancellingJob(@Nullable Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        return false;
    }
}
