/*
 * Binds the header banner of the video combo list: background image, title texts, watched count
 * and video count. It also sizes the header to a fixed height that grows in full-screen mode.
 * onInit sets the image focus point once, and onBindItem fills the views from a VideoComboBannerVO
 * each time the row is bound.
 */
package com.taobao.movie.android.app.video.combo

import android.graphics.PointF
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.order.biz.mtop.VideoComboBannerVO
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R
import unnamed.BooleanUtil
import com.taobao.movie.android.utils.DataUtil
import unnamed.DensityUtil
import unnamed.TextViewAppender2

class VideoComboHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Views are looked up once at construction and reused across binds.
     */
    private val ivHeaderBg = itemView.findViewById<MoImageView>(R.id.iv_header_bg)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
    private val tvSubTitle = itemView.findViewById<TextView>(R.id.tv_sub_title)
    private val tvNumWatched = itemView.findViewById<TextView>(R.id.tv_num_watched)
    private val tvNumWatchedSuffix = itemView.findViewById<TextView>(R.id.tv_num_watched_suffix)
    private val tvNumVideo = itemView.findViewById<TextView>(R.id.tv_num_video)
    private val rootView: View = itemView.findViewById(R.id.layout_root_view)

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, position, itemData))
            return
        }
        super.onBindItem(position, itemData)

        // The item data must be a VideoComboBannerVO; any other type makes this cast throw.
        val bannerVO = itemData.getData<Any>() as VideoComboBannerVO
        // With no banner image, the default picture is shown with the title texts; with an image,
        // the texts are cleared so none linger from an earlier bind.
        if (bannerVO.imageUrl.isNullOrEmpty()) {
            ivHeaderBg.setUrl(bannerVO.defaultPicUrl)
            tvTitle.text = bannerVO.title
            tvSubTitle.text = bannerVO.subTitle
        } else {
            ivHeaderBg.setUrl(bannerVO.imageUrl)
            tvTitle.text = ""
            tvSubTitle.text = ""
        }
        // The count is split in two parts: index 0 goes to the number view, and index 1 is joined
        // with a fixed suffix into the suffix view.
        DataUtil.splitCountToSparseArray(bannerVO.userWatchedShowCount).apply {
            tvNumWatched.text = get(0)
            TextViewAppender2.appendAndSetText(StringBuilder(), get(1), "次播放", tvNumWatchedSuffix)
        }
        tvNumVideo.text = bannerVO.feedSize.toString()

        // The tag marks full-screen mode; a tag that is not a Boolean is cast to null.
        val isFullScreen = BooleanUtil.isTrue(itemData.tag as? Boolean?)

        // E.g. at 3x density, 229dp is 687px; in full-screen the title bar and status bar heights
        // are added, so with 144px and 72px the header is 903px.
        val viewHeight = DensityUtil.dp2pxInt(229f) + if (isFullScreen) DensityUtil.getTitleBarHeight() + DensityUtil.getStatusBarHeight(
            itemView.context
        ) else 0
        // Image and root share the same height so the background fills the whole header.
        ivHeaderBg.layoutParams.height = viewHeight
        rootView.layoutParams.height = viewHeight
    }

    override fun onInit() {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }
        super.onInit()
        // The focus point sits at the horizontal centre and bottom edge, so when the image is
        // cropped its bottom part stays in view.
        ivHeaderBg.setActualImageFocusPoint(PointF(0.5f, 1f))
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
