/*
 * Shows one community marketing coupon card as a LinearLayout. The init block inflates its layout,
 * finds each child view and sets the button style once. Callers pass a CommunityHomeMarketingVO to
 * bindData, which shows an empty message, a default picture card or a coupon card whose price area
 * one of three private bind helpers fills. The bound object is kept so that onClick can pass it to
 * the listener given to setOnItemClickListener and send click tracking. Every method first asks
 * InstrumentAPI whether the shared companion hook supports its own key; if so, the call and its
 * arguments go to that hook and the method body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.presenter.community.CommunityHomeMarketingVO
import com.taobao.movie.android.community.R
import unnamed.AppEntry
import unnamed.CollectionUtils6
import unnamed.DisplayHelper
import unnamed.ExposeTracker2
import unnamed.UtTracker

class CommunityMarketingCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val moduleTitleTv: TextView
    /**
     * Shown only for default cards that have a default view; any other bind that reaches the card
     * hides it.
     */
    private val mIvDefault: MoImageView
    /**
     * Coupon body shown for non-default cards and hidden whenever mIvDefault is shown, so exactly
     * one of the two is visible after a card bind.
     */
    private val mLayoutCoupon: View

    // 代金券
    private val couponDaiJinQuanPriceTv: TextView
    private val couponDaiJinQuanContainer: View
    // 兑换券
    private val couponDuiHuanQuanTv: TextView
    private val couponJianZhiQuanContainer: View

    // 见值券
    private val couponJianZhiQuanTv: TextView
    // 普通type优惠券类型
    private val couponTypeTv: TextView
    private val couponTitleTv: TextView
    private val couponSubTitleTv: TextView
    private val couponBtn: TextView
    /**
     * couponContainer and emptyTv are always toggled as a pair: one VISIBLE, the other GONE.
     */
    private val couponContainer: View
    private val emptyTv : TextView

    /**
     * Written by bindData before its null check and read by onClick, so it is null before the
     * first bind and after a null bind.
     */
    private var communityHomeMarketingVO: CommunityHomeMarketingVO? = null

    /**
     * Stays null until setOnItemClickListener is called; until then a click fires no item event.
     */
    private var listener: RecyclerExtDataItem.OnItemEventListener<Any>? = null

    init {
        // With attachToRoot set to true the inflater adds the layout to this view and returns this
        // view, so each lookup below searches this view's own children.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.community_marketing_coupon_item, this, true)

        moduleTitleTv = rootView.findViewById(R.id.coupon_module_title)
        mIvDefault = rootView.findViewById(R.id.item_title_coupon_img)

        mLayoutCoupon = rootView.findViewById<View>(R.id.marketing_item_container_layout)

        couponDaiJinQuanPriceTv = rootView.findViewById(R.id.coupon_price)
        couponDaiJinQuanContainer = rootView.findViewById(R.id.coupon_daijinquan)

        couponDuiHuanQuanTv = rootView.findViewById(R.id.coupon_duihuanquan)
        couponJianZhiQuanContainer = rootView.findViewById(R.id.coupon_jianzhiquan)

        couponJianZhiQuanTv = rootView.findViewById(R.id.coupon_jianzhi_price)

        couponTypeTv = rootView.findViewById(R.id.coupon_type_name)

        couponTitleTv = rootView.findViewById(R.id.item_title)
        couponSubTitleTv = rootView.findViewById(R.id.item_desc)
        couponBtn = rootView.findViewById(R.id.item_btn)
        emptyTv = rootView.findViewById(R.id.marketing_empty_tv)
        couponContainer = rootView.findViewById(R.id.marketing_item_container)
        // This is the only view given the click listener, so onClick only ever receives this id.
        rootView.findViewById<View>(R.id.community_marketing_coupon)
            .setOnClickListener(this)
        // The pioneer config is read once here, so a later change to it does not restyle a view
        // that already exists.
        initButtonStyle(isPioneer())
    }
    /**
     * 代金券
     */
    private fun bindDaiJinQuan( vo: CommunityHomeMarketingVO) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon?.`surgeon$dispatch`("6", arrayOf(this, vo))
            return
        }
        this.couponJianZhiQuanContainer.visibility = View.GONE
        this.couponDuiHuanQuanTv.visibility = View.GONE
        // The other two price views are hidden first, so a reused view does not also show the type
        // from an earlier bind.
        this.couponDaiJinQuanContainer.visibility = View.VISIBLE

        val price = CollectionUtils6.formatAmount(vo.denomination)
        this.couponDaiJinQuanPriceTv.text = price
        // Size depends on the formatted text's length: a five-character result gets 14sp, a
        // three-character one gets 19sp.
        if (price.length >= 4) {
            this.couponDaiJinQuanPriceTv.textSize = 14F
        } else {
            this.couponDaiJinQuanPriceTv.textSize = 19F
        }
    }

    /**
     * 兑换券
     */
    private fun bindDuiHuanQuan(vo: CommunityHomeMarketingVO) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon?.`surgeon$dispatch`("7", arrayOf(this, vo))
            return
        }
        this.couponDaiJinQuanContainer.visibility = View.GONE
        this.couponJianZhiQuanContainer.visibility = View.GONE
        this.couponDuiHuanQuanTv.visibility = View.VISIBLE
        // typeDesc is shown as given, with no formatting or size change.
        this.couponDuiHuanQuanTv.text = vo.typeDesc
    }
    /**
     * 见值券
     */
    private fun bindJianZhiQuan(vo:CommunityHomeMarketingVO) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon?.`surgeon$dispatch`("8", arrayOf(this, vo))
            return
        }
        this.couponDaiJinQuanContainer.visibility = View.GONE
        this.couponDuiHuanQuanTv.visibility = View.GONE
        this.couponJianZhiQuanContainer.visibility = View.VISIBLE
        // Unlike bindDaiJinQuan, the text size is left unchanged whatever the length of the
        // amount.
        this.couponJianZhiQuanTv.text = CollectionUtils6.formatAmount(vo.denomination)
    }

    // 根据是否是试点 来判断样式
    private fun initButtonStyle(isPioneer : Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon?.`surgeon$dispatch`("1", arrayOf(this, isPioneer))
            return
        }
        // Padding values are given in dp and turned into pixels; only the horizontal padding
        // changes, and the top and bottom stay 0.
        if (isPioneer) {
            this.couponBtn.setBackgroundResource(R.drawable.common_orange_two_layer_gradient_corner_6)
            this.couponBtn.setPadding(DisplayHelper.dpToPxInt(10f), 0, DisplayHelper.dpToPxInt(10f), 0)
        } else {
            this.couponBtn.setBackgroundResource(R.drawable.common_red_gradient_corner_21)
            this.couponBtn.setPadding(DisplayHelper.dpToPxInt(13f), 0, DisplayHelper.dpToPxInt(13f), 0)
        }
    }

    private fun isPioneer() : Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon?.`surgeon$dispatch`("2", arrayOf(this)) as Boolean
        }
        // A null appConfigProvider or a null flag both give false, because the safe call yields
        // null and null == true is false.
        return AppEntry.getDispatcher().appConfigProvider?.isPioneerOpen == true
    }

    private fun updateEmptyView(vo : CommunityHomeMarketingVO?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon?.`surgeon$dispatch`("5", arrayOf(this, vo))
            return
        }
        // The fixed fallback title is used both when vo is null and when its moduleSubtitle is
        // null.
        moduleTitleTv.text = vo?.moduleSubtitle ?: "爱艺青年的专属福利"
        couponContainer.visibility = View.GONE
        emptyTv.visibility = View.VISIBLE
    }

    fun bindData(communityHomeMarketingVO: CommunityHomeMarketingVO?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon?.`surgeon$dispatch`("4", arrayOf(this, communityHomeMarketingVO))
            return
        }
        // Stored before the null check, so binding null clears the previous object and a later
        // click passes null to the listener.
        this.communityHomeMarketingVO = communityHomeMarketingVO
        if (communityHomeMarketingVO == null) {
            // 显示空数据
            updateEmptyView(null)
            return
        }

        // Here a null subtitle gives an empty title, not the fallback text that updateEmptyView
        // uses.
        moduleTitleTv.text = communityHomeMarketingVO.moduleSubtitle ?: ""
        couponContainer.visibility = View.VISIBLE
        emptyTv.visibility = View.GONE

        // Default cards return at the end of this block, so they never reach the coupon-type
        // switch or the exposure tracking below.
        if (communityHomeMarketingVO.defaultFlag) {
            if (communityHomeMarketingVO.isShowCouponDefaultView) {
                mIvDefault.setUrl(communityHomeMarketingVO.productPicture)
                mIvDefault.visibility = View.VISIBLE
                mLayoutCoupon.visibility = View.GONE
                couponTitleTv.text = communityHomeMarketingVO.title
                if (!TextUtils.isEmpty(communityHomeMarketingVO.subTitle)) {
                    couponSubTitleTv.text = communityHomeMarketingVO.subTitle
                    couponSubTitleTv.visibility = View.VISIBLE
                } else {
                    couponSubTitleTv.visibility = View.GONE
                }
                val btnText = communityHomeMarketingVO.btnText
                // An empty btnText leaves the button's current text, either the layout default or
                // the text from an earlier bind.
                if (!TextUtils.isEmpty(btnText)) {
                    couponBtn.text = btnText
                }
            } else {
                updateEmptyView(communityHomeMarketingVO)
            }
            return
        }
        mIvDefault.visibility = View.GONE
        mLayoutCoupon.visibility = View.VISIBLE

        // Type 1 always uses bindDuiHuanQuan. Type 2 uses bindDaiJinQuan when promotionText is
        // null or empty and bindJianZhiQuan otherwise. Any other value changes none of the three
        // price views.
        when(communityHomeMarketingVO.coupeType) {
            1 -> {// 兑换券
                bindDuiHuanQuan(communityHomeMarketingVO)
            }
            2 -> {// 优惠券
                if (communityHomeMarketingVO.promotionText.isNullOrEmpty()) {// 若为空
                    // 代金券
                    bindDaiJinQuan(communityHomeMarketingVO)
                } else {
                    // 见值券
                    bindJianZhiQuan(communityHomeMarketingVO)
                }
            }
            else -> {
            }
        }
        // The type label and the title are set for every non-default coupon, whatever the
        // coupeType branch above did.
        couponTypeTv.text = "优惠券"
        couponTitleTv.text = communityHomeMarketingVO.title
        // An exposure event keyed by productId is created on each non-default bind, against
        // couponContainer.
        ExposeTracker2.create(UtTracker.statsHub, couponContainer, "GetCouponExpose", "discountarea.dcoupon")
            .addParam("coupon_id", communityHomeMarketingVO.productId)
            .send()
    }

    override fun onClick(v: View?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon?.`surgeon$dispatch`("3", arrayOf(this, v))
            return
        }
        when (v?.id) {
            R.id.community_marketing_coupon -> {
                // The listener is notified with the code and the current object even when that
                // object is null; the third argument is always null.
                listener?.onEvent(228, communityHomeMarketingVO, null)
                communityHomeMarketingVO?.run {
                    // Click tracking is sent only for a bound, non-default object, which matches
                    // the cases where bindData sent exposure.
                    if (!defaultFlag) {
                        UtTracker.statsHub.clickCat().o("GetCouponClick").A("discountarea.dcoupon")
                            .p(DMTRPageLevel.LEVEL2, communityHomeMarketingVO?.dmtr)
                            .u(true)
                            .w("coupon_id", communityHomeMarketingVO?.productId)
                            .n()
                    }
                }
            }
            else -> {
            }
        }
    }

    fun setOnItemClickListener(listener: RecyclerExtDataItem.OnItemEventListener<Any>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon?.`surgeon$dispatch`("9", arrayOf(this, listener))
            return
        }
        // Replaces any earlier listener; only one is kept.
        this.listener = listener
    }

    companion object {
        // Surgeon 补丁分发标记
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
