/*
 * Static helpers that take a PointerInputScope and forward dp, sp, px, size and rect conversions
 * to DensityConversionsKt, passing the scope along. Besides these, the pointer-support check
 * returns false for any input, the flag setter does nothing, and the zero size comes from
 * Size.Companion. Several public names are aliases that call another helper here.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.DpRect;

public final class PointerInputScopeKt {
    public static int floatToRoundedPx(PointerInputScope pointerInputScope, float f) {
        return DensityConversionsKt.floatToRoundedPx(pointerInputScope, f);
    }

    /**
     * Alias of zero.
     */
    public static long getZero(PointerInputScope pointerInputScope) {
        return zero(pointerInputScope);
    }

    /**
     * Returns false for any scope, so isPointerSupported is false too.
     */
    public static boolean checkPointerSupport(PointerInputScope pointerInputScope) {
        return false;
    }

    public static float dpToPx(PointerInputScope pointerInputScope, float f) {
        return DensityConversionsKt.dpToPx(pointerInputScope, f);
    }

    /**
     * Ignores both arguments, so setPointerFlag has no effect either.
     */
    public static void applyPointerFlag(PointerInputScope pointerInputScope, boolean z) {
    }

    public static Rect dpRectToPxRect(PointerInputScope pointerInputScope, DpRect dpRect) {
        return DensityConversionsKt.dpRectToPxRect(pointerInputScope, dpRect);
    }

    public static float intPxToDp(PointerInputScope pointerInputScope, int i) {
        return DensityConversionsKt.intPxToDp(pointerInputScope, i);
    }

    /**
     * The long argument and result carry a Compose size packed into one value, not a single
     * number.
     */
    public static long dpSizeToPxSize(PointerInputScope pointerInputScope, long j) {
        return DensityConversionsKt.dpSizeToPxSize(pointerInputScope, j);
    }

    /**
     * The long argument is a packed Compose TextUnit.
     */
    public static float spToPx(PointerInputScope pointerInputScope, long j) {
        return DensityConversionsKt.spToPx(pointerInputScope, j);
    }

    public static long dpToSp(PointerInputScope pointerInputScope, float f) {
        return DensityConversionsKt.dpToSp(pointerInputScope, f);
    }

    public static long intPxToSp(PointerInputScope pointerInputScope, int i) {
        return DensityConversionsKt.intPxToSp(pointerInputScope, i);
    }

    public static int toRoundedPx(PointerInputScope pointerInputScope, long j) {
        return DensityConversionsKt.toRoundedPx(pointerInputScope, j);
    }

    public static float spToDp(PointerInputScope pointerInputScope, long j) {
        return DensityConversionsKt.spToDp(pointerInputScope, j);
    }

    public static boolean isPointerSupported(PointerInputScope pointerInputScope) {
        return checkPointerSupport(pointerInputScope);
    }

    /**
     * Size.Zero in its packed long form; the scope is not consulted.
     */
    public static long zero(PointerInputScope pointerInputScope) {
        return Size.Companion.getZero_NH_jbRc();
    }

    public static void setPointerFlag(PointerInputScope pointerInputScope, boolean z) {
        applyPointerFlag(pointerInputScope, z);
    }

    public static float pxToDp(PointerInputScope pointerInputScope, float f) {
        return DensityConversionsKt.pxToDp(pointerInputScope, f);
    }

    public static long dpSizeFromPxSize(PointerInputScope pointerInputScope, long j) {
        return DensityConversionsKt.dpSizeFromPxSize(pointerInputScope, j);
    }

    public static long pxToSp(PointerInputScope pointerInputScope, float f) {
        return DensityConversionsKt.pxToSp(pointerInputScope, f);
    }
}
