/*
 * Lets a click on the similar-comment title item fully expand the activity's bottom sheet by
 * setting its state, with nothing else changed.
 */
package com.taobao.movie.android.app.member.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taobao.movie.android.app.member.ui.listener.SimilarCommentTitleItemClickListener

class ShowContentCommentClickListener(private val activity: FilmCommentTemplateActivity) :
    SimilarCommentTitleItemClickListener {
    override fun onItemClickListener() {
        activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
