/*
 * Holder creator that inflates the expand/fold action row and wraps it in an ExpandFoldViewHolder
 * together with the outer view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExpandBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart.ExpandFoldViewHolder

import com.alibaba.pictures.tradecore.R

class ExpandFoldAdapter : HolderCreator<ExpandBean>() {

    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ExpandBean> {
        // attachToRoot is false because the adapter attaches the item view to the parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.new_project_item_expand_fold_action, parent, false)
        return ExpandFoldViewHolder(itemView, outView)
    }

    override fun getViewType(): Int {
        // Fixed view type 21 identifies the holders this creator produces.
        return 21
    }

}
