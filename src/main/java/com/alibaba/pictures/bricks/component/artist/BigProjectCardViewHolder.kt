/*
 * Binds one ProjectItemBean into a large project card: poster with tag views, title, time and
 * venue text, a purchase-status label, a VIP row, a video cover with an optional blurred backdrop,
 * and a row of score, want count and rank. Colours, bold text and top margins are set once in init
 * from isPioneerOpen(); bindData then runs its setters in a fixed order, each reading getValue()
 * again. The video cover is a small state machine: setVideoPicView clears videoBitmap and the blur
 * view, loads the poster, and adjustBlur runs both when the image arrives and on every layout
 * change of the cover. Clicks go through static companion helpers that take the holder as self.
 */
package com.alibaba.pictures.bricks.component.artist

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.ixtanix.pioneer.component.popular.PioneerTagView
import cn.ixtanix.pioneer.component.popular.PioneerType
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.VideoUrl
import com.alibaba.pictures.bricks.component.artist.head.bean.ArtistVideoInfo
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean
import com.alibaba.pictures.bricks.util.blur.ImageBlurHelper
import com.alibaba.pictures.bricks.util.isDmClient
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setFakeBoldText2
import com.alibaba.pictures.bricks.util.setTextOrHide
import com.alibaba.pictures.bricks.view.DMPosterView
import cn.ixtanix.uikit.flowlayout.FlowLayout
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.kubus.Event
import unnamed.ActionFactory
import unnamed.ButtonStyler
import unnamed.ColorResolver
import unnamed.DensityUtil3
import unnamed.FansCountFormatter
import unnamed.ImageLoader2
import unnamed.Logger2

/**
 * Holds the card's child views, looked up once per holder; the nullable ones may be absent from
 * the inflated layout, so every use of them goes through ?.
 */
class BigProjectCardViewHolder(itemView: View) : BaseViewHolder<ProjectItemBean>(itemView) {
    private val rid = R.layout.bricks_artist_big_project_card_view

    /**
     * Decoded cover bitmap for the item now bound; reset to null on each bind and set only by the
     * load listener, so adjustBlur never blurs a previous item's image.
     */
    private var videoBitmap: Bitmap? = null
    private val posterView: DMPosterView = itemView.findViewById(R.id.id_artist_project_poster)
    private val posterTagContainer: FlowLayout? = itemView.findViewById(R.id.id_artist_project_poster_tag_view)
    private val titleTv: TextView = itemView.findViewById(R.id.id_artist_card_title)
    private val showTimeTv: TextView = itemView.findViewById(R.id.id_artist_card_time_or_director_tv)
    private val addressTv: TextView = itemView.findViewById(R.id.id_artist_card_address_or_actor)
    private val buyStatusTv: TextView = itemView.findViewById(R.id.id_artist_card_status_tv)
    private val vipLayout: View = itemView.findViewById(R.id.id_artist_card_vip_layout)
    private val vipIconImg: ImageView? = itemView.findViewById(R.id.id_artist_card_vip_icon)
    private val vipDescTv: TextView = itemView.findViewById(R.id.id_artist_card_vip_desc)
    private val vipBtnLayout: View? = itemView.findViewById(R.id.id_artist_project_vip_btn)
    private val vipBtnTv: TextView? = itemView.findViewById(R.id.id_artist_project_vip_btn_tv)
    private val vipBtnArrow: View? = itemView.findViewById(R.id.id_artist_project_vip_btn_arrow)
    private val videoLayout: View = itemView.findViewById(R.id.id_artist_card_video_pic_layout)
    private val videoPic: ImageView = itemView.findViewById(R.id.id_artist_card_video_pic)
    private val videoPicBlur: ImageView = itemView.findViewById(R.id.id_artist_card_video_pic_blur)
    private val videoPlayIcon: View? = itemView.findViewById(R.id.id_artist_card_video_play_icon)
    /**
     * Created once per holder so setVideoPicView can remove and re-add the same instance, keeping
     * a single listener on the view however often the holder is rebound.
     */
    private val videoPicLayoutListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        layoutChanged(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }

    private val scoreWantLayout: ViewGroup? = itemView.findViewById(R.id.id_artist_project_score_want_layout)
    private val wantSeeTv: PuHuiTiTextView? = itemView.findViewById(R.id.id_tv_project_want_tv)
    private val wantSeePostV: TextView? = itemView.findViewById(R.id.id_tv_project_want_postfix)
    private val dmScoreTv: PuHuiTiTextView? = itemView.findViewById(R.id.id_tv_project_score_tv)
    private val dmScorePostV: TextView? = itemView.findViewById(R.id.id_tv_project_score_postfix)
    private val dmRankLineTv: TextView = itemView.findViewById(R.id.id_tv_project_rank_mark)
    private val dmRankTv: TextView? = itemView.findViewById(R.id.id_tv_project_rank)

