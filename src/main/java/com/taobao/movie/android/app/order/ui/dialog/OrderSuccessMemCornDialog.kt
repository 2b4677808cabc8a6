/*
 * Shows a centred post-purchase dialog that reports how many points the order earned, with a
 * button that opens the model's receive link. onCreate reads the OrderSuccessMemCornMo from the
 * fragment arguments. setupView then binds the views, styles the button and passes the model to
 * refreshData, which colours the point count and picks the button label. Close and confirm clicks
 * each send a tracking event carrying the member level before dismissing.
 */
package com.taobao.movie.android.app.order.ui.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.taobao.movie.android.commonui.BaseDialogFragment
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo
import com.taobao.movie.android.trade.R
import unnamed.AppEntry
import unnamed.DensityUtil4
import unnamed.LoginManagerProxy
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UtClickHelper
import unnamed.UtTracker
import unnamed.ViewUtils4

class OrderSuccessMemCornDialog : BaseDialogFragment() {

    companion object

    private var titleTxt: TextView? = null
    private var confirmBtn: Button? = null
    private var costMsg: TextView? = null
    /**
     * Set only from the "exchange_window_data" argument in onCreate; setupView dereferences it
     * with !!, so the dialog must be created with that argument or setupView throws.
     */
    private var orderSucessMemCornMo: OrderSuccessMemCornMo? = null

    override fun setupView(view: View) {
        UtTracker.instance.newExposeCat(view)
            .setExposeName("VipGetPointsExpose")
            .setOnce()
            .setSpm("vipgetpoints.dgetpoints")
            .addArg("vip_status", LoginManagerProxy.instance.getMemberLevel().toString())
            .send()
        costMsg = view.findViewById(R.id.costMsg)
        titleTxt = view.findViewById(R.id.titleTxt)
        confirmBtn = view.findViewById(R.id.confirmBtn)
        val closeBtn = view.findViewById<View>(R.id.close_btn)
        closeBtn.setOnClickListener { onCloseClick(it) }
        ShapeBuilder.create()
            .setCornerRadius(DensityUtil4.dp2px(39F))
            .setGradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                ResourceUtils.getColor(R.color.member_gradient_start),
                ResourceUtils.getColor(R.color.member_gradient_end)
            )
            .applyTo(confirmBtn)
        refreshData(orderSucessMemCornMo!!)
        val h2 = "积分可免费兑换代金券哦~"
        val builder = SpannableStringBuilder(h2)
        // Colours the characters from index 3 up to but not including index 9 of the fixed hint;
        // the indices are hard-coded, so changing the hint text means changing them too.
        builder.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.vip_color)),
            3,
            9,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        costMsg?.setText(builder)
    }

    private fun refreshData(orderSucessMemCornMo: OrderSuccessMemCornMo) {

        // title
        val title = StringBuilder("本次购买奖励")
        // The prefix is six characters long, which is why the span below starts at index 6.
        title.append(orderSucessMemCornMo.issuePoint).append("积分")
        val spannableStringBuilder = SpannableStringBuilder(title.toString())

        // 设置颜色, 从第几位独到第几位。前闭后开
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.vip_color)),
            6,
            (6 + orderSucessMemCornMo.issuePoint.toString().length),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        titleTxt?.setText(spannableStringBuilder)

        // memberFlag 0 shows 去看看 and any other value shows 去兑换; both labels lead to the same
        // confirm handler.
        if (orderSucessMemCornMo.memberFlag == 0) {
            confirmBtn?.setText("去看看")
        } else {
            confirmBtn?.setText("去兑换")
        }

        // btn click event
        confirmBtn?.setOnClickListener {
            onConfirmClick(it, orderSucessMemCornMo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields null, and the non-null cast then throws, as does a value of
            // another type; with no arguments at all the field stays null.
            orderSucessMemCornMo = it.getSerializable("exchange_window_data") as OrderSuccessMemCornMo
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.order_success_mem_corn_dialog
    }

    override fun onConfigWindow(params: WindowManager.LayoutParams) {
        params.gravity = Gravity.CENTER
        params.width = ViewUtils4.dp2px(300).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun onCloseClick(view: View) {
        UtClickHelper.buildClickCat(UtTracker.instance, "VipGetPointsCloseClick", "vipgetpoints.dgetpointsclose")
            .addParam("vip_status", LoginManagerProxy.instance.getMemberLevel().toString())
            .send()
        dismiss()
    }

    private fun onConfirmClick(view: View, orderSucessMemCornMo: OrderSuccessMemCornMo) {
        UtTracker.instance.newClickCat()
            .setControlName("VipGetPointsClick")
            .setWithPage(true)
            .setSpm("vipgetpoints.dgetpoints")
            .addArg("vip_status", LoginManagerProxy.instance.getMemberLevel().toString())
            .send()

        // The link is opened only while the fragment has a context, but the dialog is dismissed
        // either way.
        context?.let {
            AppEntry.getSession().handleUrl(it, orderSucessMemCornMo.receiveLink)
        }
        dismiss()
    }
}
