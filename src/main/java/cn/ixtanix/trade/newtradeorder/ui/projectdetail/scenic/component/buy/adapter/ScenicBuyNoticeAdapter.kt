/*
 * Renders the purchase-notice module list as one outer row that contains a nested vertical
 * RecyclerView. The constructor supplies the LayoutHelper and the modules. Each bind gives the
 * nested list a fresh LinearLayoutManager and a ScenicBuyNoticeItemAdapter over the same modules.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicDetailBuyModule
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.pictures.tradecore.R

/**
 * Desc: 购买须知
 */
class ScenicBuyNoticeAdapter(
    private val layoutHelper: LayoutHelper,
    private val noticeModules: List<ScenicDetailBuyModule>?
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    // 购买须知
    inner class ScenicBuyNoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This nested list shows the modules; the outer adapter itself only ever has one row.
         */
        val rvNoticeContainer: RecyclerView = itemView.findViewById(R.id.rv_notice_container)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ScenicBuyNoticeViewHolder
        // If the list is null or empty, binding returns early and leaves the nested list
        // untouched, so no item adapter is created.
        if (noticeModules.isNullOrEmpty()) {
            return
        }

        val linearLayoutManager = LinearLayoutManager(viewHolder.itemView.context)
        // After the isNullOrEmpty check, Kotlin smart-casts noticeModules to a non-null list here.
        val itemAdapter = ScenicBuyNoticeItemAdapter(noticeModules)
        viewHolder.rvNoticeContainer.run {
            // Both the layout manager and the adapter are replaced on every bind. A recycled
            // holder therefore never keeps the previous adapter, and LinearLayoutManager's default
            // vertical orientation stacks the modules.
            layoutManager = linearLayoutManager
            adapter = itemAdapter
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_scenic_buy_notice_container, parent, false)
        return ScenicBuyNoticeViewHolder(inflate)
    }

    /**
     * The outer adapter always reports one row, even when the module list is null or empty.
     */
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        // This type differs from the 10001 and 10004 of the sibling adapters, so the holder cast
        // in onBindViewHolder only ever receives this class.
        return 10000
    }
}
