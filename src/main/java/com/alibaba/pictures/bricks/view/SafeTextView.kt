/*
 * Text view that logs each accessibility callback it overrides under one tag, then passes the call
 * to the base class. Node creation is the only place where behavior changes. A remote flag,
 * checked on every call, decides whether the view returns an empty node or the real one.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import unnamed.AppEntry
import unnamed.Logger2

class SafeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    override fun getAccessibilityDelegate(): View.AccessibilityDelegate? {
        Logger2.log("safecheck_textview", "AccessibilityDelegate")
        return super.getAccessibilityDelegate()
    }

    private fun getTextForAccessibility(): CharSequence {
        Logger2.log("safecheck_textview", "getTextForAccessibility")
        return super.getText()
    }

    override fun getParentForAccessibility(): ViewParent? {
        Logger2.log("safecheck_textview", "getParentForAccessibility")
        return super.getParentForAccessibility()
    }

    override fun addChildrenForAccessibility(childrenForAccessibility: ArrayList<View>?) {
        super.addChildrenForAccessibility(childrenForAccessibility)
    }

    // When the remote switch is on, an empty node info is returned instead of the real one.
    override fun createAccessibilityNodeInfo(): AccessibilityNodeInfo {
        Logger2.log("safecheck_textview", "createAccessibilityNodeInfo")

        // AccessibilityNodeInfo.obtain() gives a fresh node with no text, bounds or actions, so
        // services get none of this view's content; the log line above runs in both cases.
        return if (isAccessCreateEnabled()) AccessibilityNodeInfo.obtain() else super.createAccessibilityNodeInfo()
    }

    override fun dispatchNestedPrePerformAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        Logger2.log("safecheck_textview", "dispatchNestedPrePerformAccessibilityAction")
        return super.dispatchNestedPrePerformAccessibilityAction(action, arguments)
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent?) {
        Logger2.log("safecheck_textview", "onPopulateAccessibilityEvent")
        super.onPopulateAccessibilityEvent(event)
    }

    companion object {

        /**
         * The access_create group entry is read on each call and never cached, so a change to the
         * remote value applies to the next node request.
         */
        fun isAccessCreateEnabled(): Boolean {
            return AppEntry.notifyGroups.isExpected("access_create", "true", true)
        }
    }

}
