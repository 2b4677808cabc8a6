/*
 * Renders the ticket area of a payment result screen from a TicketAreaBean. bindData stores the
 * bean and order id, then sizes the title bar and the root area according to orderForm.
 * fillTicketData then fills the typefaces, the status Lottie animation, the texts, the member
 * icon, the member-tier styling, the bottom button and the nested card. The bean is held in a
 * lateinit field, so every later step, including button taps and tracking, needs bindData to have
 * run first. Every method first asks the shared surgeon hook about its own key and, when
 * supported, forwards its arguments there and skips its own body.
 */
package com.alibaba.pictures.bricks.component.order.ticketarea

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.taobao.windvane.util.DPUtil
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import cn.ixtanix.common.member.MemberFlag

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.alibaba.pictures.bricks.view.ticket.TicketAreaCardView
import com.alibaba.pictures.bricks.view.ticket.TicketAreaCardViewBean
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.moimage.MoImageViewState
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.velnotor.onearch.adapter.view.AbsView
import com.taobao.phenix.bitmap.b
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

import kotlin.jvm.Transient

import unnamed.BitmapCropper
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ExposureTrackerFactory
import unnamed.ImageLoader2
import unnamed.MemberBadgeRenderer
import unnamed.MoImageFitHelper
import unnamed.NavigatorProxy
import unnamed.StringConcatUtils
import unnamed.UtTracker
import unnamed.AppEnvironment

/**
 * Child views are looked up once, at construction, so the inflated layout must contain every id
 * below; a missing id only fails later, when that field is first used.
 */
class TicketAreaView(private val view: View) : AbsView<GenericItem<ItemValue>, TicketAreaModel, TicketAreaPresent>(view), TicketAreaContract.View {

    /**
     * Set only by bindData; fillTicketData, the render methods and both tracking calls read it, so
     * calling them before bindData throws UninitializedPropertyAccessException.
     */
    private lateinit var mTicketAreaBean: TicketAreaBean
    private val rootView = view.findViewById<ConstraintLayout>(R.id.root_view)
    private val ticketAreaTopBackgroundImg = view.findViewById<MoImageView>(R.id.ticket_area_top_background_img)
    private val ticketAreaCardTitleBarView = view.findViewById<ConstraintLayout>(R.id.ticket_area_card_title_bar_view)
    private val ticketAreaCardView = view.findViewById<TicketAreaCardView>(R.id.ticket_area_card_view)
    private val ticketSuccessLottieView = view.findViewById<SafeLottieAnimationView>(R.id.ticket_success_lottie_view)
    private val ticketResultDescription = view.findViewById<TextView>(R.id.ticket_result_description)
    private val ticketIcon = view.findViewById<MoImageView>(R.id.ticket_icon)
    private val ticketResultContent = view.findViewById<TextView>(R.id.ticket_resultContent)
    private val ticketBtn = view.findViewById<TextView>(R.id.ticket_btn)
    private val ticketBtnHint = view.findViewById<TextView>(R.id.ticket_btn_hint)
    /**
     * Screen width in pixels from the last bindData, reset to 0 when reading the metrics or
     * resizing the title bar throws.
     */
    private var mScreenWidth = 0
    /**
     * Order id from bindData, sent as orderid in click and exposure tracking and replaced by an
     * empty string when null.
     */
    private var mOrderId: String? = null

