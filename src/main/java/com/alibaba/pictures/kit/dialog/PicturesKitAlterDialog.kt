/*
 * Shows a configurable alert dialog made of a top image area, a title, a subtitle, scrolling
 * content text and up to two action buttons. The config methods only write fields. initView finds
 * the views after onCreateView inflates the layout, and bindData copies the fields onto those
 * views on every onResume, so a setting changed while the dialog is shown appears at the next
 * resume. A tap on a button reports that button's flag string to the registered
 * PicturesKitDialogActionListener. Every method first asks InstrumentAPI.support whether the
 * shared companion `$surgeonFlag` takes its string key; if so, the call goes to surgeon$dispatch,
 * and most methods then return without running their own body.
 */
package com.alibaba.pictures.kit.dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.MaxHeightLinearLayout
import com.alibaba.pictures.kit.ui.FixedRatioFrameLayout
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.responsive.util.DisplayScreenMode
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.DisplayHelper
import unnamed.ColorResolver
import unnamed.ResponsiveSpanHelper
import unnamed.Logger4
import unnamed.UtTracker2

/**
 * Configured values live in the v-prefixed fields and the found views live in the m-prefixed
 * fields; only bindData brings the two sets together.
 */
open class PicturesKitAlterDialog : DialogFragment() {
    private val TAG: String = PicturesKitAlterDialog::class.java.simpleName

    /**
     * Receives onActionClick with this dialog and the flag of the tapped button; while it is null,
     * taps on the buttons do nothing beyond the surgeon check.
     */
    private var vActionBtnListener: PicturesKitDialogActionListener? = null

    /**
     * Set in onCreateView before initView runs; initView does nothing while this is still null.
     */
    private var mDailogRootView: View? = null

    /**
     * The top image area has two layers, and each has both a resource id and a Bitmap; bindData
     * uses the id first, then the bitmap, and clears the image when both are null.
     */
    private var vTopImgBgRes: Int? = null
    private var vTopImgRes: Int? = null
    private var vTopImgBgBitmap: Bitmap? = null
    private var vTopImgBitmap: Bitmap? = null
    private var vBodyContainerBgRes: Int? = null
    private var vTitle: String? = null
    private var vSubTitle: String? = null
    private var vContent: String? = null
    /**
     * Only LinearLayout.HORIZONTAL or VERTICAL is applied; any other value leaves the action
     * block's orientation as inflated.
     */
    private var vBottomBtnOrientation: Int? = null
    /**
     * Converted from dp and written to both the width and the height of the divider between the
     * buttons; null leaves the divider's size as it was.
     */
    private var vBottomBtnSpace: Float? = null
    /**
     * Passed back to the listener when the first button is tapped; it is separate from the visible
     * text held in vFirstBtnDes.
     */
    private var vFirstBtnFlag: String? = null
    private var vFirstBtnDes: String? = null
    private var vFirstBtnDesColor: Int? = null
    private var vFirstBtnBgRes: Int? = null
    private var vSecondBtnFlag: String? = null
    private var vSecondBtnDes: String? = null
    private var vSecondBtnDesColor: Int? = null
    private var vSecondBtnBgRes: Int? = null

    /**
     * When true, a tap on the root view outside the inner layout dismisses the dialog; it defaults
     * to true.
     */
    private var vEnableTouchOutside = true


    // view
    private var mRootLayout: MaxHeightLinearLayout? = null
    private var mTopImgContainer: FixedRatioFrameLayout? = null
    private var mTopImgBg: MoImageView? = null
    private var mTopImg: MoImageView? = null
    private var mDialogContainer: View? = null
    private var mTitle: TextView? = null
    private var mSubTitle: TextView? = null
    private var mContentLayout: ScrollView? = null
    private var mBodyBlockLayout: View? = null
    private var mContentTips: TextView? = null

    private var mActionBlock: LinearLayout? = null
    private var mActionBtnDivider: View? = null
    private var mFirstActionBtn: TextView? = null
    private var mSecondActionBtn: TextView? = null

