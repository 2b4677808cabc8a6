/*
 * Records a named boolean on an inspector value sequence and returns the inspector info's property
 * list.
 */
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

public final class InspectorPropertyHelper {
    public static ValueElementSequence setBooleanProperty(boolean x, ValueElementSequence $this$set, String name, InspectorInfo $this$debugInspectorInfo) {
        $this$set.set(name, x);
        return $this$debugInspectorInfo.getProperties();
    }
}
