/*
 * Returns the global keyboard modifier state kept by WindowInfoImpl's companion, unboxed to an
 * int. The WindowInfo passed in is never read.
 */
package unnamed;

import androidx.compose.ui.ExperimentalComposeUiApi;
import androidx.compose.ui.input.pointer.PointerKeyboardModifiers;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;

public final class WindowInfoKt {
    @ExperimentalComposeUiApi
    public static int getKeyboardModifiers(WindowInfo windowInfo) {
        return ((PointerKeyboardModifiers) WindowInfoImpl.Companion.getGlobalKeyboardModifiers$ui_release().getValue()).unbox_impl();
    }
}
