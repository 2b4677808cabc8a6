/*
 * Enlarges a view's tappable area by installing a `TouchDelegate` on its parent. `expandTouchArea`
 * uses one margin for all four sides and passes it to `postTouchAreaExpansion`. That method posts
 * an `ExpandTouchAreaRunnable` to the parent, so the work runs later instead of during the current
 * call. `setTouchDelegateArea` grows the view's hit rect by the margins and sets the delegate. A
 * parent holds only one delegate, so expanding a second child of the same parent replaces the
 * first.
 */
package unnamed

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object TouchAreaHelper {

    // hotfix dispatch hook; never assigned in this class
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * 要在view.post { }里执行
     *
     * @param view 要扩展点击区域的view
     * @param left 扩展区域左部尺寸
     * @param top 扩展区域顶部尺寸
     * @param right 扩展区域右部尺寸
     * @param bottom 扩展区域底部尺寸
     */
    @JvmStatic
    fun setTouchDelegateArea(view: View, left: Int, top: Int, right: Int, bottom: Int, parent: View) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(view, left, top, right, bottom, parent))
            return
        }

        val bounds = Rect()
        // getHitRect gives bounds in the parent's coordinates, which are only meaningful once the
        // view has been laid out. This is why the doc asks for a posted call.
        view.getHitRect(bounds)

        // Each edge is moved out by its margin and clamped at 0. For example, left 10 with margin
        // 20 gives max(-10, 0) = 0. The edges are not clamped to the parent's size.
        bounds.left = Math.max(bounds.left - left, 0)
        bounds.top = Math.max(bounds.top - top, 0)
        bounds.right = Math.max(bounds.right + right, 0)
        bounds.bottom = Math.max(bounds.bottom + bottom, 0)

        // Replaces any delegate the parent already had.
        parent.touchDelegate = TouchDelegate(bounds, view)
    }

    @JvmStatic
    fun expandTouchArea(view: View?, expandPX: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(view, expandPX))
            return
        }
        // All four sides get the same margin; for example, 8 grows the rect by 8 on each edge.
        postTouchAreaExpansion(view, expandPX, expandPX, expandPX, expandPX)
    }

    @JvmStatic
    fun postTouchAreaExpansion(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(view, left, top, right, bottom))
            return
        }
        if (view == null) return
        // This throws when the view has no parent or its parent is not a View.
        val parent = view.parent as View
        // Queues the expansion on the parent's message queue, together with the margins and the
        // parent, so the hit rect is read later rather than now.
        parent.post(
                ExpandTouchAreaRunnable(
                        view,
                        left,
                        top,
                        right,
                        bottom,
                        parent,
                        4
                )
        )
    }
}
