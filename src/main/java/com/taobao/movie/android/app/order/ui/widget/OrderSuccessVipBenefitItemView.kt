/*
 * Builds one benefit card in either a large or a small layout and fills it from a BenefitItem. The
 * (Context, Int) constructor is the only path that inflates the layout and finds the image, title
 * and button views. setData has to come after it: the child references stay null otherwise, and
 * setData then only sets the click listener. initView also gives the button a rounded
 * left-to-right gradient and the whole card a rounded solid background.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo
import com.taobao.movie.android.trade.R

import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class OrderSuccessVipBenefitItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Holds MODE_LARGE or MODE_SMALL once initView runs; any other value falls through to the
     * small layout and the small padding.
     */
    var layoutType = 1
    private var benefitImage: MoImageView? = null
    private var benefitTitle: TextView? = null
    private var benefitBtn: TextView? = null

    /**
     * Views made through the XML-style constructors skip initView, so they have no inflated
     * children.
     */
    constructor(context: Context, layoutType: Int) : this(context) {
        initView(context, layoutType)
    }

    fun setData(
        data: OrderSuccessVipCoinBenefitMo.BenefitItem,
        outerClickListener: View.OnClickListener
    ) {
        // An invalid item leaves the card's texts and image as they were and sets no click
        // listener.
        if (!data.isValid) return
        benefitImage?.apply { setUrl(data.postImg) }
        benefitTitle?.apply { text = data.profitName }
        benefitBtn?.apply { text = data.button.btnText }
        this.setOnClickListener(outerClickListener)
    }

    fun initView(context: Context, layoutType: Int) {
        this.layoutType = layoutType
        val resId =
            if (layoutType == MODE_LARGE) R.layout.order_success_vip_benefit_item_large else R.layout.order_success_vip_benefit_item_small
        LayoutInflater.from(context).inflate(resId, this, true)
        // Both branches below replace this starting value: 13.5dp for the large card and 6dp for
        // the small one.
        var btnRadius = 99f
        DensityUtil.dp2px(9f).toInt().let {
            if (layoutType == MODE_LARGE) {
                setPadding(it, it, it, it)
                btnRadius = DensityUtil.dp2px(13.5f).toFloat()
            } else {
                // Small cards get 6dp of horizontal padding, while the vertical padding stays at
                // the shared 9dp.
                DensityUtil.dp2px(6f).toInt().let { padding -> setPadding(padding, it, padding, it) }
                btnRadius = DensityUtil.dp2px(6f).toFloat()
            }
        }
        benefitImage = findViewById(R.id.order_success_vip_benefit_item_pic)
        benefitTitle = findViewById(R.id.order_success_vip_benefit_item_title)
        benefitBtn = findViewById(R.id.order_success_vip_benefit_item_btn)
        // rounded gradient background for the button
        ShapeBuilder.create().radius(btnRadius)
            .gradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                ResourceUtils.parseColor("#FAB575"),
                ResourceUtils.parseColor("#D6824F")
            ).into(benefitBtn)
        // rounded solid background for the whole item
        ShapeBuilder.create().solidColor(ResourceUtils.parseColor("#FFF3EE"))
            .radius(DensityUtil.dp2px(4f)).into(this)
    }

    companion object {
        /**
         * OrderSuccessVipBenefitView passes its column modes here, and the values match: one
         * column (1) gives the large card and two columns (2) give the small one.
         */
        const val MODE_LARGE = 1
        const val MODE_SMALL = 2
    }
}
