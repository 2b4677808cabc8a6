/*
 * Creates the holder for the fold row the same way VhCreatorExpand does: the same layout, the same
 * ExpandFoldViewHolder and the same outView, with getLayoutId returning 21 rather than 20.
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
 * 收起
 */
class VhCreatorFold : ViewHolderCreator<ExpandBean>() {
    override fun getLayoutId(): Int = 21

    override fun createViewHolder(outView: IOutView,parent: ViewGroup, viewType: Int): BaseViewHolder<ExpandBean> {
        val inflater = LayoutInflater.from(parent.context)
        // The layout is shared with VhCreatorExpand, so editing it changes both rows; attachToRoot
        // false keeps the returned view as the new row and not parent.
        val view = inflater.inflate(R.layout.new_project_item_expand_fold_action, parent, false)
        return ExpandFoldViewHolder(view, outView)
    }
}
