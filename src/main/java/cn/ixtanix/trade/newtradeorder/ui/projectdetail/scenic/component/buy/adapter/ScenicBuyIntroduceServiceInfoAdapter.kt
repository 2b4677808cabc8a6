/*
 * Shows the service-notice text of the purchase notice as one row. The constructor takes both the
 * LayoutHelper and the text. onCreateLayoutHelper hands the helper back unchanged, and
 * onBindViewHolder writes the text into the holder's single TextView.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.pictures.tradecore.R

/**
 * Desc: 购买须知-> 服务须知
 */
class ScenicBuyIntroduceServiceInfoAdapter(private val layoutHelper: LayoutHelper, private val serviceInfo: String?) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    // 服务须知
    inner class ScenicBuyServiceInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so each bind only sets text instead of searching the view
         * tree.
         */
        val tvServiceInfo: TextView = itemView.findViewById(R.id.tv_service_info)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ScenicBuyServiceInfoViewHolder
        // A null serviceInfo leaves the TextView showing empty text.
        viewHolder.tvServiceInfo.text = serviceInfo
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Returns the same helper instance that was passed to the constructor on every call.
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.layout_scenic_buy_service_info, parent, false)
        return ScenicBuyServiceInfoViewHolder(inflate)
    }

    /**
     * One row holds the whole text.
     */
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        // This type differs from the 10000 and 10001 used by the sibling adapters. If the adapters
        // share one RecyclerView, the pool will not hand this adapter's cast a holder of another
        // class.
        return 10004
    }
}
