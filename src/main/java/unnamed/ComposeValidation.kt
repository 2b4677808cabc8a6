package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import kotlin.jvm.internal.Intrinsics

// Parameter null checks; each name is the one reported when its argument is null
fun checkComposeArguments(
    applier: Applier<*>?,
    applierName: String,
    writer: SlotWriter?,
    writerName: String,
    manager: RememberManager?,
    managerName: String
) {
    // Checks run in argument order, so the first null argument decides which name is reported in
    // the throw.
    Intrinsics.checkNotNullParameter(applier, applierName)
    Intrinsics.checkNotNullParameter(writer, writerName)
    Intrinsics.checkNotNullParameter(manager, managerName)
}
