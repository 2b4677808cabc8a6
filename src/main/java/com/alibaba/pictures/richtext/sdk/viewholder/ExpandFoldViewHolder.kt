/*
 * Row with an expand or fold action below folded content. bindView picks the label and mask from
 * the bound ViewData's view type: 8015 shows the expand label and mask, and any other type shows
 * the fold label. While folded, a negative top margin pulls the row up over the content above it.
 * A click changes no state here and only reports an expand or fold event to the host view.
 */
package com.alibaba.pictures.richtext.sdk.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.richtext.R
import com.alibaba.pictures.richtext.sdk.bean.ExecuteType
import com.alibaba.pictures.richtext.sdk.bean.ExpandBean
import com.alibaba.pictures.richtext.sdk.func.IOutView
import unnamed.DisplayUtils

class ExpandFoldViewHolder(itemView: View, outView: IOutView) :
    BaseViewHolder<ExpandBean>(itemView, outView), View.OnClickListener {

    private val maskView = itemView.findViewById<View>(R.id.rich_new_project_item_expand_fold_mask)
    private val actionView = itemView.findViewById<TextView>(R.id.rich_project_item_expand_fold_action)

    override fun bindView(viewItem: ExpandBean, pos: Int) {
        // The 40dp overlap converted to pixels for this screen.
        val hidedHeight = DisplayUtils.dpToPx(itemView.context, 40f)
        // while folded, the item overlaps the content above it by a negative top margin
        var isFolded = true
        // bind sets mViewData before calling bindView, so null here means bindView was called on
        // its own; then the mask and action are hidden and the margin is reset.
        if (mViewData != null) {
            if (mViewData!!.viewType == 8015) {
                // 展开全部
                actionView.text = "展开全部"
                maskView.visibility = View.VISIBLE
            } else {
                // 收起
                actionView.text = "收起"
                maskView.visibility = View.GONE
                isFolded = false
            }

            actionView.setOnClickListener(this)
        } else {
            maskView.visibility = View.GONE
            actionView.visibility = View.GONE
            isFolded = false
        }

        // Only MarginLayoutParams carry a top margin; other layout params are left unchanged.
        itemView.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                // Writes the margin and requests layout only when the target differs, so rebinding
                // in the same state causes no extra layout pass.
                if (it.topMargin != if (isFolded) -hidedHeight else 0) {
                    it.topMargin = if (isFolded) -hidedHeight else 0
                    itemView.requestLayout()
                }
            }
        }
    }

    private fun isExpandNow(): Boolean {
        return mViewData?.viewType == 8016
    }

    override fun onClick(view: View?) {
        // With no bound data the click does nothing; type 8015 reports expand, and every other
        // type reports fold.
        mViewData?.let {
            if (it.viewType == 8015) {
                outView.logEvent(ExecuteType.TYPE_DO_EXPAND)
            } else {
                outView.logEvent(ExecuteType.TYPE_DO_FOLD)
            }
        }
    }
}
