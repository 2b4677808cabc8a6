/*
 * Supplies exactly one item to a vlayout DelegateAdapter: a spacer view inflated from a fixed
 * layout with nothing bound to it. The LayoutHelper given to the constructor is returned unchanged
 * from onCreateLayoutHelper, so the caller decides how the row is placed in the combined list.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.pictures.tradecore.R

class ScenicBuyBottomEmptyAdapter(private val layoutHelper: LayoutHelper) :
    DelegateAdapter.Adapter<ScenicBuyBottomEmptyAdapter.ScenicBuyBottomEmptyViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScenicBuyBottomEmptyViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val rootView = inflater.inflate(
            R.layout.layout_scenic_buy_bottom_empty,
            parent,
            false
        )

        return ScenicBuyBottomEmptyViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ScenicBuyBottomEmptyViewHolder, position: Int) {
        // Static spacer, nothing to bind
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // The fixed view type 10005 gives this row its own recycle pool. It must differ from the
        // types of sibling adapters, such as 10002 used by the highlight adapter.
        return 10005
    }

    inner class ScenicBuyBottomEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
