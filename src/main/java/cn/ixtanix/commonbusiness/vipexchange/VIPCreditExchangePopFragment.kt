/*
 * Shows a member benefit's points-exchange offer as a bottom sheet, built from a
 * MemberBenefitDetailVO that newInstance puts in the arguments and onCreate reads back.
 * onCreateView creates a MessageBus and a VIPCreditExchangePresenter, points the presenter back at
 * this view, and then initView binds the widgets and calls setupView to fill them from the data. A
 * tap on the exchange button goes one of three ways: to the beneficiary-selection web page, to a
 * URL, or to a confirmation dialog whose confirm button calls requestExchange. The reminder row
 * subscribes to or cancels a reminder through the presenter, and asks for notification permission
 * first when it is missing. The presenter answers through the View callbacks, which stop loading,
 * show a toast, close through closeListener and report to exchangeListener. The audience data in
 * PrivilegeAudienceCache drives needSetAudienceFirst, selectConsumerUrl and feature, which the
 * exchange path reads later.
 */
package cn.ixtanix.commonbusiness.vipexchange

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.common.member.MemberFlag
import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponCreditsBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CreditsReminderBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.MemberBenefitDetailVO
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.SeniorVipAdditionalView
import cn.ixtanix.commonbusiness.view.PrivilegedAudienceReminderView
import cn.ixtanix.liveview.LiveViewVisibilityHelper
import cn.ixtanix.uikit.iconfont.DMIconFontTextView

import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog
import com.alibaba.pictures.bricks.view.BricksThemeDialog
import com.alibaba.pictures.bricks.view.VipPromotionTagView
import com.alibaba.pictures.cornerstone.protocol.IDialogCallback
import com.alibaba.pictures.cornerstone.protocol.IPictureDialog
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.pictures.picturesbiz.NavUri
import com.alibaba.pictures.picturesbiz.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.galvemex.android.h5container.utils.DisplayUtil

import java.text.DecimalFormat

import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.CallbackDelegate
import unnamed.MessageBus
import unnamed.NavigatorProxy
import unnamed.PermissionBuilder
import unnamed.PermissionChecker2
import unnamed.PermissionGroups
import unnamed.PermissionRequest2
import unnamed.PrivilegeAudienceCache
import unnamed.RegionInfoProxy

/**
 * Acts as a bottom sheet, as the view side of the exchange presenter, and as an IPictureDialog
 * whose callback methods are handed to a CallbackDelegate.
 */
class VIPCreditExchangePopFragment : BottomSheetDialogFragment(), VIPCreditExchangeContract.View, IPictureDialog {
    /**
     * Inflated only on the first onCreateView and reused on later calls, so every findViewById in
     * initView reads this same tree.
     */
    lateinit var rootView: View
    /**
     * Null when the arguments are missing or hold another type; every read is null-safe, so the
     * views then fall back to null text or the default texts.
     */
    private var data: MemberBenefitDetailVO? = null
    private var titleTv: TextView? = null
    private var closeBtn: View? = null
    private var creditView: TextView? = null
    private var creditStockView: TextView? = null
    private var creditTotalView: TextView? = null
    private var creditExchangeTv: TextView? = null
    private var creditExchangeWithReminderTv: TextView? = null
    private var recycleView: RecyclerView? = null
    private var creditExchangeView: View? = null
    private var creditExchangeWithReminderView: View? = null
    private var adapter: VIPCreditExchangeAdapter? = null
    private var vipContainer: LinearLayout? = null
    private var seniorVipContainer: ConstraintLayout? = null
    private var seniorCreditView: TextView? = null//高级会员积分数量
    private var seniorBaseCreditView: TextView? = null//高级会员积分数量基础
    private var seniorCreditStockView: TextView? = null //高级会员积分库存
    private var seniorCreditStockTopView: TextView? = null //高级会员积分库存
    private var creditExchangeExtView: TextView? = null
    private var creditExchangeExtWithReminderView: TextView? = null
    private var creditExchangeReminderIcon: DMIconFontTextView? = null
    private var creditExchangeReminderSubmit: TextView? = null
    private var creditExchangeReminderCancelSubmit: TextView? = null
    private var creditExchangeWithReminder: View? = null

