/*
 * Creates the holder for the expand row by inflating the shared expand/fold action layout under
 * the parent and wrapping it in an ExpandFoldViewHolder with outView; VhCreatorFold builds the
 * same holder and differs only by returning 21 instead of 20.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExpandBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.ViewHolderCreator
import com.alibaba.pictures.tradecore.R

/**
 * 展开
 */
class VhCreatorExpand : ViewHolderCreator<ExpandBean>() {
    override fun getLayoutId(): Int = 20

    override fun createViewHolder(outView: IOutView,parent: ViewGroup, viewType: Int): BaseViewHolder<ExpandBean> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false, so inflate returns the new row, sized with layout params from
        // parent; passing true would return parent instead.
        val view = inflater.inflate(R.layout.new_project_item_expand_fold_action, parent, false)
        return ExpandFoldViewHolder(view, outView)
    }
}
