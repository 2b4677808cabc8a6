/*
 * Binds one video card in a home feed list: a cover image that may animate, a tag, a title, a like
 * control with media info, an optional related-show strip and a negative-feedback close button.
 * bindData fills these views from the bound FeedDataModel and wires their clicks, while onCreate
 * picks the play-icon styling for dark or default mode. A like goes from the praise view's
 * listener to onFavorClick, which logs in first if needed, then to afterLoginDoFavor, which calls
 * ChangeFavorViewModel.like and flips favored and favorCount only on success. GIF or WebP playback
 * starts 500 ms after attach, resume or becoming visible, and stops on detach, pause or hide.
 * Starting and stopping share startGifRunnable, so a pending start can be cancelled.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.common.widget.FeedCardTagView
import com.taobao.movie.android.common.widget.FeedMediaInfoAndPraiseView
import com.taobao.movie.android.common.widget.FeedRelativeVideoView2
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.OscarUtilV2
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.ColorTheme
import unnamed.DensityUtils
import unnamed.DisplayHelper
import unnamed.FeedBackHelper
import unnamed.ContentEventBuilder
import unnamed.LoginBindListener
import unnamed.LoginManagerProxy
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.StringUtils6
import unnamed.ToastHelper2
import unnamed.UiUtils
import unnamed.UrlHelper2
import unnamed.VideoHelperHolder
import unnamed.hideIfPioneer

/**
 * Each view is looked up once in init and kept nullable, so a layout that lacks one of them just
 * skips that part of binding.
 */
class FeedVideoViewHolder(itemView: View) : BaseViewHolder<FeedDataModel>(itemView) {

    private var feedCardContainer: CardView? = null
    private var feedCardImageView: FeedCardImageView? = null
    private var playIcon: TextView? = null
    private var playIconPioneer: ImageView? = null
    private var feedbackClose: TextView? = null
    private var feedCardTagView: FeedCardTagView? = null
    private var feedTitle: TextView? = null
    private var feedMediaInfoAndPraiseView: FeedMediaInfoAndPraiseView? = null
    private var feedRelativeVideoView: FeedRelativeVideoView2? = null
    /**
     * A single instance is kept so that stopGif can remove the exact callback that playGif posted.
     */
    private val startGifRunnable = Runnable { feedCardImageView?.start() }

    private var viewModel: ChangeFavorViewModel? = null
    /**
     * Built once in init and passed to the praise view on every bind; it forwards like events to
     * onFavorClick with this holder.
     */
    private val listener: RecyclerExtDataItem.OnItemEventListener<FeedDataModel>

    init {
        feedCardContainer = itemView.findViewById(R.id.feed_card_container)
        feedCardImageView = itemView.findViewById(R.id.feed_card_img)
        playIcon = itemView.findViewById(R.id.feed_play_icon)
        playIconPioneer = itemView.findViewById(R.id.feed_play_icon_pioneer)
        feedbackClose = itemView.findViewById(R.id.feedback_close)
        feedCardTagView = itemView.findViewById(R.id.tv_feed_card_tag)
        feedTitle = itemView.findViewById(R.id.tv_feed_title)
        feedMediaInfoAndPraiseView = itemView.findViewById(R.id.feed_media_praise)
        feedRelativeVideoView = itemView.findViewById(R.id.feed_relative_layout)

        listener = RecyclerExtDataItem.OnItemEventListener<FeedDataModel> { actionId, data, param ->
            onFavorClick(this, actionId, data, param)
        }
    }

