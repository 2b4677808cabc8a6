/*
 * Supplies view type 24, a card that lists highlight strings under a title, with an icon from
 * theme attributes before each line. The holder builds a star-patterned background for the list
 * once, at construction. On each bind it first matches the number of child rows to the highlight
 * count, then fills the rows in order. A single highlight gets the star icon, while a longer list
 * gets numbered icons by position. The corner background comes from AbstractCornerItem using the
 * bound data.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.HighLightBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import com.alibaba.pictures.tradecore.R
import kotlin.math.abs
import unnamed.AbstractCornerItem
import unnamed.AttrResolver
import unnamed.HolderCreator
import unnamed.StarBitmapDrawable

class VhCreatorHighLights : HolderCreator<HighLightBean>() {
    override fun getViewType(): Int = 24

    override fun createViewHolder(
        outView: IOutView,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<HighLightBean> {
        // Inflated with attachToRoot false, so the parent list attaches the row itself.
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.new_project_item_high_lights,
            parent,
            false
        )
        return HighLightsViewHolder(inflate, outView)
    }

    class HighLightsViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<HighLightBean>(itemView, outView) {

        private val titleTv: TextView
        private val container: ViewGroup
        private val layoutView: ViewGroup

        init {
            titleTv = itemView.findViewById(R.id.id_new_project_item_high_light_title)
            container = itemView.findViewById(R.id.id_new_project_item_high_light_container)
            layoutView = itemView.findViewById(R.id.id_new_project_item_high_light_layout)
            // The background is built only when the outer activity is available. If the activity
            // is null, or decoding throws, the container keeps the background from its layout.
            val instance = outView.outActivity
            if (instance != null) {
                try {
                    val bitmap = BitmapFactory.decodeResource(
                        instance.resources,
                        AttrResolver.resolveResourceId(
                            R.attr.iconNumBg,
                            itemView.context
                        )
                    )
                    val starBitmap = BitmapFactory.decodeResource(
                        instance.resources,
                        AttrResolver.resolveResourceId(
                            R.attr.iconNumBgStar,
                            itemView.context
                        )
                    )
                    container.background =
                        StarBitmapDrawable(instance, bitmap, starBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Adds rows at the end, or removes them from the front, until the child count equals
         * count. For example, 5 children and a count of 3 give want = -2, so the first two rows
         * are removed. 2 children and a count of 4 inflate two more. An exception is printed and
         * leaves the count wherever it stopped, which is why bindView checks each child for null.
         */
        private fun ensureChildView(count: Int) {
            try {
                val childCount = container.childCount
                if (count != childCount) {
                    val want = count - childCount
                    val isAdd = want > 0
                    val ensureCount = abs(want)
                    for (i in 0 until ensureCount) {
                        if (isAdd) {
                            val view = LayoutInflater.from(itemView.context).inflate(
                                R.layout.new_project_item_single_high_light,
                                container,
                                false
                            )
                            container.addView(view)
                        } else {
                            container.removeViewAt(0)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun bindView(
            viewItem: HighLightBean,
            position: Int
        ) {
            titleTv.text = viewItem.highlightTitle
            val highlights = viewItem.highlights
            // A null list hides the container. An empty list keeps the container visible but
            // removes every row.
            if (highlights != null) {
                container.visibility = View.VISIBLE
                ensureChildView(highlights.size)
                val isStar = highlights.size == 1
                for ((index, item) in highlights.withIndex()) {
                    // Children are reused in order, so after a complete ensureChildView the row
                    // index matches the highlight index.
                    var childAt = container.getChildAt(index)
                    if (childAt != null) {
                        val rid = if (isStar) {
                            AttrResolver.resolveResourceId(R.attr.iconNumStar, childAt.context)
                        } else {
                            getRidByIndex(index, container.context)
                        }
                        childAt.findViewById<ImageView>(R.id.id_new_project_item_hl_prefix)
                            .setImageResource(rid)
                        childAt.findViewById<TextView>(R.id.id_new_project_item_hl_text).text =
                            item
                    }
                }
            } else {
                container.visibility = View.GONE
            }
            AbstractCornerItem.applyBackground(layoutView, mViewData)
        }

        /**
         * Indices 0 to 5 map to the six numbered icon attributes. Index 6 and above fall back to
         * the star icon, so a seventh highlight shows a star rather than a number.
         */
        private fun getRidByIndex(index: Int, context: Context) = when (index) {
            0 -> AttrResolver.resolveResourceId(R.attr.iconNum1, context)
            1 -> AttrResolver.resolveResourceId(R.attr.iconNum2, context)
            2 -> AttrResolver.resolveResourceId(R.attr.iconNum3, context)
            3 -> AttrResolver.resolveResourceId(R.attr.iconNum4, context)
            4 -> AttrResolver.resolveResourceId(R.attr.iconNum5, context)
            5 -> AttrResolver.resolveResourceId(R.attr.iconNum6, context)
            else -> AttrResolver.resolveResourceId(R.attr.iconNumStar, context)
        }

    }
}
