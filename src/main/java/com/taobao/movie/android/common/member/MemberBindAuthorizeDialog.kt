/*
 * Shows a membership-binding pop-up whose layout and actions depend on the member status in the
 * MemberChangeResultVO passed to bindView. The flow runs in three steps: setContentView wires the
 * click targets, then bindView loads images, sizes the background views and shows the "notBind" or
 * "bind" controls, and finally onClick handles taps. In the "bind" state the agree button calls
 * UserProfileWrapper.bindMember, but only after the protocol check mark has been toggled on. The
 * fields bindEntrance, protocolUrl, protocolChecked and tvAuthorizeProtocol are filled in bindView
 * or onClick and read later by the click handlers.
 */
package com.taobao.movie.android.common.member

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.common.util.ViewUtil
import com.taobao.movie.android.common.widget.PopupBaseDialog
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.integration.profile.model.MemberBindResult
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.integration.profile.model.MemberGuide
import com.taobao.movie.android.net.listener.MtopResultSimpleListener
import com.taobao.movie.android.overlay.OverlayManager
import com.taobao.movie.android.utils.ApplicationUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.appinfo.util.ToastUtil
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so instances come only from the companion's of or create.
 */
class MemberBindAuthorizeDialog private constructor(activity: Activity) :
    PopupBaseDialog<MemberChangeResultVO>(activity) {

    /**
     * Set only in the "notBind" branch of bindView and read later when the span is clicked.
     */
    private var bindEntrance: MemberGuide.Detail.BindEntrance? = null
    /**
     * Taken from the first protocol entry in the "bind" branch, and opened when tv_protocol is
     * tapped.
     */
    private var protocolUrl: String? = null

    /**
     * Starts unchecked, flips on each tap of tv_authorize_protocol and gates the agree action.
     */
    private var protocolChecked: Boolean = false
    /**
     * Assigned only in the "bind" branch, so in other states the toggle updates reach no view.
     */
    private var tvAuthorizeProtocol: TextView? = null

    override fun getCloseButtonId(): Int {
        return R.id.tv_close
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_member_bind_authorize
    }

    /**
     * The base onClick runs first and then the view id picks the branch; ids with no branch do
     * nothing here.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id

        when {
            id == R.id.tv_view_protocol || id == R.id.tv_view_all_rights -> {
                DogCat.clickCat().apply {
                    eventName("VipguideMoreClick")
                    spm("vipguide.dmore")
                    setFlag(true)
                    send()
                }
                // The dialog is dismissed before the member page opens, so it does not stay on top
                // of that page.
                dismiss()
                PageRouter.openMemberPage(context)
            }

            id == R.id.tv_authorize_protocol -> {
                // Each tap inverts the flag, and the icon text and color are then set from the new
                // value, so the view always shows the flag's current state.
                protocolChecked = !protocolChecked
                tvAuthorizeProtocol?.setText(
                    if (protocolChecked) R.string.icon_font_checked else R.string.icon_font_selected_no
                )
                tvAuthorizeProtocol?.setTextColor(Color.parseColor(if (protocolChecked) "#582331" else "#A67070"))
            }

            id == R.id.tv_protocol -> {
                MovieNavigator.openUrl(context, protocolUrl)
            }

            id == R.id.tv_agree_authorize -> {
                // Returning early skips both the tracking event and the network call until the box
                // is checked.
                if (!protocolChecked) {
                    ToastUtil.showToastMessage(0,"请先勾选协议", false)
                    return
                }
                DogCat.clickCat().apply {
                    eventName("VipguideAgreeClick")
                    spm("vipguide.dagree")
                    setFlag(true)
                    send()
                }
                // The result is handled asynchronously: on success the dialog closes and the
                // member page opens, and on failure the dialog stays open so the user can retry.
                UserProfileWrapper.getInstance().bindMember(object : MtopResultSimpleListener<MemberBindResult>() {
                    override fun onSuccess(result: MemberBindResult?) {
                        super.onSuccess(result)
                        dismiss()
                        PageRouter.openMemberPage(context)
                        ToastUtil.showToastMessage(0,"已授权成功", false)
                    }

                    override fun onFail(i: Int, i1: Int, s: String?) {
                        super.onFail(i, i1, s)
                        // Shows the server message when there is one, otherwise a fixed failure
                        // text.
                        ToastUtil.showToastMessage(0,s ?: "授权失败", false)
                    }

                })

            }
        }
    }

    /**
     * Sends the close click event and then tells OverlayManager the overlay was dismissed.
     */
    override fun onCloseClicked() {
        DogCat.clickCat().apply {
            eventName("VipguideCloseClick")
            spm("vipguide.dclose")
            send()
        }
        OverlayManager.getInstance().onDismiss()
    }

    /**
     * The listeners are bound once the content view exists, so that onClick receives these ids.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)

        bindOnClickListener(R.id.tv_view_protocol)
        bindOnClickListener(R.id.tv_bind_damai)
        bindOnClickListener(R.id.tv_authorize_protocol)
        bindOnClickListener(R.id.tv_protocol)
        bindOnClickListener(R.id.tv_agree_authorize)
        bindOnClickListener(R.id.tv_view_all_rights)
    }

    override fun bindView(vo: MemberChangeResultVO) {
        super.bindView(vo)
        CommonImageProloadUtil.loadImageSrc(
            layoutView.findViewById(R.id.img_vip),
            "https://img.alicdn.com/imgextra/i4/O1CN01CSq1p91VESlOGFf8W_!!6000000002621-2-tps-900-540.png"
        )
        CommonImageProloadUtil.loadImageSrc(
            layoutView.findViewById(R.id.img_top_vip_tips),
            "https://img.alicdn.com/imgextra/i1/O1CN016uXb0v1rvtsFDn8UQ_!!6000000005694-2-tps-488-66.png"
        )
        // Uses the server-supplied rights image when present, otherwise a built-in image.
        CommonImageProloadUtil.loadImageSrc(
            layoutView.findViewById(R.id.img_member_rights),
            vo.memberGuide?.detail?.rightImgUrl
                ?: "https://img.alicdn.com/imgextra/i3/O1CN01ldqZDh21GM6kcLM8A_!!6000000006957-2-tps-650-428.png"
        )
        CommonImageProloadUtil.loadImageSrc(
            layoutView.findViewById(R.id.img_bottom_tripartite_member),
            "https://img.alicdn.com/imgextra/i4/O1CN01Fr8Eqy1QAH3N1lLD3_!!6000000001935-2-tps-596-96.png"
        )

        val viewBg = layoutView.findViewById<View>(R.id.view_bg)
        val viewBgOuter = layoutView.findViewById<View>(R.id.view_rights_outer_bg)
        val viewBgInner = layoutView.findViewById<View>(R.id.view_rights_inner_bg)

        // Only "notBind" and "bind" change the layout; any other status keeps the layout defaults.
        val status = vo.memberGuide?.memberStatus
        if (status == "notBind") {
            bindEntrance = vo.memberGuide?.detail?.bindEntrance
            val tvBindDamai = layoutView.findViewById<TextView>(R.id.tv_bind_damai)
            // In Kotlin, a null title or tip is inserted as the text "null", so spanText is never
            // empty.
            val spanText = "${bindEntrance?.bindTitle} ${bindEntrance?.bindTip}"
            val spannableString = SpannableStringBuilder(spanText)
            // With isDamaiInstalled() true the click opens router and closes the dialog; otherwise
            // it opens downloadUrl and the dialog stays.
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    MovieNavigator.openUrl(
                        context,
                        if (ApplicationUtil.isDamaiInstalled()) bindEntrance?.router else bindEntrance?.downloadUrl
                    )
                    if (ApplicationUtil.isDamaiInstalled()) {
                        dismiss()
                    }
                }

                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    // Turns off the default link underline and applies a fixed link color.
                    paint.isUnderlineText = false
                    paint.color = Color.parseColor("#ff00B1FF")
                }
            }

            // The clickable part covers the title only, for example title "ab" and tip "cd" give
            // spanText "ab cd" and a click range of 0 to 2.
            spannableString.setSpan(
                clickSpan,
                0,
                bindEntrance?.bindTitle?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //需要更改文字的颜色设置
            val span = ForegroundColorSpan(Color.parseColor("#ff864955"))
            // The color starts after the joining space and runs to the end, so in the same example
            // it covers 3 to 5, the tip. With a null title both ranges start at 0.
            spannableString.setSpan(
                span,
                bindEntrance?.bindTitle?.length?.let { it + 1 } ?: 0,
                spanText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Measures the text at 11dp to tell whether it fits on one line within the screen
            // width minus 131dp.
            val tvPaint = TextPaint();
            tvPaint.textSize = DisplayUtil.dp2px(11f).toFloat();
            val fl = tvPaint.measureText(spanText);
            // If it fits, the backgrounds use the shorter heights; otherwise each grows by 13dp,
            // for example 300.5 becomes 313.5. The outer and inner heights stay 30dp and 22dp
            // above viewBg in both cases.
            if (DisplayUtil.getScreenWidth().minus(DisplayUtil.dp2px(131f)) > fl) {
                viewBg.layoutParams.height = DisplayUtil.dp2pxInt(300.5f)
                viewBgOuter.layoutParams.height = DisplayUtil.dp2pxInt(330.5f)
                viewBgInner.layoutParams.height = DisplayUtil.dp2pxInt(322.5f)
            } else {
                viewBg.layoutParams.height = DisplayUtil.dp2pxInt(313.5f)
                viewBgOuter.layoutParams.height = DisplayUtil.dp2pxInt(343.5f)
                viewBgInner.layoutParams.height = DisplayUtil.dp2pxInt(335.5f)
            }
            tvBindDamai?.let {
                // LinkMovementMethod is what lets the ClickableSpan receive taps.
                it.movementMethod = LinkMovementMethod.getInstance()
                it.visibility = View.VISIBLE
                it.text = spannableString
            }
        } else if (status == "bind") {
            val protocols = vo.memberGuide?.detail?.protocol
            protocolUrl = protocols?.firstOrNull()?.protocolUrl
            // This state uses the tallest backgrounds, with the same 30dp and 22dp offsets, to
            // make room for the protocol row and the agree controls.
            viewBg.layoutParams.height = DisplayUtil.dp2pxInt(330.5f)
            viewBgOuter.layoutParams.height = DisplayUtil.dp2pxInt(360.5f)
            viewBgInner.layoutParams.height = DisplayUtil.dp2pxInt(352.5f)

            layoutView.findViewById<TextView>(R.id.tv_view_protocol).visibility = View.GONE
            layoutView.findViewById<TextView>(R.id.tv_agree_authorize).visibility = View.VISIBLE
            layoutView.findViewById<TextView>(R.id.tv_agree_authorize_slip).visibility =
                View.VISIBLE
            layoutView.findViewById<TextView>(R.id.tv_view_all_rights).visibility = View.VISIBLE

            tvAuthorizeProtocol = layoutView.findViewById(R.id.tv_authorize_protocol)
            tvAuthorizeProtocol?.let {
                it.visibility = View.VISIBLE
                // Widens the check mark's touch area by 20 on each side, which makes the small
                // icon easier to tap.
                ViewUtil.expandTouchAreaEvenly(it, 20)
            }

            layoutView.findViewById<TextView>(R.id.tv_protocol_read)?.let {
                it.visibility = View.VISIBLE
                val protocolTittle = protocols?.firstOrNull()?.protocolTitle
                it.text = protocolTittle
            }

            layoutView.findViewById<TextView>(R.id.tv_protocol)?.let {
                it.visibility = View.VISIBLE
                val protocolName = protocols?.firstOrNull()?.protocolName
                it.text = protocolName
            }
        }

        // The exposure "type" is "1" only when status equals "authorize", and "0" for every other
        // status.
        DogCat.exposureDog(viewBg).apply {
            eventName("VipguideExpose")
            spm("vipguide.dguide")
            property("type", if (status == "authorize") "1" else "0")
            send()
        }
    }

    companion object {
        @JvmStatic
        fun of(activity: Activity): MemberBindAuthorizeDialog {
            // Same as create and kept as a second name for it.
            return create(activity)
        }
        @JvmStatic
        fun create(activity: Activity): MemberBindAuthorizeDialog {
            return MemberBindAuthorizeDialog(activity)
        }
    }
}