    /**
     * 切换点赞
     */
    private fun afterLoginDoFavor(data: FeedDataModel) {
        // Stops before any request when the page has no activity or its fragment is detached, so
        // no toast or view update runs for a page that is gone.
        if (pageContext.activity == null) {
            return
        }
        if (!UiUtils.isFragmentAttached(pageContext.fragment)) {
            return
        }

        // Picks the id to like: innerId when videoId is null, or when videoType is "2", or when
        // innerType is not 6. Only videoType other than "2" with innerType 6 uses videoId; e.g.
        // videoId "v1", videoType "1", innerType 6 gives "v1".
        val targetId: String = if (data.videoId == null) {
            data.innerId
        } else {
            if (data.videoType == "2" || data.innerType != 6) {
                data.innerId
            } else {
                data.videoId
            }
        }
        // If viewModel was never obtained, the like is silently dropped. favorType falls back to 2
        // when null, the show id to an empty string, and the last argument is the state before the
        // toggle: 1 if already liked, else 0.
        viewModel?.let { viewModel ->
            viewModel.like(targetId, data.favorType?.toInt() ?: 2, data.showVO?.id?.toString() ?: "", if (data.favored) 1 else 0)?.doOnKTSuccess { result ->
                if (!result) {
                    // A false result counts as failure: the generic system error is shown and the
                    // like state is left unchanged.
                    itemView.context.resources
                        ?.getString(R.string.error_system_failure)
                        ?.let { ToastHelper2.showToast(0, it, false) }
                    return@doOnKTSuccess
                }

                // Local state flips only after the server reports success; e.g. favored true with
                // favorCount 10 becomes favored false with 9.
                if (data.favored) {
                    data.favored = false
                    data.favorCount--
                } else {
                    data.favored = true
                    data.favorCount++
                }

                // The holder may have been recycled or rebound while the request ran, so the
                // praise view is refreshed and animated only if it still holds data equal to this
                // item.
                if (!isRecycled() && data == feedMediaInfoAndPraiseView?.data) {
                    feedMediaInfoAndPraiseView?.refreshFavor(false)
                    feedMediaInfoAndPraiseView?.showAddedFavorAnimation()
                }

            }?.doOnKTFail { result ->
                when (if (result.bizReturnCode == 280001) 280001 else result.status) {
                    // Business code 280001 wins over status and shows no toast; status 2 shows the
                    // network error; any other failure shows the server message, or the generic
                    // error when that is null.
                    2 -> itemView.context.resources?.getString(R.string.statemanager_network_error)
                    // no toast for this error code
                    280001 -> null
                    else -> result.message ?: itemView.context.resources?.getString(R.string.error_system_failure)
                }?.let { err ->
                    ToastHelper2.showToast(0, err, false)
                }
            }
        }
    }

    private fun playGif() {
        // Acts only while the holder is visible and the image is GIF or WebP. The start is delayed
        // 500 ms, so a stopGif within that window cancels it.
        feedCardImageView?.takeIf { isVisible }?.let { feedCardImageView ->
            if (feedCardImageView.isGif || feedCardImageView.isWebp)
                feedCardImageView.postDelayed(startGifRunnable, 500)
        }
    }

    private fun preloadVideo() {
        if (isVisible) {
            // Preloads only while visible and only when the model converts to a video mode; a null
            // conversion does nothing.
            val videoMode = value.convertToVideoMode()
            videoMode?.let {
                VideoHelperHolder.preDownload(it)
            }
        }
    }

