/*
 * Renders one community list row with four parts: a coupon module, a goods module, a film-festival
 * entrance and a watch-team entrance, and sends exposure and click tracking for each. The item's
 * data list is split by moduleType into the coupon and goods entries. The festival and watch-team
 * entries come in through the constructor and are drawn by the nested ViewHolder. On every bind
 * the item registers itself as a responsive page. When the layout state later changes, it rebinds
 * both entrances through the bound holder so their image scaling and backdrop match the new state.
 * A tap on the more view becomes event 228 on the shared item listener, and entrance taps open
 * pages by URL through the session.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.kit.utils.image.ImageBlurHelper
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.responsive.ResponseLayoutState
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.community.FilmFestivalIndexActivity
import com.taobao.movie.android.app.presenter.community.CommunityActivityEntranceVO
import com.taobao.movie.android.app.presenter.community.CommunityHomeMarketingVO
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO
import com.taobao.movie.android.community.R
import com.taobao.movie.android.utils.OSSCDNHelper

import unnamed.AppEntry
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import com.alibaba.pictures.responsive.MoResponsiveManagerHelper
import unnamed.ShapeBuilder
import unnamed.TrackingBuilder
import unnamed.UtTracker

/**
 * The marketing list is kept as the item's data, and the two entrance objects are kept as fields
 * so onResponsiveLayout can rebind them later. The one listener gets the more-view event and is
 * also handed to the coupon and goods views. addAiyi is used only to set a flag on the goods view.
 */
