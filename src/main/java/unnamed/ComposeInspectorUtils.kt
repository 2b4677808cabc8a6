package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence

import kotlin.jvm.internal.Intrinsics

/** Checks [info] against [paramName], sets its name and returns its property sequence. */
fun applyNameAndGetProperties(
    info: InspectorInfo?,
    paramName: String,
    name: String,
): ValueElementSequence {
    // If info is null this throws, with paramName in the message, so the !! below never fires.
    Intrinsics.checkNotNullParameter(info, paramName)
    info!!.name = name
    return info.properties
}
