package com.taobao.movie.android.app.member.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taobao.movie.android.app.member.ui.listener.SimilarCommentTitleItemClickListener

// Expands the activity's bottom sheet when a similar-comment title is clicked
class CollapseBottomSheetClickListener(
    private val activity: FilmCommentTemplateActivity
) : SimilarCommentTitleItemClickListener {

    override fun onItemClickListener() {
        // Always moves the sheet to fully expanded on a title click, whatever state it was in.
        activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
