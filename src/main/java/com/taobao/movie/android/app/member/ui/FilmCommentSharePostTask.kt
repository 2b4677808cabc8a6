/*
 * Builds a ShareContent for a film comment and sends it through ShareHelper on the chosen channel.
 * It first dismisses the progress dialog and logs a tracking event for SAVELOCAL. It then sets the
 * film-comment kind, the share type and channel-specific text, and attaches the show link, the
 * bitmap and the selected template's name as extra info.
 */
package com.taobao.movie.android.app.member.ui

import android.graphics.Bitmap

import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.share.ShareHelper
import com.taobao.movie.android.app.share.ShareKind
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil

import java.util.LinkedHashMap

class FilmCommentSharePostTask(
    private val activity: FilmCommentTemplateActivity,
    private val shareChannel: ShareChannel,
    private val comment: ShowComment,
    private val bitmap: Bitmap
) {
    /**
     * 发射出去
     */
    fun share() {
        activity.dismissProgressDialog()
        if (shareChannel == ShareChannel.SAVELOCAL) {
            UTUtil.trackCommentShare(4, comment.id, -1) //4表示保存本地，点击保存到相册的事件
        }

        val shareContent = ShareContent()
        shareContent.kind = ShareContent.ShareContentKind().apply {
            this.value = ShareKind.FILM_COMMENT.kindValue
            this.name = ShareKind.FILM_COMMENT.kindName
        }
        shareContent.shareType = 1
        // WEIBO switches shareType from 1 to 2; every other channel keeps 1.
        if (shareChannel == ShareChannel.WEIBO) {
            shareContent.shareType = 2
        }

        // Only WEIBO fills content and only QZONE fills title; all other channels send both empty.
        var title = ""
        var content = ""
        if (shareChannel == ShareChannel.WEIBO) {
            val profile = UserProfileWrapper.getInstance()
            // The author is written as "me" when the nickname equals the current user's or is null
            // or empty.
            val userName = if (comment.nickName == profile.currentNickName() || comment.nickName.isNullOrEmpty()) "我" else comment.nickName
            content = "$userName" + "对#" + comment.showName + "#这么评。 @淘票票 "
        } else if (shareChannel == ShareChannel.QZONE) {
            val profile = UserProfileWrapper.getInstance()
            // Unlike the WEIBO branch, an empty nickname is not treated as the current user here,
            // so it gets the recommendation title.
            if (comment.nickName != profile.currentNickName()) {
                title = "推荐《" + comment.showName + "》在淘票票的一篇影评"
            } else {
                title = "我对《" + comment.showName + "》的评价"
            }
        }

        shareContent.title = title
        shareContent.setContent(content)
        shareContent.setUrl("http://tms.alicdn.com/market/movie/jumpmovie.php?path=showdetail&showid=" + comment.showId)
        shareContent.addImage(bitmap)
        val extra: MutableMap<String, String> = LinkedHashMap()
        // Reads the template at activity.currentIndex; the value is empty when the list is not
        // loaded or the template has no miniName.
        extra["share_film_comment_template"] =
            activity.viewModel.templateList.value?.get(activity.currentIndex)?.commentShareTemplate?.miniName ?: ""
        shareContent.setExtraInfo(extra)
        val helper = ShareHelper(activity)
        helper.share(shareChannel.value, shareContent, null)

    }

}
