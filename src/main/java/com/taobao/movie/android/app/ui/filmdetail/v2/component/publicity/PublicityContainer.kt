/*
 * Hosts a horizontal list of publicity cards with no background and a fixed gap between the cards.
 * setStyle runs after the parent's styling. It removes the decoration added on an earlier bind,
 * then installs a fresh one and stores it in itemDecoration so the next call can remove it.
 * PublicityGaiaxPresenter uses the same gap when it computes the card width.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.publicity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class PublicityContainer(view: View) : GenericHorizontalViewHolder(view) {

    override fun setStyle(item: IItem<ItemValue>) {
        super.setStyle(item)
        val mRecyclerView = recyclerView
        mRecyclerView.background = null
        val oldItemDecoration = itemDecoration
        if (oldItemDecoration != null) {
            // Without this removal, each rebind would stack another decoration and widen the gaps.
            mRecyclerView.removeItemDecoration(oldItemDecoration)
        }
        ItemDecoration(PublicityGaiaxPresenter.GAIAX_TWO_GAP).also {
            mRecyclerView.addItemDecoration(it)
            itemDecoration = it
        }

    }
    // 自定义的项目间距
    inner class ItemDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        // 计算并设置每个项目的偏移量
        override fun getItemOffsets(
            outRect: Rect, // 输出的偏移量
            position: Int, // 当前项目的位置
            parent: RecyclerView // RecyclerView实例
        ) {
            // Giving each inner edge half the spacing adds up to one full gap between neighbours,
            // for example 6dp plus 6dp for a 12dp gap. With a single item, the position == 0
            // branch matches first, so that item still gets a right inset of spacing/2.
            if (parent.adapter != null) {
                val itemCount = parent.adapter!!.itemCount

                // 第一个项目的左边距为0，右边距为spacing的一半
                if (position == 0) {
                    outRect.left = 0
                    outRect.right = spacing / 2
                } // 最后一个项目的左边距为spacing的一半，右边距为0
                else if (position == itemCount - 1) {
                    outRect.left = spacing / 2
                    outRect.right = 0
                } // 其他项目的左右边距均为spacing的一半
                else {
                    outRect.right = spacing / 2
                    outRect.left = spacing / 2
                }
            }
        }
    }
}
