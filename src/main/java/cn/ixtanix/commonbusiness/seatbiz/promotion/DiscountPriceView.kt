/*
 * Shows a coupon's discount amount in a large-font custom layout. bindData hides the view for a
 * null bean; otherwise it applies selected or unselected colors, then lays out the amount
 * according to the bean's subBizType, then shows the bean's tag text. priceShow strips a leading ￥
 * and picks the font size and the prefix and suffix margins from the amount's length.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponSubActBean
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.BricksCommonDigitTextView
import com.alibaba.pictures.picturesbiz.R
import unnamed.DensityUtil3
import unnamed.ViewHelper

/**
 * <pre>
 * Description : 优惠价, 大字体
 * </pre>
 *
 */
class DiscountPriceView : LinearLayout {
    /**
     * Amount, prefix and suffix digit views are always recolored together in changeColor, while
     * setupLeftView shows or hides the prefix and suffix per subtype.
     */
    private val mMoneyTv: BricksCommonDigitTextView
    private val mSuffixTv: BricksCommonDigitTextView
    private val mPrefix: BricksCommonDigitTextView
    private val mMoneyDescTv: TextView

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflates with this view as parent and attach set to true, so the four findViewById lookups
     * below resolve inside this view.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.pic_discount_price_layout, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        mMoneyTv = findViewById(R.id.tv_money)
        mPrefix = findViewById(R.id.tv_money_prefix)
        mSuffixTv = findViewById(R.id.tv_price_suffix)
        mMoneyDescTv = findViewById(R.id.tv_money_desc)
    }

    /**
     * Visibility is set back to VISIBLE on each non-null bind, so a view hidden by an earlier null
     * bind reappears.
     */
    fun bindData(data: CouponSubActBean?, isSelected: Boolean) {
        if (data != null) {
            visibility = View.VISIBLE
            changeColor(isSelected)
            setupLeftView(data)
            ViewHelper.bindText(mMoneyDescTv, data.getTag())
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Unselected text takes a color resource chosen by isPioneerOpen, with a grey description;
     * selected text uses one fixed color, with the description in that color at 0x80 alpha.
     */
    private fun changeColor(isSelected: Boolean) {
        if (!isSelected) {
            if (isPioneerOpen()) {
                mMoneyTv.setTextColor(context.resources.getColor(R.color.color_pioneer_primary_black))
                mPrefix.setTextColor(context.resources.getColor(R.color.color_pioneer_primary_black))
                mSuffixTv.setTextColor(context.resources.getColor(R.color.color_pioneer_primary_black))
            } else {
                mMoneyTv.setTextColor(context.resources.getColor(R.color.color_price_font))
                mPrefix.setTextColor(context.resources.getColor(R.color.color_price_font))
                mSuffixTv.setTextColor(context.resources.getColor(R.color.color_price_font))
            }
            mMoneyDescTv.setTextColor(Color.parseColor("#959AA5"))
        } else {
            mMoneyTv.setTextColor(Color.parseColor("#612000"))
            mPrefix.setTextColor(Color.parseColor("#612000"))
            mSuffixTv.setTextColor(Color.parseColor("#612000"))
            mMoneyDescTv.setTextColor(Color.parseColor("#80612000"))
        }
    }


    private fun setupLeftView(bean: CouponSubActBean) {
        var money = bean.getDecreaseMoneyTag()

        // BOGO shows only the amount, at 12 dp (setTextSize unit 1 is dp). REDUCE_TO shows prefix
        // and suffix. Every other subtype shows only the prefix. The last two go through
        // priceShow.
        if ("MEMBER_COUPON_ORDER_BOGO" == bean.subBizType) {
            ViewHelper.setVisible(mPrefix, false)
            ViewHelper.setVisible(mSuffixTv, false)
            mMoneyTv.setTextSize(1, 12.0f)
            if (TextUtils.isEmpty(money)) {
                mMoneyTv.setText("")
            } else {
                // Drops a leading ￥, so "￥5" shows as "5".
                if (money.startsWith("￥")) {
                    money = money.substring(1)
                }
                mMoneyTv.setText(money)
            }
        } else if ("MEMBER_COUPON_ORDER_REDUCE_TO" == bean.subBizType) {
            ViewHelper.setVisible(mPrefix, true)
            ViewHelper.setVisible(mSuffixTv, true)
            priceShow(money)
        } else {
            ViewHelper.setVisible(mPrefix, true)
            ViewHelper.setVisible(mSuffixTv, false)
            priceShow(money)
        }
    }

    private fun priceShow(fullPrice: String?) {
        // let yields Unit for any non-null price, so the == null test holds only for a null
        // fullPrice, which clears the amount text.
        if (fullPrice?.let {
                var price = it
                if (it.startsWith("￥")) {
                    price = it.substring(1)
                }
                // For example, "￥1234" leaves "1234", which has four characters, so it gets 18 dp
                // with 2 and 1 dp margins; "￥99" gets 27 dp with 5 and 4 dp margins.
                if (price != null && price.length > 3) {
                    (mPrefix.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin =
                        DensityUtil3.dip2px(context, 2.0f)
                    (mSuffixTv.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin =
                        DensityUtil3.dip2px(context, 1.0f)
                    mMoneyTv.setTextSize(1, 18.0f)
                }else {
                    (mPrefix.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin =
                        DensityUtil3.dip2px(context, 5.0f)
                    (mSuffixTv.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin =
                        DensityUtil3.dip2px(context, 4.0f)
                    mMoneyTv.setTextSize(1, 27.0f)
                }
                mMoneyTv.setText(price)

            } == null){
            mMoneyTv.setText("")
        }
    }

}
