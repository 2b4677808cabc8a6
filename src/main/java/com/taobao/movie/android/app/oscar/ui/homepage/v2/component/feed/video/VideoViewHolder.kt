/*
 * Binds a feed video card from a FeedDataModel and sends its clicks to navigation actions, with
 * click tracking. The card has a cover image, a tag, a title, a media/praise row, an optional
 * related-show row and a feedback close button. Animated covers (gif or webp) start 500 ms after
 * the card becomes visible. They stop on window detach, fragment pause, fragment hide or loss of
 * visibility, driven by both attach/detach callbacks and the fragment messages handled in
 * onMessage. The listener given to the praise row runs a login-gated favor toggle through
 * ChangeFavorViewModel, which updates the model's favored flag and count on success and refreshes
 * the row only if this holder still shows that model.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.video

import android.view.View
import android.widget.TextView

import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.FeedUtil
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.NavigatorUtil
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.common.widget.FeedCardTagView
import com.taobao.movie.android.common.widget.FeedMediaInfoAndPraiseView
import com.taobao.movie.android.common.widget.FeedRelativeVideoView2
import com.taobao.movie.android.commonui.utils.SqmBuilder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import unnamed.ShapeBuilder
import com.taobao.movie.android.video.model.MVideoConfigCache
import com.taobao.movie.android.videocache.manager.VideoPreloadManager
import com.taobao.movie.appinfo.util.ToastUtil
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class VideoViewHolder constructor(itemView: View) : BaseViewHolder<FeedDataModel>(itemView) {
    /**
     * Set in bindData only when the page context has a fragment; while null, onFavorClick's safe
     * call sends no request and shows no toast.
     */
    private var viewModel: ChangeFavorViewModel? = null

    private var feedCardImageView: FeedCardImageView? = null
    private var playIcon: TextView? = null
    private var feedbackClose: TextView? = null
    private var feedCardTagView: FeedCardTagView? = null
    private var feedTitle: TextView? = null
    /**
     * Read by onFavorClick to compare its data with the toggled model and to refresh the favor
     * state.
     */
    internal var feedMediaInfoAndPraiseView: FeedMediaInfoAndPraiseView? = null
    private var feedRelativeVideoView: FeedRelativeVideoView2? = null

    /**
     * One stored Runnable, so stopGif can cancel the exact delayed start that playGif posted; a
     * new lambda on each call could not be removed.
     */
    private val startGifRunnable = Runnable { feedCardImageView?.let { startGif(it) } }

    /**
     * Any event the praise view reports through this listener goes to handleLongPress, which
     * ignores position and extra and runs the favor toggle after login.
     */
    private var listener: RecyclerExtDataItem.OnItemEventListener<FeedDataModel> =
        RecyclerExtDataItem.OnItemEventListener { position, data, extra ->
            handleLongPress(this, itemView, position, data, extra)
        }

    init {
        feedCardImageView = itemView.findViewById(R.id.feed_card_img)
        playIcon = itemView.findViewById(R.id.feed_play_icon)
        feedbackClose = itemView.findViewById(R.id.feedback_close)
        feedCardTagView = itemView.findViewById(R.id.tv_feed_card_tag)
        feedTitle = itemView.findViewById(R.id.tv_feed_title)
        feedMediaInfoAndPraiseView = itemView.findViewById(R.id.feed_media_praise)
        feedRelativeVideoView = itemView.findViewById(R.id.feed_relative_layout)
    }

    /**
     * 播放gif
     */
    private fun playGif() {
        // Only animated covers on a visible holder get a delayed start; a static image posts
        // nothing.
        feedCardImageView?.takeIf {
            isVisible() && (it.isGif() || it.isWebp)
        }?.run {
                // If stopGif runs within these 500 ms, removeCallbacks cancels the start, so a
                // card that scrolls straight past never animates.
                postDelayed(startGifRunnable, 500)
        }
    }

    /**
     * 预加载视频
     */
    private fun preloadVideo() {
        // Preloads only when visible; if convertToVideoMode returns null, nothing is added and no
        // download is requested. The list holds at most one URL.
        if (isVisible()) {
            val playLists = ArrayList<String>()
            getValue().convertToVideoMode()?.let {
                playLists.add(MVideoConfigCache.getInstance().getPlayUrl(it))
                VideoPreloadManager.getInstance().preDownload(playLists)
            }
        }
    }

    /**
     * 暂停gif
     */
    private fun stopGif() {
        // Cancels a start still queued from playGif first, so it cannot fire after this stop.
        feedCardImageView?.removeCallbacks(startGifRunnable)
        feedCardImageView?.takeIf {
            it.isGif() || it.isWebp
        }?.run {
            stop()
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        // The view model is scoped to the page fragment, so all cards on that page share one
        // instance.
        val pageFragment = item.pageContext.fragment
        if (pageFragment != null) {
            viewModel = pageFragment.obtainViewModel(ChangeFavorViewModel::class.java);
        }
        feedCardImageView?.setData(getValue(), FeedUtil.getCardImageSpec(itemView.context));

        feedCardTagView?.setData(getValue())

        feedTitle?.text = getValue().title

        feedMediaInfoAndPraiseView?.setData(getValue(), listener)

        // The related-show row appears only when showVO is present; its click callback goes to
        // onShowClick.
        if (getValue().showVO != null) {
            feedRelativeVideoView?.apply {
                visibility = View.VISIBLE
            }
            feedRelativeVideoView?.setData(getValue()) { position, event, arg ->
                onShowClick(this, position, event, arg)
            }
        } else {
            feedRelativeVideoView?.visibility = View.GONE
        }

        // The close button is shown only when the model has negative feedback entries, but its
        // click listener is set either way.
        if (getValue().negativeFeedbackItemList.isNullOrEmpty()) {
            feedbackClose?.visibility = View.GONE
        } else {
            feedbackClose?.visibility = View.VISIBLE
        }

        feedbackClose?.setOnClickListener { onFeedbackClick(item, this, it) }

        feedCardImageView?.setOnClickListener { onPlayClick(this, it) }
    }

    /**
     * Gives the play icon a rounded background with a radius of 10.5 dp, converted to pixels.
     */
    override fun onCreate() {
        super.onCreate()
        ShapeBuilder.create()
            .solid(ResHelper.getColor(R.color.color_tpp_primary_73_black))
            .radius(DisplayUtil.dip2px(10.5f)).into(playIcon)
    }

    companion object {

        /**
         * 点击与事件回调
         */
        @JvmStatic
        fun startGif(feedCardImageView: FeedCardImageView) {
            feedCardImageView.start()
        }

        @JvmStatic
        fun onShowClick(holder: VideoViewHolder, position: Int, event: Any?, arg: Any?): Boolean {
            // Navigates with the "referShowClick" action and reports a click only when that action
            // has track info. It always returns false.
            val action = holder.getAction("referShowClick")
            if (action != null) {
                NavProviderProxy.toUri(holder.getContext(), action)
                action.getTrackInfo()?.run {
                    UserTrackProviderProxy.click(this, true);
                }
            }
            return false
        }

        @JvmStatic
        fun onPlayClick(holder: VideoViewHolder, view: View) {
            // Uses the "play" action; unlike onShowClick, it passes false as the second argument
            // to the click report.
            val action = holder.getAction("play")
            if (action != null) {
                NavProviderProxy.toUri(holder.getContext(), action)
                // 上报点击
                UserTrackProviderProxy.click(action.getTrackInfo(), false);
            }
        }

        @JvmStatic
        fun onFavorClick(holder: VideoViewHolder, data: FeedDataModel, view: View) {
            // Sends innerId, favorType as an Int (2 when null), the show id ("" when absent) and 1
            // if the card is favored now, else 0. Example: favored true with count 10 sends 1; a
            // true result sets favored false and count 9.
            holder.viewModel?.like(data.innerId, data.favorType?.toInt() ?: 2, data.showVO?.id ?: "", if (data.favored == true) 1 else 0)?.doOnKTSuccess { innerData ->
                if (innerData == true) {
                    if (data.favored == true) {
                        data.favored = false
                        data.favorCount--
                    } else {
                        data.favored = true
                        data.favorCount++
                    }
                    // The request is asynchronous, so the holder may be recycled or rebound by
                    // now. The model is updated anyway, but the praise view is refreshed only if
                    // it still shows this same model.
                    if (!holder.isRecycled()) {
                        if (data == holder.feedMediaInfoAndPraiseView?.getData()) {
                            holder.feedMediaInfoAndPraiseView?.refreshFavor(false)
                            holder.feedMediaInfoAndPraiseView?.showAddedFavorAnimation()
                        }
                    }
                } else {
                    // A successful response whose data is not true falls back to the generic
                    // system-failure toast.
                    var defaultMsg: String? = view.context.resources?.getString(com.taobao.movie.android.home.R.string.error_system_failure)
                    if (defaultMsg != null) {
                        ToastUtil.showToast(0, defaultMsg, false)
                    }
                }
            }?.doOnKTFail { response ->
                var msg: String? = when {
                    // Checked in order: business code 280001 shows no toast, status 2 shows the
                    // network error text, and anything else shows the server's returnMessage or,
                    // if that is null, the system-failure text.
                    response.bizReturnCode == 280001 -> null
                    response.status == 2 -> view?.context?.resources?.getString(com.taobao.movie.android.home.R.string.statemanager_network_error)
                    else -> {
                        response.returnMessage ?: view?.context?.resources?.getString(com.taobao.movie.android.home.R.string.error_system_failure)
                    }
                }
                if (msg != null) {
                    ToastUtil.showToast(0, msg, false)
                }
            }
        }

        @JvmStatic
        fun handleLongPress(holder: VideoViewHolder, view: View, position: Int, feedDataModel: FeedDataModel, bottomTipsLayout: Any?): Boolean {
            // The toggle runs only once the user is logged in; the false return is passed back to
            // the listener's caller.
            LoginHelper.runAfterLogin { onFavorClick(holder, feedDataModel, view) };
            return false
        }

        @JvmStatic
        fun onFeedbackClick(item: IItem<*>, holder: VideoViewHolder, v: View) {
            val feedUtil = FeedUtil
            // Gives the feedback popup the anchor view, the item, the model and the three
            // negative-feedback actions, any of which may be null.
            feedUtil.showNegativeFeedback(
                v,
                item,
                holder.getValue(),
                holder.getAction("negativeFeedBack"),
                holder.getAction("negativeFeedBackConfirm"),
                holder.getAction("negativeFeedBackNoInterest")
            )
        }
    }

    override fun onItemClick(view: View) {
        getItemAction()?.run {
            // Builds an sqm value that tags the content as a video with the model's id, adds it to
            // the action URL as the "sqm" query parameter, then navigates.
            val value = SqmBuilder.create("dianying.dy.content.1").setScene("home_feed").addParams(
                "cnt_content_type",
                "video",
                "cnt_content_id",
                (getValue() as FeedDataModel).id.toString() + ""
            ).build()
            setActionUrl(NavigatorUtil.appendQueryParam(getActionUrl(), "sqm", value))
            NavProviderProxy.toUri(getContext(), this)
        }
    }

    override fun enableAutoAction(): Boolean = false

    override fun onMessage(event: String, data: Map<String, Any>?): Boolean {
        when (event) {
            "EventBus://fragment/notification/on_fragment_user_visible_hint" -> {
                // Missing keys and non-Boolean values are ignored. Visible starts the cover and
                // not visible stops it.
                if (data?.containsKey("isVisibleToUser") == true && data?.get("isVisibleToUser") is Boolean) {
                    val isVisibleToUser = data?.get("isVisibleToUser") as Boolean
                    when {
                        isVisibleToUser -> {
                            playGif()
                        }
                        else -> {
                            stopGif()
                        }
                    }
                }
            }
            "EventBus://fragment/notification/on_fragment_hidden_changed" -> {
                // Mirrors the visibility case: not hidden starts the cover, hidden stops it.
                if (data?.containsKey("hidden") == true && data?.get("hidden") is Boolean) {
                    val hidden = data?.get("hidden") as Boolean
                    when {
                        !hidden -> {
                            playGif()
                        }
                        else -> {
                            stopGif()
                        }
                    }
                }
            }
            "EventBus://fragment/notification/on_fragment_resume" -> {
                playGif()
            }
            "EventBus://fragment/notification/on_fragment_pause" -> {
                stopGif()
            }
        }
        // Returns true for every event, including ones this method does not handle.
        return true
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Preloading runs before playGif; both depend on isVisible() at attach time.
        preloadVideo()
        playGif()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Cancels any pending start and stops a running animation when the card leaves the window.
        stopGif()
    }

}
