/*
 * Shows one row per buy-notice module. Each row has a title and a nested vertical list built from
 * the module's detail by ScenicBuyNoticeContentAdapter. The view holder caches both views when it
 * is created. Each bind restyles the title and gives the nested list a new adapter, or clears it
 * when there is no detail.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicDetailBuyModule

import com.alibaba.pictures.bricks.view.FakeBoldTextView
import com.alibaba.pictures.tradecore.R

import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.inflaterOf
import unnamed.ShapeBuilder2

class ScenicBuyNoticeItemAdapter(noticeModules: List<ScenicDetailBuyModule>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val modules: List<ScenicDetailBuyModule> = noticeModules
    /**
     * Converted from 9dp once, when the adapter is built, and used only for the title's two top
     * corners.
     */
    private val cornerRadius: Float = DisplayHelper.instance.dpToPx(9f)

    override fun getItemCount(): Int {
        return modules.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is the only source of holders here, and it
        // always builds this type.
        val viewHolder = holder as ScenicBuyNoticeItemViewHolder
        val itemModule = modules[position]
        if (itemModule != null) {
            // Title background: tinted with rounded top corners only
            ShapeBuilder2
                .create()
                .setColor(ColorResolver.instance.parseColor("#0d959aa5"))
                .setCornerRadii(cornerRadius, cornerRadius, 0f, 0f)
                .applyTo(viewHolder.sheetTitle)
            viewHolder.sheetTitle.text = itemModule.title
            val detail = itemModule.detail
            if (detail != null) {
                // A new layout manager and content adapter are made on each bind, so a recycled
                // holder never keeps the previous module's lines.
                val itemLayoutManager = LinearLayoutManager(viewHolder.itemView.context)
                val itemAdapter = ScenicBuyNoticeContentAdapter(detail)
                viewHolder.sheetContent.layoutManager = itemLayoutManager
                viewHolder.sheetContent.adapter = itemAdapter
            } else {
                // Clearing the adapter stops a recycled row from showing content left over from
                // another position.
                viewHolder.sheetContent.adapter = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        return ScenicBuyNoticeItemViewHolder(
            parent
                .inflaterOf("parent")
                .inflate(R.layout.layout_scenic_buy_notice_item, parent, false)
        )
    }

    inner class ScenicBuyNoticeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sheetTitle: FakeBoldTextView = itemView.findViewById(R.id.sheet_title)
        var sheetContent: RecyclerView = itemView.findViewById(R.id.sheet_content)
    }
}
