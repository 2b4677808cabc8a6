/*
 * Calls transformBy on a Compose TransformScope and puts in a default for each argument whose bit
 * is set in mask.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformScope;
import androidx.compose.ui.geometry.Offset;

public final class TransformByDefaults {
    public static void transformByWithDefaults(TransformScope transformScope, float zoomChange, long panChange, float rotationChange, int mask, Object handler) {
        // A non-null handler is rejected before any argument is read.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transformBy-d-4ec7I");
        }
        // Bit 1 means no zoom (1.0), bit 2 a zero pan offset and bit 4 no rotation; for example,
        // mask 6 keeps zoomChange and zeroes pan and rotation.
        if ((mask & 1) != 0) {
            zoomChange = 1.0f;
        }
        if ((mask & 2) != 0) {
            panChange = Offset.Companion.getZero_F1C5BW0();
        }
        if ((mask & 4) != 0) {
            rotationChange = 0.0f;
        }
        transformScope.transformBy_d_4ec7I(zoomChange, panChange, rotationChange);
    }
}
