/*
 * Reacts to the soft keyboard for a CommunityNewHomeFragment's comment box. On show it reveals the
 * comment layout, focuses the edit text, scrolls the list and, 100ms later, lifts the input layout
 * by the keyboard height. On hide it reverses these steps and resets the margin to 0 at once. Each
 * method checks its own surgeon id ("1" show, "2" hide, "3" margin helper) and forwards when
 * InstrumentAPI.support accepts it.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.util.SoftKeyBoardListener

internal class CommunityNewHomeFragmentSoftKeyboardListener(private val fragment: CommunityNewHomeFragment) : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        @JvmStatic
        internal fun setInputLayoutBottomMargin(fragment: CommunityNewHomeFragment, bottom: Int) {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(fragment, bottom))
                return
            }
            // The cast throws unless the input layout's parent uses margin layout params.
            // Reassigning layoutParams makes the view lay out again with the new margin.
            val lp = fragment.commentInputLayout.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = bottom
            fragment.commentInputLayout.layoutParams = lp
        }
    }

    override fun keyBoardShow(height: Int) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, height))
            return
        }
        fragment.commentLayout?.isVisible = true
        fragment.commentEditText.apply {
            requestFocus()
        }
        // Scrolls by mScrollY minus the keyboard height. For example, mScrollY 900 and height 700
        // move the list 200px toward later items; a negative difference moves it back.
        fragment.recyclerView.scrollBy(0, (fragment.mScrollY - height))
        // Lift the comment input above the keyboard once the layout has settled
        fragment.recyclerView.postDelayed({
            setInputLayoutBottomMargin(fragment, height)
        }, 100)
    }


    override fun keyBoardHide(height: Int) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, height))
            return
        }
        fragment.commentLayout?.isVisible = false
        fragment.commentEditText.apply {
            clearFocus()
            clearComposingText()
        }
        val lp = fragment.commentInputLayout.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = 0
        fragment.commentInputLayout.layoutParams = lp
    }
}
