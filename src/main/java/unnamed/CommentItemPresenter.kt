/*
 * Binds one ShowComment to a CommonCommentViewV2 and keeps the two in step afterwards. The static
 * bind reads avatar, tags, focus state, rating and names off the comment, pushes them into the
 * view, wires the supplied listeners and stores the divider flag on the presenter. The update
 * methods later change counts or flags on the same comment object and refresh only the matching
 * part of the view, so bind should run first for the stored divider flag to match the caller's
 * choice. Bind and every update except updateNickName return early when the comment is null.
 */
package unnamed

import android.view.View

import com.taobao.movie.android.app.common.widget.AssociatedFilmView
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentViewV2
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.model.show.TagInfo
import com.taobao.movie.android.utils.OscarUtilV2

/**
 * 个人评论卡片
 */
class CommentItemPresenter(
    private val comment: ShowComment?,
    private val commentView: CommonCommentViewV2 // 评论控件
) {

    /**
     * Reused by updateHelp so that redrawing the help status keeps the divider choice made at bind
     * time; it stays false until bind sets it.
     */
    private var showBottomDivider = false

    companion object {
        /**
         * With JvmOverloads, Java callers may drop trailing flags, which then take the defaults
         * shown; only showFocused defaults to true.
         */
        @JvmStatic
        @JvmOverloads
        fun bind(
            presenter: CommentItemPresenter,
            extraButtonListener: ExtraPopupWindow.ExtraButtonListener,
            commentEventListener: CommonCommentViewV2.OnCommentFunctionEventListener,
            commentInfoEventListener: CommonCommentViewV2.OnCommentInfoEventListener,
            filmClickListener: AssociatedFilmView.AssociatedFilmClickListener?,
            magicClickListener: View.OnClickListener?,
            buriedListener: ExtraPopupWindow.ExtraButtonBuriedListener?,
            showFilmInfo: Boolean = false,
            showMagicTag: Boolean = false,
            showFullContent: Boolean = false,
            showBottomDivider: Boolean = false,
            showFocused:Boolean = true,
        ) {
            // With no comment nothing is bound, not even listeners, so the view keeps whatever it
            // showed before.
            presenter.comment ?: return
            presenter.showBottomDivider = showBottomDivider
            // 设置更多按钮
            presenter.commentView.setExtraButton(
                ExtraPopupWindow.ExtraButtonInfo(OscarUtilV2.isTppClient),
                extraButtonListener,
                buriedListener
            )
            // 设置头像昵称信息
            var avatar = ""
            // A null or empty avatar both end up as an empty string.
            if (!presenter.comment.avatar.isNullOrEmpty()) {
                avatar = presenter.comment.avatar
            }
            var identityTag = ""//影人
            var buyTag = ""//购票
            var reserveTag = ""//预约
            var marketTag = ""//运营
            // Each non-null tag is matched by type against the enum names, and when several tags
            // share a type the last one wins. Creator and master tags use the tag's own text,
            // while buyer and preschedule use the enum's fixed desc; other types are ignored.
            if (!presenter.comment.tags.isNullOrEmpty()) {
                val tagsSize = presenter.comment.tags.size
                for (i in 0 until tagsSize) {
                    if (presenter.comment.tags[i] != null) {
                        when (presenter.comment.tags[i].type) {
                            TagInfo.CommentTag.CREATOR.name -> {
                                identityTag = presenter.comment.tags[i].tag
                            }
                            TagInfo.CommentTag.BUYER.name -> {
                                buyTag = TagInfo.CommentTag.BUYER.desc
                            }
                            TagInfo.CommentTag.PRESCHEDULE.name -> {

                                reserveTag = TagInfo.CommentTag.PRESCHEDULE.desc
                            }
                            TagInfo.CommentTag.MASTER.name -> {
                                marketTag = presenter.comment.tags[i].tag
                            }
                        }
                    }
                }
            }
            // Focus and member level fall back to false and 0 when userVO is null.
            var isFocused = false
            presenter.comment.userVO?.run {
                isFocused = this.isFocused
            }
            // A remark of zero or below keeps -1 as the rating; a positive remark is converted
            // with StarRatingConverter.
            var ratingFloat = -1f
            if (presenter.comment.remark > 0) {
                ratingFloat = StarRatingConverter.toStarRating(presenter.comment.remark.toDouble())
            }
            var userLevel = 0
            presenter.comment.userVO?.run {
                userLevel = this.unionMemberLevel
            }
            // markName wins when non-empty; otherwise nickName is passed on as it is.
            var shotName = if(!presenter.comment.markName.isNullOrEmpty()){
                presenter.comment.markName
            } else {
                presenter.comment.nickName
            }
            presenter.commentView.setUserNickInfo(
                avatar,
                userLevel,
                marketTag,
                shotName,
                identityTag,
                ratingFloat,
                isFocused,
                presenter.comment.remark,
                presenter.comment.commentTime,
                presenter.comment.ipCityName
            )
            // The same converted rating and raw remark are also handed to setUserNickInfo above.
            presenter.commentView.setUserScoreInfo(reserveTag, buyTag, ratingFloat, presenter.comment.remark)
            presenter.commentView.showId = presenter.comment.showId
            presenter.commentView.commentId = presenter.comment.id
            // 设置监听
            presenter.commentView.setOnEventListener(commentEventListener)
            presenter.commentView.setOnEventInfoListener(commentInfoEventListener)
            presenter.commentView.setOnMagicListener(magicClickListener)
            // Without showMagicTag the view's magic tag is not touched at all.
            if(showMagicTag){
                presenter.setMagicTag(presenter.commentView, presenter.comment)
            }

            presenter.commentView.setAssociatedFilmClickListener(filmClickListener)
            // 设置内容
            presenter.commentView.setCommentInfoContent(
                presenter.comment,
                false,
                null,
                true,
                true,
                showFullContent,
                showBottomDivider
            )
            if(showFilmInfo){
                // 设置影投关联影片信息
                presenter.commentView.setCommentFilmInfo(presenter.comment.show);
            }

            if (presenter.comment.localNeedBackground) {

            }
            // 设置关注按钮是否展示
            presenter.commentView.binding.commonCommentFriendTagView.setFocusedVisibility(showFocused)
        }
    }

    /**
     * Writes the new count and flag into the comment so a later bind shows them, then redraws
     * using the divider flag stored by bind.
     */
    fun updateHelp(helpNum: Int, isHelped: Boolean) {
        comment ?: return
        comment.helpCount = helpNum
        comment.isHelp = isHelped
        commentView.setCommentHelpStatus(isHelped, comment.helpCount, showBottomDivider)
    }

    /**
     * The comment keeps the Int count while the view receives it widened to Long.
     */
    fun updateFavor(favorNum: Int, isFavored: Boolean) {
        comment ?: return
        comment.favorCount = favorNum
        comment.isFavor = isFavored
        commentView.setFavorBtnContent(true, isFavored, favorNum.toLong())
    }

    /**
     * The reply count is stored on the comment first, then shown with the button enabled.
     */
    fun updateReply(replyCount: Int) {
        comment ?: return
        comment.replyCount = replyCount
        commentView.setCommentBtnContent(true, replyCount.toLong())
    }

    /**
     * This does not return on a null comment; the nickname text is then set to null. Any exception
     * while reaching the view is logged and swallowed.
     */
    fun updateNickName() {
        try {
            commentView.binding.commonCommentFriendTagView.userNickTextView?.text = comment?.nickName
        } catch (e: Exception) {
            Logger4.d("PersonalCommentItem", e)
        }
    }

    /**
     * Flips the stored flag and shows the new state, so two calls restore the original; a missing
     * comment or userVO makes it a no-op.
     */
    fun toggleFocus() {
        comment ?: return
        comment.userVO ?: return
        comment.userVO.isFocused = !comment.userVO.isFocused
        commentView.setIsFocusedOrNot(comment.userVO.isFocused)
    }

    /**
     * Scans every tag for the MAGIC type and passes the last match's text, or an empty string when
     * there is none.
     */
    private fun setMagicTag(commentView: CommonCommentViewV2, showComment: ShowComment) {
        var magicTag = ""
        if (!CollectionUtils6.isEmpty(showComment.tags)) {
            val tagsSize = showComment.tags.size
            for (i in 0 until tagsSize) {
                if (showComment.tags[i] != null) {
                    if (TagInfo.CommentTag.MAGIC.name == showComment.tags[i].type) {
                        magicTag = showComment.tags[i].tag
                    }
                }
            }
        }
        commentView.setCommentMagicTag(magicTag)
    }
}
