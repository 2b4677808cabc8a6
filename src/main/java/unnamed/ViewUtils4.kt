/*
 * Helpers for views: growing a child's touch area through its parent's TouchDelegate, converting
 * dp to pixels, checking visibility, mapping integer codes to PorterDuff modes and handing out
 * view ids. The touch helpers post to the parent, so the child's hit rect is read in a later
 * message rather than during the call. A parent holds one TouchDelegate, so each expansion
 * replaces any earlier one on that parent.
 */
package unnamed

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import androidx.annotation.Dimension
import java.util.concurrent.atomic.AtomicInteger

object ViewUtils4 {

    /**
     * The next id to hand out. It starts at 1 and stays within 1..0xFFFFFF.
     */
    private val sNextGeneratedId = AtomicInteger(1)

    @JvmStatic
    fun setTouchDelegateExpanded(view: View, top: Int, left: Int, right: Int, bottom: Int, fromParent: View) {

            val rect = Rect()

            // getHitRect gives bounds in the parent's coordinates, which is what the parent's
            // TouchDelegate expects.
            view.getHitRect(rect)

            // Each side moves out by its own amount and is clamped at 0. For example, a top of 4
            // expanded by 10 becomes 0, not -6.
            rect.top = (rect.top - top).coerceAtLeast(0)
            rect.left = (rect.left - left).coerceAtLeast(0)
            rect.right = (rect.right + right).coerceAtLeast(0)
            rect.bottom = (rect.bottom + bottom).coerceAtLeast(0)

            fromParent.touchDelegate = TouchDelegate(rect, view)

    }

    @JvmStatic
    fun dp2px(@Dimension(unit = Dimension.DP) dps: Int): Float {

            // Uses the system display metrics, not a context's. For example, 10 dp at density 2.0
            // gives 20f.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(),
                Resources.getSystem().displayMetrics
            )

    }

    @JvmStatic
    fun expandToParent(view: View, padding: Int) {

            if (view.parent == null)
                return
            // The parent must be a View; the cast throws for a parent that is not a View, such as
            // a window root.
            val parent = view.parent as View
            postExpandTouchArea(view, parent, padding, padding, padding, padding)

    }

    @JvmStatic
    fun expandTouchAreaUniform(view: View?, parent: View?, dp: Int) {

            postExpandTouchArea(view, parent, dp, dp, dp, dp)

    }

    @JvmStatic
    fun postExpandTouchArea(
        view: View?, parent: View?, top: Int,
        left: Int, right: Int, bottom: Int
    ) {

            // A null view or parent does nothing.
            if (view != null && parent != null) {
                parent.post { setTouchDelegateExpanded(view, top, left, right, bottom, parent) }
            }

    }

    @JvmStatic
    fun isViewVisible(view: View?): Boolean {

            // 0 is View.VISIBLE, so INVISIBLE and GONE views give false.
            return view != null && view.visibility == 0

    }

    @JvmStatic
    fun toPorterDuffMode(value: Int, mode: PorterDuff.Mode?): PorterDuff.Mode? {

            var result: PorterDuff.Mode? = mode
            // Values not listed here return the given mode.
            when (value) {
                14 -> result = PorterDuff.Mode.MULTIPLY
                15 -> result = PorterDuff.Mode.SCREEN
                16 -> result = PorterDuff.Mode.ADD
                3 -> result = PorterDuff.Mode.SRC_OVER
                5 -> result = PorterDuff.Mode.SRC_IN
                9 -> result = PorterDuff.Mode.SRC_ATOP
                else -> {
                }
            }

            return result
        }

    fun generateViewId(): Int {

            // If another thread moved the counter between get and compareAndSet, the loop retries
            // with the fresh value, so concurrent callers never receive the same id within one
            // cycle. After 0xFFFFFF is returned, the counter wraps back to 1.
            while (true) {
                val result = sNextGeneratedId.get()
                var newValue = result + 1
                if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result
                }
            }

        }


}
