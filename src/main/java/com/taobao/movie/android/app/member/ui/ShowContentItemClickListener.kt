/*
 * Handles a title click by setting the activity's bottom sheet behaviour straight to
 * STATE_EXPANDED, whatever its current state.
 */
package com.taobao.movie.android.app.member.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taobao.movie.android.app.member.ui.listener.SimilarCommentTitleItemClickListener

/**
 * 点击后展开底部面板
 */
internal class ShowContentItemClickListener(private val activity: FilmCommentTemplateActivity) :
    SimilarCommentTitleItemClickListener {
    override fun onItemClickListener() {
        activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
