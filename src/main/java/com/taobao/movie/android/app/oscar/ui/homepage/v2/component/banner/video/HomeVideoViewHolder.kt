/*
 * Binds a home banner item to one lazily created HomeBannerVideoView in the fl_home_video frame,
 * and hands that view and this holder to the shared VideoHomeBannerPlayManager player. After
 * binding, it posts page events saying the banner is visible and asking for the preceding item's
 * height. The reply comes back through onMessage, which pulls the holder up by that height with a
 * negative top margin. Fragment hide, stop and scroll messages go to the player or the view, so
 * playback is completed or the view checks whether to hide.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.HomeBannerVideoModel
import com.taobao.movie.android.utils.FastJsonTools
import com.taobao.movie.android.utils.FileUtil
import com.taobao.movie.android.utils.LogUtil
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.kubus.Event

/**
 * 废弃 新首页改版直接添加到HomeRecommendFragment的View上
 */
@Deprecated("新首页改版直接添加到HomeRecommendFragment的View上")
class HomeVideoViewHolder(itemView: View) : BaseViewHolder<BannerMo>(itemView) {
    var homeBannerVideoView: HomeBannerVideoView? = null
    lateinit var item: IItem<ItemValue>

    companion object {
        val EVENT_KEY_HOME_VIDEO_PRE_ITEM_HEIGHT: String = "event_key_home_video_pre_item_height"
    }

    override fun bindData(item: IItem<ItemValue>) {
        try {
            this.item = item
            val model = FastJsonTools.parse(value.extensions, HomeBannerVideoModel::class.java)
            // The cache key comes from the Base64 of the banner id's UTF-8 bytes, the same key the
            // save below uses, so a later bind reads what this one wrote.
            val bannerMo = FileUtil.load(FileUtil.toKey(Base64.encodeToString(value.id.toByteArray(Charsets.UTF_8), Base64.DEFAULT)), -1)
            // the comparison with the cached banner currently has no effect
            if (bannerMo is BannerMo && bannerMo.id == value.id && bannerMo.gmtModified == value.gmtModified) {
            } else {
            }

            // The view is created once per holder; on rebind the existing view is kept and only
            // re-registered with the player, so its bindData does not see the new value or model.
            if (homeBannerVideoView == null) {
                homeBannerVideoView = HomeBannerVideoView(this.context!!)
                homeBannerVideoView?.bindData(value, model, null, null, item.pageContext.fragment as BaseFragment?)
                homeBannerVideoView?.setOnBannerVideoClick {
                    VideoHomeBannerPlayManager.player().videoDoComplete()
                }
                itemView.findViewById<FrameLayout>(R.id.fl_home_video).let {
                    it.removeView(homeBannerVideoView)
                    it.addView(homeBannerVideoView)
                }

            }
            homeBannerVideoView?.let {
                VideoHomeBannerPlayManager.player().bindVideoView(it)
                VideoHomeBannerPlayManager.player().bindHolder(this)
                FileUtil.save(value, FileUtil.toKey(Base64.encodeToString(value.id.toByteArray(Charsets.UTF_8), Base64.DEFAULT)))
            }
            // Posting to itemView moves these events onto the UI queue, and delays them until the
            // view is attached if it is not yet.
            itemView.post {
                item.pageContext.eventBus?.post(Event("home_video_banner_visible", "true"))
                item.pageContext.eventBus?.post(Event("home_video_pre_item_height_request", item.component.index.toString()))
            }
        } catch (e: Exception) {
            // Any exception from parsing, cache access or view setup is only logged, which can
            // leave the holder partly bound.
            LogUtil.e("HomeVideoViewHolder", e.toString())
        }


    }

    override fun onItemClick(view: View) {
    }

    fun hideVideoViewAnim() {
        // Completion is requested only while the player's layout is visible; a null, invisible or
        // gone layout leaves playback untouched.
        val view = VideoHomeBannerPlayManager.player().videoLayout()
        if (view?.visibility == View.VISIBLE) {
            VideoHomeBannerPlayManager.player().videoDoComplete()
        }
    }

    override fun onMessage(type: String, map: Map<String, Any>?): Boolean {
        if ("home_video_pre_item_height_response" == type && map != null) {
            // The cast is unchecked, so a missing or non-Int value throws here; a height of 120
            // gives a top margin of -120, lifting this item up by 120 pixels.
            val height = map[EVENT_KEY_HOME_VIDEO_PRE_ITEM_HEIGHT] as Int
            val mlp = itemView.layoutParams as ViewGroup.MarginLayoutParams
            mlp.setMargins(0, -height, 0, 0)
        } else if ("EventBus://fragment/notification/on_fragment_hidden_changed" == type && map != null) {
            val isInvisible = map["hidden"] as? Boolean
            if (isInvisible.isTrue()) {
                hideVideoViewAnim()
            }
        } else if ("EventBus://fragment/notification/on_fragment_stop" == type) {
            hideVideoViewAnim()
        } else if ("EventBus://fragment/notification/on_fragment_recyclerview_scroll" == type) {
            if (homeBannerVideoView?.isWannaPlay().isTrue()) {
                //视频期望播放，判断下是否需要隐藏
                homeBannerVideoView?.checkNeedToHide()
            }
        }
        // Every message, handled here or not, is still passed to the base class, and its result is
        // returned.
        return super.onMessage(type, map)
    }
}
