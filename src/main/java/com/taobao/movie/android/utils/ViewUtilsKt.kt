/*
 * Top-level touch-area helpers that mirror ViewUtils. expandTouchArea applies one space to every
 * edge through expandTouchAreaOnParent, which posts a TouchDelegateRunnable onto the view's
 * parent. setTouchDelegateExpanded computes the enlarged hit rect and installs it. Unlike
 * ViewUtils, these functions take left before top, and each can be diverted to this file's own
 * `$surgeonFlag` handler.
 */
@file:JvmName("ViewUtilsKt")

package com.taobao.movie.android.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.TouchDelegateRunnable

@Transient
private var `$surgeonFlag`: ISurgeon? = null
/**
 * 最底层的调用
 * @param ancestor      delegate 的 view
 */
fun setTouchDelegateExpanded(
    view: View, left: Int, top: Int,
    right: Int, bottom: Int, ancestor: View
) {
    val proxyResult =
        InstrumentAPI.support(`$surgeonFlag`, "3")
    if (proxyResult) {
        `$surgeonFlag`!!.`surgeon$dispatch`(
            "3",
            arrayOf(view, left, top, right, bottom, ancestor)
        )
    } else {
        // Same arithmetic as ViewUtils.expandTouchArea: each edge moves outward by its amount and
        // is clamped at 0, and the new delegate replaces any delegate already on the ancestor.
        val bounds = Rect()
        view.getHitRect(bounds)
        bounds.left = Math.max(bounds.left - left, 0)
        bounds.top = Math.max(bounds.top - top, 0)
        bounds.right = Math.max(bounds.right + right, 0)
        bounds.bottom = Math.max(bounds.bottom + bottom, 0)
        ancestor.touchDelegate = TouchDelegate(bounds, view)
    }
}

/**
 * 把view的点击区域扩大到extraSpace
 */
fun View?.expandTouchArea(extraSpace: Int) {
    val proxyResult =
        InstrumentAPI.support(`$surgeonFlag`, "1")
    if (proxyResult) {
        `$surgeonFlag`!!.`surgeon$dispatch`(
            "1",
            arrayOf(this, extraSpace)
        )
    } else {
        // This resolves to this file's five-argument expandTouchAreaOnParent, so a null receiver
        // simply stops there.
        expandTouchAreaOnParent(
            this,
            extraSpace, extraSpace, extraSpace, extraSpace
        )
    }
}

/**
 * 把TouchDelegate设置给view的parent
 */
fun expandTouchAreaOnParent(
    view: View?, left: Int, top: Int,
    right: Int, bottom: Int
) {
    val proxyResult =
        InstrumentAPI.support(`$surgeonFlag`, "2")
    if (proxyResult) {
        `$surgeonFlag`!!.`surgeon$dispatch`(
            "2",
            arrayOf(view, left, top, right, bottom)
        )
        return
    } else {
        if (view == null) {
            return
        }
        // Returns quietly when the view is detached or its
        // parent is not a View.
        val ancestor = view.parent as? View ?: return
        ancestor.post(
            TouchDelegateRunnable(
                view, left, top, right, bottom,
                ancestor, 4
            )
        )
    }
}
