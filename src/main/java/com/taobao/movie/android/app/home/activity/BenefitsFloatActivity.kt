/*
 * Shows a benefit popup: onCreate reads a BenefitsFloatBean from the launching intent, and
 * bindData shows its picture plus, for equityType "3" only, a bottom button whose label follows
 * the received flag. A tap on the image opens jumpUrl for type "1", or for type "2" fetches
 * exchange detail and shows VIPCouponExchangeDialog. The type "3" button either opens jumpUrl or
 * runs a lottery draw that sets received to "1" and relabels the button. The dialog reports back
 * through onExchangeSuccess and onExchangeFailed, which both fetch the detail again, and its
 * dismissal finishes the activity with no animation. Each method first asks InstrumentAPI.support
 * about its own id; when supported, it hands its arguments to surgeonFlag and skips its own body.
 */
package com.taobao.movie.android.app.home.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.moimage.MoImageViewState
import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.popup.util.BenefitsFloatHelper
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog
import com.taobao.movie.android.app.oscar.ui.homepage.v2.VIPExchangeDetailViewModel
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.common.minuscampaign.PopupBaseActivity
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.order.model.OrderShowProfitDetailVO
import com.taobao.movie.android.integration.profile.model.BenefitsFloatBean
import unnamed.ClickCatFactory
import unnamed.DisplayUtil
import unnamed.PopupCleanup
import unnamed.ResourceHelper
import unnamed.ShapeBuilder
import unnamed.ToastUtil
import unnamed.runAfterLoginActivity

/**
 * 会员权益浮层页面，展示权益图片并提供领取/使用入口
 */
