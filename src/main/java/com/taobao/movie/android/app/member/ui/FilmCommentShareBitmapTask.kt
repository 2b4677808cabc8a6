/*
 * Renders the share image from the view holder, then passes it to FilmCommentSharePostTask. The
 * bitmap is taken on whatever dispatcher calls execute.
 */
package com.taobao.movie.android.app.member.ui

import com.alibaba.pictures.share.common.share.ShareChannel
import com.taobao.movie.android.app.member.ui.template.FilmCommentTemplateBaseViewHolder
import com.taobao.movie.android.model.comment.ShowComment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilmCommentShareBitmapTask(
    private val viewHolder: FilmCommentTemplateBaseViewHolder,
    private val activity: FilmCommentTemplateActivity,
    private val shareChannel: ShareChannel,
    private val comment: ShowComment
) {
    suspend fun execute() {
        val bitmap = viewHolder.getShareItemBitmap()
        // Only the share step switches to Main, because it dismisses the activity's progress
        // dialog and starts ShareHelper.
        withContext(Dispatchers.Main) {
            FilmCommentSharePostTask(
                activity, shareChannel, comment, bitmap).share()
        }

    }
}
