/*
 * Shows one splice price option: bind writes the formatted price texts and the tap handling, and
 * select paints the selected, unselected or sold-out look from the bound bean. The list container
 * drives selection by calling select on the old holder and the new holder. select writes the flag
 * back into the bean, so the bean's state and the drawn state change together. The styling is
 * chosen again from isPioneerOpen on each call.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice

import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setFakeBoldText2
import com.alibaba.pictures.picturesbiz.R

import unnamed.PriceFormatter

/**
 * 多张票的多档位票价布局容器中，承载每一项的view holder
 */
class SplicePriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val priceTv = itemView.findViewById<TextView>(R.id.id_splice_price_tv)
    private val orgPriceTv = itemView.findViewById<TextView>(R.id.id_splice_price_cut_line)
    private val countTv = itemView.findViewById<TextView>(R.id.id_splice_price_ticket_count)
    private val discountTagTv = itemView.findViewById<TextView>(R.id.id_splice_price_discount_tag)
    private val selloutTv = itemView.findViewById<TextView>(R.id.id_splice_price_sell_out_tv)
    /**
     * Stays null until bind runs, and select does nothing while it is null.
     */
    var bean: SplicePrice? = null

    fun bind(splicePrice: SplicePrice, callback: (SplicePriceViewHolder) -> Unit) {
        this.bean = splicePrice;
        // Prices are divided by 100 before formatting, so a spliceOrderPrice of 1990 is formatted
        // from 19.9 and then gets the currency sign and the per-ticket suffix.
        val spliceOrderPrice = PriceFormatter.format(splicePrice.spliceOrderPrice / 100.0)
        val price = "¥$spliceOrderPrice/张"
        val originPrice = "¥${PriceFormatter.format(splicePrice.originalPrice.toDouble() / 100.0)}"
        val highlight = "需拼满${splicePrice.joinRateLimit}张"
        priceTv.text = price
        if (isPioneerOpen()) {
            priceTv.setFakeBoldText2(true)
        } else {
            priceTv.setFakeBoldText2(false)
        }
        orgPriceTv.text = originPrice
        countTv.text = highlight
        select(splicePrice.select)
        // 点击事件
        itemView.setOnClickListener {
            // The bean is read at tap time, and only an unselected, saleable price fires the
            // callback, so taps on the item already selected and taps on sold-out items are
            // ignored.
            bean?.let { current ->
                if (!current.select && current.isSaleable) {
                    callback(this)
                }
            }
        }
    }

    fun select(select: Boolean) {
        bean?.let {
            // The flag is stored before styling, so the bean matches what is drawn.
            it.select = select
            val saleable = it.isSaleable
            val isPioneer = isPioneerOpen()
            //售罄
            if (!saleable) {
                // For a sold-out price the tag text goes into the sold-out label instead of the
                // discount tag. The return below skips the colors that depend on select, so a
                // sold-out item looks unselected even when select is true.
                if (it.tag == null || it.tag?.isEmpty() == true) {
                    selloutTv.visibility = View.GONE
                } else {
                    selloutTv.visibility = View.VISIBLE
                    selloutTv.text = it.tag
                }
                discountTagTv.visibility = View.GONE
                val color = Color.parseColor("#332E333E")
                val grayColor = Color.parseColor("#339C9CA5")
                priceTv.setTextColor(color)
                countTv.setTextColor(grayColor)
                orgPriceTv.setTextColor(grayColor)
                itemView.setBackgroundResource(if (isPioneer) R.drawable.ncov_sku_perform_bg_pioneer else R.drawable.ncov_sku_perform_bg)
                return
            } else {
                selloutTv.visibility = View.GONE
            }
            //打折
            if (it.tag == null || it.tag?.isEmpty() == true) {
                discountTagTv.visibility = View.GONE
            } else {
                discountTagTv.visibility = View.VISIBLE
                discountTagTv.text = it.tag
                discountTagTv.setBackgroundResource(
                    if (isPioneer) R.drawable.bg_splice_price_top_right_tag_pioneer else R.drawable.bg_splice_price_top_right_tag
                )
                discountTagTv.setTextColor(Color.parseColor(if (isPioneer) "#FF5000" else "#FF4886"))
            }
            // Only the price text and the background change with selection, while the count and
            // the original price stay gray.
            val priceColor = if (isPioneer) Color.parseColor(if (select) "#FF5000" else "#2E333E")
            else Color.parseColor(if (select) "#FF4886" else "#2E333E")
            val grayColor = Color.parseColor("#9C9CA5")
            priceTv.setTextColor(priceColor)
            countTv.setTextColor(grayColor)
            orgPriceTv.setTextColor(grayColor)
            itemView.setBackgroundResource(
                if (isPioneer) {
                    if (select) R.drawable.ncov_sku_perform_select_bg_pioneer else R.drawable.ncov_sku_perform_bg_pioneer
                } else {
                    if (select) R.drawable.ncov_sku_perform_select_bg else R.drawable.ncov_sku_perform_bg
                }
            )
        }
    }
}
