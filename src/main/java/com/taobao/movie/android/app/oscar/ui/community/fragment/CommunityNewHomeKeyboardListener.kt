/*
 * Keeps the community home fragment's comment input in step with the soft keyboard. On show it
 * reveals the comment layout, focuses the EditText, scrolls the list by mScrollY minus the
 * keyboard height and posts a SnapPositionTask 100 ms later. On hide it hides the layout, drops
 * focus and composing text, and resets the input's bottom margin to 0. The companion helper sets
 * that same margin to any given value.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.view.View
import android.view.ViewGroup
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.util.SoftKeyBoardListener
import kotlin.jvm.Transient
import unnamed.SnapPositionTask

class CommunityNewHomeKeyboardListener(private val fragment: CommunityNewHomeFragment) :
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    override fun keyBoardShow(height: Int) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, height))
            return
        }
        fragment?.commentLayout?.visibility = View.VISIBLE
        fragment.commentEditText.requestFocus()
        // Example: with mScrollY 800 and a 600 px keyboard, the list scrolls 200 px toward its
        // end. A keyboard taller than mScrollY gives a negative delta, which scrolls back toward
        // the start.
        fragment.recyclerView.scrollBy(0, fragment.mScrollY - height)
        // The snap runs after the scroll and layout have had 100 ms to settle.
        fragment.recyclerView.postDelayed(SnapPositionTask(fragment, height), 100)
    }

    override fun keyBoardHide(height: Int) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, height))
            return
        }
        val fragment = this.fragment
        if (fragment?.commentLayout != null) {
            fragment.commentLayout!!.visibility = View.GONE
        }
        fragment.commentEditText.clearFocus()
        fragment.commentEditText.clearComposingText()
        // The cast requires the input layout's parent to supply MarginLayoutParams. Assigning the
        // params back triggers a new layout with the zero margin.
        val params = fragment.commentInputLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        fragment.commentInputLayout.layoutParams = params
    }

    companion object {
        @JvmStatic
        @Transient
        private var surgeonFlag: ISurgeon? = null
        /**
         * Sets the same margin that keyBoardHide resets to 0. When hook id "3" is supported, it
         * runs in place of the body.
         */
        @JvmStatic
        fun applyCommentInputBottomMargin(fragment: CommunityNewHomeFragment, margin: Int) {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(fragment, margin))
            } else {
                val params = fragment.commentInputLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = margin
                fragment.commentInputLayout.layoutParams = params
            }
        }
    }
}
