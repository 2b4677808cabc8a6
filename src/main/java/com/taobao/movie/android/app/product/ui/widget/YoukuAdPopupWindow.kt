/*
 * Shows a web page in a bottom popup and dims the host activity while it is open. The init block
 * inflates the layout and sets a shaped background on the title area. It sizes the popup to full
 * width and two thirds of the screen width in height, and dismisses on the close button or outside
 * touches. showUrl keeps one web view across calls, re-attaching it to the emptied container. Each
 * call lowers the window alpha, restores it on dismiss and handles the back key.
 */
package com.taobao.movie.android.app.product.ui.widget

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.taobao.movie.android.common.widget.BasePopupWindow
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.galvemex.android.h5container.webview.GalveMexWebView

class YoukuAdPopupWindow(context: Context?) : BasePopupWindow(context) {

    private val h5Container: FrameLayout
    private var webView: GalveMexWebView? = null

    fun showUrl(activity: Activity, url: String) {
        // The reused web view is still attached from a previous call; detaching it first lets
        // addView below accept it again.
        h5Container.removeAllViews()
        if (webView == null) {
            // Created lazily with the popup's context and kept for later calls.
            webView = GalveMexWebView(context)
        }
        webView?.run {
            setBackgroundColor(ResHelper.getColor(R.color.tpp_gray_6))
            loadUrl(url)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            h5Container.addView(this, layoutParams)
        }

        // 弹窗显示时压暗页面，关闭时恢复
        val params = activity.window.attributes
        // Dims the whole activity window; the dismiss listener below sets alpha back to 1.
        params.alpha = 0.6f
        activity.window.attributes = params
        popupWindow.setBackgroundDrawable(null)
        // Replaced on every call, so only the latest listener restores the alpha.
        popupWindow.setOnDismissListener {
            val attributes = activity.window.attributes
            attributes.alpha = 1f
            activity.window.attributes = attributes
        }
        // Back dismisses and consumes the event; other keys fall through.
        contentView.setOnKeyListener { _: View?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        popupWindow.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)

    }

    companion object {}

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.popup_youku_ad, null))
        h5Container = contentView.findViewById(R.id.fl_h5_container)
        contentView.findViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }
        // The first two radii are 12dp converted to pixels and the last two are 0.
        ShapeBuilder.create()
            .color(ResHelper.getColor(R.color.white))
            .cornerRadii(
                DisplayUtil.dpToPx(12f).toFloat(),
                DisplayUtil.dpToPx(12f).toFloat(),
                0f,
                0f
            )
            .into(contentView.findViewById(R.id.fl_title))
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height comes from screen width: a 1080 px wide screen gives 720 px.
        popupWindow.height = DisplayUtil.getScreenWidth() * 2 / 3
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // With outside touch enabled, ACTION_OUTSIDE arrives here; it dismisses and consumes the
        // event.
        popupWindow.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                true
            } else {
                false
            }
        }
    }
}
