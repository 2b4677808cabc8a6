/*
 * Shows a join pop-up that the user cannot cancel, sized from the screen width and showing either
 * a Lottie animation or a static picture from a YilianClubVO.JoinPopupVO. create stores the VO in
 * the arguments, onCreate reads it back, and setupView sizes the background, picks which view to
 * show, wires both clickable views and sends an exposure event. Clicking the close icon or the
 * click area dismisses it, as does the fragment pausing. Only the click area, and only when a
 * listener was set through setOnItemEventListener, forwards event 221 to that listener. Each
 * method first offers its call to the static surgeonFlag by key.
 */
package com.taobao.movie.android.app.community.adddiscuss

import android.os.Bundle
import android.view.View
import android.view.Window
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.presenter.community.YilianClubVO
import com.taobao.movie.android.commonui.BaseDialogFragment
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.community.R
import unnamed.ClickTrackHelper
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UtTracker

class WelcomeToJoinAiyiDialog : BaseDialogFragment(), View.OnClickListener {

    override fun configWindow(window: Window) {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.`surgeon$dispatch`("7", arrayOf(this, window))
                return
            }
        }
        super.configWindow(window)
        // With both settings off, back presses and outside taps leave the dialog open; it closes
        // only through onClick or onPause.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getContentViewId(): Int {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "5")) {
                val result = surgeon.`surgeon$dispatch`("5", arrayOf(this))
                return result as Int
            }
        }
        return R.layout.welcome_join_aiyi_dialog
    }

    private var mLayoutBg: View? = null
    private var mImgBg: MoImageView? = null
    private var mLottieView: SafeLottieAnimationView? = null
    private var mCloseIcon: IconFontTextView? = null
    private var mClickArea: View? = null
    /**
     * Kept only in this field, not in the arguments. While it is null, the click area just
     * dismisses without tracking or notifying.
     */
    private var mOnItemEventListener: RecyclerExtDataItem.OnItemEventListener<*>? = null
    private var joinPopupVO: YilianClubVO.JoinPopupVO? = null

    override fun onClick(v: View) {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.`surgeon$dispatch`("3", arrayOf(this, v))
                return
            }
        }
        // Close icon: tracks status "1", then dismisses.
        if (v === mCloseIcon) {
            ClickTrackHelper.trackClick(UtTracker.instance, "YilianHelloPopUpJoinClick", "join.dpopup", "status", "1")
            dismiss()
        }
        if (v === mClickArea) {
            // Dismisses before notifying. The status "0" click event and onEvent(221) happen only
            // when a listener is present.
            dismiss()
            mOnItemEventListener?.let {
                ClickTrackHelper.trackClick(UtTracker.instance, "YilianHelloPopUpJoinClick", "join.dpopup", "status", "0")
                it.onEvent(221, null, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.`surgeon$dispatch`("1", arrayOf(this, savedInstanceState))
                return
            }
        }
        super.onCreate(savedInstanceState)
        // The as? cast yields null when the key is absent or holds another type. setupView then
        // leaves both views at their layout visibility and loads no URL.
        joinPopupVO = arguments?.getSerializable(KEY_DATA) as? YilianClubVO.JoinPopupVO
    }

    override fun onPause() {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.`surgeon$dispatch`("4", arrayOf(this))
                return
            }
        }
        super.onPause()
        // Pausing always dismisses, so the dialog does not outlive a pause.
        dismiss()
    }

    fun setOnItemEventListener(onItemEventListener: RecyclerExtDataItem.OnItemEventListener<*>?) {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.`surgeon$dispatch`("2", arrayOf(this, onItemEventListener))
                return
            }
        }
        mOnItemEventListener = onItemEventListener
    }

    override fun setupView(view: View) {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.`surgeon$dispatch`("6", arrayOf(this, view))
                return
            }
        }
        // Width is 600/750 of the screen width and height is 720/600 of that, in integer math. For
        // example, a 1080 px screen gives 864 wide and 1036 high (864 * 720 / 600 = 1036.8,
        // truncated).
        val wid = DensityUtil4.getScreenWidth() * 600 / 750
        val hei = (wid * 720 / 600)
        mImgBg = view.findViewById(R.id.iv_bg)
        mLottieView = view.findViewById(R.id.lottie_view)
        mLayoutBg = view.findViewById(R.id.layout_background)
        mLayoutBg?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = wid
            layoutParams.height = hei
            it.layoutParams = layoutParams
        }
        joinPopupVO?.let {
            // Type 1 with a lottie url plays the animation, otherwise the static picture is shown
            if (it.type == 1 && !it.lottie.isNullOrEmpty()) {
                mLottieView?.visibility = View.VISIBLE
                mImgBg?.visibility = View.GONE
                mLottieView?.setAnimationFromUrl(it.lottie)
                mLottieView?.playAnimation()
            } else {
                mLottieView?.visibility = View.GONE
                mImgBg?.visibility = View.VISIBLE
                mImgBg?.setUrl(it.picUrl)
            }
        }
        mClickArea = view.findViewById(R.id.click_area)
        mClickArea?.setOnClickListener(this)
        mCloseIcon = view.findViewById(R.id.join_aiyi_close)
        mCloseIcon?.setOnClickListener(this)
        // Gives the close icon a rounded background with a 25 dp radius in
        // color_tpp_primary_55_black.
        ShapeBuilder.create().setRadius(DensityUtil4.dp2px(25f)).setColor(
            ResourceUtils.getColor(R.color.color_tpp_primary_55_black)
        ).applyTo(mCloseIcon)
        // The exposure event is bound to the dialog's root view under the same "join.dpopup" spm
        // as the click events.
        UtTracker.instance.bindView(view)
            .setEventName("YilianHelloPopUpJoinExpose")
            .setSpm("join.dpopup")
            .build()
            .send()
    }

    companion object {
        const val KEY_DATA = "key_data"
        private var surgeonFlag: ISurgeon? = null

        /**
         * The VO travels in the arguments bundle under KEY_DATA, which onCreate reads, so it must
         * be Serializable; a null VO is stored as null. When the surgeon takes the call, the
         * companion itself is passed as the receiver.
         */
        fun create(joinPopupVO: YilianClubVO.JoinPopupVO?): WelcomeToJoinAiyiDialog {
            surgeonFlag?.let { surgeon ->
                if (InstrumentAPI.support(surgeon, "1")) {
                    val result = surgeon.`surgeon$dispatch`("1", arrayOf(this, joinPopupVO))
                    return result as WelcomeToJoinAiyiDialog
                }
            }
            return WelcomeToJoinAiyiDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, joinPopupVO)
                }
            }
        }
    }
}
