/*
 * Binds one ShowComment to a CommonCommentViewV2 and then keeps the comment model and the view in
 * step as counts and follow state change. bind reads the comment's tags, rating, user info and
 * ids, hands them to the view's setters and listeners, and stores needBackground. updateHelp
 * reuses that stored flag, so it takes the value from the latest bind, or false before any bind.
 * The update methods write the new values into the ShowComment first and then refresh the matching
 * part of the view. When showComment is null, every method except updateUserNick does nothing.
 */
package com.taobao.movie.android.app.ui.filmcomment

import android.view.View

import com.taobao.movie.android.app.common.widget.AssociatedFilmView
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentViewV2
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.utils.ScoreRuleKt
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.model.show.TagInfo
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.android.utils.OscarUtilV2

class CommentInfoService constructor(private val showComment: ShowComment?, private val commentView: CommonCommentViewV2) {

    /**
     * Set by bind and read by updateHelp, so the help button keeps the background style chosen at
     * bind time.
     */
    private var needBackground = false

    fun bind(
        extraButtonListener: ExtraPopupWindow.ExtraButtonListener,
        commentEventListener: CommonCommentViewV2.OnCommentFunctionEventListener,
        commentInfoEventListener: CommonCommentViewV2.OnCommentInfoEventListener,
        associatedFilmClickListener: AssociatedFilmView.AssociatedFilmClickListener?,
        magicClickListener: View.OnClickListener?,
        extraButtonBuriedListener: ExtraPopupWindow.ExtraButtonBuriedListener?,
        showFilmInfo: Boolean = false,
        showMagicTag: Boolean = false,
        showInfo: Boolean = false,
        needBackground: Boolean = false,
        focusedVisible: Boolean = true
    ) {
        // A null comment skips all binding, including the extra button and the listeners, leaving
        // the view as it was.
        showComment?.run {

            this@CommentInfoService.needBackground = needBackground
            var extraButtonInfo = ExtraPopupWindow.ExtraButtonInfo(true)
            commentView.setExtraButton(extraButtonInfo, extraButtonListener, extraButtonBuriedListener)
            val headImageUrl = if (avatar.isNullOrEmpty()) "" else avatar
            var creatorTag = ""
            var magicTag = ""
            var prescheduleTag = ""
            var buyerTag = ""
            // Each tag of a known type overwrites the value from an earlier tag of the same type,
            // so the last one wins. Tags of other types and null entries are ignored.
            if (tags != null && tags.isNotEmpty()) {
                val tagSize = tags.size
                var index = 0
                while (index < tagSize) {
                    tags[index]?.run {
                        when (type) {
                            // CREATOR and MASTER take the tag's own text, while BUYER and
                            // PRESCHEDULE use the fixed desc of the enum entry.
                            TagInfo.CommentTag.CREATOR.name -> {
                                creatorTag = tag
                            }
                            TagInfo.CommentTag.BUYER.name -> {
                                buyerTag = TagInfo.CommentTag.BUYER.desc
                            }
                            TagInfo.CommentTag.PRESCHEDULE.name -> {
                                prescheduleTag = TagInfo.CommentTag.PRESCHEDULE.desc
                            }
                            TagInfo.CommentTag.MASTER.name -> {
                                magicTag = tag
                            }
                        }
                    }
                    index++
                }
            }
            val isFocusedOrNot = userVO?.let {
                it.isFocused
            } ?: false

            // -1 means no rating. For example, a remark of 0 or less keeps -1, and only a positive
            // remark is converted to stars.
            var score = -1f
            if (this.remark > 0) {
                score = ScoreRuleKt.convertScoreToStars(remark.toDouble())
            }

            // Falls back to level 0 when the comment has no userVO.
            var memberLevel = userVO?.let { it.unionMemberLevel }
                ?: 0


            commentView.setUserNickInfo(
                headImageUrl,
                memberLevel,
                magicTag,
                if (this.markName.isNullOrEmpty()) this.nickName else this.markName,
                creatorTag,
                score,
                isFocusedOrNot,
                remark,
                commentTime,
                ipCityName
            )
            commentView.setUserScoreInfo(prescheduleTag, buyerTag, score, remark)
            commentView.showId = showId
            commentView.commentId = id
            commentView.setOnEventListener(commentEventListener)
            commentView.setOnEventInfoListener(commentInfoEventListener)
            commentView.setOnMagicListener(magicClickListener)
            if (showMagicTag) {
                // Looks up MAGIC tags separately from the MASTER tag passed above as magicTag.
                updateMagicTag(commentView, this)
            }
            commentView.setAssociatedFilmClickListener(associatedFilmClickListener)

            commentView.setCommentInfoContent(
                this, false,
                null, true,
                true, showInfo, needBackground
            )
            if (showFilmInfo) {
                commentView.setCommentFilmInfo(this.show)
            }
            var localNeedBackground = localNeedBackground

            // Applied on every bind, so a reused view resets to the caller's focusedVisible value.
            commentView.binding.commonCommentFriendTagView.setFocusedVisibility(focusedVisible)
        }
    }

    /**
     * Shows the last MAGIC tag of the comment, or an empty tag if there is none.
     */
    private fun updateMagicTag(commentView: CommonCommentViewV2, showComment: ShowComment) {
        var magicTag = ""
        if (!DataUtil.isEmpty(showComment.tags)) {
            val tagSize = showComment.tags.size
            for (index in 0 until tagSize) {
                val tagInfo = showComment.tags[index]
                if (tagInfo != null && TagInfo.CommentTag.MAGIC.name == tagInfo.type) {
                    magicTag = tagInfo.tag
                }
            }
        }
        commentView.setCommentMagicTag(magicTag)
    }

    fun updateFavor(favorCount: Int, isFavor: Boolean) {
        showComment?.run {
            // The model is updated before the view, so a later bind of the same comment shows the
            // new count.
            this.favorCount = favorCount
            this.isFavor = isFavor
            commentView.setFavorBtnContent(true, isFavor, favorCount.toLong())
        }
    }


    fun updateHelp(helpCount: Int, isHelp: Boolean) {
        showComment?.run {
            this.helpCount = helpCount
            this.isHelp = isHelp
            // Uses the needBackground stored by the last bind, not a value passed in here.
            commentView.setCommentHelpStatus(isHelp, this.helpCount, needBackground)
        }
    }


    fun updateReply(replyCount: Int) {
        showComment?.run {
            this.replyCount = replyCount
            commentView.setCommentBtnContent(true, replyCount.toLong())
        }

    }

    fun toggleFocus() {

        showComment?.run {
            userVO?.run {
                // The flag is flipped in place on the shared userVO, so model and view agree. A
                // missing userVO leaves both unchanged.
                isFocused = isFocused.not()
                commentView.setIsFocusedOrNot(isFocused)
            }
        }

    }

    fun updateUserNick() {
        try {
            commentView.binding.commonCommentFriendTagView.userNickTextView?.run {
                // A null comment or nickName sets the text to null.
                text = showComment?.nickName
            }
        } catch (e: java.lang.Exception) {
            // Any exception is logged and swallowed, so a failed nick refresh never reaches the
            // caller.
            LogUtil.logException("PersonalCommentItem", e)
        }
    }
}
