/*
 * Builds the review row (view type 23) of the project detail list. The row inflates its layout
 * from the outer activity. Each bind creates a new ProjectEvaluateViewHolder over the same item
 * view, passing the project id as a Long along with the name and URL. It sets the page name on
 * that holder and then hands it the whole data holder to render.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectEvaluateViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import com.alibaba.pictures.picturesbiz.R
import unnamed.HolderCreator

class VhCreatorEvaluate : HolderCreator<ProjectDataHolder>() {
    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ProjectDataHolder> {
        val itemView = LayoutInflater.from(outView.outActivity).inflate(R.layout.evaluate_item_layout, parent, false)

        return EvaluateViewHolder(itemView, outView)
    }

    override fun getViewType(): Int = 23

    class EvaluateViewHolder(itemView: View, outView: IOutView) : BaseViewHolder<ProjectDataHolder>(itemView, outView) {
        override fun bindView(holder: ProjectDataHolder, position: Int) {
            // When the id does not parse as a Long, no helper is built and this bind leaves the
            // row untouched.
            val evaluateHolder = holder.projectId.toLongOrNull()?.let { projectId ->
                ProjectEvaluateViewHolder(outView.outActivity, itemView, projectId, holder.projectName, holder.projectUrl)
            }
            // The page name is set before handleView runs, so it is already in place when the row
            // is rendered.
            evaluateHolder?.setPageName("page_product_detail")
            evaluateHolder?.handleView(holder, true)
        }
    }
}
