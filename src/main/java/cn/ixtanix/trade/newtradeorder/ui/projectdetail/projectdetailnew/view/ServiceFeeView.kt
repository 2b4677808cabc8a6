/*
 * Shows a service fee line in a horizontal, centred row of three text views: prefix, number and
 * suffix. bindData fills these views and returns an estimated text width for the caller to use.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.tradecore.R

import unnamed.ViewHelper

class ServiceFeeView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val mSfptPrefix: TextView
    private val mSfpt: DigitTextView
    private val mSfptSuffix: TextView

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?) : this(context, null, 0)

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.projcet_service_fee_layout, this, true)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        mSfptPrefix = findViewById(R.id.sfpt_prefix_tv)
        mSfpt = findViewById(R.id.sfpt_tv)
        mSfptSuffix = findViewById(R.id.sfpt_suffix_tv)
    }

    /**
     * Each of featureValue, unit and tag counts as zero width when null or empty. featureValue is
     * measured with the number view's paint even when that view is hidden.
     */
    fun bindData(
        originServiceFeeText3: String?,
        featureValue: String?,
        tag: String?,
        unit: String?,
    ): Float {
        // When the original fee text is exactly "0", the number view is hidden and featureValue is
        // appended to the prefix text instead.
        if ("0" == originServiceFeeText3) {
            ViewHelper.setVisible(mSfpt, false)
            ViewHelper.bindText(mSfptPrefix, tag + featureValue)
        } else {
            ViewHelper.bindText(mSfptPrefix, tag)
            ViewHelper.bindText(mSfpt, featureValue)
        }
        ViewHelper.bindText(mSfptSuffix, unit)
        val originServiceFeeTextMaxWidth: Float =
            if (TextUtils.isEmpty(featureValue)) 0.0f else mSfpt.getPaint().measureText(featureValue)
        val stringWidth: Float =
            if (TextUtils.isEmpty(unit)) 0.0f else mSfptSuffix.getPaint().measureText(unit)
        val tagWidth: Float = if (TextUtils.isEmpty(tag)) 0.0f else mSfptPrefix.getPaint().measureText(tag)
        // For example, if value, unit and tag measure 30, 12 and 20, the result is 62.
        return originServiceFeeTextMaxWidth + stringWidth + tagWidth
    }
}
