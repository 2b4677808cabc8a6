/*
 * Wraps each dispatch tab item in the generic horizontal list holder; binding is left entirely to
 * the parent class.
 */
package com.alibaba.pictures.bricks.component.search.dispatchtab

import android.view.View
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class SearchResultDispatchTabHolder(
    view: View
) : GenericHorizontalViewHolder(view){

    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
    }
}