    private var audienceReminder: PrivilegedAudienceReminderView? = null
    private var viewBottomUp: View? = null
    /**
     * Set by getAudienceFromLocal from priorityPurchaseInfo; when it is non-empty and
     * needSetAudienceFirst is true, the exchange button opens this page instead of exchanging.
     */
    var selectConsumerUrl: String? = null
    /**
     * JSON text such as {"identityHashs":"a,b"} built in getAudienceFromLocal and passed to
     * requestExchange; it stays null if no audience with a hash list was ever loaded.
     */
    private var feature: String? = null
    /**
     * True when the cache has no audience for the privilegeId; executeExchange checks it first.
     */
    var needSetAudienceFirst: Boolean = false

    /**
     * 更新本地权益领取状态（兑换成功后调用）
     */
    private fun updateAudienceState() {
        // Runs after a successful exchange; nothing changes when there is no privilegeId or no
        // cached entry for it.
        val cell = data?.priorityPurchaseInfo
        if (cell?.privilegeId != null) {
            val model = PrivilegeAudienceCache.getAudience(cell.privilegeId!!)
            if (model != null) {
                // The entry is changed and then written back under the same privilegeId, so later
                // reads of the cache see the new state.
                model.state = 2
                PrivilegeAudienceCache.saveAudience(cell.privilegeId!!, model)
            }
        }
    }

    /**
     * A new bus is made on each onCreateView and cleared in onDestroyView.
     */
    var mDMMessage: MessageBus? = null

    /**
     * Rebuilt on each onCreateView with the current activity as its context.
     */
    var mPresenter: VIPCreditExchangePresenter? = null

