/*
 * Drives a home-feed module that plays a muted trailer above a horizontal strip of movie cards.
 * Binding first sets up the holder's player with the current show's first video, then builds the
 * card list once, submits the module's shows and selects the first card. Selection is kept both in
 * each list entry's Boolean tag and in currentPosition. Tapping an unselected card stops playback,
 * moves the selection and rebinds the player, while tapping the selected card opens the show
 * detail page. A card's action button toggles the user's want status through the extension
 * service, and the result listener then updates that card's counters and redraws it.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item.preview

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeFeedRecommendDividerItem
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.callback.PlayStateCallback
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.PlayReportListener
import com.taobao.movie.android.app.ui.common.WantTipHelper
import com.taobao.movie.android.app.video.videoplaymanager.VideoFeedPreviewManager
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayerBase
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.utils.ActivityUtils
import com.taobao.movie.android.common.Region.RegionManager
import com.taobao.movie.android.common.scheme.SchemeRouter
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.service.OscarExtService
import com.taobao.movie.android.integration.oscar.uiInfo.PreviewsPlayModuleVO
import com.taobao.movie.android.net.listener.MtopResultListener
import unnamed.UtTracker
import com.taobao.movie.android.utils.ContextUtils
import com.taobao.movie.android.utils.ScreenUtil
import java.io.Serializable
import java.lang.ref.WeakReference
import unnamed.ServiceLocator
import unnamed.ToastUtils

/**
 * List item for the trailer module. It acts as the click listener of its own card adapter, so taps
 * on cards and on their child views come back to onItemClick and onItemChildClick.
 */