class BenefitsFloatActivity : PopupBaseActivity(), PopupWindow.OnDismissListener,
    VIPCouponExchangeDialog.IExchangeResult {
    /**
     * Set from the "BENEFIT_FLOAT" extra in onCreate before bindData runs; doLotteryDraw later
     * changes its received field in place, so later clicks and tracking see the new value.
     */
    private lateinit var benefitsBean: BenefitsFloatBean

    private lateinit var imgContainer: MoImageView

    private lateinit var bottomBtnBlock: View
    private lateinit var bottomBtn: TextView

    private lateinit var root: View
    private lateinit var closeBtn: View
    private lateinit var scrollView: ScrollView

    /**
     * Nullable, so each call through it uses ?. and is skipped when it is absent.
     */
    private var benefitDetailViewModel: VIPExchangeDetailViewModel? = null

    /**
     * Used for the lottery draw and also passed into the exchange dialog, so both use the same
     * instance.
     */
    private var exchangeBtnViewModel: LotteryDrawViewModel? = null

    /**
     * Kept so showBenefitDetailDialog can refresh a dialog that is already showing instead of
     * opening a second one.
     */
    private var exchangeDialog: VIPCouponExchangeDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // When id "1" is supported, the call is handed over and returns before super.onCreate and
        // before any view is set up.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, savedInstanceState))
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_benefit_float_view)
        // The cast throws if the extra is missing or holds another type.
        benefitsBean = intent.getSerializableExtra("BENEFIT_FLOAT") as BenefitsFloatBean
        setUTPageName("Page_MVHomePage")
        setUTPageEnable(true)
        startExpoTrack(this)
        benefitDetailViewModel = ViewModelExt.obtainViewModel(this, VIPExchangeDetailViewModel::class.java)
        exchangeBtnViewModel = ViewModelExt.obtainViewModel(this, LotteryDrawViewModel::class.java)
        // Each !! throws if the layout has no view with that id.
        imgContainer = findViewById(R.id.benefit_moimageview)!!
        bottomBtnBlock = findViewById(R.id.benefit_float_bottom_btn_block)!!
        bottomBtn = findViewById(R.id.benefit_float_bottom_btn)!!
        root = findViewById(R.id.benefit_root)!!
        closeBtn = findViewById(R.id.benefit_close)!!
        scrollView = findViewById(R.id.benefit_scroll)!!
        closeBtn.setOnClickListener(clickClose)
        // Tapping the dimmed root also closes; taps on child views that have their own listeners
        // don't reach it.
        root.setOnClickListener(clickClose)
        // Must run after the views above are found, because it reads and sets them.
        bindData()

        ShapeBuilder.create()
            .solidColor(ResourceHelper.getColor(R.color.transparent_black_022))
            .cornerRadius(DisplayUtil.dp2px(9f))
            .into(closeBtn)
        val layoutParams = scrollView.layoutParams as ConstraintLayout.LayoutParams
        // Caps the scroll area at 80% of screen height; for example, a 2000 px screen gives a 1600
        // px max.
        layoutParams.matchConstraintMaxHeight = (DisplayUtil.getScreenHeight() * 0.8).toInt()
        scrollView.setLayoutParams(layoutParams)

        // Without a valid popup, exposure goes straight to DogCat; otherwise it goes through the
        // base class's popup tracking.
        if (!isPopupVailid) {
            //UT
            DogCat.exposure(imgContainer)
                .setControlName("VipFloatingLayerExpose").setSpm("vipfloatinglayer.ditem")
                .arg("equityType", benefitsBean.equityType)
                .arg("received", benefitsBean.received).send()
        } else {
            itemPopupUt(imgContainer, null)
        }
    }

    /**
     * Shared by the close button and the root, and finishes with the slide-out animation.
     */
    private val clickClose = View.OnClickListener {
        finish(true)
    }

    private fun bindData() {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this))
            return
        }
        //第三种equityType=3 才显示底下的按钮
        val isVipPriceBenefits = isVipPriceBenefits()
        // Only equityType "3" gets the bottom button.
        if (isVipPriceBenefits) {
            bottomBtnBlock.visibility = View.VISIBLE
            bottomBtn.setOnClickListener {
                // Only the string "1" counts as claimed; null or any other value takes the claim
                // path.
                if (benefitsBean.received == "1") {
                    //去使用
                    //可以使用专有权益类型
                    MovieNavigator.openUrl(this, benefitsBean.jumpUrl)
                    confirmUT(true)
                } else {
                    //去领取，调用抽奖逻辑
                    //领完奖后renderBottomBtn 重新渲染
                    doLotteryDraw(benefitsBean.lotteryMixId)
                    confirmUT(false)
                }
            }
            // Sets the label now; a successful draw calls it again after received becomes "1".
            renderBottomBtn()
        } else {
            bottomBtnBlock.visibility = View.GONE
            // Clears the listener as well as hiding the button, so the hidden button does nothing.
            bottomBtn.setOnClickListener(null)
        }

        // With a null picture the image stays empty, but the click listener below is still
        // attached.
        if (benefitsBean.picture != null) {
            val roundingParams = MoImageViewState.RoundingParams()
            val elementRadius = DisplayUtil.dp2px(15f).toFloat()
            // The first two corners get 15 dp and the last two 0, so only one edge of the image is
            // rounded.
            roundingParams.setCornersRadii(elementRadius, elementRadius, DisplayUtil.dp2px(0f).toFloat(), DisplayUtil.dp2px(0f).toFloat())
            imgContainer.setRadiusClipModel(true)
            imgContainer.setRoundingParams(roundingParams)
            imgContainer.setUrl(benefitsBean.picture)
        }
        imgContainer.setOnClickListener {
            // Types other than "2", and type "1" with an empty jumpUrl, ignore the tap.
            if (benefitsBean.equityType == "2") {
                requestBenefitDetail(benefitsBean)
                confirmUT(false)
            } else if (benefitsBean.equityType == "1" && !benefitsBean.jumpUrl.isNullOrEmpty()) {
                MovieNavigator.openUrl(this, benefitsBean.jumpUrl)
                confirmUT(true)
            }
        }
    }

    /**
     * 执行领取
     * @param mixId 领取时的Id
     */
    private fun doLotteryDraw(mixId: String?) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this, mixId))
            return
        }
        // The block runs only once a login is in place.
        runAfterLoginActivity {
            showProgressDialog("")
            // A null mixId is sent as an empty string.
            exchangeBtnViewModel?.doLottery(mixId.orEmpty(), null, {
                dismissProgressDialog()
                // Changes the shared bean, so renderBottomBtn and the next button tap both treat
                // the benefit as claimed.
                benefitsBean.received = "1"
                renderBottomBtn()
                ToastUtil.show(
                    0,
                    "领取成功，快去使用吧～",
                    false
                )
            }, { _, _ ->
                dismissProgressDialog()
                ToastUtil.show(0, "领取失败，请稍后前往会员中心领取～", false)
                // A failed draw closes the page with the animation instead of leaving the claim
                // button in place.
                finish(true)
            })
        }
    }

    private fun isVipPriceBenefits(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this)) as Boolean
        }
        return benefitsBean.equityType == "3"
    }

    /**
     * 初始化渲染底部按钮文案信息
     */
    private fun renderBottomBtn() {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this))
            return
        }
        // Uses the same "1" test as the click handler, so the label and the action always match.
        if (benefitsBean.received == "1") {
            bottomBtn.setText("去使用")
        } else {
            bottomBtn.setText("立即领取")
        }
    }

    fun finish(isAnim: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag!!.`surgeon$dispatch`("10", arrayOf(this, isAnim))
            return
        }
        // The exit animation is set right after finish; the enter animation is 0 in both cases.
        super.finish()
        if (isAnim) {
            overridePendingTransition(0, R.anim.slide_out_to_bottom_tpp)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (InstrumentAPI.support(surgeonFlag, "11")) {
            surgeonFlag!!.`surgeon$dispatch`("11", arrayOf(this, newConfig))
            return
        }
        super.onConfigurationChanged(newConfig)
        // Rebinds after a configuration change to reapply visibility, listeners and image rounding
        // to the existing views.
        bindData()
    }

    /**
     * 执行权益详情接口
     */
    private fun requestBenefitDetail(equityItemVO: BenefitsFloatBean) {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this, equityItemVO))
            return
        }
        val equityItemId: Long
        try {
            // toLong throws on text that isn't a number; for example, "123" gives 123, but "abc"
            // is caught and the method returns before any progress dialog is shown.
            equityItemId = equityItemVO.equityId.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        showProgressDialog("")
        // Both callbacks dismiss the progress dialog shown just above, so it never stays on
        // screen.
        benefitDetailViewModel?.vipExchangeDetail(
            equityItemId,
            null,
            { profitDetail ->
                dismissProgressDialog()
                if (profitDetail != null) {
                    showBenefitDetailDialog(profitDetail)
                    // The float is hidden only when detail arrives; a null result leaves it
                    // visible.
                    root.visibility = View.GONE
                }
            },
            {
                dismissProgressDialog()
            })
    }

    /**
     * 显示兑换或者使用弹框的弹出
     */
    private fun showBenefitDetailDialog(detail: OrderShowProfitDetailVO) {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf(this, detail))
            return
        }
        var needCreate = true
        // A dialog that is still showing just gets the new detail; this is how the re-fetch after
        // an exchange reaches it.
        if (exchangeDialog?.isShowing == true) {
            needCreate = false
            exchangeDialog?.setProfitDetail(detail)
        }

        if (needCreate) {
            // Uses a fixed title when the detail carries none.
            exchangeDialog = VIPCouponExchangeDialog(
                this,
                VIPCouponExchangeDialog.WindowType.MainBogo,
                exchangeBtnViewModel,
                detail.profitActionSheetTitle ?: "星辰VIP专享权益",
                detail,
                this
            ).also {
                it.setIExchangeResult(this)
                it.show()
            }
        }
    }

    /**
     * Closing the dialog also closes this page, with no animation.
     */
    override fun onDismiss() {
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag!!.`surgeon$dispatch`("12", arrayOf(this))
            return
        }
        finish(false)
    }

    override fun onExchangeSuccess() {
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag!!.`surgeon$dispatch`("13", arrayOf(this))
            return
        }
        // Fetches the detail again so the open dialog shows the new state.
        requestBenefitDetail(benefitsBean)
    }

    override fun onExchangeFailed() {
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            surgeonFlag!!.`surgeon$dispatch`("14", arrayOf(this))
            return
        }
        // Also fetches again after a failure, so the dialog reflects what the server reports.
        requestBenefitDetail(benefitsBean)
    }

    private fun confirmUT(bottomBtn: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, bottomBtn))
            return
        }

        // The bottomBtn flag is used only on the popup tracking path; the DogCat click ignores it.
        if (!isPopupVailid) {
            //UT
            ClickCatFactory.create(DogCat, "VipFloatingLayerClick", "vipfloatinglayer.ditem")
                .arg("equityType", benefitsBean.equityType)
                .arg("received", benefitsBean.received).send()
        } else {
            // Adds the received argument only when it is not null or empty; otherwise it passes
            // null.
            if (!benefitsBean.received.isNullOrEmpty()) {
                confirmBtnUt(hashMapOf("received" to benefitsBean.received), bottomBtn)
            } else {
                confirmBtnUt(null, bottomBtn)
            }
        }
    }

    override fun onDestroy() {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(this))
            return
        }
        super.onDestroy()
        // Runs after super.onDestroy: it clears the popups and then reports to BenefitsFloatHelper
        // with true.
        PopupCleanup.clear()
        BenefitsFloatHelper.instance.popupNotify(true)
    }

    companion object {
        /**
         * Static and shared by all instances; every method passes it to InstrumentAPI.support
         * before doing its own work.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
