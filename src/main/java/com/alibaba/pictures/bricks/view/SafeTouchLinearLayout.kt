package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import unnamed.ClickDispatcher3
import unnamed.Logger2
import unnamed.UtTracker

class SafeTouchLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), SafePerformClick {

    private var delegate = ClickDispatcher3()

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
     * Listeners go to delegate, not to the super class, so this path records a non-human touch
     * event and the listener is reached only through a human touch or performSafeClick.
     */
    override fun performClick(): Boolean {
        UtTracker.shared.newEvent().setPageName("page_project").setEventName("safetouch_not_human_new").commit()
        Logger2.log("SafeTouchListener", "not human touch new")
        return super.performClick()
    }

    override fun performSafeClick(): Boolean {
        return delegate.dispatchClick(this)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        delegate.setClickListener(this, listener)
    }

}
