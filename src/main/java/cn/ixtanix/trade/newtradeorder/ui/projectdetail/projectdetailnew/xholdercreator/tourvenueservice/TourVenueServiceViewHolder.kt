/*
 * Binds one detail-page item that shows related tour projects, concert show time, venue details
 * with map and seat-map entries, and service notes with rotating tips. bindView is the only entry
 * point and calls the private init methods in a fixed order, each of which hides its own section
 * or fills it and attaches click handlers and tracking. The shared hasTour flag is written by
 * initTourInformation and read by initShowTime, so the tour section must be bound first. The
 * divider is decided last, from the visibility that the venue and service steps have just set.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice

import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.VenueBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TourVenueServiceBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.view.ProductServiceView

import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.DMUpMarqueeView
import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.picturesbiz.NavUri
import com.alibaba.pictures.tradecore.R
import com.galvemex.android.h5container.utils.DisplayUtil

import kotlin.jvm.internal.Ref

import unnamed.AppEnvironment
import unnamed.CollectionUtils
import unnamed.CollectionUtils5
import unnamed.ColorResolver
import unnamed.DensityUtil5
import unnamed.DisplayHelper
import unnamed.FeatureToggle2
import unnamed.ImageLoader2
import unnamed.ImagePreviewLauncher
import unnamed.NavigatorProxy
import unnamed.ProductDetailTracker
import unnamed.ShapeBuilder2
import unnamed.StringResources
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.ProjectDetailStringUtil
import unnamed.isPioneerOpen as isPioneerOpenState

/**
 * View holder for a TourVenueServiceBean; every view is looked up once in init and then reused by
 * each later bindView call.
 */
