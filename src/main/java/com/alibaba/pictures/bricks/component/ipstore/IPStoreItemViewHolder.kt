/*
 * Rounds the corners of a marketing card so that, on the pioneer_home_feed page, the card at index
 * 0 and the card at the last column index each get one 12dp corner, while every other card gets
 * 3dp on all four corners. bindData first reads the column count from the page's
 * StaggeredGridLayoutManager, then picks one of three setCornerRadius calls based on item.index. A
 * card whose view is not a BricksStrokeRelativeLayout is left unchanged.
 */
package com.alibaba.pictures.bricks.component.ipstore

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.pictures.bricks.bean.HomeMarketingCardBean
import com.alibaba.pictures.bricks.view.BricksStrokeRelativeLayout
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil3

class IPStoreItemViewHolder(itemView: View) : BaseViewHolder<HomeMarketingCardBean>(itemView) {
    override fun bindData(item: IItem<ItemValue>) {
        // When InstrumentAPI.support accepts surgeonFlag for this id, the call and its arguments
        // go to surgeonFlag instead, and the rest of the method is skipped.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(
                this,
                item
            ))
            return
        }
        // This stays null on every other page, which sends each card to the uniform 3dp branch.
        var columnCount: Int? = null
        //发现首页：按瀑布流列数区分左右两端卡片的圆角
        if (item.pageContext.fragment?.pageName == "pioneer_home_feed") {
            try {
                val moduleTitle = item.property.parent
                    ?.data?.get("title")
                    ?.toString()
                // A null layout manager, or one that is not staggered, makes this cast throw; the
                // catch below turns that into a null column count and therefore uniform corners.
                val layoutManager = item.pageContext.fragment?.recyclerView?.layoutManager
                columnCount = (layoutManager as StaggeredGridLayoutManager).spanCount

            } catch (e: Exception) {
                columnCount = null
            }
        }

        // Example with spanCount 2: index 0 takes this branch, index 1 matches columnCount - 1
        // below, and index 2 or higher falls to the last branch. With spanCount 1, both tests
        // match index 0, and this first branch wins.
        if (columnCount != null && item.index == 0) {// 左边
            (itemView as? BricksStrokeRelativeLayout)?.apply {
                // Only the first argument is 12dp. Multiplying by 1f makes each value a Float.
                setCornerRadius(
                    DensityUtil3.dpToPx(
                        context,
                        12f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f
                )
            }
        } else if (columnCount != null && item.index == columnCount - 1) {
            // 右边
            (itemView as? BricksStrokeRelativeLayout)?.apply {
                // This mirrors the first branch, but here the second argument carries the 12dp
                // radius.
                setCornerRadius(
                    DensityUtil3.dpToPx(
                        context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        12f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f
                )
            }
        } else {
            (itemView as? BricksStrokeRelativeLayout)?.apply {
                // Middle cards, and every card when no column count was found, get 3dp on all
                // corners.
                setCornerRadius(
                    DensityUtil3.dpToPx(
                        context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f
                )
            }
        }

    }
    companion object {
        /**
         * Shared by every instance and read only by the dispatch check at the top of bindData.
         */
        private var surgeonFlag: ISurgeon? = null

    }

}
