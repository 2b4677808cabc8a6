/*
 * Binds the price header of a project detail list: current price, original price, service fee, an
 * atmosphere badge or a big-promotion background image, a countdown, and promotion tag rows.
 * bindView runs the steps in order. The price views report their drawn pixel widths into fields.
 * Atmosphere visuals are then set up. calWidthLineBreaking compares those widths with the screen
 * width to decide whether the original price and fee move to a second row. showPromotionLayout
 * fills the tag rows, and setBottomMargin measures the item and pulls the header's bottom edge up.
 * The count field delays that measurement until an asynchronous background load has also finished,
 * and a lifecycle observer cancels the countdown when the host activity is destroyed.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectAtmosphere
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectMarketing
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectPrice
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.PromotionListVO
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ProjectPriceView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.PromotionCountDownView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ServiceFeeView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.TextStyleData
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache
import com.alibaba.pictures.tradecore.R
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import kotlin.math.roundToInt
import unnamed.AttrResolver
import unnamed.CollectionUtils5
import unnamed.DensityUtil2
import unnamed.HolderCreator
import unnamed.LogUtil8
import unnamed.NavigatorProxy
import unnamed.ProductDetailTracker
import unnamed.StringResources
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.ProjectDetailsHelper
import unnamed.ViewHelper

class VhCreatorPriceDiscounts : HolderCreator<ProjectDetailNewBean>() {

    companion object {

        /**
         * Read from the synced server clock on each access, so every resolveTime call compares
         * against the current value.
         */
        private val serverTimeBase: Long get() = TimeSyncer.getServerTime()

        /**
         * Returns remaining milliseconds. A positive countdownTime is read as an absolute server
         * timestamp: 1_000_000 with server time 940_000 gives 60_000, and a past timestamp gives a
         * negative result. Otherwise countdown is used, as a timestamp when it is later than
         * server time, else returned unchanged.
         */
        fun resolveTime(
            countdown: Long, countdownTime: Long
        ): Long {
            // countdownTime wins whenever it is positive, even if countdown is also set; callers
            // only start a timer when the result is above zero.
            if (countdownTime > 0) {
                return countdownTime - TimeSyncer.getServerTime()
            }
            return if (countdown > 0 && countdown > serverTimeBase) {
                countdown - serverTimeBase
            } else countdown
        }
    }

    /**
     * Holder for one price header item; it listens for clicks only on the discount row, which
     * onClick filters by id.
     */
    class PriceDiscountsViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ProjectDetailNewBean>(
            itemView, outView
        ), View.OnClickListener {

        private val headerWrapView = itemView.findViewById<ViewGroup>(R.id.tradecore_price_discount_layout)
        private val bgView = itemView.findViewById<ImageView>(R.id.price_promotion_bg)
        private val bigPromitionClick = itemView.findViewById<View>(R.id.bg_big_promotion_click)
        private val mPricell = itemView.findViewById<LinearLayout>(
            R.id.price_layout
        )
        private val mPriceTv = itemView.findViewById<ProjectPriceView>(
            R.id.project_price_tv
        )
        private val mDashTv = itemView.findViewById<ProjectPriceView>(
            R.id.project_dash_price_tv
        )
        private val serviceFeeView = itemView.findViewById<ServiceFeeView>(
            R.id.services_fee_layout
        )
        private val dashServiceFeeView = itemView.findViewById<LinearLayout>(
            R.id.dash_fee_layout
        )
        private val mDashTv2 = itemView.findViewById<ProjectPriceView>(
            R.id.project_dash_price_tv_2
        )
        private val serviceFeeView2 = itemView.findViewById<ServiceFeeView>(
            R.id.services_fee_layout_2
        )
        private val wedHalfIcon = itemView.findViewById<MoImageView>(
            R.id.wedhalf_icon
        )
        private val mDiscountsCountDown = itemView.findViewById<PromotionCountDownView>(
            R.id.project_discount_countdown_layout
        )
        private val rlDiscountLayout = itemView.findViewById<RelativeLayout>(
            R.id.tradecore_discounts_layout
        )
        private val firstLineDiscount =
            itemView.findViewById<LinearLayout>(R.id.fl_first_discount)
        private val secondLineDiscount =
            itemView.findViewById<LinearLayout>(R.id.fl_second_discount)
        /**
         * Kept from the last bind so onClick can send it with the discount-click event; it stays
         * null when the bean has no marketing.
         */
        private var marketing: ProjectMarketing? = null

        /**
         * Pixel widths returned by the price views' initData and the fee view's bindData; bindView
         * must fill them before calWidthLineBreaking reads them.
         */
        private var priceWidth: Float = 0f
        private var dashPriceWidth: Float = 0f
        private var serviceFeeWidth: Float = 0f

        /**
         * Fixed 80dp of row width reserved for the badge icon when the atmosphere shows one.
         */
        private val wedZaoWidth = DensityUtil2.dpToPx(itemView.context, 80f)

        /**
         * Fixed 74dp reserved for the countdown view when it is shown in the price row.
         */
        private val countDownWidth = DensityUtil2.dpToPx(itemView.context, 74f)

        /**
         * Number of setBottomMargin calls still expected in this bind. It is reset to 1 on each
         * bind and raised to 2 when a big-promotion background must load first.
         */
        private var count = 1

        /**
         * Fallback background height used when a downloaded bitmap reports zero width.
         */
        private var bgHeight = DensityUtil2.dpToPx(
            itemView.context, 100f
        )

        /**
         * At most one running timer per holder; it is cancelled before a new one starts and on
         * activity destroy.
         */
        private var timeCounter: ZaoniaoCountDown? = null

        /**
         * Registered once per holder on the activity lifecycle, and cleared again on destroy.
         */
        private var observer: LifecycleObserver? = null

        /**
         * @param isNewline    是否需要换行
         */
        private fun setBottomMargin(
            isNewline: Boolean, bean: ProjectDetailNewBean
        ) {
            // Only the last expected call measures. With count 2, the first call leaves 1 and
            // returns, and the second reaches 0 and runs. Extra calls push count below zero, so
            // nothing more is measured until the next bind resets it.
            count--
            LogUtil8.debug(
                "headerWrapView", "isNewline=$isNewline count=$count"
            )
            if (count != 0) {
                return
            }

            // Measures with an exact screen width and unspecified height to get the item's natural
            // height, including any background image.
            val width = View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.EXACTLY)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            itemView.measure(width, heightMeasureSpec);
            val measuredHeight = itemView.measuredHeight

            // Height of the price row plus its vertical margins; the dash and promotion rows below
            // are computed the same way.
            val topLineH = mPricell.measuredHeight + ((mPricell.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { it.topMargin } ?: 0) + ((mPricell.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { it.bottomMargin } ?: 0)
            // The second price row counts only when the content wrapped, because otherwise it is
            // hidden.
            val dashLineH = if (isNewline) {
                dashServiceFeeView.measuredHeight + ((dashServiceFeeView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { it.topMargin } ?: 0) + ((dashServiceFeeView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { it.bottomMargin } ?: 0)
            } else {
                0
            }
            // Same condition showPromotionLayout uses to show the discount row, so a hidden row
            // adds no height.
            val promotionLineH = if (CollectionUtils5.sizeOf(bean.marketing?.promotionList?.generalPromotion) > 0 || bean.marketing?.promotionList?.memberPromotion != null) {
                rlDiscountLayout.measuredHeight + ((rlDiscountLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin } ?: 0) + ((rlDiscountLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.bottomMargin } ?: 0)

            } else {
                0
            }

            // Height left over beyond the content rows becomes a negative bottom margin. For
            // example, measured 300 with rows 60 + 0 + 40 gives a margin of -200, which lets the
            // following item overlap the extra area.
            var negativeBMargin = (measuredHeight - (topLineH + dashLineH + promotionLineH))
            LogUtil8.debug("headerWrapView", "自计算高度=${(topLineH + dashLineH + promotionLineH)} measuredHeight=$measuredHeight topLineH=$topLineH  dashLineH=$dashLineH promotionLineH=$promotionLineH")

            // Rows taller than the measured height would give a positive margin; clamping keeps it
            // at zero.
            if (negativeBMargin < 0) {
                negativeBMargin = 0
            }
            LogUtil8.debug("headerWrapView", "negativeBMargin=$negativeBMargin")
            val src = (headerWrapView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
            (headerWrapView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                negativeBMargin * -1
            // Re-layout is requested only when the margin changed or the old one could not be
            // read, so repeated binds with equal results add no layout pass.
            if (src == null || src != negativeBMargin * -1) {
                itemView.requestLayout()
            }
        }

        /**
         * 根据数据计算出是否需要换行
         */
        private fun calWidthLineBreaking(
            price: ProjectPrice?, atmosphere: ProjectAtmosphere?, isHasServiceFee: Boolean?, countDown: Long
        ): Boolean {
            // Uses the price row's horizontal margins as the padding to subtract from the screen
            // width.
            val leftPadding =
                (mPricell.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin } ?: 0
            val rightPadding =
                (mPricell.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.rightMargin } ?: 0
            var bgWedPadding = 0
            var countPadding = 0
            // Badge space is reserved for either atmosphere kind, and countdown space only for the
            // early-bird kind with time left, matching what bindView shows.
            if (atmosphere != null) {
                bgWedPadding = if (atmosphere.isEarlyBird() || atmosphere.isWedHalfPrice()) wedZaoWidth + wedHalfIcon.paddingRight
                else 0
                if (atmosphere.isEarlyBird() && countDown > 0) {
                    countPadding = countDownWidth + ((mDiscountsCountDown.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin } ?: 0)
                }
            }

            var priceContullWidth = 0
            var dashContullWidth = 0f
            var serviceFeeWidth = 0f
            // Without a price, nothing on the first row competes for width, so the result depends
            // only on the reserved spaces.
            if (price != null) {
                priceContullWidth = priceWidth.toInt()
                if (!price.origin.isNullOrEmpty()) {
                    // The original price counts only when origin has text; its width is the value
                    // initOriginRange stored.
                    dashContullWidth = dashPriceWidth + ((mDashTv.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin } ?: 0)
                }
                if (isHasServiceFee == true) {
                    // The local serviceFeeWidth shadows the field, so this.serviceFeeWidth reads
                    // the width stored by bindView.
                    serviceFeeWidth = this.serviceFeeWidth + ((serviceFeeView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin } ?: 0)
                }
            }

            // Width left after the fixed parts. For example, 1080 - 40 - 40 - 0 - 400 leaves 600;
            // an original price of 150 plus a fee of 500 is 650, which is more than 600, so the
            // second row is used.
            val screenWidth = getScreenWidth() - leftPadding - rightPadding - bgWedPadding - priceContullWidth - countPadding
            val isNewline = (screenWidth < (dashContullWidth + serviceFeeWidth))
            //判断是否需要换行
            if (isNewline) {
                // On wrap, the first-row copies are hidden and the second-row copies, bound with
                // the same data, take over.
                ViewHelper.setVisible(mDashTv, false)
                ViewHelper.setVisible(serviceFeeView, false)
                val dashVisible = mDashTv2.visibility == View.VISIBLE || serviceFeeView2.visibility == View.VISIBLE
                ViewHelper.setVisible(dashServiceFeeView, dashVisible)
                //津贴或者闹钟下换行后，吧割线和留津贴或者闹钟的位置
                if (dashVisible) {
                    // Shifts the second row past the badge width so it lines up under the price
                    // rather than under the icon.
                    if (atmosphere?.isEarlyBird() == true || atmosphere?.isWedHalfPrice() == true) {
                        (dashServiceFeeView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = leftPadding + bgWedPadding
                    } else {
                        (dashServiceFeeView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = leftPadding
                    }
                }
            } else {
                ViewHelper.setVisible(dashServiceFeeView, false)
            }

            return isNewline
        }

        /**
         * Starts from the display width in pixels and replaces it with the responsive page width,
         * given in dp, whenever the activity is known and that width is positive.
         */
        private fun getScreenWidth(): Int {
            var result = DisplayMetrics.getwidthPixels(DensityUtil2.getDisplayMetrics3(itemView.context))
            LogUtil8.error("widthPixels", "widthPixels = $result")
            outView.outActivity?.let {
                val respinsiveW = ResponsivePageStateCache.getInstance().getPageWidth(it)
                LogUtil8.error("widthPixels", "respinsiveW = $respinsiveW")
                if (respinsiveW > 0) {
                    result = DensityUtil2.dpToPx(outView.outActivity, respinsiveW.toFloat())
                }
            }
            return result
        }

        /**
         * Any page state other than 0 and 1000 counts as large-screen; loadBg uses this to pick
         * the larger header offset.
         */
        private fun isLargeScreenMode(): Boolean {
            val mode = ResponsivePageStateCache.getInstance().getPageState(outView.outActivity)
            if (mode != 0 && 1000 != mode) {
                return true
            }
            return false
        }

        /**
         * 初始化价格区间
         */
        private fun initPriceRange(
            range: String?,
            priceCustom: String?
        ) {
            // Style data handed to mPriceTv, which draws it and returns the width used for
            // wrapping.
            val ignoreData = TextStyleData()

            // A non-null priceCustom takes precedence even when empty, because only null is
            // checked.
            if (priceCustom != null) {
                ignoreData.leftText = priceCustom
                ignoreData.textSize = 18f
            } else if (!range.isNullOrEmpty()) {
                // A range mentioning either resource text is replaced entirely by the
                // damai_search_prize string at the smaller size.
                if (range.contains(StringResources.getTextFormat(itemView.context, R.string.damai_projectdetail_tbd)) ||
                    range.contains(StringResources.getTextFormat(itemView.context, R.string.damai_search_prize))
                ) {
                    ignoreData.leftText = itemView.context.resources.getString(R.string.damai_search_prize)
                    ignoreData.textSize = 18f
                } else {
                    // "100-200" splits into a left "100" and a right "200", with a 10x2dp bar
                    // drawn between them in place of the hyphen.
                    if (range.contains("-")) {
                        val ranges = range.split("-")
                        if (ranges.size > 1) {
                            ignoreData.leftText = ranges[0]
                            ignoreData.rightText = ranges[1]
                            val rectStyle = TextStyleData.RectStyle()
                            rectStyle.rectSizeW = DensityUtil2.dpToPx(itemView.context, 10f).toFloat()
                            rectStyle.rectSizeH = DensityUtil2.dpToPx(itemView.context, 2f).toFloat()
                            rectStyle.rectSpace = DensityUtil2.dpToPx(itemView.context, 2f).toFloat()
                            rectStyle.topMargin = DensityUtil2.dpToPx(itemView.context, 2f).toFloat()
                            ignoreData.rectStyle = rectStyle
                        } else {
                            ignoreData.leftText = ranges[0]
                        }
                    } else {
                        ignoreData.leftText = range
                    }
                    // Numeric prices use the larger 22 size with a smaller "¥" prefix; the
                    // text-only cases above stay at 18.
                    ignoreData.textSize = 22f

                    val subTextStyle = TextStyleData.SubTextStyle()
                    subTextStyle.textSize = 15f
                    subTextStyle.text = "¥"
                    subTextStyle.topMargin = DensityUtil2.dpToPx(itemView.context, 2f).toFloat()
                    ignoreData.preSuffix = subTextStyle
                }
            } else {
                ignoreData.leftText = itemView.context.resources.getString(R.string.damai_search_prize)
                ignoreData.textSize = 18f
            }

            ignoreData.color = AttrResolver.resolveColor(R.attr.colorFF2869to171717, itemView.context)
            ViewHelper.setVisible(mPriceTv, true)
            // The returned width feeds calWidthLineBreaking through priceWidth.
            priceWidth = mPriceTv.initData(ignoreData)

        }

        /**
         * 初始化原价
         */
        private fun initOriginRange(
            period: String?
        ) {
            // Both original-price copies show for any non-null period, including an empty one;
            // null hides both and zeroes the stored width.
            if (period != null) {
                val ignoreData = TextStyleData()
                ViewHelper.setVisible(mDashTv, true)
                ViewHelper.setVisible(mDashTv2, true)

                // Range handling mirrors initPriceRange with a smaller bar; the prefix and
                // strike-through line are always added.
                if (period.contains("-")) {
                    val periods = period.split("-")
                    if (periods.size > 1) {
                        ignoreData.leftText = periods?.get(0)
                        ignoreData.rightText = periods?.get(1)

                        val rectStyle = TextStyleData.RectStyle()
                        rectStyle.rectSizeW = DensityUtil2.dpToPx(itemView.context, 5f).toFloat()
                        rectStyle.rectSizeH = DensityUtil2.dpToPx(itemView.context, 1f).toFloat()
                        rectStyle.rectSpace = DensityUtil2.dpToPx(itemView.context, 4f).toFloat()
                        rectStyle.topMargin = DensityUtil2.dpToPx(itemView.context, 1f).toFloat()
                        ignoreData.rectStyle = rectStyle
                    } else {
                        ignoreData.leftText = periods[0]
                    }
                } else {
                    ignoreData.leftText = period
                }

                val subTextStyle = TextStyleData.SubTextStyle()
                subTextStyle.textSize = 10f
                subTextStyle.text = "¥"
                ignoreData.preSuffix = subTextStyle

                val lineationStyle = TextStyleData.LineationStyle()
                lineationStyle.color = Color.parseColor("#1A000000")
                lineationStyle.strokeWidth = DensityUtil2.dpToPx(itemView.context, 1f).toFloat()
                lineationStyle.topMargin = 0f
                ignoreData.lineationStyle = lineationStyle

                ignoreData.textSize = 10f
                ignoreData.color = Color.parseColor("#959AA5")

                // Only the first-row copy's width is stored, because only the first row is tested
                // for overflow.
                dashPriceWidth = mDashTv.initData(ignoreData)
                mDashTv2.initData(ignoreData)

            } else {
                ViewHelper.setVisible(mDashTv, false)
                ViewHelper.setVisible(mDashTv2, false)
                dashPriceWidth = 0f
            }
        }

        /**
         * 初始化各种展示
         */
        private fun showPromotionLayout(promotionList: PromotionListVO?, projectId: String?) {

            // With no general tags and no member tag, the row is hidden and its click listener
            // removed, so hidden space cannot be clicked.
            if (promotionList == null ||
                (CollectionUtils5.sizeOf(promotionList.generalPromotion) == 0 && promotionList.memberPromotion == null)) {
                rlDiscountLayout.setOnClickListener(null)
                ViewHelper.setVisible(rlDiscountLayout, false)
                return
            }

            ViewHelper.setVisible(rlDiscountLayout, true)
            // Clearing both rows first keeps tags from a previous bind from stacking up on a
            // recycled holder.
            firstLineDiscount.removeAllViews()
            secondLineDiscount.removeAllViews()
            if (CollectionUtils5.sizeOf(promotionList.generalPromotion) > 0) {
                ViewHelper.setVisible(firstLineDiscount, true)
                promotionList.generalPromotion?.forEach {
                    it?.addNewTagView(firstLineDiscount)
                }
            } else {
                ViewHelper.setVisible(firstLineDiscount, false)
            }
            if (promotionList.memberPromotion != null) {
                secondLineDiscount.setBackgroundResource(
                    if (isPioneerOpen()) R.drawable.bg_border_corner_ff7600_stroke_3 else R.drawable.bg_border_corner_ffebef_3
                )
                // The member row takes no top gap when it is the only row, and a 7dp gap under the
                // general tags otherwise.
                if (CollectionUtils5.sizeOf(promotionList.generalPromotion) == 0) {
                    (secondLineDiscount.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                        0
                } else {
                    (secondLineDiscount.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                        DensityUtil2.dpToPx(itemView.context, 7f)
                }
                ViewHelper.setVisible(secondLineDiscount, true)
                promotionList.memberPromotion?.addNewVipTag(secondLineDiscount)
            } else {
                ViewHelper.setVisible(secondLineDiscount, false)
            }
            // The click is wired only once the row is visible; onClick then sends the stored
            // marketing.
            rlDiscountLayout.setOnClickListener(this)
        }

        /**
         * Only clicks whose view id matches the discount row trigger the event, and nothing is
         * sent when marketing is null.
         */
        override fun onClick(v: View?) {
            if (v != null && v.id == rlDiscountLayout.id) {
                marketing?.let {
                    outView.execute(
                        ExecuteType.TYPE_ON_DISCOUNT_CLICK,
                        Event(it))
                }
            }
        }

        /**
         * Only an AppCompatActivity host gets an observer. The null check stops repeated binds
         * from registering duplicates.
         */
        private fun observer() {
            if (outView.outActivity is AppCompatActivity) {
                if (observer == null) {
                    observer = object : LifecycleObserver {

                        // On destroy the observer removes itself, clears the field so a later bind
                        // could register again, and cancels the timer.
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        fun onDestroy() {
                            observer?.let {
                                (outView.outActivity as AppCompatActivity).lifecycle.removeObserver(it)
                            }
                            observer = null
                            onCountDownDestroy()
                        }

                    }
                    (outView.outActivity as AppCompatActivity).lifecycle.addObserver(observer!!)
                }
            }
        }

        override fun bindView(bean: ProjectDetailNewBean, position: Int) {
            // When price, marketing and atmosphere are all null, no view is touched, so views keep
            // whatever the previous bind set.
            if (bean.price == null && bean.marketing == null && bean.atmosphere == null) {
                return
            }
            // Reset before any branch can raise it to 2, so each bind starts with one expected
            // setBottomMargin call.
            count = 1
            observer()
            marketing = bean.marketing

            // Default offsets: the header is pulled up 12dp and the price row sits 7dp down. The
            // badge branch or loadBg may override both.
            ProductDetailTracker.trackPreferentialExplainClick(rlDiscountLayout, outView.keyParam?.projectId)

            (headerWrapView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                DensityUtil2.dpToPx(itemView.context, 12f) * -1
            (mPricell?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                DensityUtil2.dpToPx(itemView.context, 7f)

            bean.price?.let {

                initPriceRange(it.range, it.priceCustom)
                initOriginRange(it.origin)

                // The fee shows only when renderControl exists and reports true; both copies are
                // bound, and the width comes from the first-row copy.
                val hasServiceFee = bean.renderControl?.hasServiceFee
                var serviceFeeWidth = 0f
                if (bean.renderControl != null && hasServiceFee == true) {
                    ViewHelper.setVisible(serviceFeeView, true)
                    ViewHelper.setVisible(serviceFeeView2, true)
                    serviceFeeView2.bindData(it.sfpt, it.sfptTip, it.sfptPrefix, it.sfptSuffix)
                    serviceFeeWidth = serviceFeeView.bindData(it.sfpt, it.sfptTip, it.sfptPrefix, it.sfptSuffix)
                } else {
                    ViewHelper.setVisible(serviceFeeView, false)
                    ViewHelper.setVisible(serviceFeeView2, false)
                }

                // Stored in the field for calWidthLineBreaking; it stays 0 when the fee is hidden.
                this.serviceFeeWidth = serviceFeeWidth

            } ?: kotlin.run {
                ViewHelper.setVisible(mPriceTv, false)
                ViewHelper.setVisible(mDashTv, false)
                ViewHelper.setVisible(serviceFeeView, false)
                ViewHelper.setVisible(dashServiceFeeView, false)
            }
            var isNewline = false
            var countDown: Long = 0

            // Every atmosphere view is hidden and the old timer cancelled first, so a recycled
            // holder does not keep the previous item's badge or countdown.
            run {
                ViewHelper.setVisible(mDiscountsCountDown, false)
                ViewHelper.setVisible(bigPromitionClick, false)
                ViewHelper.setVisible(wedHalfIcon, false)
                onCountDownDestroy()
                bean.atmosphere?.let {
                    // Badge atmospheres take priority, so a big promotion is handled only when
                    // neither badge kind applies.
                    if (it.isWedHalfPrice() || it.isEarlyBird()) {
                        // 大促和其他权益冲突, 不做大促
                        //津贴或者闹钟角标的边距固定位置
                        (mPricell?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DensityUtil2.dpToPx(itemView.context, 12f)
                        bgView?.setImageResource(R.drawable.bg_wedhalf_corner_pink)
                        val leftIcon = if (it.isWedHalfPrice()) R.drawable.bg_wedhalf_icon else R.drawable.bg_zaoniao_icon
                        wedHalfIcon?.let { icon ->
                            icon.setLocalDrawable(leftIcon)
                            ViewHelper.setVisible(wedHalfIcon, true)
                        }
                        // countDown stays 0 unless this is the early-bird kind, which stops
                        // calWidthLineBreaking from reserving countdown space.
                        if (it.isEarlyBird()) {
                            countDown = VhCreatorPriceDiscounts.resolveTime(it.countdown, it.countdownTime)
                            if (countDown > 0) {
                                ViewHelper.setVisible(mDiscountsCountDown, true)
                                timeCounter?.cancel()
                                timeCounter = ZaoniaoCountDown(true, countDown, mDiscountsCountDown, outView)
                                timeCounter?.start()
                            } else {
                                ViewHelper.setVisible(mDiscountsCountDown, false)
                            }
                        } else {
                            ViewHelper.setVisible(mDiscountsCountDown, false)
                        }
                    } else if (it.hasBigPromotion()) {
                        //大促背景图加载完成后会再计算一次底部边距
                        count = 2
                        headerWrapView?.let { wrapView ->
                            loadBg(it.bgUrl, wrapView, R.drawable.tradedcore_price_discount_default_bg, position, bean.atmosphere?.activityId) { setBottomMargin(isNewline, bean) }
                        }
                        // The navigation click is attached only when jumpUrl is present; loadBg
                        // makes the area visible after the image arrives.
                        it.jumpUrl?.let { jumpUrl ->
                            bigPromitionClick.setOnClickListener {
                                NavigatorProxy.handleUrl(itemView.context, jumpUrl)
                                ProductDetailTracker.trackAnnualPromotion(outView.keyParam.projectId, bean.atmosphere?.activityId)
                            }
                        }
                    } else {
                        bgView?.setImageResource(R.drawable.tradedcore_price_discount_default_bg)
                    }
                } ?: kotlin.run {
                    bgView?.setImageResource(R.drawable.tradedcore_price_discount_default_bg)
                }
            }

            // Must run after the price and atmosphere setup above, since it reads the stored
            // widths and the visibility of the second-row copies.
            isNewline = calWidthLineBreaking(bean.price, bean.atmosphere, bean.renderControl?.hasServiceFee, countDown)
            showPromotionLayout(bean.marketing?.promotionList, outView.keyParam.projectIdStr())
            // The discount row sits 6dp below the content, or 3dp when the second price row is
            // present.
            if (rlDiscountLayout.visibility == View.VISIBLE) {
                var rlTopMargin = DensityUtil2.dpToPx(itemView.context, 6f)
                if (isNewline) {
                    rlTopMargin = DensityUtil2.dpToPx(itemView.context, 3f)
                }
                (rlDiscountLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = rlTopMargin
            }

            // Usually the call that brings count to zero and does the measuring; with a pending
            // background it is the first of two.
            setBottomMargin(isNewline, bean)
        }

        /**
         * 加载背景图片和微调页面
         *
         * @param defaultRes       使用本地的背景图片
         */
        private fun loadBg(
            url: String?, view: View, defaultRes: Int, position: Int, activityId: String?, c: () -> Unit
        ) {
            // An empty URL falls back to the default background and calls back at once, so count
            // still decreases.
            if (!url.isNullOrEmpty()) {
                MoImageDownloader.with(itemView.context).load(url).download(object :
                    DownloadImgListener<Bitmap> {
                    // Scales the background to the screen width while keeping its aspect ratio:
                    // 750x400 at w = 1080 gives 1080 * 400 / 750 = 576.
                    override fun onDownloaded(url: String?, source: Bitmap) {
                        val height = source.height
                        val width = source.width
                        val w = getScreenWidth()
                        val ih = if (width > 0) {
                            w * height / width
                        } else {
                            bgHeight
                        }

                        bgView.layoutParams.height = ih

                        LogUtil8.debug("headerWrapView", "height=$height width=$width ih${ih}")

                        bgView?.setImageBitmap(source)

                        // The click area keeps a 250:100 shape at a third of the width. At w =
                        // 1080: width 360, height 144, clickHeight 4608 / 100 = 46, since integer
                        // division truncates before roundToInt.
                        val bannerWidth = (w * 250 / 750).toDouble().roundToInt()
                        val bannerHeight = (bannerWidth * 100 / 250).toDouble().roundToInt()
                        val clickHeight = (bannerHeight * 32 / 100).toDouble().roundToInt()
                        bigPromitionClick.layoutParams.height = bannerHeight
                        bigPromitionClick.layoutParams.width = bannerWidth
                        ViewHelper.setVisible(bigPromitionClick, true)
                        ProductDetailTracker.trackBigPromotionClick(bigPromitionClick, outView.keyParam.projectId, activityId)
                        val isPadding = isLargeScreenMode()
                        // The header is pulled up by clickHeight plus 18dp in large-screen mode,
                        // or plus 14dp otherwise.
                        val marginTopDp = if (isPadding) {
                            clickHeight + DensityUtil2.dpToPx(itemView.context, 18f)
                        } else {
                            clickHeight + DensityUtil2.dpToPx(itemView.context, 14f)
                        }

                        (headerWrapView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = marginTopDp * -1
                        //价格拉齐
                        val priceTopMargin = bannerHeight - mPriceTv.getHeightLine()
                        (mPricell?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                            priceTopMargin.toInt()
                        // Called after all layout params change so the delayed setBottomMargin
                        // measures the final sizes.
                        c.invoke()
                    }

                    // On failure the callback still runs, so count reaches zero and the bottom
                    // margin is computed with the default image.
                    override fun onFail(exception: MoImageLoadException, url: String?) {
                        bgView?.setImageResource(defaultRes)
                        c.invoke()
                    }

                })
            } else {
                bgView?.setImageResource(defaultRes)
                c.invoke()
            }
        }

        /**
         * Also called at the start of each atmosphere setup, so at most one timer is live per
         * holder.
         */
        fun onCountDownDestroy() {
            timeCounter?.let {
                it.cancel()
                timeCounter = null
            }
        }

        /**
         * CountDownTimer ticking every 1000 ms that writes into the countdown view and asks the
         * page to refresh when it ends.
         */
        class ZaoniaoCountDown constructor(
            private val useFullFormat: Boolean, millisInFuture: Long, //倒计时view
            private val countDownView: PromotionCountDownView?, private val outView: IOutView
        ) : CountDownTimer(millisInFuture, 1000) {

            /**
             * Callback fired on regular interval.
             * @param millisUntilFinished The amount of time until finished.
             */
            override fun onTick(millisUntilFinished: Long) {
                // Converts remaining milliseconds to whole seconds and reads the parts as day,
                // hour, minute and second. Nothing is drawn when useFullFormat is false, though
                // this holder always passes true.
                val time = ProjectDetailsHelper.splitDurationParts(millisUntilFinished / 1000)
                if (useFullFormat) {
                    val day = time[0]
                    val hour = time[1]
                    val min = time[2]
                    val second = time[3]
                    // Parts are zero-padded to two digits; minS holds the hour, secS the minute
                    // and miniS the second.
                    val minS = (if (hour < 10L) "0" else "") + hour
                    val secS = (if (min < 10L) "0" else "") + min
                    val miniS = (if (second < 10L) "0" else "") + second
                    var hourStr = ""
                    // With parts [1, 2, 5, 9], the day branch binds "01" and "02". With days at 3
                    // or more, fixed text is bound. Without days, hour and minute are bound; below
                    // an hour, minute and second.
                    if (day > 0) {
                        hourStr = (if (day < 10L) "0" else "") + day
                        if (time[0] >= 3) {
                            countDownView?.bindData("", "05", "", "", "", "后结束")
                        } else {
                            countDownView?.bindData("", hourStr, minS, "", "", "后结束")
                        }
                    } else if (hour > 0) {
                        countDownView?.bindData("", "", minS, secS, "", "后结束")
                    } else {
                        countDownView?.bindData("", "", "", secS, miniS, "后结束")
                    }
                }
            }

            /**
             * Callback fired when the time is up.
             */
            override fun onFinish() {
                // Hides the countdown and asks the page to refresh, so the item can be re-bound
                // with new atmosphere data.
                countDownView?.let {
                    it.visibility = View.GONE
                }

                //刷新页面
                outView.execute(ExecuteType.TYPE_DO_ZAONIAO_REFRESH)
            }
        }
    }

    override fun createViewHolder(
        outView: IOutView, parent: ViewGroup, position: Int
    ): BaseViewHolder<ProjectDetailNewBean> {
        // Inflates with the host activity's inflater; the parent is passed only for layout params
        // and the view is not attached.
        return PriceDiscountsViewHolder(LayoutInflater.from(outView.outActivity)
            .inflate(R.layout.project_item_price_discount_layout, parent, false), outView)
    }

    override fun getViewType(): Int {
        return 39
    }
}
