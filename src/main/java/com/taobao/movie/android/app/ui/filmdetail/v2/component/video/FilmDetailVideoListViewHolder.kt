/*
 * Binds one video item in a horizontal film-detail video list to a VideoTagViewV2 cell. onCreate
 * must run before bindData, because it fixes the cell size that bindData applies to the layout
 * params and logo margins. bindData fills in the title, tag style, duration, corner shape and
 * cover, and picks a vertical or normal style. It also wires a click that opens the item URL and
 * reports exposure. The attach and detach callbacks switch playback on and off, so only cells that
 * are in the window can play.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.video

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.MoCardView
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OSSCDNHelper
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import unnamed.AppEntry
import unnamed.DensityUtil
import unnamed.Logger4
import unnamed.OssImageUrlBuilder
import unnamed.ShrinkLogoMarginHelper
import unnamed.UrlHelper

class FilmDetailVideoListViewHolder(val itemView: View) : BaseViewHolder<SmartVideoMo>(itemView) {

    private val videoTagView = itemView.findViewById<VideoTagViewV2>(R.id.video_tag_view)

    /**
     * These stay 0 until onCreate sets them, so a bind before onCreate would size the cell to
     * zero.
     */
    private var itemHeight: Int = 0
    private var itemWidth: Int = 0

    companion object {
        private val VIDEO_WIDTH = DensityUtil.dp2px(213f)
        private val VIDEO_HEIGHT = DensityUtil.dp2px(120f)
        private val RADIUS = DensityUtil.dp2pxFloat(6f)

        val radius: Float
            get() = RADIUS
    }

    override fun onCreate() {
        itemWidth = VIDEO_WIDTH
        itemHeight = VIDEO_HEIGHT
    }

    override fun bindData(item: IItem<ItemValue>) {
        value.let {
            videoTagView.tag = it
            videoTagView.setVideoTitle(it.title)
            videoTagView.setVideoTagStyle(it)
            videoTagView.setCanPlay(true)
            // Zero and negative durations show an empty label instead of a formatted time.
            videoTagView.setVideoDuration(if (it.duration <= 0) "" else DateUtils.formatDuration(it.duration.toLong()))
            val container: MoCardView = videoTagView.findViewById(R.id.root_container)
            when {
                // Only the first and last children get RADIUS on two corners, and middle cells are
                // square. If a cell is both first and last, the first-child branch wins.
                isFirstChild -> container.setCornersRadii(RADIUS, 0f, 0f, RADIUS)
                isLastChild -> container.setCornersRadii(0f, RADIUS, RADIUS, 0f)
                else -> container.setCornersRadii(0f, 0f, 0f, 0f)
            }
            ShrinkLogoMarginHelper.applyShrinkLogoMargins(videoTagView.videoImage, null, itemWidth, itemHeight)
            (videoTagView.layoutParams?.let { params ->
                if (params !is RecyclerView.LayoutParams) {
                    // Params of any other type are dropped, so RecyclerView always receives its
                    // own LayoutParams type.
                    null
                } else {
                    params
                }
            } ?: run {
                // The MATCH_PARENT and WRAP_CONTENT values are only placeholders, because the
                // fixed item size replaces them straight away.
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }).also { layoutParams ->
                layoutParams.width = itemWidth
                layoutParams.height = itemHeight
                videoTagView.layoutParams = layoutParams
            }
            // For vertical videos the branch below replaces this cover.
            videoTagView.setImageUrl(it.getCoverUrlWithType())

            if (it.verticalVideo) {
                videoTagView.changeToVerticalVideoStyle(VIDEO_HEIGHT)
                // A non-empty ossCoverUrl is resized to the 213×120 dp cell, and otherwise the raw
                // coverUrl is used. The same URL, blurred, fills the background behind the
                // vertical frame.
                videoTagView.setImageUrl(if (TextUtils.isEmpty(it.ossCoverUrl)) it.coverUrl else OSSCDNHelper.resolveImageUrlWithSize(itemView.context, VIDEO_WIDTH, VIDEO_HEIGHT, it.ossCoverUrl))
                videoTagView.setBackgroundImage(OssImageUrlBuilder.addBlurProcessing(if (TextUtils.isEmpty(it.ossCoverUrl)) it.coverUrl else OSSCDNHelper.resolveImageUrlWithSize(itemView.context, VIDEO_WIDTH, VIDEO_HEIGHT, it.ossCoverUrl)))
            } else {
                // Holders are reused, so a normal video must undo any vertical style left from an
                // earlier bind.
                videoTagView.restoreStyle()
            }
            videoTagView.setOnClickListener { _ ->
                itemAction?.run {
                    // Tag the target url with the tag type and position once
                    if (!actionUrl.isNullOrEmpty()) {
                        // actionUrl is written back into itemAction, so this substring check stops
                        // later clicks from adding the parameters again.
                        if (!actionUrl.contains("localTagType")) {
                            actionUrl = UrlHelper.addParams(actionUrl, "localTagType", it.localTagType.toString(), "localTagIndex", item.index.toString())
                        }
                    }
                    // The URL is opened only after tagging, so the target page receives
                    // localTagType and localTagIndex.
                    AppEntry.getSession().handleUrl(this@FilmDetailVideoListViewHolder.context, actionUrl)
                    trackInfo?.run {
                        UserTrackProviderProxy.click(this)
                    }
                }
            }
        }

        // 曝光
        itemAction?.run {
            trackInfo?.run {
                // The exposure key is the view id string with spm appended, and it is sent on
                // every bind.
                UserTrackProviderProxy.expose(itemView, itemView.id.toString() + spm, this)
            }
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        videoTagView?.run {
            // bindData also enables play, but re-enabling here covers a cell that comes back after
            // being detached.
            setCanPlay(true)
        }
        Logger4.log("Devon", "view attached :${position}")
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        videoTagView?.run {
            setCanPlay(false)
        }
        Logger4.log("Devon", "view detached :${position}")
    }
}
