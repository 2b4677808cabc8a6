/*
 * Binds one film comment (a ShowComment) to a CommonCommentViewV2 in a recycler list and turns the
 * view's taps into item events, tracking calls and page navigation. Each bind builds a new
 * CommentItemPresenter over the data and view, then passes it the listeners held in this item.
 * Most taps first report an event code to the item's event listener. For favor, help and focus,
 * the presenter updates the view only when that listener returns true. The presenter from the
 * latest bind is kept in binder, so updateFavorState and refresh do nothing until the first bind.
 */
package com.taobao.movie.android.app.ui.filmcomment.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.common.widget.AssociatedFilmView
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentViewV2
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.model.comment.ShowComment
import unnamed.BooleanUtil
import unnamed.BundleUtils
import unnamed.CommentItemPresenter
import unnamed.FeedbackRequester
import unnamed.PlayButtonListener
import unnamed.ShareHelper
import unnamed.CommentTrackerKt

class FilmCommentItemV2 : RecyclerExtDataItem<FilmCommentItemV2.ViewHolder, ShowComment>, CommentConstants {

    /**
     * Replaced on every onBindViewHolder, so it always points at the presenter for the view bound
     * most recently.
     */
    private var binder: CommentItemPresenter? = null
    private var showSubInfo = true

    /**
     * 评论点击事件监听器
     */
    private val commentInfoListener: CommonCommentViewV2.OnCommentInfoEventListener = object : CommonCommentViewV2.OnCommentInfoEventListener {
        override fun onCommentTapEvent(view: View?) {
            CommentTrackerKt.trackHotCommentClick(data as ShowComment, cachedPosition)
            eventListener?.onEvent(5, data, null)
        }

        override fun onCommentFilmItemClickEvent(view: View?) {
            eventListener?.onEvent(28, data, null)
        }
    }

    /**
     * 点赞、有用、回复、关注、头像等操作事件
     */
    private val commentFunctionListener: CommonCommentViewV2.OnCommentFunctionEventListener = object : CommonCommentViewV2.OnCommentFunctionEventListener {
        override fun onAddFavorEvent(view: View?) {
            CommentTrackerKt.trackHotCommentFavorClick(data as ShowComment, cachedPosition)
            // The presenter is only updated when the listener accepts the event; a null listener
            // or a false result leaves the view as it is.
            if (eventListener?.onEvent(1, data, null)==true) {
                 val favorCount = (data as ShowComment).favorCount
                 // 切换点赞状态
                 binder?.updateFavor(if((data as ShowComment).isFavor) favorCount - 1 else favorCount + 1, !(data as ShowComment).isFavor)
            }
        }

        override fun onAddHelpEvent(view: View?) {
             // The same accept-then-toggle rule as favor, applied to helpCount and isHelp.
             if (eventListener?.onEvent(26, data, null)==true) {
                 val helpCount = (data as ShowComment).helpCount
                 binder?.updateHelp(if((data as ShowComment).isHelp) helpCount - 1 else helpCount + 1, !(data as ShowComment).isHelp)
            }
        }

        override fun onAddCommentEvent(view: View?) {
             CommentTrackerKt.trackHotCommentReply(data as ShowComment, cachedPosition)
            eventListener?.onEvent(2, data, null)
        }

        override fun onFocusedChangeEvent(view: View?) {
            if (eventListener?.onEvent(27, data, null)==true) {
                 binder?.toggleFocus()
            }
        }

        override fun onCommentTapEvent(view: View?) {
             CommentTrackerKt.trackHotCommentClick(data as ShowComment, cachedPosition)
            eventListener?.onEvent(5, data, null)
        }

        override fun onUserIconClickEvent(view: View?) {
             // Tracking and navigation happen only when the listener returns true and both data
             // and view are non-null, because the view's context is needed to navigate.
             if (eventListener?.onEvent(12, data, null)==true && data != null && view != null) {
                CommentTrackerKt.trackAvatarClick(data as ShowComment, cachedPosition)
                val mixuserId = (data as ShowComment).getMixUserIdString()
                // TextUtils.isEmpty is true for both null and "", so a comment without a mixed
                // user id produces no navigation.
                if (!TextUtils.isEmpty(mixuserId)) {
                    val bundle = BundleUtils.newBundle("mixUserId", mixuserId)
                    MovieNavigator.gotoActionAuto(view.context, "homepage", bundle)
                }
            }
        }

        override fun onBottomExtraButtonClickEvent(view: View?) {
        }
    }

    private val itemClickListener: View.OnClickListener = PlayButtonListener(this)

