/*
 * Adds a fixed 9dp bottom gap under every RecyclerView item, including the last one.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import unnamed.ScreenUtil

/**
 * 单条记录的分割
 */
class RecycleItemDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

        /**
         * Converted once in the constructor, so the context passed in is only used here.
         */
        private val dividerHeight: Int = ScreenUtil.dpToPx(context, 9f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            //将每一个item的下面设置间隔
            outRect.set(0, 0, 0, dividerHeight)

        }
}