    /**
     * Style is fixed here, not in bindData, so it follows the isPioneerOpen() value at
     * construction; a holder keeps that styling across rebinds.
     */
    init {
        if (isPioneerOpen()) {
            buyStatusTv.setFakeBoldText2(true)
            wantSeeTv?.setTextColor(ColorResolver.getColor(R.color.bricks_4D4D56))
            wantSeeTv?.enablePuHui()
            dmScoreTv?.setTextColor(ColorResolver.getColor(R.color.bricks_171717))
            dmScoreTv?.enablePuHui()
            dmRankTv?.setTextColor(ColorResolver.getColor(R.color.bricks_4D4D56))
        } else {
            buyStatusTv.setFakeBoldText2(false)
            wantSeeTv?.setTextColor(ColorResolver.getColor(R.color.cb_orange))
            wantSeeTv?.disablePuHui()
            dmScoreTv?.setTextColor(ColorResolver.getColor(R.color.cb_orange))
            dmScoreTv?.disablePuHui()
            dmRankTv?.setTextColor(ColorResolver.getColor(R.color.cb_orange))
        }
        adjustPuHuiTextView(wantSeeTv)
        adjustPuHuiTextView(dmScoreTv)
    }

    /**
     * Shows a blurred copy of the cover behind it when the cover is narrower than its container;
     * it needs a poster URL and a live bitmap, and otherwise leaves the blur view as
     * setVideoPicView left it (GONE).
     */
    private fun adjustBlur() {
        val posterUrl = getValue().videoPoster
        if (posterUrl.isNullOrEmpty()) {
            return
        }
        // A recycled bitmap cannot be read, so blurring it is skipped.
        if (videoBitmap == null || videoBitmap!!.isRecycled) {
            return
        }
        // Blur background only when the poster does not fill the video area
        if (videoPic.width < videoLayout.width) {
            Logger2.log("演出大卡：需Blur加载ing", "BigPCard")
            ImageBlurHelper.blur(
                itemView.context,
                posterUrl,
                videoBitmap,
                { s, bitmap -> blurLoaded(this, s, bitmap) }
            )
            videoPicBlur.visibility = View.VISIBLE
        } else {
            Logger2.log("演出大卡：无需Blur", "BigPCard")
            videoPicBlur.visibility = View.GONE
        }
    }