    /**
     * Returns the layout root passed to the constructor, unless the hook for key 1 supplies a view
     * instead.
     */
    fun getView(): View {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as View
        }
        return view
    }

    /**
     * Entry point from the presenter. orderForm values 1, 2 and 3 size the area and then fill it,
     * and any other value hides the whole root without filling anything.
     */
    @SuppressLint("ResourceType")
    override fun bindData(itemData: TicketAreaBean, mOrderId: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, itemData, mOrderId))
            return
        }
        mTicketAreaBean = itemData
        this.mOrderId = mOrderId
        //初始化数据
        try {
            // An exception here only resets mScreenWidth and prints the trace; the orderForm
            // layout below still runs.
            mScreenWidth = DisplayMetrics.getwidthPixels(view.resources.displayMetrics)
            val layoutParams = ticketAreaCardTitleBarView.layoutParams
            // Screens at least 1536 px wide give the title bar a fixed DPUtil.a(400f) width, while
            // narrower ones stretch it to the parent; for example, 1080 px falls to MATCH_PARENT.
            layoutParams.width = if (mScreenWidth >= 1536) {
                DPUtil.a(400f)
            } else {
                ConstraintLayout.LayoutParams.MATCH_PARENT
            }
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            ticketAreaCardTitleBarView.layoutParams = layoutParams
        } catch (e: java.lang.Exception) {
            mScreenWidth = 0
            e.printStackTrace()
        }

        // Each handled form sets the root height and the top background height to the same value,
        // so the image covers the whole area. Form 2 uses 537 with a -60 bottom margin, form 1
        // uses 169 with no margin, and form 3 picks between these by whether mecItemInfo exists.
        when (itemData.orderForm) {
            2 -> {
                try {
                    rootView.visibility = View.VISIBLE
                    ticketAreaCardView.visibility = View.VISIBLE
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        DPUtil.a(537f)
                    )
                    params.setMargins(0, 0, 0, DPUtil.a(-60f))
                    rootView.layoutParams = params
                    //更新布局存放位置
                    val layoutParams = ticketAreaTopBackgroundImg.layoutParams
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = DPUtil.a(537f)
                    ticketAreaTopBackgroundImg.layoutParams = layoutParams

                    // Filling runs inside the same try, so an exception there is printed and
                    // leaves the views partly filled.
                    fillTicketData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                try {
                    rootView.visibility = View.VISIBLE
                    ticketAreaCardView.visibility = View.VISIBLE
                    var ticketAreaHeight = DPUtil.a(537f)
                    //卡片下间距
                    var ticketAreaMarginBottom = DPUtil.a(-60f)
                    val mecBean = mTicketAreaBean
                    // Without card data, form 3 falls back to the form 1 sizing: height
                    // DPUtil.a(169f) and margin 0 instead of DPUtil.a(537f) and DPUtil.a(-60f).
                    // fillTicketData then hides the card.
                    if (mecBean.mecItemInfo == null) {//用户卡数据为空则更改该view高度 宽度 间距等信息
                        ticketAreaHeight = DPUtil.a(169f)
                        //卡片下间距
                        ticketAreaMarginBottom = 0
                    }

                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ticketAreaHeight)
                    params.setMargins(0, 0, 0, ticketAreaMarginBottom)
                    rootView.layoutParams = params
                    //更新布局存放位置
                    val layoutParams = ticketAreaTopBackgroundImg.layoutParams
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = ticketAreaHeight
                    ticketAreaTopBackgroundImg.layoutParams = layoutParams

                    fillTicketData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                try {
                    rootView.visibility = View.VISIBLE
                    // fillTicketData never sets the card back to VISIBLE, so in form 1 it stays
                    // hidden even when mecItemInfo is present and setData runs.
                    ticketAreaCardView.visibility = View.GONE
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        DPUtil.a(169f))
                    params.setMargins(0, 0, 0, 0)
                    rootView.layoutParams = params
                    //更新布局存放位置
                    val layoutParams = ticketAreaTopBackgroundImg.layoutParams
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = DPUtil.a(169f)
                    ticketAreaTopBackgroundImg.layoutParams = layoutParams

                    fillTicketData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Only this branch hides the root; a later bind with form 1, 2 or 3 makes it
                // visible again.
                rootView.visibility = View.GONE
            }
        }
    }

    //填充数据
    @SuppressLint("SetTextI18n")
    private fun fillTicketData() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
            return
        }
        // Typefaces are reapplied on every fill, so a change in isPioneerOpen between binds shows
        // up on the next bind.
        if (isPioneerOpen()) {
            ticketResultDescription.typeface = PuHuiTiTextView.PuHuiNumTypeface
            ticketBtn.typeface = PuHuiTiTextView.PuHuiNumTypeface
        } else {
            ticketResultDescription.typeface = Typeface.DEFAULT_BOLD
            ticketBtn.typeface = Typeface.DEFAULT_BOLD
        }
        //点亮动画
        if (!TextUtils.isEmpty(mTicketAreaBean.payStatusIconUrl)) {
            ticketSuccessLottieView.setAnimationFromUrl(mTicketAreaBean.payStatusIconUrl)
            // Removing before posting leaves at most one pending start of this runnable on the
            // root, even when several binds happen in quick succession.
            rootView.removeCallbacks(payStatusAnimationRunnable)
            rootView.post(payStatusAnimationRunnable)
        }
        //标题
        if (!TextUtils.isEmpty(mTicketAreaBean.resultDesc)) {
            // Set only when non-empty; otherwise the text from the layout or an earlier bind
            // stays, whereas the icon and content views below are hidden when empty.
            ticketResultDescription.text = mTicketAreaBean!!.resultDesc
        }
        //icon
        if (!TextUtils.isEmpty(mTicketAreaBean.memberIdentityIconUrl)) {
            ticketIcon.visibility = View.VISIBLE
            // The icon height is fixed at 14 dp and passed with the URL to loadFitWidthView.
            val iconHeight = DisplayHelper.instance.dpToPxInt(14f)
            MoImageFitHelper.loadFitWidthView(ticketIcon, iconHeight, mTicketAreaBean.memberIdentityIconUrl)
        } else {
            ticketIcon.visibility = View.GONE
        }
        //文案
        if (!TextUtils.isEmpty(mTicketAreaBean.resultContent)) {
            ticketResultContent.visibility = View.VISIBLE
            ticketResultContent.text = mTicketAreaBean!!.resultContent
        } else {
            ticketResultContent.visibility = View.GONE
        }
        //卡片背景样式
        if (mTicketAreaBean.pfMemberIdentity != null) {
            // Without pfMemberIdentity, the top background image, the text colors and the button
            // background are not touched here, so they keep what the layout or an earlier bind
            // set.
            renderMemberIdentityStyle(mTicketAreaBean.pfMemberIdentity!!)
        }
        //底部按钮
        if (mTicketAreaBean.button != null) {
            val button = mTicketAreaBean.button!!
            // The exposure event is sent on each fill that shows button text, so rebinding reports
            // it again.
            if (!TextUtils.isEmpty(button.buttonText)) {
                ticketBtn.visibility = View.VISIBLE
                //展现上报
                onReportJumpToOrderDetailShowEvent()
                ticketBtn.text = button.buttonText
            } else {
                ticketBtn.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(button.buttonDesc)) {
                ticketBtnHint.visibility = View.VISIBLE
                ticketBtnHint.text = button.buttonDesc
            } else {
                ticketBtnHint.visibility = View.GONE
            }

            // The listener captures this button object, so a tap uses the nativeUrl from the most
            // recent fill.
            ticketBtn.setOnClickListener { btnClick(this, button, it) }
        } else {
            ticketBtn.visibility = View.GONE
            ticketBtnHint.visibility = View.GONE
        }
        //填充数据
        val mecBean = mTicketAreaBean
        // Returning here skips setData, so the card keeps any data from an earlier bind while
        // hidden.
        if (mecBean.mecItemInfo == null) {//数据为空则隐藏该view
            ticketAreaCardView.visibility = View.GONE
            return
        }
        if (mTicketAreaBean.mecItemInfo != null) {
            // A fresh card bean is built on each fill and carries only mecItemInfo.
            val cardBean = TicketAreaCardViewBean()
            cardBean.mecItemInfo = mTicketAreaBean.mecItemInfo
            ticketAreaCardView.setData(cardBean)
        }
    }

    //跳转到订单详情
    private fun jumpToOrderDetailPage(url: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, url))
            return
        }
        // Shadows the parameter so the marker can be appended below.
        var url = url
        // A null or empty URL does nothing: no tracking is undone, no navigation happens and the
        // Activity stays open.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // For the client named APPClient.TPP.clientName, the home URL is opened first, and the
        // button URL is still handled afterwards for every client. view.context must be an
        // Activity, because the method ends by casting it and calling finish.
        if (AppEnvironment.config.appClientName == APPClient.TPP.clientName) {
            //需要直接跳转到首页
            NavigatorProxy.handleUrl(view.context, "tbmovie://taobao.com/home")
        } else {
            // Other clients tag order detail URLs by appending the marker to the string. For
            // example, a URL containing HNOrderDetailPage plus a query ends up with
            // &HNCreateOrderPage=true at its end.
            if (url != null && url.contains("HNOrderDetailPage")) {
                //打标
                url = StringConcatUtils.concat(url, "&HNCreateOrderPage=true")
            }
        }
        // 正常解析
        NavigatorProxy.handleUrl(view.context, url)
        //结束当前页面
        (view.context as Activity).finish()
    }

    /**
     * Click event on page payresult with spm tools/showorderdetailbtn, carrying orderForm, isPaid
     * and the order id; btnClick sends it before navigating.
     */
    private fun onReportJumpToOrderDetailClickEvent() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this))
            return
        }
        UtTracker.tracker.clickCat().page("payresult")
            .spm("tools", "showorderdetailbtn")
            .param("orderForm", mTicketAreaBean.orderForm.toString())
            .param("isPaid", mTicketAreaBean.isPaid.toString())
            .param("orderid", mOrderId ?: "")
            .send()
    }

    /**
     * Exposure counterpart of the click event, with the same page, spm and parameters, tied to the
     * root view through ExposureTrackerFactory.
     */
    private fun onReportJumpToOrderDetailShowEvent() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this))
            return
        }
        ExposureTrackerFactory.create(
            UtTracker.tracker,
            view,
            "payresult",
            "tools",
            "showorderdetailbtn"
        )
            .param("orderForm", mTicketAreaBean.orderForm.toString())
            .param("isPaid", mTicketAreaBean.isPaid.toString())
            .param("orderid", mOrderId ?: "")
            .expose()
    }

    //用户卡样式
    private fun renderMemberIdentityStyle(pfMemberIdentity: PfMemberIdentity) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, pfMemberIdentity))
            return
        }
        // matchesLevel decides on memberVersion and memberFlag together. A true result picks the
        // tiered V2 style; anything else picks the V1 style, which is keyed on flags 1 and 10.
        if (MemberBadgeRenderer.matchesLevel(pfMemberIdentity.memberVersion, pfMemberIdentity.memberFlag)) {
            renderMemberIdentityStyleV2(pfMemberIdentity)
        } else {
            renderMemberIdentityStyleV1(pfMemberIdentity)
        }
    }

    //支付结果的用户卡样式UV1
    @SuppressLint("ResourceType")
    private fun renderMemberIdentityStyleV1(identity: PfMemberIdentity) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, identity))
            return
        }
        // Every branch loads backgroundImgUrl into the top image with a gradient placeholder, then
        // sets the text colors and a button background chosen by isPioneerOpen.
        when (identity.memberFlag) {
            1 -> {//会员用户
                val request = ImageLoader2.with(view.context).load(mTicketAreaBean.backgroundImgUrl)
                    .placeholder(R.drawable.bricks_default_ticket_area_member_bg_gradient)
                request.into(ticketAreaTopBackgroundImg)

                ticketResultDescription.setTextColor(ResourcesCompat.getColor(view.resources,R.color.bricks_2e333e,null))
                ticketResultContent.setTextColor(ResourcesCompat.getColor(view.resources,R.color.bricks_2e333e,null))

                val resId1 = if (isPioneerOpen())R.drawable.ticket_area_card_btn_members_bg_pioneer
                        else R.drawable.ticket_area_card_btn_members_bg
                ticketBtn.setBackground(ResourcesCompat.getDrawable(view.resources,resId1,null))

            }
            // Flag 10 is the only V1 case with light text, a white title and color_C1BFD4 content,
            // shown on the diamond gradient placeholder.
            10 -> {//黑钻用户
                val request = ImageLoader2.with(view.context)
                    .load(mTicketAreaBean.backgroundImgUrl)
                    .placeholder(R.drawable.bricks_default_ticket_area_diamond_bg_gradient)
                request.into(ticketAreaTopBackgroundImg)
                //设置文字颜色
                ticketResultDescription.setTextColor(ResourcesCompat.getColor(view.resources, R.color.white, null))
                ticketResultContent.setTextColor(ResourcesCompat.getColor(view.resources, R.color.color_C1BFD4, null))
                //设置按钮样式
                var resId = if (isPioneerOpen()) R.drawable.ticket_area_card_btn_black_diamond_bg_pioneer
                        else R.drawable.ticket_area_card_btn_black_diamond_bg
                ticketBtn.setBackground(ResourcesCompat.getDrawable(view.resources, resId, null))
            }
            else -> {//普通非会员用户,非官方存在的用户类型
                // Any other flag, including unknown values, gets the same placeholder and text
                // colors as flag 1 and differs only in the non-member button drawable.
                val request = ImageLoader2.with(view.context).load(mTicketAreaBean.backgroundImgUrl)
                    .placeholder(R.drawable.bricks_default_ticket_area_member_bg_gradient)
                request.into(ticketAreaTopBackgroundImg)

                ticketResultDescription.setTextColor(ResourcesCompat.getColor(view.resources,R.color.bricks_2e333e,null))
                ticketResultContent.setTextColor(ResourcesCompat.getColor(view.resources,R.color.bricks_2e333e,null))

                val resId = if (isPioneerOpen()) R.drawable.ticket_area_card_btn_non_members_bg_pioneer
                    else R.drawable.ticket_area_card_btn_non_members_bg
                ticketBtn.setBackground(ResourcesCompat.getDrawable(view.resources,resId,null))
            }
        }
    }

    //支付结果的用户卡样式UV2
    @SuppressLint("ResourceType")
    private fun renderMemberIdentityStyleV2(identity: PfMemberIdentity) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, identity))
            return
        }
        // These three values start at the non-member defaults and each tier branch overrides them.
        // buttonBgDrawable may still be null afterwards if the resolver returns null.
        var buttonBgDrawable: Drawable? = null
        var defaultBgDrawableId = R.drawable.user_level_normal_pay_result_v2
        var baseColorId = R.color.bricks_2e333e
        // Flags are compared as strings, so a tier matches whenever the text of memberFlag equals
        // the text of MemberFlag.value, whatever their types.
        if (identity.memberFlag.toString() == MemberFlag.SILVER.value.toString()) { //白银
            buttonBgDrawable = ColorResolver.instance.getDrawable(R.drawable.ticket_area_card_btn_silver_pay_result_v2)
            defaultBgDrawableId = R.drawable.user_level_silver_pay_result_v2
            baseColorId = R.color.bricks_2e333e
        } else if (identity.memberFlag.toString() == MemberFlag.GOLD.value.toString()) { //黄金
            buttonBgDrawable = ColorResolver.instance.getDrawable(R.drawable.ticket_area_card_btn_gold_pay_result_v2)
            defaultBgDrawableId = R.drawable.user_level_gold_pay_result_v2
            baseColorId = R.color.bricks_2e333e
        } else if (identity.memberFlag.toString() == MemberFlag.PLATINUM.value.toString()) { //铂金
            buttonBgDrawable = ColorResolver.instance.getDrawable(R.drawable.ticket_area_card_btn_platinum_pay_result_v2)
            defaultBgDrawableId = R.drawable.user_level_platinum_pay_result_v2
            baseColorId = R.color.bricks_2e333e
        } else if (identity.memberFlag.toString() == MemberFlag.BLACK.value.toString()) { //黑钻
            buttonBgDrawable = ColorResolver.instance.getDrawable(R.drawable.ticket_area_card_btn_black_diamond_pay_result_v2)
            defaultBgDrawableId = R.drawable.user_level_black_diamond_pay_result_v2
            // Only the black and star tiers switch to white text; every other tier keeps
            // bricks_2e333e.
            baseColorId = R.color.white
        } else if(identity.memberFlag.toString() == MemberFlag.STAR.value.toString()){ //光钻
            buttonBgDrawable = ColorResolver.instance.getDrawable(R.drawable.ticket_area_card_btn_star_diamond_pay_result_v2)
            defaultBgDrawableId = R.drawable.user_level_star_diamond_pay_result_v2
            baseColorId = R.color.white

            // The star tier first takes its plain drawable, then tries a bitmap variant cropped to
            // 9 dp corners. A non-bitmap drawable, a null crop or any exception leaves the plain
            // drawable in place.
            try {
                // 位图背景裁成圆角后替换按钮背景
                val background = ColorResolver.instance.getDrawable(R.drawable.ticket_area_card_btn_star_diamond_pay_result_png_v2)
                if (background is BitmapDrawable) {
                    val bitmap = BitmapCropper.INSTANCE.crop(
                        b.a(), background.bitmap,
                        MoImageViewState.RoundingParams.fromCornersRadius(DisplayHelper.instance.dpToPx(9f))
                    )
                    if (bitmap != null) {
                        buttonBgDrawable = BitmapDrawable(bitmap)
                    }
                }
            } catch (e: Exception) {
            }
        } else { //非会员
            buttonBgDrawable = ColorResolver.instance.getDrawable(R.drawable.ticket_area_card_btn_normal_pay_result_v2)
            defaultBgDrawableId = R.drawable.user_level_normal_pay_result_v2
            baseColorId = R.color.bricks_2e333e
        }
        // 加载运营位用户等级背景
        val request = ImageLoader2.with(view.context).load(mTicketAreaBean.backgroundImgUrl)
            .placeholder(defaultBgDrawableId)
        request.into(ticketAreaTopBackgroundImg)

        // Title and content share one color in V2, unlike the V1 flag 10 case, where they differ.
        ticketResultDescription.setTextColor(ColorResolver.instance.getColor(baseColorId))
        ticketResultContent.setTextColor(ColorResolver.instance.getColor(baseColorId))
        // 处理按钮
        if (buttonBgDrawable == null) {
            buttonBgDrawable = ColorResolver.instance.getDrawable(R.drawable.ticket_area_card_btn_normal_pay_result_v2)
        }
        ticketBtn.background = buttonBgDrawable
    }


    /**
     * Created once per instance, so removeCallbacks in fillTicketData can match the same object it
     * posted earlier.
     */
    private val payStatusAnimationRunnable: Runnable = Runnable { payStatusAnimationRunnable(this) }

    /**
     * Shared by all instances, so the single hook below applies to every TicketAreaView.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Cancels a running play before playAnimation, so a repeated post restarts the animation
         * instead of overlapping the current run.
         */
        fun payStatusAnimationRunnable(__ticketAreaView: TicketAreaView) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(__ticketAreaView))
                return
            }
            if (__ticketAreaView.ticketSuccessLottieView.isAnimating()) {
                __ticketAreaView.ticketSuccessLottieView.cancelAnimation()
            }
            __ticketAreaView.ticketSuccessLottieView.playAnimation()
        }

        /**
         * Tap handler. It sends the click event first and then navigates with nativeUrl;
         * navigation can finish the hosting Activity, so the event has to go out before it.
         */
        fun btnClick(
            __ticketAreaView: TicketAreaView,
            pcButton: TicketAreaBean.PaymentResultButtonDTO,
            it: View?
        ) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "11")) {
                surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(__ticketAreaView, pcButton, it))
                return
            }
            __ticketAreaView.onReportJumpToOrderDetailClickEvent()
            //跳转到订单详情页
            __ticketAreaView.jumpToOrderDetailPage(pcButton.nativeUrl)
        }
    }


}
