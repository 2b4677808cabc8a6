/*
 * Shows a horizontal pill holding a bold label and a sub-label. setData hides whichever part is
 * empty, and hides the whole view when both are empty.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.setFakeBoldText2
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.JvmOverloads
import kotlin.jvm.Transient

class VipPromotionTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val labelView: TextView
    private val subLabelView: TextView
    /**
     * Example: label "VIP", subLabel null. The label is shown, the sub-label is hidden, and the
     * view stays visible. Passing both as null or empty hides the whole tag.
     */
    fun setData(label: CharSequence?, subLabel: CharSequence?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, label, subLabel))
            return
        }
        labelView.text = label
        subLabelView.text = subLabel

        // TextUtils.isEmpty is true for null as well as zero-length text, so a null label
        // collapses its view instead of showing blank space.
        labelView.visibility = if (TextUtils.isEmpty(label)) View.GONE else View.VISIBLE
        subLabelView.visibility = if (TextUtils.isEmpty(subLabel)) View.GONE else View.VISIBLE

        // The container stays visible while at least one part has text.
        visibility = if (TextUtils.isEmpty(label) && TextUtils.isEmpty(subLabel)) View.GONE else View.VISIBLE
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bricks_vip_promotion_tag_bg)
        // Clips the children to the outline of the background drawable set just above, so they
        // follow its shape.
        clipToOutline = true
        // Inflating with attachToRoot true adds the layout's views to this LinearLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.bricks_vip_promotion_tag_view, this, true)
        labelView = findViewById(R.id.bricks_vip_promotion_label)
        // Only the label gets the fake-bold styling; the sub-label keeps the layout's own style.
        labelView.setFakeBoldText2(true)
        subLabelView = findViewById(R.id.bricks_vip_promotion_sub_label)
    }
}
