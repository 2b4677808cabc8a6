/*
 * Static helpers that take an AwaitPointerEventScope as an explicit first argument. The two
 * scope-invocation helpers hand the block the scope and the caller's continuation directly. Each
 * unit conversion passes the scope and value to one DensityConversionsKt function and returns its
 * result unchanged. The synthetic entries at the end map raw-typed calls and default arguments
 * onto these methods, and awaitPointerEvent$default fills in the event pass before calling the
 * scope.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.unit.DpRect;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AwaitPointerEventScope 的默认方法实现，尺寸单位换算转发到 DensityConversionsKt。
 */
public final class AwaitPointerEventScopeKt {

    /**
     * 直接在作用域内执行代码块，超时参数不生效。
     */
    @Nullable
    public static <T> Object invokeInScope(AwaitPointerEventScope scope, @NotNull long timeoutMillis, @NotNull Function2<? super AwaitPointerEventScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> $completion) {
        // The block runs on the caller's continuation, so whatever invoke returns, a finished
        // value or the coroutine-suspended marker, goes straight back, and the caller resumes when
        // the block completes.
        return block.invoke(scope, $completion);
    }

    /**
     * 直接在作用域内执行代码块，超时参数不生效。
     */
    @Nullable
    public static <T> Object invokeInScopeSuspend(AwaitPointerEventScope scope, @NotNull long timeoutMillis, @NotNull Function2<? super AwaitPointerEventScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> $completion) {
        // Same body as invokeInScope, so both entries behave identically for every input.
        return block.invoke(scope, $completion);
    }

    public static long zeroSizeOf(@NotNull AwaitPointerEventScope scope) {
        // Delegates, so both names yield the same zero size.
        return getZeroSize(scope);
    }

    /**
     * 返回零尺寸。
     */
    public static long getZeroSize(@NotNull AwaitPointerEventScope scope) {
        // Size travels as a packed long here, which is why the zero size comes back as a long
        // rather than a Size object.
        return Size.Companion.getZero_NH_jbRc();
    }

    public static int toIntSize(@NotNull AwaitPointerEventScope scope, @NotNull long $this$toIntSize) {
        // Like every conversion below, this adds no logic of its own; all conversion work lives in
        // the DensityConversionsKt function it calls, so behaviour changes belong there.
        return DensityConversionsKt.toRoundedPx(scope, $this$toIntSize);
    }

    public static int toIntPx(@NotNull AwaitPointerEventScope scope, float $this$toIntPx) {
        return DensityConversionsKt.floatToRoundedPx(scope, $this$toIntPx);
    }

    public static float toDpFromSize(@NotNull AwaitPointerEventScope scope, @NotNull long $this$toDp) {
        return DensityConversionsKt.spToDp(scope, $this$toDp);
    }

    public static float toDpFromPx(@NotNull AwaitPointerEventScope scope, float $this$toDp) {
        return DensityConversionsKt.pxToDp(scope, $this$toDp);
    }

    public static float toDpFromInt(@NotNull AwaitPointerEventScope scope, int $this$toDp) {
        return DensityConversionsKt.intPxToDp(scope, $this$toDp);
    }

    public static long toDpSize(@NotNull AwaitPointerEventScope scope, @NotNull long $this$toDpSize) {
        return DensityConversionsKt.dpSizeFromPxSize(scope, $this$toDpSize);
    }

    public static float toPxFromSize(@NotNull AwaitPointerEventScope scope, @NotNull long $this$toPx) {
        return DensityConversionsKt.spToPx(scope, $this$toPx);
    }

    public static float toFloatPx(@NotNull AwaitPointerEventScope scope, float $this$toPx) {
        return DensityConversionsKt.dpToPx(scope, $this$toPx);
    }

    public static Rect toRect(@NotNull AwaitPointerEventScope scope, @NotNull DpRect $this$toRect) {
        // The only conversion here that returns an object: a DpRect goes in and a Rect comes back.
        return DensityConversionsKt.dpRectToPxRect(scope, $this$toRect);
    }

    public static long toPxSize(@NotNull AwaitPointerEventScope scope, @NotNull long $this$toSize) {
        return DensityConversionsKt.dpSizeToPxSize(scope, $this$toSize);
    }

    public static long toSizeFromDp(@NotNull AwaitPointerEventScope scope, float $this$toSize) {
        return DensityConversionsKt.dpToSp(scope, $this$toSize);
    }

    public static long toSizeFromPx(@NotNull AwaitPointerEventScope scope, float $this$toSize) {
        return DensityConversionsKt.pxToSp(scope, $this$toSize);
    }

    public static long toSizeFromInt(@NotNull AwaitPointerEventScope scope, int $this$toSize) {
        return DensityConversionsKt.intPxToSp(scope, $this$toSize);
    }

    public static /* synthetic */ Object invokeInScopeWrapper(AwaitPointerEventScope scope, long timeoutMillis, Function2 block,
            Continuation completion) {
        // Raw-typed entry that forwards its arguments to the generic invokeInScope, so the block
        // and continuation types go unchecked at this call.
        return invokeInScope(scope, timeoutMillis, block, completion);
    }

    public static /* synthetic */ Object invokeInScopeSuspendWrapper(AwaitPointerEventScope scope, long timeoutMillis, Function2 block,
            Continuation completion) {
        return invokeInScopeSuspend(scope, timeoutMillis, block, completion);
    }

    // 未传入 pass 时（mask 第 0 位）使用 PointerEventPass.Main
    public static /* synthetic */ Object awaitPointerEvent$default(AwaitPointerEventScope scope, PointerEventPass pass,
            Continuation completion, int mask, Object superMarker) {
        // A non-null marker means a call through super with default arguments, which this bridge
        // refuses instead of resolving defaults.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        }
        // With mask 1 or 3, bit 0 is set and Main replaces pass; with mask 0 or 2 the given pass
        // is used, since the other bits are ignored.
        return scope.awaitPointerEvent((mask & 1) != 0 ? PointerEventPass.Main : pass, completion);
    }
}
