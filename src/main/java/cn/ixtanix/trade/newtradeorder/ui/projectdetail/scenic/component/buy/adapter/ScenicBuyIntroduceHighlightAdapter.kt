/*
 * Shows one block of a scenic item's highlight lines, each row with a numbered or star icon beside
 * its text. Each holder builds its background once, from two theme bitmaps combined into a
 * StarredBitmapDrawable. On bind, ensureChildView grows or shrinks the container to one row per
 * string, and then each row's icon and text are set. getRidByIndex maps positions 0 to 5 to
 * numbered icons and any later position to the star icon; a list with a single line also uses the
 * star. When the highlight or its content is null, the block is hidden.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicDetailBuyHighlight
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.pictures.bricks.view.BricksStrokeLinearLayout
import com.alibaba.pictures.tradecore.R
import kotlin.math.abs
import unnamed.StarredBitmapDrawable
import unnamed.resolveThemeAttr

class ScenicBuyIntroduceHighlightAdapter(
    private val layoutHelper: LayoutHelper,
    private val highlight: ScenicDetailBuyHighlight?
) : DelegateAdapter.Adapter<ScenicBuyIntroduceHighlightAdapter.ScenicBuyIntroduceHighlightViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScenicBuyIntroduceHighlightViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val rootView = inflater.inflate(
            R.layout.layout_scenic_buy_introduce_highlight,
            parent,
            false
        )

        return ScenicBuyIntroduceHighlightViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ScenicBuyIntroduceHighlightViewHolder, position: Int) {
        val scenicBuyIntroduceHighlightViewHolder = holder

        val itemHighlight = highlight
        // The block is shown whenever content is non-null. An empty list still makes it visible,
        // but ensureChildView(0) removes every row.
        if (itemHighlight != null) {
            val strings = itemHighlight.content
            if (strings != null) {

                // VISIBLE is set on every bind because a reused holder may have been set to GONE
                // by an earlier bind.
                scenicBuyIntroduceHighlightViewHolder.llHighlight.visibility = View.VISIBLE
                scenicBuyIntroduceHighlightViewHolder.ensureChildView(strings.size)

                // With exactly one line, the row shows the star icon instead of the first numbered
                // icon.
                val isSingle = strings.size == 1

                for (i in strings.indices) {
                    val content = strings[i]
                    val itemView = scenicBuyIntroduceHighlightViewHolder.llHighlight.getChildAt(i)
                    // A child can be missing only if ensureChildView hit an exception and stopped
                    // early. That line is then skipped.
                    if (itemView != null) {

                        // Both branches return a resolved theme attribute, which is then used as a
                        // drawable resource id for the icon.
                        val drawableId = if (isSingle) {
                            R.attr.iconNumStar.resolveThemeAttr(itemView.context)
                        } else {
                            scenicBuyIntroduceHighlightViewHolder.getRidByIndex(
                                i,
                                scenicBuyIntroduceHighlightViewHolder.llHighlight.context
                            )
                        }

                        val icon = itemView.findViewById<ImageView>(R.id.id_new_project_item_hl_prefix)
                        icon.setImageResource(drawableId)

                        val text = itemView.findViewById<TextView>(R.id.id_new_project_item_hl_text)
                        text.text = content
                    }
                }
                return
            }
        }

        scenicBuyIntroduceHighlightViewHolder.llHighlight.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 10002
    }

    inner class ScenicBuyIntroduceHighlightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val llHighlight: BricksStrokeLinearLayout = itemView.findViewById(R.id.ll_highlight)

        /**
         * The background is decoded only when the context is a FragmentActivity. If that check
         * fails or an exception is caught, the layout keeps its default background.
         */
        init {
            try {
                val activity = itemView.context as? FragmentActivity
                if (activity != null) {
                    val bitmap = BitmapFactory.decodeResource(
                        activity.resources, R.attr.iconNumBg.resolveThemeAttr(
                            itemView.context
                        )
                    )
                    val starBitmap = BitmapFactory.decodeResource(
                        activity.resources,
                        R.attr.iconNumBgStar.resolveThemeAttr(itemView.context)
                    )
                    llHighlight.background = StarredBitmapDrawable(activity, bitmap, starBitmap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * index is the wanted number of rows, not a position. With 2 rows and index 5, three rows
         * are inflated; with 5 rows and index 2, three rows are removed from the front.
         */
        fun ensureChildView(index: Int) {

            try {
                val childCt = llHighlight.childCount
                if (index != childCt) {

                    val delta = index - childCt
                    val isAdd = delta > 0
                    val count = abs(delta)

                    for (i in 0 until count) {
                        if (isAdd) {
                            // attachToRoot is false so the row gets layout params from
                            // llHighlight. addView then appends it at the end.
                            val view =
                                LayoutInflater.from(itemView.context)
                                    .inflate(R.layout.scenic_buy_item_single_high_light, llHighlight, false)
                            llHighlight.addView(view)
                        } else {
                            // It does not matter which rows are removed, because bind rewrites the
                            // icon and text of every remaining row.
                            llHighlight.removeViewAt(0)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Index 6 and above fall to the star icon. In a list of eight lines, the seventh and
         * eighth both show the star.
         */
        fun getRidByIndex(i: Int, context: Context): Int {
            return when (i) {
                0 -> {
                    R.attr.iconNum1.resolveThemeAttr(context)
                }

                1 -> {
                    R.attr.iconNum2.resolveThemeAttr(context)
                }

                2 -> {
                    R.attr.iconNum3.resolveThemeAttr(context)
                }

                3 -> {
                    R.attr.iconNum4.resolveThemeAttr(context)
                }

                4 -> {
                    R.attr.iconNum5.resolveThemeAttr(context)
                }

                5 -> {
                    R.attr.iconNum6.resolveThemeAttr(context)
                }

                else -> {
                    R.attr.iconNumStar.resolveThemeAttr(context)
                }
            }
        }
    }
}
