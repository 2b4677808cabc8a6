/*
 * Binds merch card data to an artist merch layout that is looked up once, at construction.
 */
package com.alibaba.pictures.bricks.merch

import android.view.View
import com.alibaba.pictures.bricks.merch.model.MerchCardBean
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class ArtistMerchCardViewHolder(itemView: View) : BaseViewHolder<MerchCardBean>(itemView) {
    private val merchView: MerchItemView = itemView.findViewById(R.id.artist_merch_layout)


    override fun bindData(item: IItem<ItemValue>) {
        // Passes the base class's value, not the item argument, to the view's update, together
        // with the fixed key "merch_artist".
        merchView.update(value, "merch_artist")
    }

}
