/*
 * Checks that the four item-decoration arguments are non-null, in the order outRect, child,
 * parent, state.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Intrinsics

/**
 * Fails on the first null with its given name; otherwise it returns without changing anything.
 */
fun validateRectArgs(
    outRect: Rect,
    outRectName: String,
    child: View,
    childName: String,
    parent: RecyclerView,
    parentName: String,
    state: RecyclerView.State,
    stateName: String
) {
    Intrinsics.checkNotNullParameter(outRect, outRectName)
    Intrinsics.checkNotNullParameter(child, childName)
    Intrinsics.checkNotNullParameter(parent, parentName)
    Intrinsics.checkNotNullParameter(state, stateName)
}
