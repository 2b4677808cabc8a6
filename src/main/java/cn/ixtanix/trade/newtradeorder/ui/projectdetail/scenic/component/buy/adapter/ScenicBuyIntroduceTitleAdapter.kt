/*
 * Adds the large heading row of the purchase notice. Its only content is the inflated layout,
 * placed by the LayoutHelper given in the constructor. Binding just casts the holder back, so
 * nothing changes per position.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.pictures.tradecore.R

/**
 * Desc: 购买须知大标题
 */

class ScenicBuyIntroduceTitleAdapter(private val layoutHelper: LayoutHelper) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds no view references; the heading comes entirely from the layout.
     */
    inner class ScenicBuyIntroduceTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches because onCreateViewHolder only creates this holder type.
        val scenicBuyIntroduceTitleViewHolder = holder as ScenicBuyIntroduceTitleViewHolder

    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Returns the same helper instance that was passed to the constructor, so the caller
        // controls placement.
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_scenic_buy_introduce_title, parent, false)
        return ScenicBuyIntroduceTitleViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        // The heading is always one row.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // A fixed type keeps recycled holders apart from those of the sibling adapters, which
        // return 10000 and 10004.
        return 10001
    }
}
