/*
 * Validates the four RecyclerView item-decoration arguments in one call, each paired with the name
 * to report if it is null.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Intrinsics

object ArgsValidator {
    /** Throws if any item-decoration argument is null, reporting it under the given parameter name. */
    @JvmStatic
    fun checkNotNullArgs(
        outRect: Rect?,
        outRectName: String?,
        view: View?,
        viewName: String?,
        parent: RecyclerView?,
        parentName: String?,
        state: RecyclerView.State?,
        stateName: String?,
    ) {
        // Checks run in argument order, so when several arguments are null only the first,
        // outRect's, is reported.
        Intrinsics.checkNotNullParameter(outRect, outRectName)
        Intrinsics.checkNotNullParameter(view, viewName)
        Intrinsics.checkNotNullParameter(parent, parentName)
        Intrinsics.checkNotNullParameter(state, stateName)
    }
}