class CommunityMarketingAndActivityItem(
    list: List<CommunityHomeMarketingVO>?,
    private val watchTeamEntrance: CommunityActivityEntranceVO?,
    private val filmFestival: FilmFestivalVO?,
    listener: RecyclerExtDataItem.OnItemEventListener<Any>?,
    private val addAiyi: Boolean,
) : RecyclerExtDataItem<CommunityMarketingAndActivityItem.ViewHolder, List<CommunityHomeMarketingVO>?>(list, listener), View.OnClickListener, IResponsivePage {
    /**
     * Holds the layout state read at construction and after each handled change.
     * onResponsiveLayout compares the current state against it so that a callback with an
     * unchanged state does no rebinding.
     */
    private var layoutState = MoResponsiveManagerHelper.getLayoutState()

    override fun getLayoutId(): Int {
        return R.layout.community_marketing_and_activity_item
    }

    /**
     * Walks the list once: moduleType 0 feeds the coupon view, 1 feeds the goods view, and any
     * other type is ignored. If a type appears twice, the later entry wins. A null list, or one
     * with no entry of a type, binds that view with null.
     */
    override fun onBindViewHolder(holder: ViewHolder?) {
        val vh = holder as ViewHolder?
        MoResponsiveManagerHelper.registerResponsePage(vh?.context, this)
        val list = this.data as List<CommunityHomeMarketingVO>?
        var couponDataVO: CommunityHomeMarketingVO? = null
        var goodsDataVO: CommunityHomeMarketingVO? = null
        if (list != null) {
            for (vo in list) {
                when (vo.moduleType) {
                    0 -> couponDataVO = vo
                    1 -> goodsDataVO = vo
                }
            }
        }
        if (vh != null) {
            vh.moreView.setOnClickListener(this)
            vh.couponView.bindData(couponDataVO)
            // The flag is assigned before bindData so its value is already in place when the goods
            // view binds.
            vh.goodsView.isAddAiyi = addAiyi
            vh.goodsView.bindData(goodsDataVO)
            // Both module views report item clicks to the same listener that receives this item's
            // own events.
            vh.couponView.setOnItemClickListener(this.eventListener)
            vh.goodsView.setOnItemClickListener(this.eventListener)
            // Exposure of the more view is registered on each bind, under the same spm that the
            // click in onClick reports.
            UtTracker.tracker.exposeView(
                vh.moreView,
                "DiscountAreaTabExpose",
                "discountareatab.dtab"
            )
            // The entrances are bound after the modules. Each bind method has its own empty state
            // for a null entry, so a missing festival or watch team still leaves a filled tile.
            vh.bindFilmFestivalData(filmFestival)
            vh.bindWatchTeamData(watchTeamEntrance)
        }
    }

    /**
     * Only the more view has this item as its click listener, and the id check keeps it that way.
     * It forwards event 228 with no payload, then builds a click event that is sent immediately
     * rather than batched.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.community_markting_more) {
            this.eventListener?.onEvent(228, null, null)

            UtTracker.tracker.builder()
                .setEventName("DiscountAreaTabClick")
                .setSendImmediately(true)
                .setSpm("discountareatab.dtab")
                .setPageLevel(DMTRPageLevel.LEVEL2, "static", null, null, null)
                .submit()
        }
    }

    /**
     * The state is read again from the manager instead of being taken from the arguments, which
     * are only logged. Example: moving from a non-LARGE state to LARGE rebinds both entrances so
     * their covers switch to FIT_CENTER with a blurred backdrop. A second call that still reads
     * LARGE finds layoutState equal and does nothing.
     */
    override fun onResponsiveLayout(config: Configuration?, width: Int, hasWindowFoldFeature: Boolean) {
        val tLayoutState = MoResponsiveManagerHelper.getLayoutState()
        AppEntry.getDeviceInfo()
            .d("fold:=responsiveLayoutStateChanged=$hasWindowFoldFeature,tLayoutState=$tLayoutState")
        if (tLayoutState != layoutState) {
            val isLarge = tLayoutState == ResponseLayoutState.LARGE
            (boundHolder as ViewHolder?)?.let {
                it.bindFilmFestivalData(filmFestival)
                it.bindWatchTeamData(watchTeamEntrance)
            }
            layoutState = tLayoutState
        }
    }

    /**
     * Every child view is looked up once when the holder is created. Each entrance has a cover
     * image, a block view behind it used as a backdrop, an empty-state text, a label, a title and
     * a gradient mask.
     */
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<CommunityMarketingAndActivityItem>(itemView) {
        val moreView: View = itemView.findViewById(R.id.community_markting_more)

        val couponView: CommunityMarketingCouponView = itemView.findViewById(R.id.community_marketing_coupon)

        val goodsView: CommunityMarketingGoodsView = itemView.findViewById(R.id.community_marketing_goods)

        private val layoutShowFestival = itemView.findViewById<View>(R.id.layout_show_festival)
        private val layoutShowFestivalBlock = itemView.findViewById<View>(R.id.iv_show_festival_block)
        private val ivShowFestival = itemView.findViewById<MoImageView>(R.id.iv_show_festival_cover)
        private val tvShowFestivalEmpty = itemView.findViewById<TextView>(R.id.tv_show_festival_empty)

        private val tvShowFestivalLabel = itemView.findViewById<TextView>(R.id.tv_show_festival_label)
        private val tvShowFestivalTitle = itemView.findViewById<TextView>(R.id.tv_show_festival_title)
        private val tvShowFestivalTime = itemView.findViewById<TextView>(R.id.tv_show_festival_time)
        private val maskShowFestival = itemView.findViewById<View>(R.id.show_festival_mask)

        private val layoutWatchTeam = itemView.findViewById<View>(R.id.layout_watch_team)
        private val layoutWatchTeamBlock = itemView.findViewById<View>(R.id.iv_watch_team_block)
        private val ivWatchTeam = itemView.findViewById<MoImageView>(R.id.iv_watch_team_cover)
        private val tvWatchTeamLabel = itemView.findViewById<TextView>(R.id.tv_watch_team_label)
        private val tvWatchTeamEmpty = itemView.findViewById<TextView>(R.id.tv_watch_team_empty)
        private val tvWatchTeamTitle = itemView.findViewById<TextView>(R.id.tv_watch_team_title)
        private val maskWatchTeam = itemView.findViewById<View>(R.id.watch_team_mask)
        private val ivWatchTeamArrow = itemView.findViewById<View>(R.id.iv_watch_team_arrow)

        /**
         * With null, shows the local default cover and the empty text, hides the mask, and blanks
         * the title and time. The label is left as it was last bound. The container's tab click
         * listener is assigned after both branches, so the container opens the festival index in
         * the empty state as well.
         */
        fun bindFilmFestivalData(data: FilmFestivalVO?) {
            if (data == null) {
                ivShowFestival.setLocalDrawable(R.drawable.community_show_festival_entrance_default)
                tvShowFestivalEmpty.visibility = View.VISIBLE
                maskShowFestival.visibility = View.GONE
                layoutShowFestival.setOnClickListener(null)
                tvShowFestivalTitle.text = ""
                tvShowFestivalTime.text = ""
            } else {
                maskShowFestival.visibility = View.VISIBLE
                // The mask fades from opaque black at the bottom to transparent at the top, which
                // darkens the image behind the title and time text.
                ShapeBuilder.builder()
                    .gradient(GradientDrawable.Orientation.BOTTOM_TOP, 0xFF000000.toInt(), 0)
                    .into(maskShowFestival)
                // The state is read live here, not from the item's field, so every bind draws for
                // the current state.
                if (MoResponsiveManagerHelper.getLayoutState() == ResponseLayoutState.LARGE) {
                    ivShowFestival.scaleType = ImageView.ScaleType.FIT_CENTER
                    // In LARGE the whole cover is fitted, and the block behind it is filled either
                    // with a blurred copy of the loaded image or, if loading fails, with the
                    // primary background color.
                    ivShowFestival.setRequestListener(object : MoImageView.SimpleRequestListener {
                        override fun onLoadFailed(exception: Exception?, url: String?): Boolean {
                            //图片加载失败的话，就渲染主色
                            layoutShowFestivalBlock.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
                            return false
                        }

                        override fun onResourceReady(resource: Any?, url: String?, width: Int, height: Int): Boolean {
                            // Only Bitmap resources are blurred. Any other resource type, or a
                            // null blur result, leaves the block background unchanged. The blur
                            // runs asynchronously, so the backdrop can appear after the cover.
                            if (resource is Bitmap) {
                                ImageBlurHelper.blurAsync(url, resource, object : ImageBlurHelper.ImageBlurCallback {
                                    override fun onBlurResult(url: String?, blurBitmap: Bitmap?) {
                                        if (blurBitmap != null) {
                                            layoutShowFestivalBlock.background = BitmapDrawable(context.resources, blurBitmap)
                                        }
                                    }
                                })
                            }
                            return false
                        }
                    })
                } else {
                    // Outside LARGE the cover is cropped to fill its bounds, and no request
                    // listener is set on this path.
                    ivShowFestival.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                // The OSS avatar URL is resolved against the target image view before it is
                // loaded.
                ivShowFestival.setUrl(
                    OSSCDNHelper.resolveViewImageUrl(
                        ivShowFestival,
                        data.ossAvatar
                    )
                )
                tvShowFestivalEmpty.visibility = View.GONE
                tvShowFestivalTitle.text = data.name
                tvShowFestivalTime.text = data.openDesc
                // The label is shown only for a non-empty tag. It gets a red top-left to
                // bottom-right gradient and 6dp rounding on the first and last of the four corner
                // arguments.
                if (data.tag.isNullOrEmpty()) {
                    tvShowFestivalLabel.visibility = View.GONE
                } else {
                    tvShowFestivalLabel.visibility = View.VISIBLE
                    tvShowFestivalLabel.text = data.tag
                    ShapeBuilder.builder()
                        .gradient(
                            GradientDrawable.Orientation.TL_BR,
                            ResourceUtils.getColor(R.color.tpp_gradient_light_red_start),
                            ResourceUtils.getColor(R.color.tpp_gradient_light_red_end)
                        )
                        .corners(DensityUtil4.dp(6f), 0f, 0f, DensityUtil4.dp(6f))
                        .into(tvShowFestivalLabel)
                }
                // A cover tap opens the festival's jumpUrl. A tap elsewhere in the container hits
                // the tab listener set at the end of this method.
                ivShowFestival.setOnClickListener {
                    onFilmFestivalClick(data, it)
                }
                // Two exposures are sent: the cover carries the festival id as a string property,
                // and the whole container is reported as the tab.
                TrackingBuilder().apply {
                    setView(ivShowFestival)
                    pageName = "HotfilmexhibitionentranceExpose"
                    spm = "hotfilmexhibitionentrance.dhotfilmexhibition"
                    addProperty {
                        "filmexhibitionID" to data.id.toString()
                    }
                }.submit()
                TrackingBuilder().apply {
                    setView(layoutShowFestival)
                    pageName = "HotfilmexhibitionTabExpose"
                    spm = "hotfilmexhibitiontab.dtab"
                }.submit()
            }
            layoutShowFestival.setOnClickListener(this::onFilmFestivalTabClick)
        }

        /**
         * With null, shows the default cover and the empty text, hides the mask and the arrow,
         * blanks the title, and removes both click listeners, so nothing in the tile responds. As
         * with the festival, the label keeps whatever it showed before.
         */
        fun bindWatchTeamData(data: CommunityActivityEntranceVO?) {
            if (data == null) {
                ivWatchTeam.setLocalDrawable(R.drawable.community_activity_entrance_default)
                tvWatchTeamEmpty.visibility = View.VISIBLE
                maskWatchTeam.visibility = View.GONE
                tvWatchTeamTitle.text = ""
                layoutWatchTeam.setOnClickListener(null)
                ivWatchTeam.setOnClickListener(null)
                ivWatchTeamArrow.visibility = View.GONE
            } else {
                maskWatchTeam.visibility = View.VISIBLE
                ShapeBuilder.builder()
                    .gradient(GradientDrawable.Orientation.BOTTOM_TOP, 0xFF000000.toInt(), 0)
                    .into(maskWatchTeam)
                // The LARGE handling matches the festival entrance: fitted cover, blurred
                // backdrop, and the primary color when loading fails.
                if (MoResponsiveManagerHelper.getLayoutState() == ResponseLayoutState.LARGE) {
                    ivWatchTeam.scaleType = ImageView.ScaleType.FIT_CENTER
                    ivWatchTeam.setRequestListener(object : MoImageView.SimpleRequestListener {
                        override fun onLoadFailed(exception: Exception?, url: String?): Boolean {
                            //图片加载失败的话，就渲染主色
                            layoutWatchTeamBlock.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
                            return false
                        }

                        override fun onResourceReady(resource: Any?, url: String?, width: Int, height: Int): Boolean {
                            if (resource is Bitmap) {
                                ImageBlurHelper.blurAsync(url, resource, object : ImageBlurHelper.ImageBlurCallback {
                                    override fun onBlurResult(url: String?, blurBitmap: Bitmap?) {
                                        if (blurBitmap != null) {
                                            layoutWatchTeamBlock.background = BitmapDrawable(context.resources, blurBitmap)
                                        }
                                    }
                                })
                            }
                            return false
                        }
                    })
                } else {
                    ivWatchTeam.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                // Unlike the festival cover, this URL is loaded as given, without resolving it
                // against the view.
                ivWatchTeam.setUrl(data.coverUrl)
                tvWatchTeamEmpty.visibility = View.GONE
                tvWatchTeamTitle.text = data.name
                // The label appears only for a non-empty statusName. The corners are set first,
                // then the gradient is chosen: status APPLY_END gives a gray gradient and any
                // other status a blue one.
                if (data.statusName.isNullOrEmpty()) {
                    tvWatchTeamLabel.visibility = View.GONE
                } else {
                    tvWatchTeamLabel.visibility = View.VISIBLE
                    tvWatchTeamLabel.text = data.statusName
                    val builder = ShapeBuilder.builder()
                        .corners(DensityUtil4.dp(6f), 0f, 0f, DensityUtil4.dp(6f))
                        .apply {
                            if (data.status == "APPLY_END") {
                                gradient(
                                    GradientDrawable.Orientation.TL_BR,
                                    ResourceUtils.getColor(R.color.tpp_gray_4),
                                    0xFFB9BDC5.toInt()
                                )
                            } else {
                                gradient(
                                    GradientDrawable.Orientation.TL_BR,
                                    ResourceUtils.getColor(R.color.tpp_gradient_light_blue_start),
                                    ResourceUtils.getColor(R.color.tpp_gradient_light_blue_end)
                                )
                            }
                        }
                    builder.into(tvWatchTeamLabel)
                }
                // The arrow shows only when a list URL exists, so it always matches whether the
                // container is clickable. The cover is clickable only when an activity URL exists.
                // Example: an empty activityListUrl and a set activityUrl give no arrow, an inert
                // container and a clickable cover.
                if (data.activityListUrl.isNullOrEmpty()) {
                    ivWatchTeamArrow.visibility = View.GONE
                    layoutWatchTeam.setOnClickListener(null)
                } else {
                    ivWatchTeamArrow.visibility = View.VISIBLE
                    layoutWatchTeam.setOnClickListener {
                        onWatchTeamMoreClick(data, it)
                    }
                }
                if (data.activityUrl.isNullOrEmpty().not()) {
                    ivWatchTeam.setOnClickListener {
                        onWatchTeamClick(data, it)
                    }
                } else {
                    ivWatchTeam.setOnClickListener(null)
                }
                // Both exposures are sent whenever data is non-null, including the arrow exposure
                // while the arrow is hidden.
                TrackingBuilder().apply {
                    setView(layoutWatchTeam)
                    pageName = "WatchfilmteamExpose"
                    spm = "watchfilmteam.dtab"
                }.submit()

                TrackingBuilder().apply {
                    setView(ivWatchTeamArrow)
                    pageName = "WatchfilmteamMoreExpose"
                    spm = "watchfilmteam.more"
                }.submit()
            }
        }

        /**
         * Opens the festival index with the argument "2", then reports the tab click at page level
         * LEVEL2.
         */
        private fun onFilmFestivalTabClick(view: View) {
            FilmFestivalIndexActivity.start(context, "2")
            UtTracker.tracker.builder()
                .setEventName("HotfilmexhibitionTabClick")
                .setScmAndSpm("hotfilmexhibitiontab", "dtab")
                .setPageLevel(DMTRPageLevel.LEVEL2, "static", null, null, null)
                .submit()
        }

        /**
         * Navigation happens before tracking. The click event carries the festival's dmtr value
         * and its id.
         */
        private fun onFilmFestivalClick(data: FilmFestivalVO, it: View) {
            // 跳转内页大片节链接
            AppEntry.getSession().from(context).withUrl(data.jumpUrl).toPage()
            // 上报点击事件
            UtTracker.tracker.builder()
                .setEventName("HotfilmexhibitionentranceClick")
                .setScmAndSpm("hotfilmexhibitionentrance", "dhotfilmexhibition")
                .setDmtr(DMTRPageLevel.LEVEL2, data.dmtr)
                .addProperty("filmexhibitionID", "${data.id}")
                .submit()
        }

        /**
         * The click is reported first, then the list URL opens using the container's context. This
         * is wired only when activityListUrl is non-empty.
         */
        private fun onWatchTeamMoreClick(data: CommunityActivityEntranceVO, it: View) {
            UtTracker.tracker.builder()
                .setEventName("WatchfilmteamMore")
                .setScmAndSpm("watchfilmteam", "more")
                .setPageLevel(DMTRPageLevel.LEVEL2, "static", null, null, null)
                .submit()
            AppEntry.getSession().from(layoutWatchTeam.context).withUrl(data.activityListUrl).toPage()
        }

        /**
         * The click is reported with the entry's dmtr, then activityUrl opens. This is wired only
         * when that URL is non-empty.
         */
        private fun onWatchTeamClick(data: CommunityActivityEntranceVO, it: View) {
            UtTracker.tracker.builder()
                .setEventName("WatchfilmteamClick")
                .setScmAndSpm("watchfilmteam", "dtab")
                .setDmtr(DMTRPageLevel.LEVEL2, data.dmtr)
                .submit()
            AppEntry.getSession().from(layoutWatchTeam.context).withUrl(data.activityUrl).toPage()
        }
    }
}
