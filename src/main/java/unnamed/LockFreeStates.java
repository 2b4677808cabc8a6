/*
 * Holds two shared Symbol marker objects as public static constants, each created once when the
 * class loads.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class LockFreeStates {
    @JvmField
    @NotNull
    public static final Object NO_DECISION = new Symbol("NO_DECISION");
    @JvmField
    @NotNull
    public static final Object RETRY_ATOMIC = new Symbol("RETRY_ATOMIC");
}
