/*
 * Holds one shared zero-length Continuation<Unit> array that callers can reuse instead of
 * allocating a new one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class EmptyContinuations {

    @JvmField
    @NotNull
    public static final Continuation<Unit>[] emptyArray = new Continuation[0];
}
