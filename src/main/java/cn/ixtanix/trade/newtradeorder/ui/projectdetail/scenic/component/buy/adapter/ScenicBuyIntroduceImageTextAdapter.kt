/*
 * Inflates the image-and-text part of the purchase notice as one row of a vlayout DelegateAdapter.
 * onCreateViewHolder builds the holder and onBindViewHolder only casts it back, so the row shows
 * whatever the inflated layout already contains.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.b
import com.alibaba.pictures.tradecore.R

/**
 * Desc: 购买须知图文
 */

class ScenicBuyIntroduceImageTextAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds no view references; it wraps the inflated row so the cast in onBindViewHolder has a
     * type to match.
     */
    inner class ScenicBuyIntroduceImageTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast works because onCreateViewHolder only ever returns this holder type.
        val scenicBuyIntroduceImageTextViewHolder = holder as ScenicBuyIntroduceImageTextViewHolder

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false lets the layout resolve its params while the
        // RecyclerView attaches the view itself.
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_scenic_buy_introduce_image_text, parent, false)
        return ScenicBuyIntroduceImageTextViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        // The section is always exactly one row.
        return 1
    }

    /**
     * Unlike its sibling adapters, it has no getItemViewType override, so it keeps RecyclerView's
     * default view type of 0.
     */
    override fun onCreateLayoutHelper(): b? {
        return null
    }
}
