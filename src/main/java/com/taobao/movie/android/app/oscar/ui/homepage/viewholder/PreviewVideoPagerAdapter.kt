/*
 * Supplies a ViewPager with one page per preview video plus a final "more" page, from data given
 * to bindData. instantiateItem builds either the more page or a HomePreviewVideoView, sends the
 * page's exposure tracking, and routes every click to the shared OnItemClickListener. Built pages
 * are kept in viewCache by position until destroyItem removes them, so getCachedView only returns
 * pages that are currently attached. bindData does not notify the pager, so the caller must call
 * notifyDataSetChanged after it.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.VideoHomeBannerPlayManager
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayUILayer
import com.taobao.movie.android.app.video.videoplaymanager.VideoHomeTrailerManager
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.commonui.widget.CombinedImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.uiInfo.PreviewVideoModuleVO
import unnamed.ScreenUtil2
import unnamed.UtTracker
import unnamed.showStatusFlag

class PreviewVideoPagerAdapter(
    private val context: Context,
    private val previewVideoManager: VideoHomeTrailerManager,
    private val onItemClickListener: OnItemClickListener,
    private val playerReportListener: IYoukuViewController.IPlayReportListener,
    private val playPauseButtonClickListener: PlayUILayer.OnMiddlePlayPauseButtonClickListener
) : PagerAdapter() {

    /**
     * Holds the currently attached page views keyed by pager position. instantiateItem adds to it
     * and destroyItem deletes from it.
     */
    private val viewCache = SparseArray<View>()
    private var previewModuleVO: PreviewVideoModuleVO? = null

    var videoList = emptyList<SmartVideoMo>()
        private set

    /**
     * Indexed by pager position like videoList. The more page reads the entry at index
     * videoList.size.
     */
    private var actionMapList: List<HashMap<String, Action>>? = null
    private val pageWidth: Float =
        context.getResources().getDimension(R.dimen.home_preview_item_width)

    public override fun getCount(): Int {
        // The extra page is the "more" page. With 3 videos the count is 4 and position 3 is the
        // more page; with no videos only the more page exists.
        return videoList.size + 1
    }

    public override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    public override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager discard and rebuild every page on
        // notifyDataSetChanged, so content from a new bindData shows up.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Objects that are not views are ignored. Otherwise the cache entry is dropped so
        // getCachedView returns null for this position.
        if (obj !is View) return

        container.removeView(obj)
        viewCache.delete(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // The last position always gets the more page, not a video page.
        val view = if (position == this.getCount() - 1) {
            LayoutInflater.from(context)
                .inflate(R.layout.item_home_preview_video_more, container, false).apply {
                    // 设置更多按钮数据
                    previewModuleVO?.let { moduleVO ->
                        moduleVO.moreImageList?.let { it ->
                            findViewById<CombinedImageView>(R.id.iv_more_images)
                                .loadImageUrlList(it)
                        }

                        findViewById<TextView>(R.id.tv_count).text = "${moduleVO.totalCount}部"
                        // The click listener and the count text are only set when bindData has
                        // supplied a module.
                        setOnClickListener { handleItemClick(this, position) }
                    }

                    // 设置更多按钮曝光
                    val btnActionMap = actionMapList?.get(position)
                    val action = btnActionMap?.get("item")
                    val trackInfo = action?.trackInfo
                    if (trackInfo != null) {
                        // The exposure key joins the view id with the spmc and spmd values of the
                        // track info.
                        val exposeKey = "${this.id}${trackInfo.spmc}${trackInfo.spmd}"
                        UserTrackProviderProxy.expose(exposeKey, trackInfo);
                    }
                }

        } else {
            HomePreviewVideoView(context).apply {

                setVideoManager(previewVideoManager)
                // show may be null. In that case the show_id and is_want tracking params are sent
                // as null.
                val showData = videoList[position].show
                val actionMap = actionMapList?.getOrNull(position)

                this.actionMap = actionMap
                onClickActionBtnListener = View.OnClickListener { handleActionButtonClick(this, position) }
                initData(videoList[position])

                // Every control on the player forwards to the same item listener. Report and
                // play/pause events go to the listeners passed to the constructor.
                val muteYoukuController = youkuViewController
                val videoView = muteYoukuController.videoView
                videoView?.setOnClickListener { handleVideoClick(this, position) }
                muteYoukuController.setMobileResolutionListener { handlePlayClick(this, position) }
                muteYoukuController.setBottomClickListener { handleVideoOverlayClick(this, position) }
                muteYoukuController.setPlayReportListener(playerReportListener)
                muteYoukuController.setMiddlePlayPauseListener(playPauseButtonClickListener)
                this.setOnClickListener { handleVideoLayerClick(this, position) }
                // 设置曝光
                UtTracker.instance.newExposureDog(this@apply).withId(videoList[position].id)
                        .withControlName("NewAndHotTrailerExpose")
                        .withSpm("NewAndHotTrailer.ditem_${position}")
                        .withParam("index", "${position + 1}")
                        .withParam("show_id", showData?.id)
                        .withParam("video_id", videoList[position].id)
                        .withParam("is_want", showData?.let { it.showStatusFlag() })
                        .send()

                val itemActionMap = actionMapList?.getOrNull(position)
                val action = itemActionMap?.get("item")
                action?.trackInfo?.let { trackInfo ->
                    trackInfo.args.put("index", "${position + 1}")
                    trackInfo.args.put("is_want", showData?.let { it.showStatusFlag() })
                    UserTrackProviderProxy.expose(this@apply, trackInfo)
                }

                // Set default state for first view
                if (viewCache.size() == 0) {
                    setItemSelected(true, !VideoHomeBannerPlayManager.getInstance().isBannerWannaPlay())
                }
            }
        }

        // The view itself is returned as the page key, which matches the identity check in
        // isViewFromObject.
        container.addView(view)
        viewCache.put(position, view)
        return view
    }

    fun bindData(previewVideoModuleVO: PreviewVideoModuleVO,
                 actionMapList: List<HashMap<String, Action>>) {
        this.previewModuleVO = previewVideoModuleVO
        videoList = previewVideoModuleVO.videoList
        this.actionMapList = actionMapList
    }

    // 设置宽度
    override fun getPageWidth(position: Int): Float {
        // Video pages take a fraction of the screen width. For example, a 300px item width on a
        // 1080px screen gives about 0.28, so several pages show at once. The more page is full
        // width.
        return if (position == count - 1) 1f else pageWidth / ScreenUtil2.getScreenWidth(context)
    }

    fun getCachedView(position: Int): View? {
        // Returns null for any position that is not currently instantiated.
        return viewCache[position]
    }

    private fun handleItemClick(view: View, position: Int) {
        onItemClickListener.onItemClick(view, position)
    }

    private fun handleVideoClick(view: HomePreviewVideoView, position: Int) {
        onItemClickListener.onItemClick(view, position)
    }

    private fun handlePlayClick(view: HomePreviewVideoView, position: Int) {
        onItemClickListener.onItemClick(view, position)
    }

    private fun handleVideoLayerClick(view: HomePreviewVideoView, position: Int) {
        onItemClickListener.onItemClick(view, position)
    }

    private fun handleActionButtonClick(view: HomePreviewVideoView, position: Int) {
        // Only the action button goes through onItemChildClick, and it passes the button view.
        // Every other handler passes the whole page view to onItemClick.
        onItemClickListener.onItemChildClick(view.btnAction, position)
    }

    private fun handleVideoOverlayClick(view: HomePreviewVideoView, position: Int) {
        onItemClickListener.onItemClick(view, position)
    }
}
