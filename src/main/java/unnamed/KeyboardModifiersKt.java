/*
 * Returns the global keyboard modifier state kept by WindowInfoImpl, unboxed to its int form; the
 * windowInfo argument is not read.
 */
package unnamed;

import androidx.compose.ui.ExperimentalComposeUiApi;
import androidx.compose.ui.input.pointer.PointerKeyboardModifiers;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;

public final class KeyboardModifiersKt {
    @ExperimentalComposeUiApi
    public static int getKeyboardModifiers(WindowInfo windowInfo) {
        return ((PointerKeyboardModifiers) WindowInfoImpl.Companion.getGlobalKeyboardModifiers$ui_release().getValue())
                .unbox_impl();
    }
}