    /**
     * Pulls the number text up by a negative top margin, 1dp in pioneer mode and 0.5dp otherwise;
     * with a 2.0 density that is -2px or -1px, each rounded as dp2px does.
     */
    private fun adjustPuHuiTextView(puHuiTiTextView: PuHuiTiTextView?) {
        puHuiTiTextView?.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin =
                    -(if (isPioneerOpen()) DensityUtil3.dp2px(itemView.context, 1f) else DensityUtil3.dp2px(
                        itemView.context,
                        0.5f
                    ))
            }
            // Assigning the params back makes the view request a new layout so the changed margin
            // takes effect.
            it.layoutParams = it.layoutParams
        }
    }

    /**
     * Reads from getValue() rather than the item argument; the setters touch separate views,
     * except that setVideoPicView must reset the blur state before its image load can finish.
     */
    override fun bindData(item: IItem<ItemValue>) {
        posterView.setImageUrl(getValue().verticalPic);
        setPosterTagView()
        setTextOrHide(titleTv, getValue().name)
        setTextOrHide(showTimeTv, getValue().showTime)
        setTextOrHide(addressTv, getValue().cityAndVenue)
        setBuyStatusView()
        setVipSectionView()
        setVideoPicView()
        setMultiTagView()
    }

    /**
     * A non-null statusStyle shows its name styled by ButtonStyler; a null one hides the label, so
     * a recycled holder never shows the previous item's status.
     */
    private fun setBuyStatusView() {
        val status = getValue().statusStyle
        if (status != null) {
            buyStatusTv.visibility = View.VISIBLE
            buyStatusTv.text = status.name
            ButtonStyler.applyStyle(buyStatusTv, status.style)
        }
        if (status == null) {
            buyStatusTv.visibility = View.GONE
        }
    }

    /**
     * Shows either the score or the want count, never both, then a rank tag, and derives the
     * separator and whole-row visibility from what ended up visible.
     */
    private fun setMultiTagView() {
        val dmScore = getValue().itemScore
        // 初始化状态
        dmScoreTv?.visibility = View.GONE
        dmScorePostV?.visibility = View.GONE
        wantSeeTv?.visibility = View.GONE
        wantSeePostV?.visibility = View.GONE

        // 纵向优先展示DM评分， 没有DM评分展示想看人数
        if (dmScore > 0) {
            dmScoreTv?.visibility = View.VISIBLE
            dmScorePostV?.visibility = View.VISIBLE
            dmScoreTv?.text = dmScore.toString()
        } else {
            val wantSee = getValue().wantCount
            // Want count arrives as text; a non-numeric, zero or negative value leaves both want
            // views hidden.
            if (FansCountFormatter.isNumber(wantSee)) {
                val sw = FansCountFormatter.parseLong(wantSee, 0)
                if (sw > 0) {
                    val wantSeePair = FansCountFormatter.format(sw, "")
                    wantSeeTv?.visibility = View.VISIBLE
                    wantSeePostV?.visibility = View.VISIBLE
                    wantSeeTv?.text = wantSeePair.first
                    // The formatted pair gives the number and a unit; with an empty unit the label
                    // is the suffix word alone, otherwise unit followed by the suffix.
                    wantSeePostV?.text = if (wantSeePair.second.isNullOrEmpty())
                        "想看"
                    else
                        StringBuilder().append(wantSeePair.second).append("想看").toString()
                }
            }
        }
        // 榜单
        val showTag = getValue().showTag
        if (showTag.isNullOrEmpty()) {
            dmRankTv?.visibility = View.GONE
        } else {
            dmRankTv?.text = getValue().showTag
            dmRankTv?.visibility = View.VISIBLE
        }

        // A null view compares unequal to VISIBLE, so a view missing from the layout counts as not
        // shown.
        val showDmScore = dmScoreTv?.visibility == View.VISIBLE
        val showWantSeeScore = wantSeeTv?.visibility == View.VISIBLE
        val showDmRank = dmRankTv?.visibility == View.VISIBLE

        // The separator appears only between a number and a rank; for example score 0, want count
        // "abc" and a non-empty showTag give the rank alone, no separator, and a visible row.
        if (showDmScore || showWantSeeScore) {
            if (showDmRank) {
                dmRankLineTv.visibility = View.VISIBLE
            } else {
                dmRankLineTv.visibility = View.GONE
            }
        } else {
            dmRankLineTv.visibility = View.GONE
        }
        // 横向和排布
        if (showDmScore || showWantSeeScore || showDmRank) {
            scoreWantLayout?.visibility = View.VISIBLE
        } else {
            scoreWantLayout?.visibility = View.GONE
        }

    }

    /**
     * Rebuilds the poster tags on each bind: old tag views are removed first, then the category
     * tag is added, then the top tag, so their order in the flow layout is fixed.
     */
    private fun setPosterTagView() {
        posterTagContainer?.visibility = View.VISIBLE
        posterTagContainer?.removeAllViews()
        val categoryName = getValue().categoryNameCompat
        if (!TextUtils.isEmpty(categoryName)) {
            val tagView = PioneerTagView(context)
            tagView.setTagString(PioneerType.TYPE_TAG, categoryName)
            posterTagContainer?.addView(tagView)
        }

        val tag = getValue().gotTopTag(true)
        // A top tag with an empty shortTag adds nothing.
        if (tag != null && !TextUtils.isEmpty(tag.shortTag)) {
            tag.addPosterTagView(posterTagContainer)
        }
    }

    private fun setVideoPicView() {
        // One listener is kept on the view across binds. It re-checks the blur after a size change,
        // because widths are only known after layout.
        videoPic.removeOnLayoutChangeListener(videoPicLayoutListener)
        videoPic.addOnLayoutChangeListener(videoPicLayoutListener)
        // Clearing before the load starts means a late result from this bind is the only bitmap
        // adjustBlur can see.
        videoBitmap = null
        videoPicBlur.setImageBitmap(null)
        videoPicBlur.visibility = View.GONE
        // Shadows the rid field with the placeholder background chosen for the current mode.
        val rid = if (isPioneerOpen()) R.drawable.bricks_uikit_default_image_bg_grey_radius_9 else R.drawable.bricks_uikit_default_image_bg_gradient_radius_9
        videoLayout.setBackgroundResource(rid)
        val itemValue = getValue()
        val posterUrl = itemValue.videoPoster
        // Only null skips the load; an empty URL is still requested, though adjustBlur returns
        // early for it.
        if (posterUrl != null) {
            // Requests the cover at 230 by 123 dp converted to pixels.
            val w = DensityUtil3.dp2px(itemView.context, 230f)
            val h = DensityUtil3.dp2px(itemView.context, 123f)
            ImageLoader2
                .with(itemView.context)
                .load(posterUrl,w,h)
                .listener(object : MoImageView.SimpleRequestListener {
                    override fun onLoadFailed(e: Exception?, s: String?): Boolean {
                        return false
                    }
                    override fun onResourceReady(resource: Any?, s: String?, width: Int, height: Int): Boolean {
                        // A resource that is not a Bitmap leaves videoBitmap null, so adjustBlur
                        // does nothing.
                        videoBitmap = resource as? Bitmap
                        adjustBlur()
                        return false
                    }
                })
                .into(videoPic)
        }

        val video = itemValue.video
        // Play icon and click handling need both isDmClient() and a non-empty video URL; the else
        // branch clears the listener so a recycled holder cannot replay an old video.
        if (isDmClient() && !video.isNullOrEmpty()) {
            videoPlayIcon?.visibility = View.VISIBLE
            videoPic.isClickable = true
            // The action may be missing; then nothing is exposed and the click handler still posts
            // the event but reports no click.
            val action = getAction(ACTION_VIDEO)
            val trackInfo = action?.trackInfo
            if (trackInfo != null) {
                UserTrackProviderProxy.expose(videoPic, trackInfo)
            }

            // The item and video captured here are the ones bound now, so a click posts this
            // item's data.
            videoPic.setOnClickListener { v -> videoClicked(action, this, itemValue, video, v) }
        } else {
            videoPlayIcon?.visibility = View.GONE
            videoPic.setOnClickListener(null)
            videoPic.isClickable = false
        }
    }

    /**
     * A null vipSection hides the whole row; otherwise the icon, button and arrow each show only
     * when their own field is non-empty.
     */
    private fun setVipSectionView() {
        val vipSection = getValue().vipSection
        if (vipSection != null) {
            vipLayout.visibility = View.VISIBLE
            vipDescTv.text = vipSection.desc

            if (vipSection.icon.isNullOrEmpty()) {
                vipIconImg?.visibility = View.GONE
            } else {
                vipIconImg?.visibility = View.VISIBLE
                vipIconImg?.let {
                    // The icon is loaded at 24dp square in pixels.
                    val sd = DensityUtil3.dp2px(itemView.context, 24f)
                    ImageLoader2.with(itemView.context).load(vipSection.icon, sd, sd).into(it)
                }
            }

            if (vipSection.buttonText.isNullOrEmpty()) {
                vipBtnLayout?.visibility = View.GONE
            } else {
                vipBtnLayout?.visibility = View.VISIBLE
                vipBtnTv?.text = vipSection.buttonText
            }

            // The arrow tracks the schema, matching vipClicked, which navigates only when a schema
            // exists.
            if (vipSection.schema.isNullOrEmpty()) {
                vipBtnArrow?.visibility = View.GONE
            } else {
                vipBtnArrow?.visibility = View.VISIBLE
            }
        } else {
            vipLayout.visibility = View.GONE
        }

        val action = getAction(ACTION_VIP_SECTION)
        // The listener is set even for a hidden row; vipClicked reads the section again and
        // returns when it is null.
        vipLayout.setOnClickListener { v -> vipClicked(this, action, v) }
        // Exposure is reported only for a visible row with an action carrying track info.
        if (vipLayout.visibility == View.VISIBLE && action != null) {
            val trackInfo = action.trackInfo
            if (trackInfo != null) {
                UserTrackProviderProxy.expose(vipLayout, trackInfo)
            }
        }
    }

    companion object {
        const val ACTION_VIP_SECTION = "vip"
        const val ACTION_VIDEO = "video"
        const val ACTION_ITEM = "item"

        @JvmStatic
        private fun blurLoaded(self: BigProjectCardViewHolder, picUrl: String?, bitmap: Bitmap?) {
            Logger2.log("演出大卡：加载blur success", "BigPCard")
            self.videoPicBlur.setImageBitmap(bitmap)
        }

        @JvmStatic
        private fun layoutChanged(self: BigProjectCardViewHolder, view: View, left: Int, top: Int, right: Int, bottom: Int, left2: Int, top2: Int, right2: Int, bottom2: Int) {
            self.adjustBlur()
        }

        @JvmStatic
        private fun videoClicked(action: Action?, self: BigProjectCardViewHolder, item: ProjectItemBean, videoUrl: String?, v: View) {
            action?.trackInfo?.apply {
                UserTrackProviderProxy.click(this, true)
            }

            self.getPageContext().eventBus?.let { eventBus ->
                Event("artist_video_click").apply {
                    data = ArtistVideoInfo().apply {
                        this.videoUrl = VideoUrl().apply {
                            this.ud = videoUrl
                        }
                        picUrl = item.videoPoster
                    }
                }.run { eventBus.post(this) }
            }
        }
        @JvmStatic
        private fun vipClicked(self: BigProjectCardViewHolder, action: Action?, v: View) {
            val vipSection = self.getValue().vipSection
                ?: return
            action?.trackInfo?.apply {
                UserTrackProviderProxy.click(this, true)
            }
            if (vipSection.schema.isNullOrEmpty()) {
                return
            }
            ActionFactory.create(1).apply {
                actionUrl = vipSection.schema
            }.run {
                NavProviderProxy.toUri(self.itemView.context, this)
            }
        }
    }
}
