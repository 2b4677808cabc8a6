/*
 * Enlarges a view's touch area by installing a TouchDelegate with a widened hit rect on its
 * parent. The public helpers post this work to the parent so the rect is read after layout. The
 * even variant feeds one margin to all four sides.
 */
package com.taobao.movie.android.common.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

object ViewUtil {
    // Enlarges the view's hit rect by the given margins and installs it as the parent's touch delegate.
    @JvmStatic
    fun expandTouchDelegate(animView: View, left: Int, top: Int, right: Int, bottom: Int, parent: View) {
        val ipChange: IpChange? = ViewUtil.`$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-732695453")) {
            ipChange?.`ipc$dispatch`("-732695453", arrayOf<Any?>(animView, left, top, right, bottom, parent))
        } else {
            val hitRect = Rect()
            animView.getHitRect(hitRect)
            // Left and top are clamped at 0 in parent coordinates; for example, a hit left of 5
            // with a margin of 20 gives 0, not -15.
            hitRect.left = Math.max(hitRect.left - left, 0)
            hitRect.top = Math.max(hitRect.top - top, 0)
            hitRect.right = Math.max(hitRect.right + right, 0)
            hitRect.bottom = Math.max(hitRect.bottom + bottom, 0)
            // Replaces any earlier delegate on this parent, so only the last view expanded within
            // one parent keeps its larger area.
            parent.touchDelegate = TouchDelegate(hitRect, animView)
        }
    }

    @JvmStatic
    fun expandTouchAreaEvenly(animView: View?, extraSpace: Int) {
        val ipChange: IpChange? = ViewUtil.`$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "121498026")) {
            ipChange?.`ipc$dispatch`("121498026", arrayOf<Any?>(animView, extraSpace))
        } else {
            expandTouchAreaPerSide(animView, extraSpace, extraSpace, extraSpace, extraSpace)
        }

    }

    @JvmStatic
    fun expandTouchAreaPerSide(animView: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val ipChange: IpChange? = ViewUtil.`$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-1080501063")) {
            ipChange?.`ipc$dispatch`("-1080501063", arrayOf<Any?>(animView, left, top, right, bottom))
        } else {
            animView?.let {
                // The view's parent must be a View or this cast throws; a null animView does
                // nothing.
                val parent = it.parent as View
                parent.post { expandTouchDelegate(it, left, top, right, bottom, parent) }
            }
        }

    }

    private var `$ipChange`: IpChange? = null
}
