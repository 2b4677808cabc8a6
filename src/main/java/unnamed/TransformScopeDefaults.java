/*
 * Applies default values for omitted arguments, then calls transformBy on the scope.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformScope;
import androidx.compose.ui.geometry.Offset;

public final class TransformScopeDefaults {
    public static void transformBy$default(TransformScope this_$default, float f, long j, float f2, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transformBy-d-4ec7I");
        }
        // Each mask bit selects one argument to replace. For example, mask 5 (bits 1 and 4) resets
        // the first argument to 1 and the third to 0, and keeps the given offset.
        if ((i & 1) != 0) {
            f = 1.0f;
        }
        if ((i & 2) != 0) {
            j = Offset.Companion.getZero_F1C5BW0();
        }
        if ((i & 4) != 0) {
            f2 = 0.0f;
        }
        this_$default.transformBy_d_4ec7I(f, j, f2);
    }
}
