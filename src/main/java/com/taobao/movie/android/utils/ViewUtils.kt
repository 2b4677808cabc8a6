/*
 * Groups view helpers: enlarging a view's touch area through a TouchDelegate on an ancestor,
 * handing out ids from a shared counter, converting dp to pixels, mapping integer codes to
 * PorterDuff modes and testing visibility. The touch-area entry points funnel into
 * postExpandTouchArea, which posts a TouchDelegateRunnable onto the ancestor so the work runs
 * later on its message queue rather than inside the caller. expandTouchArea does the rect
 * arithmetic. Every method first offers its call to the `$surgeonFlag` handler under its own key
 * and skips its body when that handler accepts.
 */
package com.taobao.movie.android.utils

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import androidx.annotation.Dimension
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.util.concurrent.atomic.AtomicInteger
import unnamed.TouchDelegateRunnable

object ViewUtils {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
    private val idCounter = AtomicInteger(1)

    /**
     * 把TouchDelegate设置给ancestor
     *
     * @param view          要扩大点击区域的view
     * @param ancestor      delegate 的 view
     */
    @JvmStatic
    fun postExpandTouchArea(
        view: View?, ancestor: View?,
        left: Int, top: Int, right: Int, bottom: Int
    ) {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "7")
        if (proxyResult) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "7",
                arrayOf(view, ancestor, left, top, right, bottom)
            )
            return
        }
        // A null view or ancestor makes this a no-op. The runnable receives top before left, the
        // same order as expandTouchArea's parameters.
        if (view != null && ancestor != null) {
            ancestor.post(TouchDelegateRunnable(view, top, left, right, bottom, ancestor, 3))
        }
    }

    /**
     * 最底层的调用
     * @param ancestor      delegate 的 view
     */
    @JvmStatic
    fun expandTouchArea(
        view: View, top: Int, left: Int,
        right: Int, bottom: Int, ancestor: View
    ) {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "8")
        if (proxyResult) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "8",
                arrayOf(view, top, left, right, bottom, ancestor)
            )
            return
        } else {
            // getHitRect gives the view's rect in its parent's coordinates, while TouchDelegate
            // reads the rect in the ancestor's coordinates, so the two agree when the ancestor is
            // the direct parent. Each edge grows outward and is clamped at 0. For a hit rect (10,
            // 20, 50, 60) with top 30, left 5, right 10 and bottom 10, the result is left 5, top
            // 0, right 60, bottom 70.
            val bounds = Rect()
            view.getHitRect(bounds)
            bounds.top = Math.max(bounds.top - top, 0)
            bounds.left = Math.max(bounds.left - left, 0)
            bounds.right = Math.max(bounds.right + right, 0)
            bounds.bottom = Math.max(bounds.bottom + bottom, 0)
            // A view holds one TouchDelegate, so this replaces any delegate set earlier on the
            // same ancestor, including one for a different child.
            ancestor.touchDelegate = TouchDelegate(bounds, view)
        }
    }

    /**
     * 给parent增加TouchDelegate，这样view的点击区域可以得到扩大
     */
    @JvmStatic
    fun expandTouchAreaOnParent(view: View, extraSpace: Int) {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "5")
        if (proxyResult) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "5",
                arrayOf(view, extraSpace)
            )
            return
        }
        // A detached view has no parent and gets no delegate.
        if (view.parent == null) {
            return
        }
        val parent = view.parent as View
        postExpandTouchArea(view, parent, extraSpace, extraSpace, extraSpace, extraSpace)
    }

    @JvmStatic
    fun expandTouchAreaUniform(view: View?, ancestor: View?, extraSpace: Int) {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "6")
        if (proxyResult) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "6",
                arrayOf(view, ancestor, extraSpace)
            )
            return
        }
        postExpandTouchArea(view, ancestor, extraSpace, extraSpace, extraSpace, extraSpace)
    }

    /**
     * 生成符合规则的resId
     */
    fun generateId(): Int {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "4")
        if (proxyResult) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "4",
                arrayOf(this)
            ) as Int
        }
        // The compare-and-set loop retries when another thread changed the counter between get and
        // set, so concurrent callers never receive the same value within one cycle. Values run
        // from 1 to 0x00FFFFFF and then wrap. When the counter holds 0x00FFFFFF, that value is
        // returned and 1 is stored for the next caller.
        var result: Int
        var newValue: Int
        do {
            result = idCounter.get()
            newValue = result + 1
            if (newValue > 0x00FFFFFF) {
                newValue = 1
            }
        } while (!idCounter.compareAndSet(result, newValue))
        return result
    }

    @JvmStatic
    fun dipToPx(@Dimension(unit = Dimension.DP) sdp: Int): Float {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "2")
        // Uses the system display metrics rather than a Context's, so at density 3.0, 10 dp gives
        // 30f.
        return if (proxyResult) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "2",
                arrayOf(sdp)
            ) as Float
        } else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            sdp.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * 把整型的模式值转换为PorterDuff.Mode，不支持的值返回null
     */
    @JvmStatic
    fun toPorterDuffMode(
        i: Int,
        `object`: PorterDuff.Mode?
    ): PorterDuff.Mode? {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "1")
        if (proxyResult) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "1",
                arrayOf(i, null)
            ) as PorterDuff.Mode?
        }
        // Only these six codes map; any other code returns the given mode.
        when (i) {
            3 -> return PorterDuff.Mode.SRC_OVER
            5 -> return PorterDuff.Mode.SRC_IN
            9 -> return PorterDuff.Mode.SRC_ATOP
            14 -> return PorterDuff.Mode.MULTIPLY
            15 -> return PorterDuff.Mode.SCREEN
            16 -> return PorterDuff.Mode.ADD
            else -> {}
        }
        return `object`
    }

    @JvmStatic
    fun isVisible(view: View?): Boolean {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "3")
        // INVISIBLE and GONE both count as not visible, as does a null view. The visibility of
        // parent views is not checked.
        return if (proxyResult) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "3",
                arrayOf(view)
            ) as Boolean
        } else view != null && view.visibility == View.VISIBLE
    }
}