    private fun stopGif() {
        // Removes any pending delayed start first, so an image stopped within 500 ms of playGif
        // never starts afterwards.
        feedCardImageView?.removeCallbacks(startGifRunnable)
        feedCardImageView?.let {
            if (it.isGif || it.isWebp)
                it.stop()
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        // In dark mode only, a column count is worked out so that applyItemBackground can shape
        // the corners of edge cards.
        if (ColorTheme.isDarkMode()) {
            //手动兼容下瀑布流
            var spanCount: Int? = null
            // 需要trycatch，有的场景不是瀑布流。
            // non-null when the span count was read from the layout manager, or when reading it failed
            var matched = try {
                val fragmentManager = item.pageContext.fragment?.recyclerView?.layoutManager
                if (fragmentManager is StaggeredGridLayoutManager) {
                    spanCount = fragmentManager.spanCount
                    Unit
                } else {
                    spanCount = null
                    null
                }
            } catch (e: Exception) {
                Unit
            }
            // matched is null when the layout manager is missing or not staggered. The fallback is
            // then based on screen width: under 425 dp gives 2 columns, otherwise 3, so a 360 dp
            // screen gives 2. If reading the layout manager threw, matched is Unit, spanCount
            // stays null and the card gets uniform 6 dp corners.
            if (matched == null) {
                // 保底，如果获取不到瀑布流
                try {
                    spanCount = if (DisplayHelper.screenWidth() < DisplayHelper.dpToPxInt(425F)) 2 else 3
                } catch (e: Exception) {

                }
            }
            // item.index is compared with 0 and with spanCount - 1 there.
            applyItemBackground(feedCardContainer, item.index, spanCount)
        }

        // 点赞：track+action
        if (feedMediaInfoAndPraiseView != null) {
            // The favor action is exposed for tracking and handed to the praise view; when it is
            // absent, setAction is not called on this bind.
            getAction("favor")?.let { action ->
                UserTrackProviderProxy.getProxy().expose(feedMediaInfoAndPraiseView, action.trackInfo)
                feedMediaInfoAndPraiseView?.setAction(action)
            }
        }

        item.pageContext.fragment?.let {
            // Fetched on every bind from the page's fragment; a bind without a fragment leaves any
            // earlier view model in place for afterLoginDoFavor.
            viewModel = it.obtainViewModel(ChangeFavorViewModel::class.java)
        }

        feedCardImageView?.let {
            // The image is sized against the column width that FeedBackHelper returns for this
            // context.
            it.setData(
                value, FeedBackHelper.getColumnWidth(
                    itemView.context,
                )
            )
        }
        feedCardTagView?.let {
            it.setData(value)
        }
        feedTitle?.let {
            it.text = value.title
        }
        feedMediaInfoAndPraiseView?.let {
            it.setData(value, listener)
        }
        // The related-show strip is shown only when showVO exists; its click goes to
        // onReferShowClick, which opens the referShowClick action.
        if (value.showVO != null) {
            feedRelativeVideoView?.let {
                it.visibility = View.VISIBLE
            }
            getAction("referShowClick")?.let { action ->
                action.trackInfo?.let { trackInfo ->
                    UserTrackProviderProxy.expose(feedRelativeVideoView, trackInfo)
                }
            }
            feedRelativeVideoView?.let {
                it.setData(value, RecyclerExtDataItem.OnItemEventListener<Any> { eventId, data, clickAction ->
                    onReferShowClick(this, eventId, data, clickAction)
                })
            }
        } else {
            feedRelativeVideoView?.let {
                it.visibility = View.GONE
            }
        }

        // The close button is visible only for a non-empty negative feedback list; a null or empty
        // list hides it.
        value.negativeFeedbackItemList?.takeIf { it.isNotEmpty() }?.let {
            feedbackClose?.let { feedBack ->
                feedBack.visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            feedbackClose?.let { feedBack ->
                feedBack.visibility = View.GONE
            }
        }

        // hideIfPioneer runs after the list check, so it is applied last.
        feedbackClose?.let { hideIfPioneer(it) }
        feedbackClose?.let { closeView ->
            closeView.setOnClickListener { view -> onNegativeFeedbackClick(item, this, view) }
        }

        // A cover click goes to onPlayClick only when isTppClient is set; otherwise no click
        // listener is set on the image here.
        if (OscarUtilV2.isTppClient) {
            feedCardImageView?.let {
                it.setOnClickListener { view -> onPlayClick(this, view) }
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Dark mode shows the image play icon and hides the text icon; default mode gives the text
        // icon a solid background with 10.5 dp corners and hides the image icon.
        if (ColorTheme.isDarkMode()) {
            playIconPioneer?.let {
                it.visibility = View.VISIBLE
                (it as? ImageView)?.setImageResource(R.drawable.pionner_icon_video_play_scene)
            }
            playIcon?.visibility = View.GONE
        } else {
            //默认
            ShapeBuilder.create()
                .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_73_black))
                .cornerRadius(DensityUtils.dp2px(10.5f).toFloat())
                .applyTo(playIcon)
            playIconPioneer?.visibility = View.GONE
            playIcon?.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(view: View) {
        // Does nothing without an item action. Otherwise it builds a content event carrying this
        // item's id, appends it as the sqm query parameter, writes the new URL back into the
        // action object and then navigates.
        itemAction?.let { action ->
            val subEvent = ContentEventBuilder.create("dianying.dy.content.1")
                .page("home_feed")
                .params("cnt_content_type", "video", "cnt_content_id", StringUtils6.concat(StringBuilder(), value.id, ""))
                .build()
            action.actionUrl = UrlHelper2.appendQueryParam(action.actionUrl, "sqm", subEvent)
            NavProviderProxy.toUri(context, action)
        }
    }

    override fun onMessage(type: String, message: Map<String, Any>?): Boolean {
        when (type) {
            "EventBus://fragment/notification/on_fragment_user_visible_hint" -> {
                // A missing key or a non-Boolean value does nothing; true plays and false stops.
                message?.takeIf { it.containsKey("isVisibleToUser") }?.get("isVisibleToUser")?.let { visibility ->
                    if (visibility is Boolean) {
                        if (visibility) {
                            playGif()
                        } else {
                            stopGif()
                        }
                    }
                }
            }

            "EventBus://fragment/notification/on_fragment_hidden_changed" -> {
                // The flag is inverted here compared with the visible hint: hidden false plays,
                // hidden true stops.
                message?.takeIf { it.containsKey("hidden") }?.get("hidden")?.let { hidden ->
                    if (hidden is Boolean) {
                        if (!hidden) {
                            playGif()
                        } else {
                            stopGif()
                        }
                    }
                }
            }

            "EventBus://fragment/notification/on_fragment_resume" -> playGif()
            "EventBus://fragment/notification/on_fragment_pause" -> stopGif()
        }
        // Returns true for every message type, including ones not matched above.
        return true
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Attaching both starts the animation and preloads the video, while detaching only stops
        // the animation.
        playGif()
        preloadVideo()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        stopGif()
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

    companion object {

        /**
         * Always returns false. When logged out, login is requested and the like runs on success
         * only if the fragment is still attached; afterLoginDoFavor then checks the activity and
         * fragment again.
         */
        private fun onFavorClick(holder: FeedVideoViewHolder, actionId: Int, data: FeedDataModel, param: Any?): Boolean {
            val loginProxy = LoginManagerProxy
            if (loginProxy.isLogin()) {
                holder.afterLoginDoFavor(data)
            } else {
                loginProxy.doLogin(true, object : LoginBindListener() {
                    override fun onLoginSuccess() {
                        if (UiUtils.isFragmentAttached(holder.pageContext.fragment)) {
                            holder.afterLoginDoFavor(data)
                        }
                    }
                })
            }
            return false
        }

        private fun onPlayClick(holder: FeedVideoViewHolder, view: View) {
            // Navigates and tracks only when a play action exists; without one the click does
            // nothing.
            val playAction = holder.getAction("play")
            if (playAction != null) {
                NavProviderProxy.toUri(holder.context, playAction)
                UserTrackProviderProxy.click(playAction.trackInfo, false)
            }
        }

        private fun onReferShowClick(holder: FeedVideoViewHolder, eventId: Int, item: Any?, clickAction: Any?): Boolean {
            // Tracks the click with true, whereas onPlayClick passes false; it returns false in
            // every case.
            val openShowPage = holder.getAction("referShowClick")
            if (openShowPage != null) {
                NavProviderProxy.toUri(holder.context, openShowPage)
                openShowPage.trackInfo?.let {
                    UserTrackProviderProxy.click(it, true)
                }
            }
            return false
        }

        private fun onNegativeFeedbackClick(feedItem: IItem<ItemValue>, holder: FeedVideoViewHolder, view: View) {
            // Passes the clicked view, the item, the bound model and the three feedback actions,
            // any of which may be null, to FeedBackHelper.
            FeedBackHelper.postFeedback(
                view,
                feedItem,
                holder.value,
                holder.getAction("negativeFeedBack"),
                holder.getAction("negativeFeedBackConfirm"),
                holder.getAction("negativeFeedBackNoInterest"),
            )
        }

        /**
         * Sets the rounded card background; the first and last column get different corner radii.
         */
        fun applyItemBackground(view: View?, index: Int, spanCount: Int?) {
            // Index 0 gets radii 12, 6, 6, 6 and index spanCount - 1 gets 6, 12, 6, 6; anything
            // else, or a null spanCount, gets uniform 6 dp. With spanCount 3, index 1 is uniform.
            // Index 0 is checked first, so with spanCount 1 the first branch applies.
            val builder = ShapeBuilder.create()
                .solidColor(ResourceUtils.getColor(R.color.common_text_color49))
            if (spanCount != null && index == 0) { // 如果是左侧的item
                view?.background = builder
                    .cornerRadii(DisplayHelper.dpToPx(12f), DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f))
                    .build()
            } else if (spanCount != null && index == spanCount - 1) {
                view?.background = builder
                    .cornerRadii(DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(12f), DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f))
                    .build()
            } else {
                //圆角都是6
                view?.background = builder
                    .cornerRadius(DisplayHelper.dpToPx(6f)).build()
            }
        }
    }
}
