/*
 * Builds the promotion layer in code and lists its rows in a RecyclerView. instance keeps the data
 * and the close callback in fields, and onCreateView hands the data to PromotionListAdapter. The
 * adapter flattens it into one list of groups, the remark and a footer marker, then picks a view
 * holder by each entry's runtime class.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.PromotionDataBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.PromotionGroupBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.Tip
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.BottomVH
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.ProjectPromotionViewHolder
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.ProjectTipViewHolder

/**
 * The promotion layer of a project: its promotion groups, the remark under them and a footer,
 * under a title with a close button.
 */
class NcovPromotionFragment : Fragment() {

    /**
     * Both are set only by instance and are not kept in the arguments. A fragment the system
     * recreates has null here, so the list shows only the footer and close does nothing.
     */
    private var data: PromotionDataBean? = null
    private var onClose: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        val title = TextView(context)
        title.text = "优惠"
        root.addView(title)
        val close = TextView(context)
        close.text = "关闭"
        close.setOnClickListener { onClose?.invoke() }
        root.addView(close)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // The adapter reads data once, when the view is made, so setting data later does not
        // change the list.
        list.adapter = PromotionListAdapter(data)
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // A tap inside the layer must not reach the dimmed container behind it, which closes it.
        root.isClickable = true
        return root
    }

    /** Groups first, then the remark if there is one, then the footer. */
    private class PromotionListAdapter(data: PromotionDataBean?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Built once in the constructor. For example, groups [A, null, B] plus a remark give [A,
         * B, remark, FOOTER], four rows, while null data gives just [FOOTER].
         */
        private val items: List<Any> = ArrayList<Any>().apply {
            data?.promotionGroupList?.filterNotNull()?.let { addAll(it) }
            data?.promotionRemark?.let { add(it) }
            add(FOOTER)
        }
        /**
         * The Long id as text, null only when data is null. It is passed to each promotion holder
         * before that holder binds.
         */
        private val itemId = data?.projectId?.toString()

        override fun getItemCount(): Int = items.size

        /**
         * The view type comes from the entry's class: PromotionGroupBean gives 1, Tip gives 2, and
         * anything else, which here is only FOOTER, gives 0. onCreateViewHolder and
         * onBindViewHolder must keep the same numbers.
         */
        override fun getItemViewType(position: Int): Int = when (items[position]) {
            is PromotionGroupBean -> 1
            is Tip -> 2
            else -> 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            1 -> ProjectPromotionViewHolder(parent)
            2 -> ProjectTipViewHolder(parent)
            else -> BottomVH(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ProjectPromotionViewHolder -> {
                    holder.updateItemId(itemId)
                    holder.handleView(items[position] as PromotionGroupBean)
                }
                is ProjectTipViewHolder -> holder.handleView(items[position] as Tip)
                is BottomVH -> holder.handleView()
            }
        }
    }

    companion object {
        /** Message-bus event posted once coupons were applied, so the page reloads. */
        const val APPLY_COUPON_SUCCESS = "apply_coupon_success"

        /** Tracking module name of the layer's rows. */
        const val DOGCAT_MODULE = "promotion"

        /**
         * Marker entry for the footer row. Only its type matters, as it falls to the else branch
         * in getItemViewType.
         */
        private const val FOOTER = "bottom"

        @JvmStatic
        fun instance(data: PromotionDataBean?, onClose: () -> Unit): NcovPromotionFragment {
            val fragment = NcovPromotionFragment()
            fragment.data = data
            fragment.onClose = onClose
            return fragment
        }
    }
}
