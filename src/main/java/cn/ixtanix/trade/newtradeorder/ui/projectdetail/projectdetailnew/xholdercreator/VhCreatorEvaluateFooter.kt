/*
 * Builds the "all N reviews" footer row (view type 51) of the project detail list. Each bind
 * stores the project, ip and tour ids in fields, sets the count text and makes the holder its own
 * click listener. It also reports an exposure carrying the item id and the user code. A click
 * reads those stored fields, so it acts on the most recent bind. It opens ImagePreviewLauncher and
 * sends a click event with the same page, tracking keys and arguments as the exposure.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import com.alibaba.pictures.tradecore.R
import unnamed.CustomEventFactory
import unnamed.ExposureTrackerFactory
import unnamed.HolderCreator
import unnamed.ImagePreviewLauncher
import unnamed.LoginManagerProxy
import unnamed.StringBuilderUtil2
import unnamed.UtTracker

class VhCreatorEvaluateFooter : HolderCreator<ProjectDataHolder>() {
    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ProjectDataHolder> {
        val itemView = LayoutInflater.from(outView.outActivity).inflate(R.layout.evaluate_item_layout_footer, parent, false)

        return EvaluateFooterHolder(itemView, outView)
    }

    override fun getViewType(): Int = 51

    class EvaluateFooterHolder(itemView: View, outView: IOutView) : BaseViewHolder<ProjectDataHolder>(itemView, outView), View.OnClickListener {
        private val textView = itemView.findViewById<TextView>(R.id.project_item_more_text_tv)

        /**
         * Stays 0 until a bind supplies a numeric id; because holders are reused, it can still
         * hold the id from an earlier bind.
         */
        private var projectId: Long = 0
        private var ipid: String? = null
        private var tourid: String? = null

        override fun bindView(holder: ProjectDataHolder, position: Int) {
            // keeps the previous id when the new one is missing or not numeric
            holder.projectId?.toLongOrNull()?.let { projectId = it }
            // Unlike projectId, these two fields are overwritten on every bind, even with null.
            ipid = holder.ipId
            tourid = holder.tourId

            // For example, a commentTotalNum of 12 gives "全部12条评价".
            textView.text = StringBuilderUtil2.createBuilder("全部")
                    .append(holder.commentTotalNum)
                    .append("条评价")
                    .toString()
            textView.setOnClickListener(this)

            // Runs after projectId is updated, so the item_id reported here matches what a click
            // would send.
            ExposureTrackerFactory.create(UtTracker.instance, itemView, "page_product_detail", "evaluate", "evaluate_list")
                    .args(HashMap<String, String?>().also {
                        it["item_id"] = projectId.toString()
                        it["usercode"] = LoginManagerProxy.instance.getDMUserId()
                    })
                    .exposure()
        }

        override fun onClick(view: View?) {
            ImagePreviewLauncher.launch(itemView.context, projectId, ipid, tourid, null, null, 0)

            // Sent after the launch call, with the same page, tracking keys and arguments as the
            // exposure in bindView.
            CustomEventFactory.create(UtTracker.instance, "page_product_detail", "evaluate", "evaluate_list", HashMap<String, String?>().also {
                it["item_id"] = projectId.toString()
                it["usercode"] = LoginManagerProxy.instance.getDMUserId()
            }).clickable(true).commit()
        }
    }
}
