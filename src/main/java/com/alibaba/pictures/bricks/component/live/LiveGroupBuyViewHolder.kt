/*
 * Renders a live entry card that is either a plain entry with a right-side icon or a group-buy
 * entry with three pictures and an optional price. Its width follows the equal-columns rule:
 * adjustItemSize divides the screen width, minus gaps and a margin, by the column count. It is
 * applied at construction with two columns, at each bind with the component's child count (a lone
 * child still counts as two), and again on responsive layout changes. bindData fills the shared
 * text, then either calls renderGroupBuy or shows the icon. renderGroupBuy itself falls back to
 * the icon view when there are fewer than three pictures.
 */
package com.alibaba.pictures.bricks.component.live

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.LiveEntranceBean
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.DisplayUtils
import unnamed.ColorResolver
import unnamed.DensityUtil5
import unnamed.DimenResolver

class LiveGroupBuyViewHolder(itemView: View) : BaseViewHolder<LiveEntranceBean>(itemView) {

    init {
        adjustItemSize(2)
    }

    val titleTv = itemView.findViewById<TextView>(R.id.title_v2)

    val subTileTv = itemView.findViewById<TextView>(R.id.subTitle_v2)

    val rightImg = itemView.findViewById<MoImageView>(R.id.right_icon_v2)

    val groupBuyContainer = itemView.findViewById<ViewGroup>(R.id.group_buy_layout)

    val pic1Img = itemView.findViewById<MoImageView>(R.id.pic1)

    val pic2Img = itemView.findViewById<MoImageView>(R.id.pic2)

    val pic3Img = itemView.findViewById<MoImageView>(R.id.pic3)

    val priceContainer = itemView.findViewById<View>(R.id.price_container)

    val priceTv = itemView.findViewById<TextView>(R.id.price)

    val priceAfterTv = itemView.findViewById<TextView>(R.id.price_after)

    val salsTv = itemView.findViewById<TextView>(R.id.salse_tag)

    private var count = 2

    /**
     * Example: with a 1080px screen, dimenPX results of 27 and 72, and count 3, the width is (1080
     * − 54 − 72) / 3 = 318 pixels. The division is on integers because width is an Int.
     */
    private fun adjustItemSize(count: Int) {
        // When InstrumentAPI.support accepts surgeonFlag for this id, the arguments go to
        // surgeonFlag and the local body is skipped. Every method here opens with this check.
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any>(
                this,
                count
            ))
            return
        }
        val layoutManager = itemView.layoutParams
        layoutManager.width = (DisplayUtils.getWidthPixels() -
                (count - 1) * DimenResolver.dimenPX(itemView, "itemView.context", DensityUtil5, 9) -
                DimenResolver.dimenPX(itemView, "itemView.context", DensityUtil5, 24)) / count
    }

    override fun bindData(item: IItem<ItemValue>) {
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag!!.`surgeon$dispatch`("13", arrayOf<Any>(
                this,
                item
            ))
            return
        }
        // 只有一个子项时仍按两列计算宽度
        count = if (item.component.childCount != 1) item.component.childCount else 2
        adjustItemSize(count)
        titleTv.text = value.title
        subTileTv.text = value.subTitle
        subTileTv.setTextColor(ColorResolver.resolveColor(value.subTitleColor, ColorResolver.getColor(R.color.bricks_171717)))
        // Group-buy entries take the picture path. All other entries hide the picture strip, show
        // rightImg, and load the icon only when one is given.
        if (value.isGroupBuy) {
            renderGroupBuy(value)
        } else {
            groupBuyContainer.visibility = View.GONE
            rightImg.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(value.icon)) {
                rightImg.setUrl(value.icon)
            }
        }
    }

    private fun renderGroupBuy(entranceBean: LiveEntranceBean) {
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            surgeonFlag!!.`surgeon$dispatch`("14", arrayOf<Any>(
                this,
                entranceBean
            ))
            return
        }
        // Three pictures are required. With fewer, or with none, the card shows the icon URL if
        // there is one, or otherwise the bundled icon_live_group_buy drawable. Any pictures past
        // the third are ignored below.
        if (entranceBean.picList == null || entranceBean.picList.size < 3) {
            groupBuyContainer.visibility = View.GONE
            rightImg.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(value.icon)) {
                rightImg.setUrl(value.icon)
            } else {
                rightImg.setImageResource(R.drawable.icon_live_group_buy)
            }
            return
        }
        rightImg.visibility = View.GONE
        groupBuyContainer.visibility = View.VISIBLE
        pic1Img.setUrl(entranceBean.picList[0])
        pic2Img.setUrl(entranceBean.picList[1])
        pic3Img.setUrl(entranceBean.picList[2])
        if (entranceBean.price != null) {
            priceContainer.visibility = View.VISIBLE
            // Example: priceBefore "99" and priceAfter "9" display "99." in priceTv and "9" in
            // priceAfterTv. With an empty priceAfter, only "99" appears and priceAfterTv is
            // hidden.
            val hasPriceAfter = !TextUtils.isEmpty(entranceBean.price.priceAfter)
            val prefix = if (hasPriceAfter) "." else ""
            priceTv.text = "${entranceBean.price.priceBefore}$prefix"
            if (hasPriceAfter) {
                priceAfterTv.text = entranceBean.price.priceAfter
                priceAfterTv.visibility = View.VISIBLE
            } else {
                priceAfterTv.visibility = View.GONE
            }
            // The sale tag is only examined when a price exists. With no price, the whole price
            // container is hidden and salsTv is not touched.
            if (entranceBean.saleTag != null) {
                salsTv.text = entranceBean.saleTag.text
                salsTv.visibility = View.VISIBLE
            } else {
                salsTv.visibility = View.GONE
            }
        } else {
            priceContainer.visibility = View.GONE
        }
    }


    override fun responsiveLayoutStateChanged(show: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "15")) {
            surgeonFlag!!.`surgeon$dispatch`("15", arrayOf<Any>(
                this,
                show
            ))
            return
        }
        // The base handling runs first; the width is then recomputed from the count kept by the
        // last bindData.
        super.responsiveLayoutStateChanged(show)
        adjustItemSize(count)
    }
    companion object {
        /**
         * Shared by all instances and read only by the dispatch checks that open each method.
         */
        private var surgeonFlag: ISurgeon? = null
    }
}
