package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import unnamed.Logger2
import unnamed.UtTracker

class SafeTouchLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), SafePerformClick {

    private var clickListener: OnClickListener? = null

    /**
     * When SafeTextView.isAccessCreateEnabled() is true, accessibility services get an empty node that carries
     * none of this layout's text or bounds.
     */
    override fun createAccessibilityNodeInfo(): AccessibilityNodeInfo {
        if (!SafeTextView.isAccessCreateEnabled()) {
            return super.createAccessibilityNodeInfo()
        }
        return AccessibilityNodeInfo.obtain()
    }

    /**
     * Listeners are kept here, not given to the super class, so this path records a non-human touch
     * event and the listener is reached only through performSafeClick.
     */
    override fun performClick(): Boolean {
        UtTracker.shared.newEvent().setPageName("page_project").setEventName("safetouch_not_human_new").commit()
        Logger2.log("SafeTouchListener", "not human touch new")
        return super.performClick()
    }

    override fun performSafeClick(): Boolean {
        val listener = clickListener ?: return false
        listener.onClick(this)
        return true
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

}