@Deprecated("replaced by MovieTrailerViewHolder")
class MovieTrailerItem(private val vo: PreviewsPlayModuleVO,
                       val videoPlayManager: VideoFeedPreviewManager?,
                       private val mListener: RecyclerDataItem.OnItemEventListener<Any>,
                       private val mPlayReportListener: PlayReportListener): RecyclerDataItem(vo, mListener), OnItemClickListener {

    /**
     * Created on the first bind and reused on later binds. While it is null, currentVideoMo and
     * hasNextItem fall back to their adapter-less branches.
     */
    private var adapter: TrailerAdapter? = null

    /**
     * May be null. In that case a tap on the want button sends no request, but the tracking event
     * is still sent.
     */
    private val oscarExtService = ServiceLocator.getService(OscarExtService::class.java.name) as OscarExtService?

    private var currentPosition: Int = 0

    /**
     * Replaced with a new helper on every setupMovieList call, bound to the context of the holder
     * being bound.
     */
    private var tipHelper : WantTipHelper? = null

    /**
     * In the shown code this is used only to measure how far the selected card is from its snap
     * position in selectItem.
     */
    private var snapHelper = LinearSnapHelper()

    private val scrollListener = TrailerScrollListener(this)

    /**
     * Converts the module's shows into the list entries that the adapter displays.
     */
    private val viewModel = MovieTrailerViewModel()

    /**
     * Passed to the player controller again on every setupPlayer call, so a reused controller
     * keeps reporting to this item.
     */
    private var playStateListener: PlayStateCallback = TrailerPlayStateCallback(this)

    private var autoPlay: Boolean = false

    /**
     * The holder built from this layout must be a MovieTrailerViewHolder, because onBindViewHolder
     * casts to it without checking.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_home_movie_trailer
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
        bindHolder(holder as MovieTrailerViewHolder)
    }

    /**
     * The player is set up before the list because setupMovieList reads the player view's height
     * to set the list's top margin. setupPlayer also reads currentPosition before selectItem(0)
     * resets it.
     */
    fun bindHolder(holder: MovieTrailerViewHolder?) {
        setupPlayer(holder)
        setupMovieList(holder)
    }

    /**
     * Each holder builds its controller only once. Every later call just re-points that controller
     * at the current video, listeners and callbacks.
     */
    private fun setupPlayer(holder: MovieTrailerViewHolder?) {
        holder?.run {
            if (mMuteYoukuViewController == null) {
                val activity = itemView.context as Activity
                mMuteYoukuViewController = MuteYoukuViewController(
                        activity,
                        15,
                        videoPlayManager as VideoPlayerBase<MuteYoukuViewController>?
                )
                with(mMuteYoukuViewController) {
                    val w = ScreenUtil.getScreenWidth()
                    // Keeps a 16:9 frame across the full screen width. For example, a 1080 px wide
                    // screen gives 1080 * 9 / 16 = 607 px with integer division.
                    val h = w * 9 / 16
                    val params = FrameLayout.LayoutParams(w, h)
                    this?.getPlayerView()?.run {
                        layoutParams = params
                    }
                    // Index 0 puts the player view behind the container's other children, which
                    // are drawn on top of it.
                    this@run.mVideoContainer?.addView(this@with?.getPlayerView(), 0)
                }
            }
            // The video comes from currentVideoMo. On the first bind this is the first show's
            // trailer, because the adapter does not exist yet.
            mMuteYoukuViewController?.setVideoMo(currentVideoMo)
            mMuteYoukuViewController?.setItemListener(this@MovieTrailerItem.listener)
            mMuteYoukuViewController?.setPlayStateCallback(playStateListener)
            mMuteYoukuViewController?.setLayerCallback(TrailerLayerCallback(this@MovieTrailerItem, this))

            // A tap on the video area goes to a click listener that holds both this item and the
            // holder.
            mVideoContainer?.setOnClickListener(TrailerClickListener(this@MovieTrailerItem, this))

            mMuteYoukuViewController?.setPlayReportListener(mPlayReportListener)
        }
    }

    /**
     * List wiring (layout manager, decoration, scroll listener, margin) is done only when the
     * adapter is first created. Data submission and resetting the selection happen on every bind.
     */
    private fun setupMovieList(holder: MovieTrailerViewHolder?) {
        holder?.run {
            tipHelper = WantTipHelper(itemView.context)
            if (adapter == null) {
                adapter = TrailerAdapter().apply {
                    movieList?.apply {
                        attach(this)
                        layoutManager = LinearLayoutManager(movieList?.context).apply {
                            orientation = LinearLayoutManager.HORIZONTAL
                        }
                        addItemDecoration(TrailerSpacingDecoration())
                        // Removing the listener before adding it keeps it from being registered
                        // twice on the same list.
                        removeOnScrollListener(scrollListener)
                        addOnScrollListener(scrollListener)
                        if (movieList?.layoutParams is ViewGroup.MarginLayoutParams) {
                            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                // Pushes the list below the player. If the player view has no
                                // layout params, it uses the same width * 9 / 16 height that
                                // setupPlayer applies.
                                topMargin = mMuteYoukuViewController?.getPlayerView()?.layoutParams?.height ?: ScreenUtil.getScreenWidth() * 9 / 16
                            }
                        } else {
                            // When the list has no margin-capable params, it gets full-width,
                            // wrap-content params carrying the same top margin.
                            val params = ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.topMargin = mMuteYoukuViewController?.getPlayerView()?.layoutParams?.height ?: ScreenUtil.getScreenWidth() * 9 / 16
                            movieList?.layoutParams = params
                        }
                    }
                    setOnItemClickListener(this@MovieTrailerItem)
                }
            }

            (data as PreviewsPlayModuleVO).shows?.let {
                // When shows is null, nothing is submitted and the adapter keeps whatever it held
                // before.
                adapter?.submitList(viewModel.convertAll(it, false))
            }

            // On rebind this always moves the selection back to the first card. With an empty
            // list, 0 < itemCount fails and nothing is selected.
            selectItem(0)
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        onTrailerClicked(itemView.context, position)
    }

    /**
     * A tap on the card body behaves like a tap on the whole item. The action button instead sends
     * the show's current want status and the city code to the service.
     */
    override fun onItemChildClick(childView: View, position: Int) {
        when(childView.getId()) {
            R.id.card_movie_trailer -> {
                onTrailerClicked(childView.context, position)
            }
            R.id.btn_movie_trailer_action -> {
                adapter?.run {
                    val show = getItemData(position).data as ShowMo
                    oscarExtService?.changeShowWantStatus(
                            this.hashCode(), show.id,
                            show.userShowStatus, RegionManager.getInstance().cityCode,
                            TrailerWantStatusListener(WeakReference(ContextUtils.getBaseActivity(childView)), position)
                    )
                    (UtTracker.getInstance().newBuilder().setEventName("WantToSeeClick").addArg("position", "trailermodule")
                            .addArg("show_id", show.id)
                            .addArg("status", show.userShowStatus?.toString()))
                            .send()
                }
            }
        }
    }

    /**
     * Inner class, so the result can reach this item's adapter and tipHelper. The activity is held
     * weakly, so a pending request does not keep it alive. The position is captured at tap time
     * and used to look up the show again when the result arrives.
     */
    inner class TrailerWantStatusListener(private val activityRef: WeakReference<BaseActivity>, private val position: Int): MtopResultListener {

        override fun hitCache(fromCache: Boolean, result: Any?) {

        }

        /**
         * Shows a progress dialog for the duration of the request. onFail and onWantStatusResult
         * dismiss it, the latter only while the activity is still valid.
         */
        override fun onPreExecute() {
            activityRef.get()?.showProgressDialog("", true)
        }

        override fun onSuccess(result: Any?) {
            onWantStatusResult(result as ShowResultIndexMo?)
        }

        override fun onFail(resultCode: Int, returnCode: Int, returnMessage: String?) {
            activityRef.get()?.let {
                it.dismissProgressDialog()
                ToastUtils.showToast(it.getString(R.string.error_system_failure))
            }
        }

        /**
         * Status 0 decrements wantCount and favorCount, while status 1 increments them and shows
         * the want tip. For example, wantCount 10 with status 1 becomes 11. Any other status only
         * overwrites userShowStatus and does not redraw the card.
         */
        fun onWantStatusResult(mo: ShowResultIndexMo?) {
            activityRef.get()?.run {
                if (ActivityUtils.isActivityValid(this@run)){
                    dismissProgressDialog()
                    adapter?.run {
                        val show = getItemData(position).data as ShowMo
                        show.userShowStatus = mo?.status
                        if (mo?.status == 0) {
                            show.wantCount--
                            show.scoreAndFavor?.run {
                                favorCount?.let {
                                    favorCount--
                                }
                            }
                            this.notifyItemChanged(position)
                        } else if (mo?.status == 1) {
                            show.wantCount++
                            show.scoreAndFavor?.run {
                                favorCount?.let {
                                    favorCount++
                                }
                            }
                            this.notifyItemChanged(position)
                            tipHelper?.showWantTip(true, mo, show.id)
                        }
                    }

                }
            }
        }
    }

    /**
     * A true Boolean tag marks the selected card. A null or non-Boolean tag counts as unselected.
     */
    private fun onTrailerClicked(context: Context, position: Int) {
        adapter?.run {
            val itemData = getItemData(position)
            if (itemData.tag is Boolean && itemData.tag as Boolean == true) {
                val args = Bundle().apply {
                    putSerializable("KEY_SHOW_MO", itemData.data as Serializable)
                    putBoolean("KEY_SHOWING", true)
                    putString("showid", (itemData.data as ShowMo).id)
                }
                // Opens the show detail page with the whole ShowMo, its id and a showing flag. The
                // tracking event sends is_switch "0" for this path and "1" for a trailer switch.
                SchemeRouter.navigate(context, "showdetail", args)
                (UtTracker.getInstance().newBuilder().setEventName("TrailerModuleMovieClick")
                        .addArg("show_id", (itemData.data as ShowMo).id)
                        .addArg("is_switch", "0"))
                        .send()
            } else {
                (viewHolder as MovieTrailerViewHolder).mMuteYoukuViewController?.stopPlay(true)
                // Must run before setupPlayer so that currentVideoMo reads the newly chosen
                // position.
                selectItem(position)
                setupPlayer(viewHolder as MovieTrailerViewHolder)
                // The manager is asked to refresh playback only after the controller has received
                // the new video.
                videoPlayManager?.refreshPlay()
                (UtTracker.getInstance().newBuilder().setEventName("TrailerModuleMovieClick")
                        .addArg("show_id", (itemData.data as ShowMo).id)
                        .addArg("is_switch", "1"))
                        .send()
            }
        }
    }
    /**
     * Out-of-range positions are ignored. Otherwise every tag is cleared, one is set and the whole
     * list is redrawn. The chosen card is smoothly scrolled to its snap position only if its view
     * is already laid out.
     */
    private fun selectItem(position: Int) {
        adapter?.run {
            if (position < itemCount) {
                getItems().forEach { item ->
                    item.tag = false
                }
                getItemData(position).tag = true
                currentPosition = position
                adapter?.notifyDataSetChanged()
                recyclerView?.findViewHolderForLayoutPosition(position)?.run {
                    recyclerView?.apply {
                        layoutManager?.let {
                            val offsets = snapHelper.calculateDistanceToFinalSnap(it, itemView)
                            offsets?.let { offset ->
                                smoothScrollBy(offset[0], offset[1])
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With an adapter, this is the first video of the card at currentPosition, or null if that
     * position is past the end of the list.
     */
    private val currentVideoMo: SmartVideoMo?
        get() {
            var videoMo: SmartVideoMo? = null
            adapter?.run {
                val count = itemCount
                videoMo = if (currentPosition < count) {
                    (getItemData(currentPosition).data as ShowMo).getFirstVideoMo()
                } else {
                    null
                }
            }
            // Fallback used before the list adapter exists: the first show's first trailer is
            // played. An empty or missing `shows` list yields no video.
            if (adapter == null && videoMo == null) {
                // 列表尚未创建时取第一部影片的预告片
                videoMo = (data as PreviewsPlayModuleVO).shows?.firstOrNull()?.getFirstVideoMo()
            }
            return videoMo
        }

    /**
     * True only when a card exists after the current one. For example, with 5 cards and
     * currentPosition 4, 4 < 4 gives false. It also returns false when there is no adapter yet.
     */
    private fun hasNextItem(): Boolean {
        adapter?.run {
            val count = itemCount
            return currentPosition < count - 1
        }
        return false
    }

    fun isAvailable(): Boolean {
        return true
    }

    /**
     * Finds the list and the video container once, when the holder is created. The controller is
     * filled in later by setupPlayer and then reused.
     */
    class MovieTrailerViewHolder(itemView: View): CustomRecyclerViewHolder<HomeFeedRecommendDividerItem>(itemView) {
        var movieList: RecyclerView? = findViewById(R.id.list_home_movie_trailer) as RecyclerView?
        var mVideoContainer: FrameLayout? = findViewById(R.id.fl_video_container) as FrameLayout?

        var mMuteYoukuViewController: MuteYoukuViewController? = null

        init {
            val params = itemView.layoutParams
            // In a staggered grid, the module is forced to span every column.
            if (params is StaggeredGridLayoutManager.LayoutParams) {
                params.isFullSpan = true
                itemView.layoutParams = params
            }
        }

    }
}
