/*
 * Extension that throws if its receiver is null, naming receiverName in the error, then sets the
 * inspector name to value and returns properties.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import kotlin.jvm.internal.Intrinsics

fun InspectorInfo.setInspectorName(receiverName: String, value: String): ValueElementSequence {
    Intrinsics.checkNotNullParameter(this, receiverName)
    name = value
    val calculatedValues = properties
    return calculatedValues
}
