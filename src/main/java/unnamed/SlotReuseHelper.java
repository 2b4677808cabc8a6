/*
 * Both helpers ignore their arguments: prefetchSlot does nothing and getReusableCount always
 * reports zero reusable slots.
 */
package unnamed;

import androidx.compose.ui.layout.SubcomposeLayoutState;

public final class SlotReuseHelper {
    public static void prefetchSlot(SubcomposeLayoutState.PrecomposedSlotHandle handle, int slotId, long constraints) {
    }

    public static int getReusableCount(SubcomposeLayoutState.PrecomposedSlotHandle handle) {
        return 0;
    }
}
