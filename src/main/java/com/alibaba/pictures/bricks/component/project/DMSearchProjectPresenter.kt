/*
 * Styles a project card on the search page by choosing its background drawable and divider
 * visibility after the base presenter initialises it. On the tab whose bundle title is "全部", each
 * card's background depends on its position in the component, so the cards read as one rounded
 * group, with adjustments when the component's first item is a tour card. On any other tab the
 * divider is hidden and a shared helper sets the background.
 */
package com.alibaba.pictures.bricks.component.project

import android.view.View
import com.alibaba.pictures.R
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.event.EventHandler
import unnamed.CardBackgroundHelper

class DMSearchProjectPresenter constructor(
    mClassName: String,
    vClassName: String,
    renderView: View,
    eventHandler: EventHandler,
    extra: String?
) :
    DMProjectPresent(mClassName, vClassName, renderView, eventHandler, extra) {

    override fun getPageType(): DMProjectViewPageType = DMProjectViewPageType.SEARCH_PAGE

    // 7595 is the card type of a tour project
    private fun hasTourProject(item: IItem<ItemValue>): Boolean {
        // Checks only the component's first item, so every card in the same component gets the
        // same answer.
        return item.component.items[0].type == 7595
    }

    private fun isAllTab(): Boolean {
        val bundle = item.pageContext.bundle
        val title = bundle?.getString("tab_title")
        return "全部" == title
    }

    override fun init(item: IItem<ItemValue>) {
        super.init(item)
        val view = getView().projectItemViewHolder
        if (isAllTab()) {
            // Only the last card hides its divider.
            view.divLine?.visibility = if (isLastChild()) View.GONE else View.VISIBLE
            // Branches are tried in order, so the first position check that holds picks the
            // drawable.
            when {
                isOnlyChild() -> {
                    view.itemView.setBackgroundResource(R.drawable.bricks_list_bg_radius)
                }
                isFirstChild() -> {
                    view.itemView.setBackgroundResource(R.drawable.bricks_list_bg_topradius)
                }
                isLastChild() -> {
                    // Example: a tour card at index 0 and this card at index 1 of 2 leaves this as
                    // the only plain card, so it gets full rounding.
                    if (hasTourProject(item) && item.component.items.size == 2) {
                        view.itemView.setBackgroundResource(R.drawable.bricks_list_bg_radius)
                    } else {
                        view.itemView.setBackgroundResource(R.drawable.bricks_list_bg_bottomradius)
                    }
                }
                else -> {
                    // With a tour card at index 0, the card at index 1 starts the rounded group
                    // and takes the top-rounded background.
                    if (hasTourProject(item) && item.index == 1) {
                        view.itemView.setBackgroundResource(R.drawable.bricks_list_bg_topradius)
                    } else {
                        view.itemView.setBackgroundResource(R.drawable.bricks_list_bg)
                    }
                }
            }
        } else {
            view.divLine?.visibility = View.GONE //间距调整
            CardBackgroundHelper.applyBackground(view.itemView)
        }
    }

}
