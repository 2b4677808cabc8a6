/*
 * Wraps a Throwable with a handled flag that starts as given and can be switched on once, safely
 * across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

/**
 * 持有异常，并记录该异常是否已被处理
 */
public class ExceptionResult {
    /**
     * Works on _handled by its field name, so renaming that field makes creating this updater fail
     * when the class loads.
     */
    private static final AtomicIntegerFieldUpdater HANDLED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(ExceptionResult.class, "_handled");

    @NotNull
    @JvmField
    public final Throwable exception;

    @NotNull
    private volatile int _handled = 0;

    public ExceptionResult(@NotNull Throwable exception, boolean handled) {
        this.exception = exception;
        this._handled = !handled ? 0 : 1;
    }

    /**
     * Bit 2 of n forces the flag to false. For example, n = 2 gives an unhandled result whatever
     * bl is.
     */
    public ExceptionResult(Throwable throwable, boolean bl, int n) {
        boolean bl2 = (n & 2) != 0 ? false : bl;
        this.exception = throwable;
        this._handled = !bl2 ? 0 : 1;
    }

    public final boolean isHandled() {
        return this._handled != 0;
    }

    /**
     * Only the caller that finds 0 gets true. Later calls, and calls on a result created as
     * handled, get false.
     */
    public final boolean markHandled() {
        return HANDLED_UPDATER.compareAndSet(this, 0, 1);
    }

    @Override
    @NotNull
    public String toString() {
        return this.getClass().getSimpleName() + "[" + this.exception + ']';
    }
}
