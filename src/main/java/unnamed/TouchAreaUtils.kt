/*
 * Enlarges the area in which a view receives touches by installing a TouchDelegate on its parent.
 * The public method applies one size to all four sides and calls the private overload. That
 * overload posts expandTouchArea to the parent, and that step widens the view's hit rect and hands
 * it to the parent.
 */
package unnamed

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.math.max

object TouchAreaUtils {

    // When set and supporting a method id, the call is dispatched to it instead of the body below.
    @Transient
    private var surgeonFlag: ISurgeon? = null

    @JvmStatic
    fun expandTouchAreaLater(view: View?, size: Int) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf(view, size)
            ); return
        }
        expandTouchAreaLater(view, size, size, size, size)
    }

    private fun expandTouchAreaLater(
        view: View?,
        leftSize: Int,
        topSize: Int,
        rightSize: Int,
        bottomSize: Int
    ) {

        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "2",
                arrayOf(view, leftSize, topSize, rightSize, bottomSize)
            ); return
        }
        if (view == null) return
        val parent = view.parent
        // Nothing happens when the view has no parent or when its parent is not a View.
        if (parent is View) {
            // The hit rect is only valid once the parent has been laid out.
            parent.post {
                expandTouchArea(
                    view,
                    leftSize,
                    topSize,
                    rightSize,
                    bottomSize,
                    parent
                )
            }
        }
    }

    private fun expandTouchArea(
        view: View, leftSize: Int, topSize: Int,
        rightSize: Int, bottomSize: Int, parentView: View
    ) {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "4",
                arrayOf(view, leftSize, topSize, rightSize, bottomSize, parentView)
            ); return
        }
        val rect = Rect()
        view.getHitRect(rect)
        // A hit rect of (10, 20, 50, 60) with size 8 becomes (2, 12, 58, 68); a left edge of 5
        // would clamp to 0 rather than go negative.
        rect.left = max(rect.left - leftSize, 0)
        rect.top = max(rect.top - topSize, 0)
        rect.right = max(rect.right + rightSize, 0)
        rect.bottom = max(rect.bottom + bottomSize, 0)
        // A parent holds one touch delegate, so this replaces any earlier one, for example one set
        // for a sibling expanded before.
        parentView.touchDelegate = TouchDelegate(rect, view)
    }
}
