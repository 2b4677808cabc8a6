/*
 * Shows a tip bubble with an arrow next to an anchor view. The constructor picks one of three
 * layouts by style and finds the text view and the up and down arrows. From the width and the
 * anchor's width it works out how far left to shift the bubble, and it also reads the usable
 * screen height. The chained setters change text, size, width, focus and click handling before the
 * tip is shown. show(anchorOffsetX) measures the content and shows the bubble below the anchor
 * with the up arrow, or, if it would run past the screen bottom, lifts it and shows the down
 * arrow. Each public method first asks InstrumentAPI.support about its own id; when that is true,
 * it passes its arguments to the shared ISurgeon dispatcher and skips its own body.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.indentFirstLineIfChineseSymbolText
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.JvmField
import kotlin.jvm.Transient
import unnamed.DisplayHelper

/**
 * Any TIPS_POPUPWINDOW_STYLE value other than 1 or 2 gets the right-arrow layout.
 * mTipsPopupWindowWidth is in pixels and is used both as the window width and to compute xoffset.
 */
class TipsPopupWindow(private val context: Context, private val locationView: View, tipsString: String, TIPS_POPUPWINDOW_STYLE: Int = 0, private var mTipsPopupWindowWidth: Int = 300) : PopupWindow(context) {

    /**
     * Read only in show, so it must be set before show is called.
     */
    private var isFocusablePopupWindow = true
    private val tipsTextView: TextView
    private val arrowUp: ImageView
    private val arrowDown: ImageView
    private val rootView: View
    private val screenHeight: Int
    /**
     * Leftward shift of the bubble from the anchor's left edge, computed once in init from the
     * constructor width. Example, right layout: width 300, 10dp = 30 px, anchor 100 px wide gives
     * 300 - 30 - 50 = 220. The bubble then spans from 220 px left of the anchor to 80 px right of
     * it, so the anchor's centre falls 30 px from the bubble's right edge.
     */
    private var xoffset = 0
    /**
     * The init value is replaced in show by the measured content height plus padding.
     */
    private var yoffset = 0
    private val padding: Int

    fun setFocusablePopupWindow(isFocusablePopupWindow: Boolean): TipsPopupWindow {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this, isFocusablePopupWindow)) as TipsPopupWindow
        }
        this.isFocusablePopupWindow = isFocusablePopupWindow
        return this
    }

    /**
     * Only taps on the text view reach the listener. The inner handler checks its own dispatch id
     * "8" on every tap.
     */
    fun setOnClickListener(onClickListener: Function1<View?, Unit>): TipsPopupWindow {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, onClickListener)) as TipsPopupWindow
        }
        tipsTextView.setOnClickListener { view ->
            if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf(onClickListener, view))
            } else {
                onClickListener(view)
            }
        }
        return this
    }

    fun setPopupWindowWidth(popupWindowWidth: Int): TipsPopupWindow {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, popupWindowWidth)) as TipsPopupWindow
        }
        // Sets the window width directly. xoffset keeps the value computed from the constructor
        // width.
        width = popupWindowWidth
        return this
    }

    /**
     * isBold only chooses between passing the text to indentFirstLineIfChineseSymbolText and
     * setting it as plain text.
     */
    fun setTipsString(tipsString: String, isBold: Boolean): TipsPopupWindow {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, tipsString, isBold)) as TipsPopupWindow
        }
        if (isBold) {
            tipsTextView.indentFirstLineIfChineseSymbolText(tipsString)
        } else {
            tipsTextView.setText(tipsString)
        }
        return this
    }

    fun setTipsTextView(sp: Float): TipsPopupWindow {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, sp)) as TipsPopupWindow
        }
        // TextView.textSize takes its value in sp.
        tipsTextView.textSize = sp
        return this
    }

    fun show(anchorOffsetX: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, anchorOffsetX))
            return
        }
        // Window settings are applied here rather than in the setters, so values set by the
        // chained setters before show take effect.
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = rootView
        //设置点击窗口外边窗口消失
        isFocusable = isFocusablePopupWindow
        isOutsideTouchable = true
        isClippingEnabled = true

        // Measuring with unspecified bounds gives the content's natural height, which the position
        // check below needs.
        this.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        this.update()
        /**设置弹出窗体的背景*/
        this.setBackgroundDrawable(ColorDrawable(0x0000000))

        val location = IntArray(2)
        locationView.getLocationOnScreen(location)
        // Total vertical room the bubble needs: content height plus the 16dp padding.
        yoffset = (contentView?.measuredHeight ?: 0) + padding
        //判断弹窗位置
        if (location[1] + locationView.height + yoffset > screenHeight) {
            arrowUp.visibility = View.GONE
            arrowDown.visibility = View.VISIBLE
            this.showAsDropDown(locationView, -xoffset + anchorOffsetX, -yoffset, Gravity.NO_GRAVITY)
        } else {
            arrowUp.visibility = View.VISIBLE
            arrowDown.visibility = View.GONE
            this.showAsDropDown(locationView, -xoffset + anchorOffsetX, 0, Gravity.NO_GRAVITY)
        }
    }

    fun show() {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this))
            return
        }
        show(0)
    }

    companion object {
        /**
         * Shared by all instances and checked at the start of every public method.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
        //左侧箭头显示布局
        @JvmField
        val USE_LEFT_LAYOUT = 1
        //中间箭头显示布局
        @JvmField
        val USE_MID_LAYOUT = 2
        //右侧箭头显示布局
        @JvmField
        val USE_RIGHT_LAYOUT = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        // The style only picks the layout resource; all three must hold tv_tips, iv_arrow_up and
        // iv_arrow_down for the lookups below.
        rootView = when (TIPS_POPUPWINDOW_STYLE) {
            USE_RIGHT_LAYOUT -> inflater.inflate(R.layout.tips_popup_window_right, null, false)
            USE_LEFT_LAYOUT -> inflater.inflate(R.layout.tips_popup_window_left, null, false)
            USE_MID_LAYOUT -> inflater.inflate(R.layout.tips_popup_window_mid, null, false)
            else -> inflater.inflate(R.layout.tips_popup_window_right, null, false)
        }
        tipsTextView = rootView.findViewById<View>(R.id.tv_tips) as TextView
        arrowUp = rootView.findViewById(R.id.iv_arrow_up)
        arrowDown = rootView.findViewById(R.id.iv_arrow_down)
        val displayHelper = DisplayHelper
        // Navigation bar height is taken off, so the fit check in show treats that area as
        // off-screen.
        screenHeight = displayHelper.screenHeight() - displayHelper.navigationBarHeight()
        xoffset = when (TIPS_POPUPWINDOW_STYLE) {
            USE_RIGHT_LAYOUT -> mTipsPopupWindowWidth - displayHelper.dpToPxInt(10f)
            USE_LEFT_LAYOUT -> (mTipsPopupWindowWidth * 0.1).toInt()
            USE_MID_LAYOUT -> (mTipsPopupWindowWidth * 0.5).toInt()
            else -> mTipsPopupWindowWidth - displayHelper.dpToPxInt(10f)
        }
        // Subtracting half the anchor width lines the arrow up with the anchor's centre rather
        // than its left edge.
        xoffset -= locationView.width / 2
        yoffset = displayHelper.dpToPxInt(16f)
        padding = displayHelper.dpToPxInt(16f)
        width = mTipsPopupWindowWidth
        tipsTextView.text = tipsString
    }
}
