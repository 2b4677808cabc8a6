/*
 * Turns a rendered comment template into a share request. run() first captures the holder's bitmap
 * on the caller's context, then switches to the main thread to dismiss the progress dialog, fill a
 * ShareContent and hand it to ShareDispatcher. The title and body text depend on the channel and
 * on whether the comment's nick matches the signed-in user. The activity's template list and
 * currentIndex supply the template name sent in extraInfo.
 */
package com.taobao.movie.android.app.member.ui

import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.taobao.movie.android.app.member.ui.template.FilmCommentTemplateBaseViewHolder
import com.taobao.movie.android.app.share.ShareKind
import com.taobao.movie.android.model.comment.ShowComment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ShareDispatcher
import unnamed.TrackLogger
import com.taobao.movie.android.common.userprofile.UserProfileManager

// Renders the share bitmap, then builds and dispatches the share content on the main thread
class ShareBitmapBlock(
    private val holder: FilmCommentTemplateBaseViewHolder,
    private val activity: FilmCommentTemplateActivity,
    private val shareChannel: ShareChannel,
    private val commentMo: ShowComment
) {

    /**
     * Must be called from a coroutine; the bitmap is captured before the switch to
     * Dispatchers.Main.
     */
    suspend fun run() {
        val bitmap = holder.getShareItemBitmap()

        withContext(Dispatchers.Main) {
            activity.dismissProgressDialog()

            // Only the save-local channel logs this tracking event.
            if (shareChannel == ShareChannel.SAVELOCAL) {
                TrackLogger.trackPictureRestore(4, commentMo.id, -1)
            }

            val shareContent = ShareContent().apply {
                kind = ShareContent.ShareContentKind().apply {
                    value = ShareKind.FILM_COMMENT.kindValue
                    name = ShareKind.FILM_COMMENT.kindName
                }
                // shareType stays 1 for every channel except Weibo, which gets 2.
                shareType = 1
                if (shareChannel == ShareChannel.WEIBO) {
                    shareType = 2
                }
            }

            // Only QZone gets a title: recommending wording for someone else's comment,
            // first-person wording for the user's own.
            val title = when {
                shareChannel == ShareChannel.WEIBO -> ""
                shareChannel == ShareChannel.QZONE -> {
                    if (commentMo.nickName != UserProfileManager.getInstance().userNick) {
                        "推荐《${commentMo.showName}》在影评社的一篇影评"
                    } else {
                        "我对《${commentMo.showName}》的评价"
                    }
                }
                else -> ""
            }
            shareContent.title = title

            // Only Weibo gets body text. When the author is the current user or has no nick, it
            // reads "我对#…#这么评。"
            val content = when {
                shareChannel == ShareChannel.WEIBO -> {
                    // The isNullOrEmpty check is what keeps the !! below from throwing.
                    val replyName = if (commentMo.nickName != UserProfileManager.getInstance().userNick && !commentMo.nickName.isNullOrEmpty()) {
                        commentMo.nickName!!
                    } else {
                        "我"
                    }
                    "${replyName}对#${commentMo.showName}#这么评。 @影评社 "
                }
                shareChannel == ShareChannel.QZONE -> ""
                else -> ""
            }
            shareContent.content = content

            shareContent.url = "http://share.example/market/movie/jumpmovie.php?path=showdetail&showid=${commentMo.showId}"
            shareContent.addImage(bitmap)

            val extraInfo = LinkedHashMap<String, String>()
            // Falls back to "" when the list is unset or has no miniName, but currentIndex must
            // still be inside the list.
            extraInfo["share_film_comment_template"] = activity.viewModel.templateList.value?.get(activity.currentIndex)?.commentShareTemplate?.miniName ?: ""
            shareContent.extraInfo = extraInfo

            ShareDispatcher(activity).showShareMenu(shareChannel.value, shareContent, null)
        }
    }
}
