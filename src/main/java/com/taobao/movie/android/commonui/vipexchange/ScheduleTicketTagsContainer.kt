/*
 * Shows a show's activity tags as a row of tag views and makes the whole row a coupon entry point
 * that reports tracking events. Each time the row is bound, init stores the ids and coupon data
 * and rebuilds the tags in the flow layout. While it adds the tags it works out the VIP, VIP-price
 * and lucky-coupon flags, then sends one exposure event. A click, from the row's own listener or
 * from handleCouponClick, sends a click event with the same arguments and posts a CouponPopupEvent
 * on the default EventBus. That event is built lazily unless setPopupWindowEvent supplied one
 * after the last init.
 */
package com.taobao.movie.android.commonui.vipexchange

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.taobao.movie.android.app.oscar.ui.film.widget.HalfSolidTagViewV2
import com.taobao.movie.android.app.oscar.ui.film.widget.TagType
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout
import com.taobao.movie.android.integration.oscar.viewmodel.CouponPopupItemVO
import com.taobao.movie.android.integration.profile.model.TagVO
import com.taobao.movie.android.trade.R
import de.greenrobot.event.EventBus
import unnamed.BooleanUtil
import unnamed.CouponPopupEvent
import unnamed.DensityUtil4
import unnamed.LoginManagerProxy
import unnamed.RegionInfoProxy
import unnamed.ResourceUtils
import unnamed.UtClickHelper
import unnamed.UtTracker

class ScheduleTicketTagsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this container with attachToRoot set to true, then keeps the inner
     * flow layout that init fills. Property initializers run before the init block, so the flow
     * layout exists before any bind.
     */
    private val flowLayout: ExFlowLayout = LayoutInflater.from(context).inflate(
        R.layout.schedule_tag_container,
        this, true
    ).findViewById(R.id.flow_layout)

    private var activityTagList: List<TagVO>? = null
    private var couponPopupItemVO: CouponPopupItemVO? = null
    private var showId: String? = null
    private var cinemaId: String? = null
    private var points : Int = 0
    private var mPopupWindowEvent : CouponPopupEvent? = null
    private var announceId : String? = null
    private var vipCoupon = false
    private var vipCouponTxt = ""
    private var luckyCoupon = "2"
    private var hasVipPrice = "0"

    init {
        setOnClickListener { onCouponClick() }
    }

    /** Reports the click and shows the coupon popup. */
    private fun onCouponClick() {
            UtClickHelper.buildClickCat(UtTracker.instance, "GetCouponClick", "marketingarea.dcoupon")
                    .setArgs(
                            "city", RegionInfoProxy.INSTANCE.getCityCode(),
                            "vip_status", LoginManagerProxy.getMemberLevel().toString(),
                            "show_id", showId,
                            "lucky_coupon_show", luckyCoupon,
                            "is_vipprice", hasVipPrice,
                            "vip_coupon_show", if (vipCoupon) "1" else "2",
                            "cinema_id", cinemaId,
                            "coupon_content", vipCouponTxt,
                            "points", points.toString(),
                            "vipitem_id", buildUtProfits())
                    .send()
            // Built on the first click after each init, from the values set at that time, and
            // setPopupWindowEvent replaces it.
            if (mPopupWindowEvent == null) {
                // The third argument is always false when the event is built here.
                mPopupWindowEvent = CouponPopupEvent(couponPopupItemVO, announceId,false)
            }
            EventBus.getDefault().post(mPopupWindowEvent)
    }

    fun init(
        activityTagList: List<TagVO>?,
        couponPopupItemVO: CouponPopupItemVO?,
        announceId : String?,
        showId: String?,
        cinemaId: String?,
        points : Int
    ) {
        this.announceId = announceId
        this.showId = showId
        this.cinemaId = cinemaId
        this.points = points
        this.activityTagList = activityTagList
        this.couponPopupItemVO = couponPopupItemVO
        // Every tag gets the same params, which put a 5dp right margin between tags. For example,
        // at a density of 2.0 this is 10px, and toInt drops any fraction.
        val params = MarginLayoutParams(
            MarginLayoutParams.WRAP_CONTENT,
            MarginLayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            0, 0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f,
                DensityUtil4.getDisplayMetrics()
            ).toInt(), 0
        )
        // Clears the tags from the previous bind, because the loop below only appends.
        flowLayout.removeAllViews()
        // Resets the per-bind flags so a reused view doesn't keep the previous show's values.
        hasVipPrice = "0"
        vipCouponTxt = ""
        mPopupWindowEvent = null
        luckyCoupon = "2"
        vipCoupon = false
        // With a null or empty list the row stays empty, the flags keep their reset values, and no
        // exposure event is sent. A click still reports and posts the popup event.
        if (!activityTagList.isNullOrEmpty()) {
            activityTagList.forEach {
                flowLayout.addView(getTagView(it), params)
                // The flag stays true once any tag is a VIP coupon; only VIP coupon tags with
                // non-null text set vipCouponTxt.
                vipCoupon = it.isVipVoupon || vipCoupon
                // With several VIP coupon tags that have text, the last one wins.
                if (it.isVipVoupon) {
                    if (it.tag != null) {
                        vipCouponTxt = it.tag
                    }
                }
                // Only type 31 sets the VIP-price flag. Once set, it stays "1" until the next
                // init.
                if (it.tagType == 31) {
                    hasVipPrice = "1"
                }
            }

            // The smart cast on couponPopupItemVO holds here because it is a parameter. Without
            // coupon item data, luckyCoupon keeps its reset value "2".
            if (couponPopupItemVO?.couponItemVO != null) {
                val firstLuckType = couponPopupItemVO.couponItemVO.firstLuckType
                luckyCoupon = firstLuckType
            }
            // The exposure event carries the same arguments as the click event in onCouponClick,
            // so a change to one set should be made to the other.
            UtTracker.instance.exposeBuilder(this).setEventName("GetCouponExpose").setSpm("marketingarea.dcoupon")
                .setArgs(
                    "city", RegionInfoProxy.INSTANCE.getCityCode(),
                    "vip_status", LoginManagerProxy.getMemberLevel().toString(),
                    "show_id", showId,
                    "lucky_coupon_show", luckyCoupon,
                    "vip_coupon_show", if (vipCoupon) "1" else "2",
                    "is_vipprice", hasVipPrice,
                    "cinema_id", cinemaId,
                    "coupon_content", vipCouponTxt,
                    "points", points.toString(),
                    "vipitem_id", buildUtProfits()
                )
                .send()
        }
    }

    private fun getTagView(tagVO: TagVO): View {
        // Every branch builds a HalfSolidTagViewV2. The branches differ only in which TagVO fields
        // become the two texts, whether the third flag comes from hasUsed, and the tag style.
        // Types 7, 6 and 12 alone use TagType.CELEBRITY, and types 31 and 32 alone pass false
        // instead of checking hasUsed.
        when (tagVO.tagType) {
            31, 32 -> {
                val tagView = HalfSolidTagViewV2(context)
                tagView.bindData(tagVO.tag, "", false, TagType.DISCOUNT)
                return tagView
            }

            201, 207, 208, 17 -> {
                val tagView = HalfSolidTagViewV2(context)
                tagView.bindData(
                    tagVO.getTagName(),
                    tagVO.buttonDesc,
                    !tagVO.hasUsed(),
                    TagType.DISCOUNT
                )
                return tagView
            }

            203, 202 -> {
                val tagView = HalfSolidTagViewV2(context)
                tagView.bindData(
                    tagVO.getTagName(),
                    tagVO.buttonDesc,
                    !tagVO.hasUsed(),
                    TagType.DISCOUNT
                )
                return tagView
            }

            // Matches a tag whose tagType is null, which then uses the same fields as the else
            // branch.
            null -> {
                val tagView = HalfSolidTagViewV2(context)
                tagView.bindData(
                    tagVO.tag,
                    tagVO.tagName,
                    !tagVO.hasUsed(),
                    TagType.DISCOUNT
                )
                return tagView
            }

            7, 6, 12 -> {
                val tagView = HalfSolidTagViewV2(context)
                tagView.bindData(
                    tagVO.tagName,
                    "",
                    !tagVO.hasUsed(),
                    TagType.CELEBRITY
                )
                return tagView
            }

            else -> {
                val tagView = HalfSolidTagViewV2(context)
                tagView.bindData(
                    tagVO.tag,
                    tagVO.tagName,
                    !tagVO.hasUsed(),
                    TagType.DISCOUNT)
                return tagView
            }
        }
    }

    /**
     * Replaces the event that the next click posts. A later init sets it back to null, so call
     * this after init for it to take effect.
     */
    fun setPopupWindowEvent(mPopupWindowEvent : CouponPopupEvent?) {
        this.mPopupWindowEvent = mPopupWindowEvent
    }

    /**
     * These three helpers return the green resource for type 203 and the primary red for every
     * other type. The stroke helper also applies 0.4 alpha to the green.
     */
    private fun getTicketTextColor(tagType: Int): Int {
        return if (tagType == 203) ResourceUtils.getColor(R.color.tpp_secondary_green) else ResourceUtils.getColor(R.color.tpp_primary_red)
    }

    private fun getTicketTagStrokeColor(tagType: Int): Int {
        return if (tagType == 203) ResourceUtils.getColorWithAlpha(R.color.tpp_secondary_green,0.4f) else ResourceUtils.getColor(R.color.tpp_primary_red)
    }

    private fun getTicketTagBackground(tagType: Int): Int {
        return if (tagType == 203) ResourceUtils.getColor(R.color.tpp_secondary_green) else ResourceUtils.getColor(R.color.tpp_primary_red)
    }

    // Comma-separated profit ids of the activity tags, for tracking
    private fun buildUtProfits(): String {
        // A comma goes after every id that is not at the last index, so a missing id on the last
        // tag leaves a trailing comma, which is removed below. For example, ids [5, null] give
        // "5," and then "5", and [5, null, 7] give "5,7". Tags without an id are skipped.
        val result = StringBuilder()
        val tagList = activityTagList.takeIf { !it.isNullOrEmpty() }
        tagList?.forEachIndexed { index, tagVO ->
            tagVO.profitId?.let { profitId ->
                result.append(BooleanUtil.unbox(profitId))
                if (index < tagList.size -1) {
                    result.append(",")
                }
            }
        }
        if (result.isNotEmpty() && ',' == result.last()) {
            return result.toString().removeSuffix(",")
        }
        return result.toString()
    }

    companion object {
        /** The container's click (what the click dispatcher classes call). */
        @JvmStatic
        fun handleCouponClick(container: ScheduleTicketTagsContainer, v: View?) {
            // Goes through the same path as the listener set in the init block.
            container.onCouponClick()
        }
    }
}
