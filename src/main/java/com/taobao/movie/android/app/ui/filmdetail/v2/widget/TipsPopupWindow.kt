/*
 * Shows a text tooltip anchored to a view, with an arrow layout chosen as left, middle or right.
 * The constructor inflates the chosen layout, sets the width and works out the horizontal shift
 * that puts the arrow over the anchor's center. The chainable setters return the same instance, so
 * they must run before show(). show() measures the content, then opens the popup below the anchor
 * with the up arrow, or above it with the down arrow when it would run past the usable screen
 * bottom.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.taobao.movie.android.bricks.R
import kotlin.jvm.JvmField
import unnamed.DensityUtil4

class TipsPopupWindow(context: Context, private val locationView: View, tipsString: String, layout: Int = USE_RIGHT_LAYOUT): PopupWindow(context) {

    private val rootView: View
    /**
     * Width in dp, converted to px for the default window width and the arrow offset.
     */
    private val mTipsPopupWindowWidth: Int = 218
    private val tipsTextView: TextView
    private val arrowUp: ImageView
    private val arrowDown: ImageView

    private val screenHeight: Int
    private var xoffset = 0
    private var yoffset = 0
    /**
     * 距离锚点的间隙
     */
    private val padding: Int//距离锚点的间隙，目前是 16dp
    private val context: Context


    init {
        rootView = LayoutInflater.from(context).inflate(
                when(layout){
                    USE_LEFT_LAYOUT -> R.layout.tips_popup_window_left
                    USE_MID_LAYOUT -> R.layout.tips_popup_window_mid
                    USE_RIGHT_LAYOUT -> R.layout.tips_popup_window_right
                    else -> R.layout.tips_popup_window_right
                },null,false)
        tipsTextView = rootView.findViewById(R.id.tv_tips)
        arrowUp = rootView.findViewById(R.id.iv_arrow_up)
        arrowDown = rootView.findViewById(R.id.iv_arrow_down)
        // Usable height excludes the status bar, matching the screen coordinates compared in
        // show().
        screenHeight = DensityUtil4.getScreenHeight() - DensityUtil4.getStatusBarHeight()

        //预留 10dp caret 的位置
        xoffset = (
                when(layout){
                    // Arrow position inside the popup in px, minus half the anchor width; show()
                    // negates it so the arrow lands over the anchor's center. Right layout at
                    // density 2 with a 100px anchor: 416 - 50 = 366.
                    USE_LEFT_LAYOUT -> DensityUtil4.dp2px((mTipsPopupWindowWidth*0.10).toFloat())
                    USE_MID_LAYOUT -> DensityUtil4.dp2px((mTipsPopupWindowWidth*0.5).toFloat())
                    USE_RIGHT_LAYOUT -> DensityUtil4.dp2px((mTipsPopupWindowWidth-10).toFloat())
                    else -> DensityUtil4.dp2px((mTipsPopupWindowWidth-10).toFloat())
                }) - (locationView.width/2)
        yoffset = DensityUtil4.dp2px(16.0f)//开始默认16dp
        padding = DensityUtil4.dp2px(16.0f)
        this.context = context
        // setPopupWindowWidth later takes raw px and leaves the arrow offset unchanged.
        width = DensityUtil4.dp2px(mTipsPopupWindowWidth.toFloat())
        tipsTextView.text = tipsString
    }

    fun setOnClickListener(onClickListener: (view: View) ->Unit): TipsPopupWindow {
        tipsTextView.setOnClickListener(onClickListener)
        return this
    }

    fun setPopupWindowWidth(width: Int):TipsPopupWindow{
        this.width = width
        return this
    }

    /**
     * TextView's textSize setter reads the value as sp.
     */
    fun setTipsTextView(size: Float):TipsPopupWindow{
        tipsTextView.textSize = size
        return this
    }

    @JvmOverloads
    fun show(xOff: Int = 0) {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = rootView
        isFocusable = true
        isOutsideTouchable = true
        isClippingEnabled = true
        // Unconstrained measure gives the text a measured height before it is shown.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        update()
        setBackgroundDrawable(ColorDrawable(0x0000000))

        val location = IntArray(2)
        locationView.getLocationOnScreen(location)//获取依赖的View（locationView）的坐标值，即在屏幕中的位置, 注意它的左上角作为坐标的原点（0，0）
        val textView = contentView.findViewById<TextView>(R.id.tv_tips)
        // The vertical room is taken as text height plus padding: 80px text + 32px = 112px.
        yoffset = (textView?.measuredHeight ?: 0) + padding
        // When the popup would not fit between the anchor's bottom and the usable bottom, it opens
        // above the anchor with a down arrow.
        if (location[1] + locationView.height + yoffset > screenHeight) {
            arrowUp.visibility = View.GONE
            arrowDown.visibility = View.VISIBLE
            // Shifting up by anchor height plus yoffset moves the popup from below the anchor to
            // above it.
            showAsDropDown(locationView, -xoffset + xOff, -locationView.height - yoffset, Gravity.NO_GRAVITY)
        } else {
            arrowUp.visibility = View.VISIBLE
            arrowDown.visibility = View.GONE
            showAsDropDown(locationView, -xoffset + xOff, 0, Gravity.NO_GRAVITY)
        }
    }

    companion object {
        @JvmField val USE_RIGHT_LAYOUT = 0
        @JvmField val USE_LEFT_LAYOUT = 1
        @JvmField val USE_MID_LAYOUT = 2
    }

}
