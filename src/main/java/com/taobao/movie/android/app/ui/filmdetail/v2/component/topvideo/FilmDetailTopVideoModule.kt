/*
 * Runs the top video area of a film detail page. bindData turns a FilmDetailTopModel into a player
 * controller, a poster overlay and a horizontal video list, and all three share one
 * SmartVideoPlayManager2. It builds a key from the top video and the list ids and skips binding
 * when the key has not changed. Otherwise it shows or hides the area, wires the listeners, gives
 * the list to the manager and may start playback. updateLayout sizes the containers from the
 * screen width. setScrollBehavior and setPlayReportListener take effect only at the next bindData,
 * so call them first.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo

import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.oneservice.nav.Action
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailTopModel
import com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailScrollViewBehavior
import com.taobao.movie.android.common.basebizserver.NetWorkHelper
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import java.lang.ref.WeakReference
import unnamed.AppEntry
import unnamed.DensityUtil4
import unnamed.DisplayHelper
import unnamed.SmartVideoPlayManager2
import unnamed.UiUtils
import unnamed.click
import com.taobao.movie.android.commonutil.kotlin.isTrue

class FilmDetailTopVideoModule(
    private val rootView: View,
    private val videoManager: SmartVideoPlayManager2
) {
    /**
     * These views are looked up once, at construction, so rootView must already hold all of these
     * ids.
     */
    private val listView: FilmDetailTopVideoListView = rootView.findViewById(R.id.video_hor_list_container)
    private val initControlLayout: FrameLayout = rootView.findViewById(R.id.top_video_init_control_layout)
    private val initControlPoster: MoImageView = rootView.findViewById(R.id.top_video_init_control_poster)
    private val pullDownLottieLayout: FrameLayout = rootView.findViewById(R.id.film_detail_index_pull_down_lottie_layout)

    private var eventListener: OnFilmDetailTopVideoEventListener? = null

    private var topModel: FilmDetailTopModel? = null

    /**
     * Comes from the "dpulldown" entry of the action map, and its trackInfo is clicked when the
     * scroll behavior reports state 1.
     */
    private var pullDownAction: Action? = null

    interface OnFilmDetailTopVideoEventListener {
        fun onMoreVideoButtonClick(model: FilmDetailTopModel?)
    }

    private var youkuController: SmartVideoNewPlayController? = null
    private var playReportListener: IYoukuViewController.IPlayReportListener? = null

    // scroll behavior
    private var scrollBehavior: FilmDetailScrollViewBehavior? = null

    /**
     * This is an empty string when the model has no top video. It starts as null, so the first
     * bindData call always binds, even without a top video.
     */
    private var lastDataKey: String? = null
    /**
     * True when the top video's videoType is 3. A vertical video gets the dialog style and a 12dp
     * list instead of the pull-down lottie.
     */
    private var isVertical: Boolean = false

    private var videoContainer: FrameLayout = rootView.findViewById(R.id.video_container)
    private var topVideoLayout: View = rootView.findViewById(R.id.top_video_layout)
    private var pageTopBlock: View = rootView.findViewById(R.id.page_top_block)

    fun setScrollBehavior(behavior: FilmDetailScrollViewBehavior?) {
        this.scrollBehavior = behavior
        behavior?.setPlayManager(videoManager)
        // Only state 1 is handled; any other state reported by the behavior does nothing here.
        behavior?.setActionListener { state ->
            if (state == 1) {
                val pullDownAction = this.pullDownAction
                pullDownAction?.trackInfo?.let {
                    it.click(false)
                }
            }
        }
    }

    fun bindData(data: FilmDetailTopModel, map: Map<String, Action>?) {
        // 由顶部视频及视频列表生成数据key，未变化时不重复绑定
        val newDataKey = if (!data.hasTopVideo()) {
            ""
        } else {
            // For example, top video id "a" with one list item "b" gives "a" plus the top VO's
            // hashCode, then "b" plus its videoUrl hashCode. Items with an empty id add nothing,
            // so changes to them alone do not trigger a rebind.
            val stringBuilder = StringBuilder("")
            stringBuilder.append(data.topVideoVO?.id ?: "")
            stringBuilder.append(data.topVideoVO?.hashCode() ?: "")
            data.videoList?.forEach {
                if (!TextUtils.isEmpty(it.id)) {
                    stringBuilder.append(it.id)
                    stringBuilder.append(it.videoUrl?.hashCode() ?: "")
                }
            }
            stringBuilder.toString()
        }
        // The key is stored before the no-video check, so repeated binds of a model without a top
        // video also return early.
        if (!TextUtils.equals(newDataKey, lastDataKey)) {
            lastDataKey = newDataKey
        } else {
            return
        }

        topModel = data
        // This reads the topModel assigned just above.
        if (!hasTopVideo()) {
            pageTopBlock.visibility = View.GONE
            topVideoLayout.visibility = View.GONE
            return
        }
        val moduleData = data
        isVertical = moduleData.topVideoVO.videoType == 3
        pullDownAction = map?.get("dpulldown")

        val item = map?.get("item")

        topVideoLayout.visibility = View.VISIBLE
        pageTopBlock.visibility = View.VISIBLE

        videoManager.dialogStyle = isVertical

        // The controller and its video view are created on the first bind with a top video. Later
        // binds reuse them and only re-register the listeners below. The doPlay override hides the
        // poster overlay and marks the playing entry in the list.
        if (youkuController == null) {
            youkuController = object : SmartVideoNewPlayController(rootView.context, 9, videoManager) {
                override fun doPlay(isAutoPlay: Boolean, isRestart: Boolean) {
                    super.doPlay(isAutoPlay, isRestart)
                    initControlLayout.visibility = View.GONE
                    listView.updatePlayingPosition(this.data, true)
                }
            }
            videoContainer.addView(youkuController!!.videoView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            videoManager.setPlayController(youkuController)
            youkuController!!.videoView.registerOnStartListener {
                initControlLayout.visibility = View.GONE
            }
        }
        youkuController?.setPlaySelectVideoListener(videoManager)
        youkuController?.setPlayReportListener(playReportListener)
        // A tap on the middle button toggles play or pause and reports a click with the "item"
        // action's trackInfo.
        youkuController?.setMiddlePlayPauseListener {
            // 视频暂停或播放
            youkuController?.togglePlay()
            item?.trackInfo?.let { UserTrackProviderProxy.click(it) }
        }
        // videoList must hold at least one entry here, because its first entry takes over the top
        // video's cover URL before the manager gets the list.
        videoManager.setVideoList(moduleData.videoList.apply {
            get(0).coverUrl = moduleData.topVideoVO.coverUrl
        })
        item?.trackInfo?.let { UserTrackProviderProxy.expose(topVideoLayout, it) }
        videoManager.handleOrientation(Configuration.ORIENTATION_PORTRAIT)
        youkuController?.setClickMoreVideoListener {
            eventListener?.onMoreVideoButtonClick(topModel)
        }
        // The poster overlay stays visible until playback starts, through doPlay or the start
        // listener. Tapping it resumes playback.
        initControlLayout.visibility = View.VISIBLE
        initControlPoster.setUrl(moduleData.topVideoVO.coverUrl)
        initControlLayout.setOnClickListener {
            videoManager.resumePlayback(true)
        }
        listView.visibility = View.VISIBLE
        // The list is bound to the manager's videos, not to data.videoList, so list positions
        // match what playIndex expects.
        listView.bindData(videoManager.videos, map?.get("videoListItem"))
        map?.get("dpulldown")?.trackInfo?.let {
            UserTrackProviderProxy.expose(listView, it)
        }
        // The event's third argument is cast to Int and used as the index to play.
        listView.videoClickListener = RecyclerExtDataItem.OnItemEventListener { index, mo, obj ->
            videoManager.playIndex(obj as Int)
            return@OnItemEventListener true
        }

        // Playback starts by itself only on Wi-Fi. On other networks it waits for a tap on the
        // overlay.
        if(NetWorkHelper.isWifi()) {
            videoManager.resumePlayback(true)
        }

        updateLayout()

        if (isVertical) {
            listView.layoutParams = listView.layoutParams.apply {
                height = DisplayHelper.instance.dpToPxInt(12f)
            }
        } else if(!AppEntry.getAbGroups().getBoolean("topVideoListLottieP",false)){
            scrollBehavior?.setLottieContainer(pullDownLottieLayout)
            pullDownLottieLayout.postDelayed({
                val activity = rootView.context as? BaseActivity
                if (activity != null && UiUtils.isActivityAlive(activity)) {
                    scrollBehavior?.hideLottie()
                }
            }, 10000L)
        }
    }

    fun currentYoukuController(): SmartVideoNewPlayController? {
        return youkuController
    }

    // Hides the top video layout and the pull-down guide lottie.
    fun hideVideoViewAndGuide() {
        topVideoLayout.visibility = View.GONE
        scrollBehavior?.hideLottie()
    }

    /**
     * Returns false when no model has been bound yet.
     */
    fun hasTopVideo(): Boolean {
        return topModel?.hasTopVideo().isTrue()
    }

    fun updateLayout() {
        val screenWidth: Int = DisplayHelper.instance.getScreenWidth()
        val layoutParams: ViewGroup.LayoutParams = videoContainer.layoutParams
        // The video area keeps a ratio of about 0.56 to the width. For example, a 1080px width
        // gives 604px.
        layoutParams.height = (screenWidth * 0.56).toInt()
        videoContainer.layoutParams = layoutParams

        initControlLayout.layoutParams.let {
            if (it is RelativeLayout.LayoutParams) {
                // The overlay is TOP_BLOCK_PADDING (the top block's overlap of the page) taller
                // than the video, and only when it sits in a RelativeLayout.
                it.height = layoutParams.height + FilmDetailScrollViewBehavior.TOP_BLOCK_PADDING
                initControlLayout.layoutParams = it
            }
        }

        // 顶部视频区域高度需扣除状态栏偏移
        topVideoLayout.layoutParams.height = (screenWidth * 0.73).toInt() - DensityUtil4.getStatusBarOffset()
        // Setting the same params object again is what applies the changed height.
        topVideoLayout.layoutParams = topVideoLayout.layoutParams

        // Runs after the containers are resized, so the player sees the new sizes.
        youkuController?.updateLayoutParams()
    }

    fun setFragment(fragment: Fragment?) {
        var weakReference: WeakReference<Fragment?> = WeakReference(fragment)
    }

    fun setEventListener(onFilmDetailTopVideoEventListener: OnFilmDetailTopVideoEventListener) {
        eventListener = onFilmDetailTopVideoEventListener
    }

    /**
     * Applied to the controller only during the next bindData.
     */
    fun setPlayReportListener(reportListener: IYoukuViewController.IPlayReportListener?) {
        playReportListener = reportListener
    }


}
