package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExpandBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart.ExpandFoldViewHolder

import com.alibaba.pictures.tradecore.R

/**
 * Builds the expand row (view type 20) of the project page; the fold row (21) comes from
 * [ExpandFoldAdapter]. Both share one layout and one holder.
 */
class ContentItemCreator : HolderCreator<ExpandBean>() {

    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ExpandBean> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.new_project_item_expand_fold_action, parent, false)
        return ExpandFoldViewHolder(itemView, outView)
    }

    override fun getViewType(): Int {
        return 20
    }
}
