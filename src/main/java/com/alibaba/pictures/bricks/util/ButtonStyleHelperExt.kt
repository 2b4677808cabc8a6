/*
 * Styles a TextView as a small button from a token string. A known token picks a ButtonStyleHelper
 * style type and a text colour. The view's layout width and height are then set from
 * ButtonParam.SM, the typeface is swapped when the cached pioneer flag is on, and the colour and
 * text are applied last.
 */
package com.alibaba.pictures.bricks.util

import android.graphics.Color
import android.widget.TextView
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper

/**
 * Evaluated once, on first use, and reused by every later call.
 */
private val isPioneerMode by lazy { isPioneerOpen() }

fun TextView.setButtonStyle(
    token: String,
    text: String
) {
    // Unmatched tokens leave the background style untouched but still get white text, the size and
    // the text below.
    var textColor = Color.parseColor("#FFFFFF")
    val buttonParam = ButtonParam.SM
    when (token) {
        "bui_button_fill_presell_sm" -> {
            textColor = Color.parseColor("#FFFFFF")
            ButtonStyleHelper.applyButtonStyle(this, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
        }
        "bui_button_fill_buy_sm" -> {
            textColor = Color.parseColor("#FFFFFF")
            ButtonStyleHelper.applyButtonStyle(this, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
        }
        "bui_button_line_normal_sm" -> {
            textColor = Color.parseColor("#5F6672")
            ButtonStyleHelper.applyButtonStyle(this, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE)
        }
        "bui_button_fill_mark_sm" -> {
            textColor = Color.parseColor("#FFFFFF")
            ButtonStyleHelper.applyButtonStyle(this, ButtonStyleHelper.ButtonStyleType.TYPE_WANT)
        }
    }
    // The view must already have layout params, since they are changed in place.
    val layoutParams = this.layoutParams
    layoutParams.width = buttonParam.width
    layoutParams.height = buttonParam.height
    // Assigning them back makes the view take the new size.
    this.layoutParams = layoutParams
    if (isPioneerMode) {
        typeface = PuHuiTiTextView.getPuHuiTiTypeface()
    }
    setTextColor(textColor)
    this.text = text
}