    companion object {
        /**
         * One hook shared by all instances; every method reads it on entry instead of caching it.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    /**
     * setStyle has to run before the dialog is created, which is why it sits in onCreate rather
     * than a later callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, savedInstanceState))
            return
        }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.pic_kit_fullscreen_dialog_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, inflater, container, savedInstanceState)) as View?
        }
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        mDailogRootView = inflater.inflate(configLayoutId(), container, false)
        initView()
        return mDailogRootView
    }

    /**
     * Subclasses return their own layout here. It must keep the ids that initView looks up,
     * because a missing id only leaves that field null and the matching feature then does nothing.
     */
    @LayoutRes
    open fun configLayoutId(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            return surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this)) as Int
        }
        return R.layout.pic_kit_dialog_default_layout
    }

    open fun initView() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
            return
        }
        mDailogRootView?.let { rootView ->
            mRootLayout = rootView.findViewById(R.id.pic_kit_dialog_root_layout)
            mTopImgContainer = rootView.findViewById(R.id.pic_kit_top_img_container)
            mTopImgContainer?.setFixedRatio(1.965f, FixedRatioFrameLayout.FixedEdge.WIDTH)
            mTopImgBg = rootView.findViewById(R.id.pic_kit_top_img_bg)
            mTopImg = rootView.findViewById(R.id.pic_kit_top_img)
            mDialogContainer = rootView.findViewById(R.id.pic_kit_dialog_container)
            mTitle = rootView.findViewById(R.id.pic_kit_dialog_title)
            mSubTitle = rootView.findViewById(R.id.pic_kit_dialog_subtitle)
            mContentLayout = rootView.findViewById(R.id.pic_kit_dialog_content_layout)
            mBodyBlockLayout = rootView.findViewById(R.id.pic_kit_dialog_content_body_block)
            mContentTips = rootView.findViewById(R.id.pic_kit_dialog_content_tips)

            mActionBlock = rootView.findViewById(R.id.pic_kit_dialog_bottom_action_block)
            mActionBtnDivider = rootView.findViewById(R.id.pic_kit_dialog_btn_divider)
            mFirstActionBtn = rootView.findViewById(R.id.pic_kit_dialog_btn_first)
            mSecondActionBtn = rootView.findViewById(R.id.pic_kit_dialog_btn_second)
            // Acts as the touch-outside handler. The flag is read on each click, so
            // configEnableTouchOutside takes effect even while the dialog is visible.
            mDailogRootView?.setOnClickListener {
                val clickSurgeon = `$surgeonFlag`
                if (InstrumentAPI.support(clickSurgeon, "29")) {
                    clickSurgeon!!.`surgeon$dispatch`("29", arrayOf<Any?>(this, it))
                    return@setOnClickListener
                }
                if (vEnableTouchOutside) {
                    dismiss()
                }
            }
            // Medium and large screen modes cap the inner layout at 300 dp, while other modes fill
            // the parent; the width is written into the existing layoutParams, which is enough
            // because this runs before the first layout pass.
            when (ResponsiveSpanHelper.instance.getScreenMode()) {
                DisplayScreenMode.SCREEN_MEDIUM, DisplayScreenMode.SCREEN_LARGE -> {
                    mRootLayout?.layoutParams?.let {
                        // m端展示dialog 不应当太宽
                        it.width = DisplayHelper.instance.dpToPxInt(300f)
                    }
                }
                else -> {
                    mRootLayout?.layoutParams?.let {
                        it.width = LinearLayout.LayoutParams.MATCH_PARENT
                    }
                }
            }
            // 消费内容区域的点击，避免触发根布局的关闭逻辑
            mRootLayout?.setOnClickListener {
                val clickSurgeon = `$surgeonFlag`
                if (InstrumentAPI.support(clickSurgeon, "30")) {
                    clickSurgeon!!.`surgeon$dispatch`("30", arrayOf<Any?>(it))
                }
            }
            // Runs last, after the base views are found and the width is set, so an override can
            // look up its own views in the same root.
            initCustomView()
        }
    }

    open fun initCustomView() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
        }
    }

    /**
     * Copies the stored settings onto the views on each resume. Images, texts, visibility and
     * button backgrounds are either set or reset, so a value cleared between resumes leaves
     * nothing stale. The content background, text colors, orientation and divider size are applied
     * only when non-null and otherwise keep their last value.
     */
    open fun bindData() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this))
            return
        }
        // If mTopImgBg is null, the first let yields null and the chain falls through to the
        // bitmap branch and then the clearing call; both are null-safe no-ops on a missing view.
        vTopImgBgRes?.let {
            mTopImgBg?.apply {
                this.setImageDrawable(ColorResolver.instance.resolveDrawable(this.context, it))
            }
        } ?: vTopImgBgBitmap?.let {
            mTopImgBg?.apply {
                this.setImageBitmap(it)
            }
        } ?: mTopImgBg?.setImageDrawable(null)
        vTopImgRes?.let {
            mTopImg?.apply {
                this.setImageDrawable(ColorResolver.instance.resolveDrawable(this.context, it))
            }
        } ?: vTopImgBitmap?.let {
            mTopImg?.apply {
                this.setImageBitmap(it)
            }
        } ?: mTopImg?.setImageDrawable(null)

        vBodyContainerBgRes?.let { bgColor ->
            mDialogContainer?.setBackgroundResource(bgColor)
        }
        // isNullOrEmpty means an empty string hides the title exactly as null does; the subtitle
        // and content below follow the same rule.
        if (vTitle.isNullOrEmpty()) {
            mTitle?.apply {
                visibility = View.GONE
            }
        } else {
            mTitle?.apply {
                visibility = View.VISIBLE
                text = vTitle
            }
        }
        if (vSubTitle.isNullOrEmpty()) {
            mSubTitle?.apply {
                visibility = View.GONE
            }
        } else {
            mSubTitle?.apply {
                visibility = View.VISIBLE
                text = vSubTitle
            }
        }
        if (vContent.isNullOrEmpty()) {
            mContentTips?.apply {
                visibility = View.GONE
            }
        } else {
            mContentTips?.apply {
                visibility = View.VISIBLE
                text = vContent
            }
        }
        // For example, 2 matches neither HORIZONTAL (0) nor VERTICAL (1), so the filter turns it
        // into null and the block keeps its inflated orientation.
        vBottomBtnOrientation?.let {
            if (it == LinearLayout.HORIZONTAL || it == LinearLayout.VERTICAL) it else null
        }?.let {
            mActionBlock?.orientation = it
        }
        // The same converted value goes to both edges, so the gap works in either orientation; the
        // inner ?: 0f only guards the second read of the var, which the outer let has already
        // checked.
        vBottomBtnSpace?.let {
            mActionBtnDivider?.run {
                layoutParams?.let {
                    it.height = DisplayHelper.instance.dpToPxInt(vBottomBtnSpace ?: 0f)
                    it.width = DisplayHelper.instance.dpToPxInt(vBottomBtnSpace ?: 0f)
                }
            }
        }
        // A null id sets the background to null, which replaces whatever background the layout
        // declared.
        vFirstBtnBgRes?.let {
            mFirstActionBtn?.apply {
                setBackgroundResource(it)
            }
        } ?: mFirstActionBtn?.apply {
            background = null
        }
        // Unlike the title checks, only null hides this button; an empty string still shows the
        // button with no text.
        vFirstBtnDes?.let {
            mFirstActionBtn?.apply {
                visibility = View.VISIBLE
                text = it
            }
        } ?: mFirstActionBtn?.apply {
            visibility = View.GONE
        }
        vFirstBtnDesColor?.let {
            mFirstActionBtn?.setTextColor(it)
        }
        // The flag is read at tap time, so a later configFirstAction changes what is reported even
        // before the next bind. The dialog does not dismiss itself here, so closing after a tap is
        // left to the listener.
        mFirstActionBtn?.setOnClickListener {
            val clickSurgeon = `$surgeonFlag`
            if (InstrumentAPI.support(clickSurgeon, "31")) {
                clickSurgeon!!.`surgeon$dispatch`("31", arrayOf<Any?>(this, it))
                return@setOnClickListener
            }
            vActionBtnListener?.onActionClick(this, vFirstBtnFlag)
        }
        vSecondBtnBgRes?.let {
            mSecondActionBtn?.apply {
                setBackgroundResource(it)
            }
        } ?: mSecondActionBtn?.apply {
            background = null
        }
        // When a second button is described, the divider between the buttons is shown; when it is
        // not, the divider and the second button are hidden.
        vSecondBtnDes?.let {
            mSecondActionBtn?.apply {
                visibility = View.VISIBLE
            }
            mActionBtnDivider?.apply {
                visibility = View.VISIBLE
            }
            mSecondActionBtn?.text = it
        } ?: run {
            mActionBtnDivider?.apply {
                visibility = View.GONE
            }
            mSecondActionBtn?.apply {
                visibility = View.GONE
            }
        }
        vSecondBtnDesColor?.let {
            mSecondActionBtn?.setTextColor(it)
        }
        // Follows the same path as the first button but reports vSecondBtnFlag; the button is GONE
        // while vSecondBtnDes is null, so it gets no taps in that state.
        mSecondActionBtn?.setOnClickListener {
            val clickSurgeon = `$surgeonFlag`
            if (InstrumentAPI.support(clickSurgeon, "32")) {
                clickSurgeon!!.`surgeon$dispatch`("32", arrayOf<Any?>(this, it))
                return@setOnClickListener
            }
            vActionBtnListener?.onActionClick(this, vSecondBtnFlag)
        }
        // Runs after all base binding, so an override sees the values just set and can overwrite
        // them.
        handleViewData()
    }


    /**
    * bindData 结束时调用，子类可重写以更新界面
    * */
    open fun handleViewData() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(this))
        }
    }
    /**
     * super.onResume runs first. bindData relies on views created in onCreateView, and the
     * fragment lifecycle places that before onResume.
     */
    override fun onResume() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this))
            return
        }
        super.onResume()
        /**
         * 每次 onResume 都重新绑定数据
         * */
        bindData()
    }

    /**
     * Only stores the id, and nothing changes on screen until the next bind; a non-null id here
     * hides any bitmap set through the Bitmap overload.
     */
    fun configTopImgBg(bgRes: Int?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, bgRes))
            return
        }
        vTopImgBgRes = bgRes
    }

    /**
     * This bitmap is shown only while vTopImgBgRes is null.
     */
    fun configTopImgBg(bitmap: Bitmap?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, bitmap))
            return
        }
        vTopImgBgBitmap = bitmap
    }

    /**
     * Takes precedence over vTopImgBitmap in the same way as the background layer.
     */
    fun configTopImg(resId: Int?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, resId))
            return
        }
        vTopImgRes = resId
    }

    fun configTopImg(bitmap: Bitmap?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, bitmap))
            return
        }
        vTopImgBitmap = bitmap
    }

    /**
     * A null or empty value hides the title at the next bind.
     */
    fun configTitle(titleStr: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, titleStr))
            return
        }
        vTitle = titleStr
    }

    fun configSubTitle(subTitleStr: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, subTitleStr))
            return
        }
        vSubTitle = subTitleStr
    }

    fun configContent(contentStr: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, contentStr))
            return
        }
        vContent = contentStr
    }

    fun configFirstActionBg(bgRes: Int?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, bgRes))
            return
        }
        vFirstBtnBgRes = bgRes
    }

    /**
     * Sets the flag, text and color together; a null desStr hides the button, and a null desColor
     * keeps the button's current text color.
     */
    fun configFirstAction(flag: String?, desStr: String?, desColor: Int?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>(this, flag, desStr, desColor))
            return
        }
        vFirstBtnFlag = flag
        vFirstBtnDes = desStr
        vFirstBtnDesColor = desColor
    }

    fun configSecondActionBg(bgRes: Int?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon!!.`surgeon$dispatch`("18", arrayOf<Any?>(this, bgRes))
            return
        }
        vSecondBtnBgRes = bgRes
    }

    /**
     * A null desStr hides both the second button and the divider, which leaves a dialog with a
     * single button.
     */
    fun configSecondAction(flag: String?, desStr: String?, desColor: Int?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon!!.`surgeon$dispatch`("19", arrayOf<Any?>(this, flag, desStr, desColor))
            return
        }
        vSecondBtnFlag = flag
        vSecondBtnDes = desStr
        vSecondBtnDesColor = desColor
    }

    /**
     * The click handlers read this field at tap time, so replacing it or setting it to null takes
     * effect on the next tap.
     */
    fun configActionBtnListener(listener: PicturesKitDialogActionListener?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon!!.`surgeon$dispatch`("20", arrayOf<Any?>(this, listener))
            return
        }
        vActionBtnListener = listener
    }

    /**
     * [orientation] LinearLayout.HORIZONTAL or LinearLayout.VERTICAL
     */
    fun configBottomBtnOrientation(orientation: Int, spacePxInt: Float? = null) {
        // bindData treats the second argument as dp and passes it through dpToPxInt. Calling with
        // the orientation alone sets the space to null, which leaves the divider at its last size.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon!!.`surgeon$dispatch`("24", arrayOf<Any?>(this, orientation, spacePxInt))
            return
        }
        vBottomBtnOrientation = orientation
        vBottomBtnSpace = spacePxInt
    }


    /**
     * Applied to the dialog container; a later null does not remove a background that has already
     * been set.
     */
    fun configContentBg(bgRes: Int?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon!!.`surgeon$dispatch`("23", arrayOf<Any?>(this, bgRes))
            return
        }
        vBodyContainerBgRes = bgRes
    }

    fun configEnableTouchOutside(boolean: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon!!.`surgeon$dispatch`("25", arrayOf<Any?>(this, boolean))
            return
        }
        vEnableTouchOutside = boolean
    }

    /**
     * Queues a remove of this fragment ahead of the add in the same transaction. Any exception is
     * reported as a custom event and logged, and 0 is returned where super.show would return the
     * commit id.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "21")) {
            return surgeon!!.`surgeon$dispatch`("21", arrayOf<Any?>(this, transaction, tag)) as Int
        }
        try {
            transaction.remove(this)
            return super.show(transaction, tag)
        } catch (e: Exception) {
            UtTracker2.trackCustomEvent("MoAlertDialog", "error", e.message)
            Logger4.logError(TAG, e.message ?: "")
        }
        return 0
    }

    /**
     * Commits a separate remove first and then lets super.show add the fragment; an exception is
     * only logged, so the caller gets no sign that the show failed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon!!.`surgeon$dispatch`("22", arrayOf<Any?>(this, manager, tag))
            return
        }
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            Logger4.logError(TAG, e.message ?: "")
        }
    }

    /**
     * Only a FragmentActivity supplies the supportFragmentManager needed here; any other Context
     * just logs an error, and nothing is shown.
     */
    fun show(context: Context, tag: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon!!.`surgeon$dispatch`("26", arrayOf<Any?>(this, context, tag))
            return
        }
        /**
         * 如果context 是FragmentActivity
         * 则调用
         * */
        if (context is FragmentActivity) {
            show(context.supportFragmentManager, tag)
        } else {
            Logger4.logError(TAG, "PicturesKitAlterDialog need a context from FragmentActivity,but now get the context of ${context.javaClass.simpleName}")
        }
    }

    fun isShowing() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon!!.`surgeon$dispatch`("27", arrayOf<Any?>(this))
        }
    }

    /**
     * The touch-outside click and any listener that closes the dialog both come through here, so
     * every dismissal allows state loss.
     */
    override fun dismiss() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon!!.`surgeon$dispatch`("28", arrayOf<Any?>(this))
            return
        }
        /**
         * 避免 IllegalStateException ：Can not perform this action after onSaveInstanceState
         * */
        dismissAllowingStateLoss()
    }
 }
