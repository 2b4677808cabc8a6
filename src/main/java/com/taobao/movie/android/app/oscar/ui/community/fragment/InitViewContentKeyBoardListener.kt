/*
 * Toggles the fragment's comment area with the soft keyboard: on show it appears, takes focus and
 * scrolls the list; on hide it disappears, drops focus and its input's bottom margin returns to
 * zero.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.view.View
import android.view.ViewGroup
import com.taobao.movie.android.app.oscar.ui.util.SoftKeyBoardListener
import com.taobao.movie.android.utils.DisplayUtil
import unnamed.ScheduleScrollRunnable

/**
 * 软键盘显示/隐藏监听，控制评论输入区
 */
class InitViewContentKeyBoardListener(private val fragment: CommunityNewHomeFragment) : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    //软键盘隐藏
    override fun keyBoardHide(keyBoardHeight: Int) {

        fragment.commentLayout?.visibility = View.GONE
        fragment.commentEditText.clearFocus()
        fragment.commentEditText.clearComposingText()
        fragment.commentInputLayout.run {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            // Undoes any lift set by updateCommentInputMargin; reassigning layoutParams applies
            // the change.
            layoutParams.bottomMargin = 0
            this.layoutParams = layoutParams
        }
    }


    //展示
    override fun keyBoardShow(keyBoardHeight: Int) {
        fragment.commentLayout?.visibility =View.VISIBLE
        fragment.commentEditText.requestFocus()
        // The offset is negative when the keyboard is taller than mScrollY; e.g. 300 minus 800
        // scrolls the list up 500 px.
        fragment.recyclerView.scrollBy(0, fragment.mScrollY - keyBoardHeight)

        fragment.recyclerView.postDelayed(ScheduleScrollRunnable(fragment, keyBoardHeight), 100)
    }

    companion object {

        //更新边距
        fun updateCommentInputMargin(fragment: CommunityNewHomeFragment, keyBoardHeight: Int) {
            fragment.commentInputLayout.run {
                val params = this.layoutParams as ViewGroup.MarginLayoutParams
                // Raises the input by the keyboard height less 55dp; e.g. a 900 px keyboard with
                // 55dp at 150 px gives 750.
                params.bottomMargin =  (keyBoardHeight - DisplayUtil.dpToPx(55f))
                this.layoutParams = params
            }
        }
    }

}
