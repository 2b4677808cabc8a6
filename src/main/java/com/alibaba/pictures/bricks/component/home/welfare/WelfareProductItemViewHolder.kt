/*
 * Binds one small product card from the holder's bound ProductSmallBean. It sets a fixed
 * price-background image and the vertical poster. An optional category tag is shown only when the
 * bean has one. The price is either shown with its prefix and suffix views, or replaced by fixed
 * placeholder text with both of those views hidden.
 */
package com.alibaba.pictures.bricks.component.home.welfare

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ProductSmallBean
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class WelfareProductItemViewHolder(view: View) :
    BaseViewHolder<ProductSmallBean>(view) {
    companion object {
        // Runtime patch hook; a method whose id it supports is dispatched to it instead
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
        const val TAG = "WelfareProductItemViewHolder"
        const val PRICE_BG_URL = "https://img.cdn.example/imgextra/i1/O1CN017jXIj11oN9GOoOaob_!!6000000005212-2-tps-192-48.png"
    }

    private val poster = view.findViewById<MoImageView>(R.id.bricks_id_product_price_pic)
    private val posterTag = view.findViewById<TextView>(R.id.bricks_id_product_price_tag)
    private val price = view.findViewById<TextView>(R.id.bricks_id_product_price)
    private val pricePre = view.findViewById<TextView>(R.id.bricks_id_product_price_pre)
    private val priceEnd = view.findViewById<TextView>(R.id.bricks_id_product_price_end)
    private val priceBg = view.findViewById<MoImageView>(R.id.bricks_id_product_price_bg)

    /**
     * Reads every field from this.value rather than from item, so value must already hold the bean
     * for this position.
     */
    override fun bindData(item: IItem<ItemValue>) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, item))
            return
        }
        priceBg.setUrl(PRICE_BG_URL)
        poster.setUrl(this.value.verticalPic)
        // Both branches set visibility explicitly, so a recycled holder never keeps a tag from a
        // previous product.
        if (this.value.guideSubCategoryName.isNullOrEmpty()){
            posterTag.visibility = View.GONE
        }else{
            posterTag.visibility = View.VISIBLE
            posterTag.text = this.value.guideSubCategoryName
        }
        // Three cases show the placeholder: null or empty, and either of the two literal texts.
        // For example, priceLow "99" shows "99" with prefix and suffix visible, while "待定" shows
        // the placeholder with both hidden.
        if (this.value.priceLow.isNullOrEmpty() || this.value.priceLow == "价格待定" || this.value.priceLow  == "待定"){
            price.text = "价格待定"
            pricePre.visibility = View.GONE
            priceEnd.visibility = View.GONE
        }else{
            pricePre.visibility = View.VISIBLE
            priceEnd.visibility = View.VISIBLE
            price.text = this.value.priceLow.toString()
        }

    }
}
