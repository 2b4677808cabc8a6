/*
 * Fills a welfare card from a WelfareNewBean: the child views are looked up once at construction,
 * and bindView loads the background, title and main image URLs into their ImageViews, each only
 * when non-null, then sets the description.
 */
package com.alibaba.pictures.bricks.component.home.welfare

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.WelfareNewBean
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

import unnamed.ImageLoader2

class NewWelfareCardView(itemView: View) :
    AbsView<GenericItem<ItemValue>, NewWelfareCardModel, NewWelfareCardPresent>(itemView),
    NewWelfareCardContract.View {

    val itemView: View = itemView
    val bgView = itemView.findViewById<View>(R.id.bricks_id_welfare_bg)
    val imgBg = itemView.findViewById<ImageView>(R.id.bricks_id_welfare_img)
    val imgTop = itemView.findViewById<ImageView>(R.id.bricks_id_welfare_img_title)
    val imgCenter = itemView.findViewById<ImageView>(R.id.bricks_id_welfare_img_content)
    val descTv = itemView.findViewById<TextView>(R.id.bricks_id_welfare_desc)

    override fun bindView(bean: WelfareNewBean?) {
        // A null bean returns before any view is touched, so every child keeps what an earlier
        // bind put there.
        bean?:return

        val url = bean.bgPic
        if (url != null) {
            ImageLoader2.create().load(url).into(imgBg)
        }

        val topUrl = bean.titleUrl
        if (topUrl != null) {
            ImageLoader2.create().load(topUrl).into(imgTop)
        }

        val centerUrl = bean.mainPic
        if (centerUrl != null) {
            ImageLoader2.create().load(centerUrl).into(imgCenter)
        }
        // Unlike the image slots, this is assigned even when null, which empties the text.
        descTv.text = bean.description
    }
}
