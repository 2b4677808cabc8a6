/*
 * After the base binding, sets the background of horizontal_container according to the component
 * type and isPioneerOpen(). The pioneer branch uses the "_12" corner drawables and the other
 * branch uses the plain ones. Types other than 7625 and 7656 match neither when branch, so their
 * background is left as it was.
 */
package com.alibaba.pictures.bricks.component.general

import android.view.View
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class PioneerGenericHorizontalViewHolder(itemView: View) : GenericHorizontalViewHolder(itemView) {

    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)

        // 7625 gets a fully rounded card, 7656 a card rounded only at the bottom
        val type = item.component.type
        // No null check follows, so the bound layout is expected to contain horizontal_container.
        val containerView=itemView.findViewById<View>(R.id.horizontal_container)
        if (isPioneerOpen()) {
            // The when has no else branch, so any type other than the two listed is ignored.
            when(type) {
                7625 ->{
                    containerView.setBackgroundResource(R.drawable.bg_component_corner_card_12)
                }
                7656->{
                    containerView.setBackgroundResource(R.drawable.bg_component_bottom_corner_card_12)
                }
            }
        } else {
            when(type) {
                7625 ->{
                    containerView.setBackgroundResource(R.drawable.bg_component_corner_card)
                }
                7656->{
                    containerView.setBackgroundResource(R.drawable.bg_component_bottom_corner_card)
                }
            }
        }
    }
}
