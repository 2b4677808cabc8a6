/*
 * Acts as a ViewPager adapter that builds one preview video view per SmartVideoMo, sharing a
 * single PreviewVideoListManager across all pages. For each page it attaches the matching action
 * map, wires three click listeners and sends exposure tracking. It also records the live view for
 * each page in itemViews, so callers can look it up by position. Companion handlers forward clicks
 * to the OnItemClickListener supplied at construction.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.video.PreviewVideoListManager
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.uiInfo.PreviewVideoModuleVO
import unnamed.PreviewClickListener
import unnamed.ScreenUtil2
import unnamed.UtTracker
import unnamed.showStatusFlag

class BricksPreviewVideoPagerAdapter constructor(private val context: Context, private val previewVideoManager: PreviewVideoListManager, private val onItemClickListener: OnItemClickListener) : PagerAdapter() {

    private var videoList: List<SmartVideoMo> = emptyList()

    /**
     * Indexed in parallel with videoList. Reads use getOrNull, so a null or shorter list just
     * leaves those pages without an action map.
     */
    private var actionMapList: List<HashMap<String, Action>>? = null
    /**
     * Pixel width of one non-final page, read once when the adapter is created.
     */
    private val itemWidth: Float = context.resources.getDimension(R.dimen.bricks_preview_item_width)
    /**
     * 关联的viewItem
     */
    private val itemViews: SparseArray<View> = SparseArray()

    /**
     * Only replaces the data. It does not call notifyDataSetChanged, so the pager shows the new
     * list only after the caller triggers a refresh.
     */
    fun updateVideoData(previewVideoModuleVO: PreviewVideoModuleVO, actionMapList: List<HashMap<String, Action>>) {
        this.videoList = previewVideoModuleVO.videoList
        this.actionMapList = actionMapList
    }

    fun getVideoList(): List<SmartVideoMo> {
        return videoList
    }

    /**
     * Returns null for any position that has not been instantiated yet or has already been
     * destroyed.
     */
    fun getItemView(position: Int): View? {
        return itemViews[position]
    }

    override fun getCount(): Int {
        return this.videoList.size
    }

    /**
     * Returns the page width as a fraction, computed against the screen width. For example, a
     * 300px item on a 1080px screen gives about 0.28, so several pages show at once. The last page
     * returns 1 so it fills the whole width.
     */
    override fun getPageWidth(position: Int): Float {
        return if (position == count - 1) {
            1f // 最后一个填充屏幕宽度
        } else {
            itemWidth / ScreenUtil2.getScreenWidth(context)
        }
    }

    override fun instantiateItem(container: ViewGroup, i: Int): Any {
        val videoView = BricksHomePreviewVideoView(context)
        videoView.setVideoManager(previewVideoManager)
        val show = videoList[i].show
        //设置actionMap
        videoView.actionMap = actionMapList?.getOrNull(i)
        //点击按钮
        videoView.onClickActionBtnListener = PreviewClickListener(this, videoView, i, 0)
        videoView.initData(videoList[i])
        videoView.youkuViewController.setOnPlayerClickListener(PreviewClickListener(this, videoView, i, 1))
        //点击视频使用
        videoView.setItemClickListener(PreviewClickListener(this, videoView, i, 2))
        UtTracker.instance
                .exposure(videoView)
                .uniqueId(videoList[i].id)
                .eventName("NewAndHotTrailerExpose")
                .spm("NewAndHotTrailer.ditem_$i")
                .property("index", "${i + 1}")
                .property("show_id", show?.id)
                .property("video_id", videoList[i].id)
                .property("is_want", show?.showStatusFlag())
                .property("soldType", show?.soldType)
                .send()
        // Writes is_want into the "item" action's trackInfo args in place, then sends that
        // trackInfo as a second exposure alongside the UtTracker event above.
        actionMapList?.getOrNull(i)?.get("item")?.let {
            it.trackInfo?.apply {
                args["is_want"] = show?.showStatusFlag()
            }?.let { trackInfo ->
                //注意这里就是用userTrack埋点
                UserTrackProviderProxy.expose(videoView, trackInfo)
            }

        }
        // Only the first view created while no views are tracked starts selected, which is
        // normally page 0 on the first layout.
        if (itemViews.size() == 0) {
            videoView.setItemSelected(true)
        }
        container.addView(videoView)
        itemViews.put(i, videoView)
        return videoView
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
            // Dropping the entry keeps getItemView from returning a view that has been detached.
            itemViews.delete(position)
        }
    }

    /**
     * POSITION_NONE makes the pager destroy and recreate every page on each notifyDataSetChanged,
     * so every page rebinds to the current videoList.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    companion object {
        @JvmStatic
        fun handleItemChildClick(adapter: BricksPreviewVideoPagerAdapter, view: BricksHomePreviewVideoView, pos: Int, v: View) {
            // Passes the view's action button rather than the whole page view, so the listener can
            // tell button taps apart from page taps.
            adapter.onItemClickListener.onItemChildClick(view.btnAction, pos)
        }

        @JvmStatic
        fun handlePlayerClick(adapter: BricksPreviewVideoPagerAdapter, view: BricksHomePreviewVideoView, pos: Int, v: View) {
            // Player clicks and item clicks reach the listener identically: the whole page view
            // plus its position.
            adapter.onItemClickListener.onItemClick(view, pos)
        }

        @JvmStatic
        fun handleItemClick(adapter: BricksPreviewVideoPagerAdapter, view: BricksHomePreviewVideoView, pos: Int, v: View) {
            adapter.onItemClickListener.onItemClick(view, pos)
        }


    }
}
