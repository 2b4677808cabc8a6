/*
 * Default behaviour for Compose NestedScrollConnection callbacks as static functions: each Default
 * function consumes nothing, returning a zero Offset for scroll or a boxed zero Velocity for
 * fling, and each Dispatch function forwards its arguments unchanged to the matching Default.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NestedScrollConnectionKt {
    /**
     * Returns Object because it follows the Kotlin suspend calling convention with a trailing
     * Continuation; the zero Velocity is boxed to fit that return type.
     */
    @Nullable
    public static Object postFlingDefault(NestedScrollConnection nestedScrollConnection, long j, @NotNull long j2, Continuation<? super Velocity> continuation) {
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    /**
     * Offsets arrive and leave as packed longs; returning zero reports that none of the available
     * delta was consumed.
     */
    public static long postScrollDefault(NestedScrollConnection nestedScrollConnection, long j, long j2, int i) {
        return Offset.Companion.getZero_F1C5BW0();
    }

    @Nullable
    public static Object preFlingDefault(NestedScrollConnection nestedScrollConnection, @NotNull long j, Continuation<? super Velocity> continuation) {
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    public static long preScrollDefault(NestedScrollConnection nestedScrollConnection, long j, int i) {
        return Offset.Companion.getZero_F1C5BW0();
    }

    /**
     * Neither the dispatchers nor the defaults read the connection argument, so results depend on
     * nothing passed in.
     */
    public static Object postFlingDispatch(NestedScrollConnection connection, long consumed, long available, Continuation<? super Velocity> continuation) {
        return postFlingDefault(connection, consumed, available, continuation);
    }

    public static long postScrollDispatch(NestedScrollConnection connection, long consumed, long available, int source) {
        return postScrollDefault(connection, consumed, available, source);
    }

    public static Object preFlingDispatch(NestedScrollConnection connection, long available, Continuation<? super Velocity> continuation) {
        return preFlingDefault(connection, available, continuation);
    }

    public static long preScrollDispatch(NestedScrollConnection connection, long available, int source) {
        return preScrollDefault(connection, available, source);
    }
}