    val layoutResource: Int
        get() = R.layout.fragment_vip_creadit_exchange_pop_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the custom bottom-sheet
        // style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, com.alibaba.pictures.R.style.custom_bottom_sheet)
        // The safe cast leaves data null instead of throwing when the argument has another type.
        data = arguments?.getSerializable("data") as? MemberBenefitDetailVO
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because rootView is kept, initView still runs again on re-creation and re-binds every
        // view, listener and adapter.
        if (!::rootView.isInitialized) {
            rootView = inflater.inflate(layoutResource, container, false)
        }
        mDMMessage = MessageBus()
        mPresenter = VIPCreditExchangePresenter().apply {
            mContext = activity
        }
        mPresenter!!.setMessageCenter(mDMMessage)
        // Sets the presenter's mView; without it the presenter's results would not reach
        // exchangeSuccess or reminderSuccess here.
        initPresenter()
        initView()
        return rootView
    }

    fun initPresenter() {
        mPresenter?.apply {
            mView = this@VIPCreditExchangePopFragment
        }
    }

    /**
     * Finds every widget, sets up the list with its adapter and spacing, fills the views in
     * setupView, and only then hands the data to the adapter.
     */
    fun initView() {
        titleTv = rootView.findViewById(R.id.layer_title)
        closeBtn = rootView.findViewById(R.id.layer_close)
        vipContainer = rootView.findViewById(R.id.ll_integral)
        seniorVipContainer = rootView.findViewById(R.id.ll_senior_vip_integral)
        creditView = rootView.findViewById(R.id.tv_integral_number)
        audienceReminder = rootView.findViewById(R.id.audience_reminder)
        viewBottomUp = rootView.findViewById(R.id.view_bottom_up)
        seniorCreditView = rootView.findViewById(R.id.tv_senior_vip_integral_number)
        seniorBaseCreditView = rootView.findViewById(R.id.tv_senior_vip_integral_base)
        creditStockView = rootView.findViewById(R.id.tv_stock)
        seniorCreditStockView = rootView.findViewById(R.id.senior_tv_stock)
        seniorCreditStockTopView = rootView.findViewById(R.id.senior_tv_stock_top)
        creditTotalView = rootView.findViewById(R.id.tv_use_integral)
        creditExchangeTv = rootView.findViewById(R.id.btn_exchange)
        creditExchangeWithReminderTv = rootView.findViewById(R.id.btn_exchange_with_reminder)
        creditExchangeView = rootView.findViewById(R.id.cl_exchange)
        creditExchangeWithReminderView = rootView.findViewById(R.id.cl_exchange_with_reminder)
        creditExchangeExtView = rootView.findViewById(R.id.btn_exchange_ext)
        creditExchangeExtWithReminderView = rootView.findViewById(R.id.btn_exchange_ext_with_reminder)
        creditExchangeWithReminder = rootView.findViewById(R.id.ll_exchange_reminder)
        creditExchangeReminderSubmit = rootView.findViewById(R.id.btn_exchange_reminder_submit)
        creditExchangeReminderCancelSubmit = rootView.findViewById(R.id.btn_exchange_reminder_cancel_submit)
        creditExchangeReminderIcon = rootView.findViewById(R.id.iv_exchange_reminder_icon)
        recycleView = rootView.findViewById(R.id.recyclerview)
        recycleView?.layoutManager = LinearLayoutManager(activity)
        adapter = VIPCreditExchangeAdapter()
        recycleView?.adapter = adapter
        recycleView?.addItemDecoration(ItemDecoration())
        setupView()
        adapter?.updateBenefitDetail(data)
    }

    class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildLayoutPosition(view)
            // Needs the layout manager, which initView sets before adding this decoration.
            val itemCount = parent.layoutManager!!.itemCount
            if (position == itemCount - 1) {
                // Indexed assignment calls Rect.set(left, top, right, bottom): only the last item
                // gets a bottom gap of 9dp, and every other item keeps zero offsets.
                outRect[0, 0, 0] = DisplayUtil.dip2px(9.0f)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the bus's registrations with the view; the next onCreateView makes a new bus.
        mDMMessage?.clear2()
    }

    override fun onResume() {
        super.onResume()
        //刷新受益人信息
        try {
            // executeExchange sets this flag before leaving for the selection page, so on return
            // the audience is read again from the cache and the flag is reset; any exception is
            // only printed so resume goes on.
            if (audienceReminder != null && audienceReminder!!.isShouldRefreshReminderView) {
                getAudienceFromLocal()
                audienceReminder!!.shouldRefreshReminderView = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The blank_black view is hidden only when the fragment is shown as a dialog; when it is
        // embedded as a plain fragment, that view stays visible.
        if (showsDialog) {
            view.findViewById<View>(R.id.blank_black).visibility = View.GONE
        }
    }

    /**
     * 设置view
     */
    private fun setupView() {
        // Reminder-capable offers use the button layout with a reminder row and report its
        // exposure with status "0" when the reminder is on and "1" otherwise; other offers use the
        // plain button.
        if (data?.isProfitSubscription() == true) {
            creditExchangeWithReminderView?.visibility = View.VISIBLE
            creditExchangeView?.visibility = View.GONE
            creditExchangeWithReminder?.let {
                val open = if (data?.isOpenReminder() == true) "0" else "1"
                utCallback?.onReminderExposureExchangeView(it, open)
            }
        } else {
            creditExchangeWithReminderView?.visibility = View.GONE
            creditExchangeView?.visibility = View.VISIBLE
            // Only dims the button when it is not clickable; the click listener set below is
            // attached in both cases.
            creditExchangeView?.alpha = if (data?.buttonIsClickable() == true) 1f else 0.5f
        }
        titleTv?.text = data?.layerTitle
        // When priorityPurchaseInfo is null neither branch runs, and the reminder views keep their
        // layout visibility.
        data?.priorityPurchaseInfo?.let {
            if (it.needRealName == true) {
                audienceReminder?.visibility = View.VISIBLE
                viewBottomUp?.setVisibility(View.VISIBLE)
                getAudienceFromLocal()
            } else {
                audienceReminder?.setVisibility(View.GONE)
                viewBottomUp?.setVisibility(View.GONE)
            }
        }
        closeBtn?.setOnClickListener(closeListener)
        // A null score shows as the text "null", because toString on a null Kotlin value gives
        // that string.
        creditView?.text = data?.score.toString()
        creditStockView?.run {
            text = formatStock(data?.poolRemainingCount)
            // formatStock returns an empty string when no stock should be shown, and that empty
            // text is what hides the view.
            visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        }
        if (data?.isSeniorVip() == true) {
            //高级会员积分展示逻辑
            seniorVipContainer?.visibility = View.VISIBLE
            vipContainer?.visibility = View.GONE
            //积分数
            seniorCreditView?.text = data?.score.toString()
            // The base score appears as "N积分" with a strikethrough; when baseScore is null the
            // view keeps its layout text.
            data?.baseScore?.run {
                //积分基础数
                seniorBaseCreditView?.text = "${this}积分"
                seniorBaseCreditView?.run {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            //折扣
            val discount = data?.scoreDiscount
            // For example, a discount of 8 gives "积分8折".
            val discountTxt = "积分${discount}折"
            //有折扣时展示折扣标签，库存显示在 seniorCreditStockView；没折扣时库存显示在 seniorCreditStockTopView
            val tagView: VipPromotionTagView = rootView.findViewById(R.id.tag)
            var stockTxtView = seniorCreditStockView
            // Both stock views are hidden first, so only the one chosen below can become visible.
            seniorCreditStockView?.setVisibility(View.GONE)
            seniorCreditStockTopView?.setVisibility(View.GONE)
            // A null or zero discount hides the tag and moves the stock to the top view; any other
            // value shows the tag with the member short tag and puts the stock in the lower view.
            if (discount == null || discount == 0) {
                tagView.visibility = View.GONE
                stockTxtView = seniorCreditStockTopView
            } else {
                tagView.setData(MemberFlag.shortTag(data?.memberLevel), discountTxt)
                tagView.visibility = View.VISIBLE
            }
            stockTxtView?.text = formatStock(data?.poolRemainingCount)
            stockTxtView?.run {
                visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            }
        } else {
            //高级会员的积分展示逻辑不一样
            vipContainer?.visibility = View.VISIBLE
            seniorVipContainer?.visibility = View.GONE
            creditView?.text = data?.score.toString()
            creditStockView?.run {
                text = formatStock(data?.poolRemainingCount)
                visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            }
        }

        // Null data leaves the text null; otherwise it reads as "你有N积分".
        creditTotalView?.text = data?.let { "你有${it.userScore}积分" }
        creditExchangeTv?.text = data?.layerButtonText ?: "暂不可兑"
        creditExchangeWithReminderTv?.text = data?.layerButtonText ?: "暂不可兑"
        // The exchange start time appears under both button variants only when buttonStatus is
        // "10" and the time is non-empty.
        if (data?.buttonStatus == "10" && !data?.exchangeStartTime.isNullOrEmpty()) {
            creditExchangeExtView?.text = data?.exchangeStartTime
            creditExchangeExtWithReminderView?.text = data?.exchangeStartTime
            creditExchangeExtView?.visibility = View.VISIBLE
            creditExchangeExtWithReminderView?.visibility = View.VISIBLE
        } else {
            creditExchangeExtView?.visibility = View.GONE
            creditExchangeExtWithReminderView?.visibility = View.GONE
        }
        // "!= false" is true both when the reminder is on and when data is null, so in both cases
        // only the cancel text shows; the icon and subscribe text show only when isOpenReminder()
        // returns false.
        if (data?.isOpenReminder() != false) {
            creditExchangeReminderIcon?.visibility = View.GONE
            creditExchangeReminderSubmit?.visibility = View.GONE
            creditExchangeReminderCancelSubmit?.visibility = View.VISIBLE
        } else {
            creditExchangeReminderIcon?.visibility = View.VISIBLE
            creditExchangeReminderSubmit?.visibility = View.VISIBLE
            creditExchangeReminderCancelSubmit?.visibility = View.GONE
        }
        // Both texts get the same string, and the visibility set above decides which one the user
        // sees.
        creditExchangeReminderSubmit?.text = data?.obtainProfitSubscriptionText()
        creditExchangeReminderCancelSubmit?.text = data?.obtainProfitSubscriptionText()
        creditExchangeView?.setOnClickListener {
            executeExchange(it)
        }
        // The exposure is reported whenever this view exists, whichever button variant is visible.
        creditExchangeWithReminderView?.let {
            utCallback?.onExposureExchangeView(it)
        }
        creditExchangeWithReminderView?.setOnClickListener {
            executeExchange(it)
        }
        creditExchangeWithReminder?.setOnClickListener {
            onReminderClick()
        }
    }

    /**
     * Returns empty text for null or zero stock and for buttonStatus "7" or "9". Stock below 10000
     * gives "仅剩N份". Larger stock is divided by 10000 to one decimal, so 12345 gives 1.2345 and
     * then "仅剩1.2万份".
     */
    private fun formatStock(stock: Long?): String {
        return if (stock == null || stock == 0L || data?.buttonStatus == "7" || data?.buttonStatus == "9") "" else if (stock < 10000) {
            "仅剩${stock}份"
        } else {
            var stockDesc = ""
            try {
                // Float division is used so the decimal part survives; DecimalFormat rounds
                // half-even by default, so 15000 gives exactly "1.5".
                stockDesc = DecimalFormat("0.0").format(stock / 10000f)
                "仅剩${stockDesc}万份"
            } catch (e: Exception) {
                "仅剩${stock}份"
            }
        }
    }

    /**
     * exchange
     */
    private fun executeExchange(view: View) {
        // While the audience is unset and a selection URL exists, the click opens that page and no
        // exchange or tracking event is sent.
        if (needSetAudienceFirst && !selectConsumerUrl.isNullOrEmpty()) {
            // The flag tells onResume to reload the audience from the cache when the user comes
            // back.
            audienceReminder?.shouldRefreshReminderView = true
            val bundle = Bundle().apply {
                putString("url", selectConsumerUrl)
            }
            NavigatorProxy.handleUri(requireContext(), NavUri.fromHost("webview").build(), bundle)
        } else {
            // Tracking fires for every click that reaches here, including statuses that lead to no
            // action below.
            utCallback?.onClickExchangeView(view)
            // Status "99" opens buttonUrl through the session, and a null URL is parsed as an
            // empty string.
            if (data?.buttonStatus == "99") {
                AppEntry.getSession().handleUri(requireContext(), Uri.parse(data?.buttonUrl ?: ""))
            } else if (data?.buttonStatus == "6") {
                context?.let {
                    val mainColor = ContextCompat.getColor(it, R.color.color_vip_2)
                    val whiteColor = ContextCompat.getColor(it, R.color.white)
                    val scoreStr = "本次兑换将消耗${data?.score}积分\n（当前有${data?.userScore}积分）"
                    val spannableString = SpannableString(scoreStr)
                    // The color span covers only the score digits; for a score of 200, the span
                    // starts at 7, the length of "本次兑换将消耗", and ends at 10.
                    spannableString.setSpan(
                            ForegroundColorSpan(mainColor),
                            "本次兑换将消耗".length,
                            "本次兑换将消耗${data?.score}".length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    // The rule block exists only when exchangeRule is non-empty; its heading
                    // "使用规则" is black and sized 16dp, since the second AbsoluteSizeSpan argument
                    // marks the size as dip.
                    val ruleStr = if (data?.exchangeRule.isNullOrEmpty()) null else "使用规则\n${data?.exchangeRule}"
                    val ruleSpannableString = if (ruleStr.isNullOrEmpty()) null else SpannableString(ruleStr).apply {
                        setSpan(
                                ForegroundColorSpan(Color.parseColor("#000000")),
                                0,
                                "使用规则".length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                                AbsoluteSizeSpan(16, true),
                                0,
                                "使用规则".length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    // The discount view is added only for a positive scoreDiscount, together with
                    // the reductionScore and memberLevel.
                    val discountView = if (data?.scoreDiscount != null && data?.scoreDiscount!! > 0) {
                        SeniorVipAdditionalView(it).apply {
                            setData(data?.scoreDiscount!!, data?.reductionScore, data?.memberLevel)
                        }
                    } else {
                        null
                    }
                    val dialog = BricksThemeDialog(it)
                    dialog.setIcon(R.drawable.score_icon_v2).setSize(275, 83)
                            .apply {
                                discountView?.let {
                                    setCustomView(discountView)
                                }
                            }.setContentSize(275 , 55).setBackground(R.drawable.score_bg_v2).setGravity(Gravity.START)
                            .setTitle("确认兑换此特权吗")
                            .setMessage(spannableString)
                            .setCancelBackground(R.drawable.bg_vip_exchange_dialog_cancel_v2)
                            .setConfirmBackground(R.drawable.bg_vip_exchange_dialog_confirm_v2)
                            .apply {
                                ruleSpannableString?.let {
                                    setSubMessage(it)
                                }
                            }
                            .setPositiveButton("确认兑换", whiteColor) { onConfirmExchange() }
                            .setNegativeButton("取消", mainColor) { _, _ -> dialog.dismiss() }
                            .setCancelable(true, null)
                    // The dialog is shown only while the activity is neither finishing nor
                    // destroyed.
                    activity?.takeIf {
                        !it.isFinishing && !it.isDestroyed
                    }?.run {
                        dialog.show()
                    }

                }
            }
        }
    }

    private fun onReminderClick() {
        // Sends "0" when the tap will cancel an active reminder and "1" when it will subscribe.
        val status = if (data?.isOpenReminder() == true) "0" else "1"
        utCallback?.onReminderClickExchangeView(status)
        executeReminder()
    }

    /**
     * 申请通知权限
     */
    private fun executePermissions() {
        // Needs a host activity; without one, no dialog is shown.
        activity?.run {
            val dialog = PicturePermissionDialog(this)
            dialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_NOTIFICATION)
            dialog.setTipContent("需要开启消息通知才能为您发送活动开始提醒")
            dialog.setTitleText("通知权限使用说明")
            dialog.setCancelButton("不开启") { dialog, _ ->
                dialog.dismiss()
            }
            dialog.setConfirmButton("开启") { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The confirm button either opens this app's system details settings or starts a
                // runtime notification request.
                if (LiveViewVisibilityHelper.shouldOpenSettings()) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + AppEnvironment.getPackageName())
                    this@VIPCreditExchangePopFragment.startActivity(intent)
                } else {
                    val iPermissionRequest = PermissionRequest2(
                            PermissionGroups.NOTIFICATIONS,
                            "通知权限使用说明",
                            null,
                            "用于示例应用的消息通知")
                    val permissionBuilder = PermissionBuilder(AppEnvironment.getApplication(), iPermissionRequest)
                    // All the listener callbacks are empty, so a grant here does not call
                    // requestReminder; the user has to tap the reminder row again.
                    permissionBuilder.addPermissionListener(object : IPermissionListener {
                        override fun onPermissionGranted() {}
                        override fun onShowRationale(denyList: Array<String>) {}
                        override fun onPermissionDenied(deniedList: Array<String>) {}
                    }).request()
                }
            }
            // The user cannot dismiss the dialog by tapping outside it, only with its buttons; it
            // is shown only if the activity is not finishing.
            dialog.setDismissible(false)
            if (!isFinishing) {
                dialog.show()
            }
        }
    }

    /**
     * reminder
     */
    private fun executeReminder() {
        // Only an explicit false subscribes, and only after the notification permission check;
        // true or null data cancels. Null ids become the text "null" through toString.
        if (data?.isOpenReminder() == false) {
            if (!PermissionChecker2.hasPermissions(PermissionGroups.NOTIFICATIONS)) {
                executePermissions()
            } else {
                mPresenter?.requestReminder(data?.profitId.toString(), data?.memberLevel.toString(), RegionInfoProxy.instance.getCityCode())
            }
        } else {
            mPresenter?.requestCancelReminder(data?.profitId.toString(), RegionInfoProxy.instance.getCityCode())
        }
    }

    /**
     * exchange
     */
    private fun onConfirmExchange() {
        // Loading stays on until exchangeSuccess or exchangeFail stops it; feature is null unless
        // getAudienceFromLocal built it.
        showLoading("")
        mPresenter?.apply {
            requestExchange(data?.exchange4Dm, data?.spreadId, data?.asac, feature)
        }
    }

    /**
     * 获取优先购买权益受益人
     */
    private fun getAudienceFromLocal() {
        // Does nothing unless data, priorityPurchaseInfo and privilegeId are all present, so
        // feature, needSetAudienceFirst and selectConsumerUrl then keep their earlier values.
        data?.run {
            priorityPurchaseInfo?.run {
                privilegeId?.run {
                    this.let {
                        val audience = PrivilegeAudienceCache.getAudience(it)
                        // Writes vipitem_id into the same map object given to addCommonReportMap,
                        // so the caller's map changes too.
                        commonReportMap?.run {
                            data?.profitId?.let {
                                put("vipitem_id", it.toLong().toString())
                            }
                        }
                        audienceReminder?.setData(audience, data?.priorityPurchaseInfo?.selectConsumerUrl, commonReportMap, data?.memberVersion)
                        this@VIPCreditExchangePopFragment.selectConsumerUrl = data?.priorityPurchaseInfo?.selectConsumerUrl
                        // A missing audience makes the next exchange tap open the selection page.
                        needSetAudienceFirst = (audience == null)
                        // The hashes are joined with commas, so ["a","b"] becomes "a,b" and then
                        // {"identityHashs":"a,b"}; an empty list gives an empty string, and a null
                        // list leaves feature unchanged.
                        audience?.userHashList?.run {
                            val buffer = StringBuilder()
                            var index = 0
                            forEach {
                                val isLast = index == size - 1
                                buffer.append(it).apply {
                                    if (!isLast) {
                                        append(",")
                                    }
                                }
                                index++
                            }
                            val usersStr = buffer.toString()
                            val json = JsonObject().apply {
                                add("identityHashs", JsonPrimitive(usersStr))
                            }
                            feature = json.toString()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both are no-ops here.
     */
    override fun showErrorTips(msg: String?) {}
    override fun showEmptyView() {}
    /**
     * Shows the failure toast only; the listeners are not notified and the sheet stays open.
     */
    override fun reminderFail(msg: String) {
        ToastUtil.show(msg, 1)
    }

    /**
     * Uses the server's toast text, or a fallback when it is missing, then closes the sheet and
     * reports remindResult(true).
     */
    override fun reminderSuccess(bean: CreditsReminderBean) {
        bean.returnValue?.toast?.run {
            ToastUtil.show(this, 1)
        } ?: run {
            ToastUtil.show("啊哦出错了，请重新试试哦~", 1)
        }
        stopLoading()
        closeListener?.onClick(closeBtn)
        exchangeListener?.remindResult(true)
    }

    override fun exchangeFail(code: String?, msg: String?) {
        // The null check comes first, so requireActivity cannot throw here; if the activity is
        // gone or finishing, nothing happens.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        stopLoading()
        // A null or empty msg falls back to the default failure text.
        ToastUtil.show(msg.takeIf { !it.isNullOrEmpty() } ?: "啊哦，兑换失败了~", 1)
        closeListener?.onClick(closeBtn)
        exchangeListener?.exchangeResult(false)
    }

    override fun exchangeSuccess(bean: CouponCreditsBean) {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // The cache is updated before closing, so views that read PrivilegeAudienceCache
        // afterwards see the new state.
        updateAudienceState()
        stopLoading()
        ToastUtil.show("已兑换成功，去购票享优惠吧~", 1)
        closeListener?.onClick(closeBtn)
        exchangeListener?.exchangeResult(true)
    }

    /**
     * Only hosts that are PicturesBaseActivity show a loading dialog; for other hosts this and
     * stopLoading do nothing.
     */
    override fun showLoading(msg: String?) {
        (activity as? PicturesBaseActivity)?.let { it.showLoadingDialog(it, msg, false) }
    }

    override fun stopLoading() {
        (activity as? PicturesBaseActivity)?.let { it.hideLoadingDialog(it) }
    }

    /**
     * Set on closeBtn during setupView with its value at that moment, so it must be assigned
     * before the view is created; the result callbacks call it with closeBtn to close the sheet.
     */
    var closeListener: View.OnClickListener? = null

    /**
     * setupView reads it for the exposure events, so it has to be set before onCreateView for
     * those events to be sent.
     */
    var utCallback: UTCallback? = null

    /**
     * Keeps the caller's map by reference; getAudienceFromLocal later adds entries to it.
     */
    fun addCommonReportMap(commonReportMap: HashMap<String, String>?) {
        this.commonReportMap = commonReportMap
    }

    var commonReportMap: HashMap<String, String>? = null

    /**
     * Held only in this field and not in the arguments bundle.
     */
    var exchangeListener: IExchangeResult? = null

    companion object {
        /**
         * The data goes through the arguments as a Serializable, and onCreate reads it back under
         * the key "data".
         */
        fun newInstance(data: MemberBenefitDetailVO, exchangeResult: IExchangeResult?): VIPCreditExchangePopFragment {
            val fragment = VIPCreditExchangePopFragment()
            val args = Bundle()
            args.putSerializable("data", data)
            fragment.setArguments(args)
            fragment.exchangeListener = exchangeResult
            return fragment
        }
    }


    /**
     * Reports the outcome to the opener; only success paths call remindResult, while
     * exchangeResult is called with both true and false.
     */
    interface IExchangeResult{
        fun exchangeResult(isSuccess: Boolean)
        fun remindResult(isSuccess: Boolean)
    }

    /**
     * The status arguments carry "0" when the reminder is on and "1" when it is off.
     */
    interface UTCallback{
        fun onClickExchangeView(view: View)

        fun onExposureExchangeView(view: View)

        fun onReminderClickExchangeView(status: String)

        fun onReminderExposureExchangeView(view: View, status: String)
    }

    /**
     * The three IPictureDialog callback methods below are all passed to this delegate.
     */
    private val delegate = CallbackDelegate()

    override fun addCallback(callback: IDialogCallback?) {
        delegate.addCallback(callback)
    }

    override fun notifyCallbacks(i: Int, bundle: Bundle?) {
        delegate.notifyCallbacks(i, bundle)
    }

    override fun removeCallback(callback: IDialogCallback?) {
        delegate.removeCallback(callback)
    }
}