class TourVenueServiceViewHolder(
    baseView: View,
    outView: IOutView,
) : BaseViewHolder<TourVenueServiceBean>(baseView, outView) {
    /**
     * Set by initTourInformation on every bind and used by initShowTime to pick the show-time top
     * margin, so its value is valid only after the tour step has run.
     */
    private var hasTour: Boolean = false
    private val tourView: RecyclerView
    private val venueView: FrameLayout
    private val serviceLayout: RelativeLayout
    private val marqueeView: DMUpMarqueeView
    private val serviceView: ProductServiceView

    private val mVenueUi: View
    private val mVenueMapUi: View
    private val mSeatImgUi: View
    private val mSeatImgUiTv: TextView
    private val mVenueNameTv: TextView
    private val mVenueAddrTv: TextView
    private val mVenueGrap: View
    private val mSeatIcon: TextView
    private val mLocationIcon: TextView
    private val mConcertTopGradient: View
    private val mVenueMapDistanceTv: TextView
    private val mVenueBgView: ImageView
    private val mExtraUi: View
    private val mCountTv: TextView
    private val divider: View
    private val mLlShowTime: LinearLayout
    private val mShowTime: DigitTextView
    private val mShowDuration: TextView
    /**
     * Project id taken once from the host's key parameters; passed to every tracking call and
     * navigation, and compared with tour items to pick the scroll position.
     */
    private val productId: String
    private val mVenueUiContainer: ConstraintLayout

    init {
        tourView = itemView.findViewById(R.id.id_bricks_tour_container)

        venueView = itemView.findViewById(R.id.id_bricks_venue_container)
        serviceLayout = itemView.findViewById(R.id.id_bricks_service_layout)
        marqueeView = itemView.findViewById(R.id.id_bricks_service_notification_ui)
        serviceView = itemView.findViewById(R.id.id_bricks_service_container)
        mVenueUi = itemView.findViewById(R.id.venue_ui)
        mVenueMapUi = itemView.findViewById(R.id.venue_map_ui)
        mSeatImgUi = itemView.findViewById(R.id.with_seat_pic_ui)
        mSeatImgUiTv = itemView.findViewById(R.id.with_seat_pic_tv)
        mVenueNameTv = itemView.findViewById(R.id.venue_name)
        mVenueAddrTv = itemView.findViewById(R.id.venue_address)
        mVenueGrap = itemView.findViewById(R.id.show_count_tv_grap)
        mSeatIcon = itemView.findViewById(R.id.seat_icon)
        mLocationIcon = itemView.findViewById(R.id.venue_location_icon)
        mConcertTopGradient = itemView.findViewById(R.id.view_bg_concert_top)
        mVenueMapDistanceTv = itemView.findViewById(R.id.venue_distance_tv)
        mVenueBgView = itemView.findViewById(R.id.venue_ui_bg)
        mExtraUi = itemView.findViewById(R.id.extra_ui)
        mCountTv = itemView.findViewById(R.id.show_count_tv)
        divider = itemView.findViewById(R.id.id_venue_divider)
        mLlShowTime = itemView.findViewById(R.id.ll_show_time)
        mShowTime = itemView.findViewById(R.id.tv_show_time)
        mShowDuration = itemView.findViewById(R.id.tv_show_duration)
        // The id is fixed for the holder's lifetime, so a holder bound to beans of another project
        // still reports this id.
        productId = outView.getKeyParam().projectIdStr()
        mVenueUiContainer = itemView.findViewById(R.id.id_bricks_venue_name_container)

        // Icon glyphs depend on the pioneer switch; they are set only at construction, so a later
        // change of the switch does not update a holder that already exists.
        if (isPioneerOpen()) {
            mLocationIcon.setText(R.string.iconfont_detail_location)
            mSeatIcon.setText(R.string.iconfont_detail_seat)
        } else {
            mLocationIcon.setText(R.string.iconfont_dizhi)
            mSeatIcon.setText(R.string.iconfont_xuanzuo)
        }
    }



    /**
     * Builds one TextView per non-empty tip and hands them to the marquee; an empty or null list
     * returns early and leaves the marquee's listener and items untouched.
     */
    private fun initFlipper(tips: List<String>) {
        if (CollectionUtils.isCollectionEmpty(tips)) {
            return
        }
        marqueeView.setOnItemClickListener { _, _ ->
            outView.execute(ExecuteType.TYPE_DO_OPEN_SERVICE_NOTICE_FRAGMENT, Event(0))
        }

        // Items flip every 5000 ms, with a 500 ms transition between them.
        marqueeView.setFlipInterval(5000)
        marqueeView.setAnimationDuration(500)
        val marqueeViews: MutableList<View> = ArrayList<View>()
        for (tip in tips) {
            // Empty tips are skipped, so a list of ["", "a"] gives a marquee with one item.
            if (!TextUtils.isEmpty(tip)) {
                val textView = TextView(itemView.getContext())
                // Each row is a fixed 14 dp tall and single-line with an end ellipsis, so a long
                // tip is cut off instead of wrapping.
                val height: Int = DensityUtil5.dpToPx(itemView.getContext(), 14.toFloat())
                textView.setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height
                    )
                )
                textView.setGravity(Gravity.CENTER_VERTICAL)
                textView.setSingleLine()
                textView.setEllipsize(TextUtils.TruncateAt.END)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                // Tips are parsed as HTML, so markup inside a tip is rendered rather than shown as
                // text.
                textView.setText(Html.fromHtml(tip))
                textView.setTextColor(itemView.getContext().getResources().getColor(R.color.bricks_9c9ca5))
                marqueeViews.add(textView)
            }
        }
        marqueeView.setItems(marqueeViews, Gravity.CENTER_VERTICAL)
    }

    /**
     * Shows the seat-map entry when either image list is non-empty or the bean reports that it has
     * no seat image; otherwise it hides the entry and stops.
     */
    private fun initSeatImg(viewItem: TourVenueServiceBean?) {
        if (!viewItem?.performSeatImages.isNullOrEmpty() || !viewItem?.seatImages.isNullOrEmpty() ||
            viewItem?.isHasNoneSeatImg() != false
        ) {
            mSeatImgUi.setVisibility(View.VISIBLE)
        } else {
            mSeatImgUi.setVisibility(View.GONE)
            return
        }

        // The label sits in a holder object so that the click listener reads and tracks the same
        // text that was shown and reported for exposure.
        val finTv = Ref.ObjectRef<String>()
        finTv.element = "无座位图"
        // Only a bean with real seat images gets the clickable seat-map label; an entry that is
        // shown because of the no-image flag alone keeps the other label and has its listener
        // cleared.
        if (isShowSeatIcon(viewItem)) {
            finTv.element = "座位图"
            mSeatImgUi.setOnClickListener {
                ProductDetailTracker.trackSeatMap(finTv.element, productId)
                jumpSeatPage(viewItem, productId)
            }
        } else {
            // Clearing the listener matters because holders are reused, and a listener left from
            // an earlier bean would otherwise still open that bean's seat images.
            mSeatImgUi.setOnClickListener(null)
        }
        mSeatImgUiTv.setText(finTv.element)

        ProductDetailTracker.trackSeatMapClick(mSeatImgUi, finTv.element, productId)
    }


    /**
     * The service block is shown when there are service notes, tips, or both; with neither, it is
     * hidden along with the marquee inside it.
     */
    private fun initServiceNotes(viewItem: TourVenueServiceBean) {
        if (!viewItem.serviceNotes.isNullOrEmpty() || !viewItem.tips.isNullOrEmpty()) {
            serviceLayout.setVisibility(View.VISIBLE)
        } else {
            serviceLayout.setVisibility(View.GONE)
            return
        }

        // Tag views, exposure tracking and the click that opens the service-notice fragment are
        // set up only when notes exist; tips alone just drive the marquee.
        if (!viewItem.serviceNotes.isNullOrEmpty()) {
            serviceView.setTagView(viewItem.serviceNotes)

            ProductDetailTracker.trackServiceDivButton(serviceView, productId)
            serviceLayout.setOnClickListener {
                ProductDetailTracker.trackServiceDivButtonBottom(productId)
                outView.execute(ExecuteType.TYPE_DO_OPEN_SERVICE_NOTICE_FRAGMENT, Event(0))
            }
        }

        if (!viewItem.tips.isNullOrEmpty()) {
            if (!CollectionUtils.isCollectionEmpty(viewItem.tips)) {
                marqueeView.setVisibility(View.VISIBLE)
                initFlipper(viewItem.tips)
            } else {
                marqueeView.setVisibility(View.GONE)
            }
        } else {
            marqueeView.setVisibility(View.GONE)
        }
    }

    /**
     * Non-concert items hide the show-time row at once; concert items first get a top margin of 8
     * dp below a tour list or 12 dp without one.
     */
    private fun initShowTime(viewItem: TourVenueServiceBean) {
        if (!viewItem.isConcertType) {
            mLlShowTime.setVisibility(View.GONE)
            return
        } else {
            val params = mLlShowTime.getLayoutParams()
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin =
                    if (hasTour) DisplayUtil.dp2pxInt(8f) else DisplayUtil.dp2pxInt(12f)
            }
        }

        // The row stays visible if either the time or the duration is present, and each of the two
        // views is then shown or hidden on its own.
        if (!viewItem.showTime.isNullOrEmpty() || !viewItem.showDuration.isNullOrEmpty()) {
            mLlShowTime.setVisibility(View.VISIBLE)
        } else {
            mLlShowTime.setVisibility(View.GONE)
            return
        }

        if (viewItem.showTime.isNullOrEmpty()) {
            mShowTime.setVisibility(View.GONE)
        } else {
            mShowTime.setVisibility(View.VISIBLE)
            mShowTime.setText(viewItem.showTime)
            val appConfigProvider = AppEnvironment.getAppConfigProvider()
            // With the pioneer config on, the time uses the default typeface; otherwise, or if no
            // config provider exists, it uses the digit typeface style.
            if (appConfigProvider != null && appConfigProvider.getIsPioneerOpen()) {
                mShowTime.setTypeface(Typeface.DEFAULT)
            } else {
                mShowTime.setTypefaceStyle(DigitTextView.BricksTypefaceStyle.DM_DIGIT)
            }
        }

        if (viewItem.showDuration.isNullOrEmpty()) {
            mShowDuration.setVisibility(View.GONE)
        } else {
            mShowDuration.setVisibility(View.VISIBLE)
            mShowDuration.setText(viewItem.showDuration)
        }
    }

    /**
     * Fills the horizontal tour list and sets hasTour; a missing tour project or an empty project
     * list hides the list and resets the flag to false.
     */
    private fun initTourInformation(viewItem: TourVenueServiceBean) {
        val tourProject = viewItem.tourProject
        if (tourProject == null || tourProject.projectList.isNullOrEmpty()) {
            tourView.setVisibility(View.GONE)
            hasTour = false
            return
        }

        hasTour = true
        tourView.setVisibility(View.VISIBLE)
        tourView.setLayoutManager(LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false))
        // Decorations are removed before one is added, because a rebind would otherwise stack
        // another set of offsets each time.
        while (tourView.getItemDecorationCount() > 0) {
            tourView.removeItemDecoration(tourView.getItemDecorationAt(0))
        }
        // Extra padding before the first and after the last tour item
        tourView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // With 3 items, position 0 gets a 6 dp left offset and position 2 a 12 dp right
            // offset; a single item gets both.
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val count = state.getItemCount()
                if (position == 0) {
                    outRect.left = DisplayUtil.dp2pxInt(6f)
                }
                if (position == count - 1) {
                    outRect.right = DisplayUtil.dp2pxInt(12f)
                }
            }
        })

        val projectList = viewItem.tourProject.projectList
        var encoreTargetUrl: String? = null
        // The encore URL is passed only when showEncoreRequest is set; otherwise the adapter
        // receives null.
        if (viewItem.tourProject.showEncoreRequest) {
            encoreTargetUrl = viewItem.tourProject.encoreRequestTargetUrl
        }
        val tourAdapter = ProductTourAdapter(
            projectList,
            productId,
            encoreTargetUrl,
            viewItem.isConcertType,
            { projectId ->
                if (isNewProject(projectId)) {
                    val outActivity = outView.getOutActivity()
                    if (outActivity != null) {
                        outActivity.finish()
                    }
                }
            }
        )
        tourView.setAdapter(tourAdapter)
        // Scrolls so the current project's tour entry is visible; a negative index means it is not
        // in the list and the list keeps its position.
        val targetIndex = tourAdapter.findPositionByItemId(productId)
        if (targetIndex >= 0) {
            tourView.scrollToPosition(targetIndex)
        }
    }

    /**
     * A null venue hides the whole venue container; otherwise name, address, distance and
     * show-count rows are filled and the map and name clicks are wired.
     */
    private fun initVenueMap(viewItem: TourVenueServiceBean) {
        if (viewItem.venue == null) {
            venueView.setVisibility(View.GONE)
        } else {
            venueView.setVisibility(View.VISIBLE)

            ShapeBuilder2.create().solidColor(ColorResolver.getColor(R.color.color_69717c))
                .cornerRadius(DisplayHelper.dpToPx(10.0f)).applyTo(mVenueGrap)

            // The background image is loaded only when pioneer mode is off; in pioneer mode
            // mVenueBgView is left as it was.
            if (!AppEnvironment.isPioneerOpen()) {
                val imageLoader = ImageLoader2.with(itemView.getContext()).load(VIEW_TYPE_TOUR_VENUE_BG)
                imageLoader.into(mVenueBgView)
            }
            val venue: VenueBean = viewItem.venue
            val venueName = ProjectDetailStringUtil.formatVenueName(
                itemView.getContext(),
                venue.venueName ?: "",
                venue.venueCityName
            )
            // A non-empty custom address takes precedence over the standard venue address.
            val venueAddr =
                if (TextUtils.isEmpty(venue.venueAddrCustom)) venue.venueAddr else venue.venueAddrCustom
            var mapDistance: String? = ""
            // The distance is used only when the feature toggle is on; if it is off or the
            // distance is empty, the fixed map-link label is shown.
            if (FeatureToggle2.isFeatureEnabled(itemView.getContext())) {
                mapDistance = venue.distance
            }
            mVenueNameTv.setText(venueName)
            ProductDetailTracker.trackVenueNameButton(mVenueNameTv, productId)
            mVenueMapDistanceTv.setVisibility(View.VISIBLE)
            if (TextUtils.isEmpty(mapDistance)) {
                mVenueMapDistanceTv.setText("查看地图")
            } else {
                mVenueMapDistanceTv.setText(mapDistance)
            }
            val isHk = venue.notMainLandProject()
            // The map entry is hidden when there is no address or the venue is outside the
            // mainland, even though its click listener is still set below.
            mVenueMapUi.setVisibility(if (TextUtils.isEmpty(venueAddr) || isHk) View.GONE else View.VISIBLE)

            textViewShowOrGone(mVenueAddrTv, venueAddr)

            val showCountText = venue.showCountText
            if (TextUtils.isEmpty(showCountText)) {
                mExtraUi.setVisibility(View.GONE)
            } else {
                mExtraUi.setVisibility(View.VISIBLE)
                mCountTv.setText(showCountText)
            }

            // The name container collapses only when both the address and the show-count row are
            // gone, e.g. an empty address with no showCountText.
            if (mExtraUi.getVisibility() == View.GONE && mVenueAddrTv.getVisibility() == View.GONE) {
                mVenueUiContainer.setVisibility(View.GONE)
            } else {
                mVenueUiContainer.setVisibility(View.VISIBLE)
            }

            ProductDetailTracker.trackAddressItem(mVenueMapUi, productId)
            mVenueMapUi.setOnClickListener { jumpVenueMap(viewItem.venue, productId) }
            mVenueUi.setOnClickListener { onVenueNameClick(viewItem.venue, productId) }
        }
    }

    /**
     * Returns true if performSeatImages has any entry, or if seatImages has entries and the bean
     * is not flagged as having no seat image; a null bean gives false.
     */
    private fun isShowSeatIcon(viewItem: TourVenueServiceBean?): Boolean {
        if (viewItem != null) {
            if (viewItem.performSeatImages != null && viewItem.performSeatImages!!.size > 0) {
                return true
            }
            if (CollectionUtils5.size(viewItem.seatImages) > 0 && !viewItem.isHasNoneSeatImg()) {
                return true
            }
        }
        return false
    }

    /**
     * Opens the seat-image preview with both image lists and the no-image flag; productId is
     * converted with toLong, so it must be numeric.
     */
    private fun jumpSeatPage(viewItem: TourVenueServiceBean?, projectId: String?) {
        if (viewItem == null || projectId == null) {
            return
        }
        ImagePreviewLauncher.launchSeatImages(
            itemView.getContext(), projectId.toLong(),
            viewItem.seatImages,
            viewItem.performSeatImages, viewItem.isHasNoneSeatImg()
        )
    }

    /**
     * The click is tracked before any checks, so taps that lead nowhere are still counted.
     */
    private fun jumpVenueMap(venue: VenueBean?, projectId: String?) {
        ProductDetailTracker.trackAddressItemBottom(projectId)
        if (venue == null || TextUtils.isEmpty(venue.venueName)) {
            return
        }
        // Venues whose name is still the "to be determined" placeholder are not opened
        val venueName: String = venue.venueName
        if (venueName.contains(
                StringResources.getTextFormat(
                    itemView.getContext(),
                    R.string.damai_projectdetail_tbd
                )
            )
        ) {
            return
        }
        val bundle = Bundle()
        bundle.putString("name", venue.venueName)
        // A venue id that cannot be parsed is sent as 0.
        bundle.putLong(
            "venueid",
            CollectionUtils5.parseLong(venue.venueId, 0L)
        )
        bundle.putString("projectId", projectId)
        NavigatorProxy.handleUri(
            itemView.getContext(),
            NavUri.fromHost("venuemap").build(),
            bundle,
            4128
        )
    }

    /**
     * Tracks the tap, then opens nothing for a missing, empty or placeholder name or an empty
     * venue id.
     */
    private fun onVenueNameClick(venue: VenueBean?, projectId: String?) {
        ProductDetailTracker.trackVenueNameBottom(projectId)
        if (venue == null || TextUtils.isEmpty(venue.venueName)) {
            return
        }
        val venueName: String = venue.venueName
        if (venueName.contains(
                StringResources.getTextFormat(
                    itemView.getContext(),
                    R.string.damai_projectdetail_tbd
                )
            )
        ) {
            return
        }
        if (TextUtils.isEmpty(venue.venueId)) {
            return
        }

        // Trip venues open a scenic detail page addressed by venue id; all other venues open a
        // profile page with the address and venue id in the bundle.
        if (venue.isTrip()) {
            NavigatorProxy.handleUri(
                itemView.getContext(),
                Uri.parse("damai://V1/ScenicDetailPage?venueId=" + venue.venueId)
            )
        } else {
            val bundle = Bundle()
            bundle.putString("address", venue.venueAddr)
            bundle.putString("userid", venue.venueId)
            bundle.putString("usertype", "3") //场馆
            NavigatorProxy.handleUri(
                itemView.getContext(),
                NavUri.fromHost("userprofile").build(),
                bundle
            )
        }
    }

    /**
     * Shows the text only when it is non-empty; an empty or null value hides the view.
     */
    private fun textViewShowOrGone(textView: TextView, content: String?) {
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(View.GONE)
        } else {
            textView.setVisibility(View.VISIBLE)
            textView.setText(content)
        }
    }

    /**
     * Order matters: initTourInformation must come before initShowTime because of hasTour, and the
     * divider check must come after initVenueMap and initServiceNotes, which set the two
     * visibilities it reads.
     */
    override fun bindView(viewItem: TourVenueServiceBean, position: Int) {
        mConcertTopGradient.setVisibility(if (viewItem.isConcertType) View.VISIBLE else View.GONE)
        // The service layout is handed to the host on each bind, before its visibility is decided
        // below.
        outView.setServiceView(serviceLayout)
        initTourInformation(viewItem)
        initShowTime(viewItem)
        initVenueMap(viewItem)
        initSeatImg(viewItem)
        initServiceNotes(viewItem)
        // The divider appears only when both the venue block and the service block are visible.
        if (serviceLayout.getVisibility() == View.VISIBLE && venueView.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE)
        } else {
            divider.setVisibility(View.GONE)
        }
    }

    /**
     * True only for ids strictly greater than the constant, which is the one case that closes the
     * host activity.
     */
    private fun isNewProject(projectId: Long): Boolean {
        return projectId > 100000000000L
    }

    companion object {
        /**
         * Image URL loaded into the venue background view when pioneer mode is off.
         */
        const val VIEW_TYPE_TOUR_VENUE_BG: String =
            "https://gw.alicdn.com/imgextra/i1/O1CN014Fnpks1purzgiIDZq_!!6000000005421-0-tps-315-171.jpg"
    }
}
