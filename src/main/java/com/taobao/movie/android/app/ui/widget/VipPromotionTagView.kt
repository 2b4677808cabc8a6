/*
 * Horizontal tag with a bold main label and a secondary label. Each label is hidden when empty,
 * and the whole tag is hidden when both are empty.
 */
package com.taobao.movie.android.app.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R
import unnamed.TextViewHelper

class VipPromotionTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView: TextView
    private val subLabelView: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.vip_promotion_tag_bg)
        // Clips children to the outline of the background set above, so they follow its shape.
        clipToOutline = true

        // Inflated with attach set to true, so the layout's views become children of this
        // LinearLayout and findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.vip_promotion_tag_view, this, true)
        labelView = findViewById(R.id.tv_vip_promotion_label)
        TextViewHelper.setBold(labelView, true)
        subLabelView = findViewById(R.id.tv_vip_promotion_sub_label)
    }

    /**
     * Text is assigned even when empty so stale text is replaced; e.g. label "VIP" with a null
     * subLabel shows only the label, and two empty values hide the whole view.
     */
    fun setData(label: CharSequence?, subLabel: CharSequence?) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, label, subLabel))
            return
        }
        labelView.text = label
        subLabelView.text = subLabel
        labelView.visibility = if (TextUtils.isEmpty(label)) View.GONE else View.VISIBLE
        subLabelView.visibility = if (TextUtils.isEmpty(subLabel)) View.GONE else View.VISIBLE
        visibility = if (TextUtils.isEmpty(label) && TextUtils.isEmpty(subLabel)) View.GONE else View.VISIBLE
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
