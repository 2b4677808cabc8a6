/*
 * Renders the row that folds or expands a list. bindView sets the label, the mask and the top
 * margin from the bound kind, and onClick turns that kind into an execute request on the outer
 * view. Kind 20 leads to an expand request and every other kind leads to a fold request. Both
 * paths report to ProductDetailTracker with the project id.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExpandBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import com.alibaba.pictures.tradecore.R
import unnamed.DisplayUtils5
import unnamed.ProductDetailTracker

class ExpandFoldViewHolder(
    itemView: View,
    outView: IOutView
) : BaseViewHolder<ExpandBean>(itemView, outView), View.OnClickListener {

    /**
     * Visible only while the list is folded (kind 20).
     */
    private val maskView: View
    private val actionView: TextView

    init {
        maskView = itemView.findViewById(R.id.id_new_project_item_expand_fold_mask)
        actionView = itemView.findViewById(R.id.id_new_project_item_expand_fold_action)
    }

    // kind 20: the list is folded, kind 21: the list is expanded
    private fun isExpandNow() = mViewData?.kind == 21

    /**
     * isExpandNow is read after execute, so tracking sees whatever kind mViewData holds once the
     * request has been dispatched.
     */
    override fun onClick(view: View?) {
        if (mViewData != null) {
            val type = if (mViewData?.kind == 20) {
                ExecuteType.TYPE_DO_EXPAND
            } else {
                ExecuteType.TYPE_DO_FOLD
            }
            outView.execute(type)
            ProductDetailTracker.trackMoreItem(isExpandNow(), outView.keyParam.projectIdStr())
        }
    }

    override fun bindView(
        viewItem: ExpandBean,
        position: Int
    ) {
        // The state comes from mViewData, not from viewItem. When nothing is bound, the label and
        // the mask are hidden and the margin returns to zero.
        val height = DisplayUtils5.dpToPx(itemView.context, 40f)
        var setTop = false
        if (mViewData != null) {
            if (mViewData?.kind == 20) {
                actionView.text = "展开全部"
                maskView.visibility = View.VISIBLE
                setTop = true
            } else {
                actionView.text = "收起"
                maskView.visibility = View.GONE
            }
            actionView.setOnClickListener(this)
            actionView.visibility = View.VISIBLE
        } else{
            maskView.visibility = View.GONE
            actionView.visibility = View.GONE
        }
        // while folded, a negative top margin lets this item overlap the one above
        val lp = itemView.layoutParams
        // The margin is written only when it differs, so rebinding in the same state causes no
        // extra layout pass. Layout params that are not MarginLayoutParams are left alone. At
        // density 3 the folded margin is -120 px.
        if (lp is ViewGroup.MarginLayoutParams && lp.topMargin!=if(setTop) -height else 0){
            lp.topMargin = if (setTop) -height else 0
            itemView.requestLayout()
        }
        ProductDetailTracker.trackMoreItemClick(itemView, isExpandNow(), outView.keyParam.projectIdStr())
    }
}