    /**
     * 底部关联影片的按钮及影片点击
     */
    private val associatedFilmListener: AssociatedFilmView.AssociatedFilmClickListener = object : AssociatedFilmView.AssociatedFilmClickListener {
        override fun onBuyBtnClick(soldType: AssociatedFilmView.SoldType?) {
            // A null soldType, or any type other than the two named ones, falls to the else branch
            // and opens the cinema list.
            when (soldType) {
                AssociatedFilmView.SoldType.TYPE_PRE_CANNT_PAY -> onEvent(25)
                AssociatedFilmView.SoldType.TYPE_VOD -> {
                    val bundle = Bundle()
                    bundle!!.putString("showid", (data as ShowComment).showId)
                    // videoid is sent as an empty string, so only showid picks the content.
                    bundle!!.putString("videoid", "")
                    // viewHolder is force-unwrapped, so this listener must only fire while the
                    // item is bound to a holder.
                    MovieNavigator.gotoActionAuto(viewHolder!!.itemView.context, "filmvideo", bundle)
                }
                else -> {
                    val bundle = Bundle()
                    bundle!!.putString("KEY_MOVIE_ID", (data as ShowComment).showId)
                    bundle!!.putString("showname", (data as ShowComment).showName)
                    MovieNavigator.gotoActionAuto(viewHolder!!.itemView.context, "cinemalist", bundle)
                }
            }
        }

        override fun onFilmItemClick() {
            val  bundle = Bundle()
            bundle!!.putString("showid", (data as ShowComment).showId)
            MovieNavigator.gotoActionAuto(viewHolder!!.itemView.context, "showdetail", bundle)
        }
    }

    private val extraButtonListener: ExtraPopupWindow.ExtraButtonListener = object : ExtraPopupWindow.ExtraButtonListener {
        override fun report(index: Int, tag: String?) {
            if (eventListener != null) {
                eventListener!!.onEvent(6, data, index)
            }
            // Feedback is submitted whether or not an event listener is set, using the comment id
            // and the chosen report index and tag.
            FeedbackRequester.getInstance().submitFeedback((data as ShowComment).id, index, tag, null)
        }

        override fun share() {
            // Sharing stops when no holder is bound, since the share call needs the view's
            // context.
            val holder = boundHolder as ViewHolder? ?: return
            CommentTrackerKt.trackHotCommentShare(data as ShowComment, cachedPosition)
            if (eventListener != null) {
                eventListener!!.onEvent(6, data, null)
            }
            ShareHelper.share(holder.item.context, data as ShowComment, null)
        }

        override fun delete() {}
    }

    private var flag: Boolean? = null
    private var hideAvatar: Boolean = false

    /**
     * Only data and the listener are required; the others default to showing the avatar, showing
     * sub info and a false flag.
     */
    constructor(
            data: ShowComment,
            l: RecyclerExtDataItem.OnItemEventListener<ShowComment>,
            hideAvatar : Boolean = false,
            showSubInfo : Boolean = true,
            flag : Boolean = false) : super(data, l) {
        this.showSubInfo = showSubInfo
        this.hideAvatar = hideAvatar
        this.flag = flag
    }

    /**
     * Returns null when there is no parent group to supply a context; otherwise flag is passed to
     * the view's constructor.
     */
    override fun createView2(group: ViewGroup?): CommonCommentViewV2? {
        return if (group == null) null else CommonCommentViewV2(group.context, BooleanUtil.isTrue(flag))
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        // A fresh presenter is created on every bind, so state changes made through the old
        // presenter do not carry over to a rebound view.
        binder = CommentItemPresenter(data as ShowComment, holder.item)
        CommentItemPresenter.bind(binder!!,
            extraButtonListener,
            commentFunctionListener,
            commentInfoListener,
            associatedFilmListener,
            itemClickListener,
            null,
            hideAvatar,
            false,
            false,
            false,
            showSubInfo
        )
        // Tracking runs after bind, once per bind of this item, using the cached list position.
        CommentTrackerKt.trackShowCommentShow(holder.item, data as ShowComment, cachedPosition)
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<FilmCommentItemV2>(itemView) {
        /**
         * The cast assumes the item view was created by createView2; any other view type throws
         * ClassCastException.
         */
        var item: CommonCommentViewV2 = itemView as CommonCommentViewV2
    }

    companion object {
        /**
         * JvmStatic lets Java callers use FilmCommentItemV2.onCardClick directly, without going
         * through Companion.
         */
        @JvmStatic
        fun onCardClick(item: FilmCommentItemV2, view: View?) {
            CommentTrackerKt.trackHotCommentClick(item.data as ShowComment, item.cachedPosition)
            item.eventListener?.onEvent(9, item.data, null)
        }
    }


    /**
     * Read-only access to the current presenter; it is null before the first bind.
     */
    val binder1: CommentItemPresenter?
        get() = binder

    /**
     * 点赞数
     */
    fun updateFavorState(count: Int, isFavor: Boolean) {
        // A no-op before the first bind; after that it updates only the presenter from the latest
        // bind.
        if (binder != null) {
            binder!!.updateFavor(count, isFavor)
        }
    }

    /**
     * 刷新评论绑定数据
     */
    fun refresh() {
        // Like updateFavorState, this is skipped when no presenter exists yet.
        if (binder != null) {
            binder!!.updateNickName()
        }
    }
}
