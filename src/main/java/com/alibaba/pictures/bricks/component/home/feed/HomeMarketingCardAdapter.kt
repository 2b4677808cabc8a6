/*
 * Binds a list of marketing card items into RecyclerView rows, each with an image, an optional tag
 * and an optional action button. setData must run before any view is created, because it stores
 * the items, tag text, section index and title label, and it also supplies the LayoutInflater that
 * onCreateViewHolder uses. onBindViewHolder picks one of two styles depending on isPioneerOpen():
 * a pioneer style with spanned button text, 9dp gradient corners and extra tracking args, or a
 * home style with plain 13dp text and fixed 100-pixel corners. Each style sends an exposure event
 * keyed by item_<sectionIndex>_<position>. It also sets two click listeners that open the item's
 * schema and send a click event carrying the same args map.
 */
package com.alibaba.pictures.bricks.component.home.feed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.HomeMarketingCardBean
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.BricksStrokeRelativeLayout
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.moimage.MoImageView
import com.youku.arch.v3.util.ColorUtil
import com.youku.arch.v3.util.DisplayUtils
import unnamed.NavigatorProxy
import unnamed.UtTracker

/**
 * Holds no rows until setData is called, because getItemCount reports 0 while items is null.
 */
class HomeMarketingCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by setData; onCreateViewHolder dereferences it with !!, so setData has to be called
     * before the first layout pass.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Shared by every row: each card shows this same tag, or each card hides its tag when this is
     * null or empty.
     */
    private var tagText: String? = null
    private var items: List<HomeMarketingCardBean.Item>? = null
    /**
     * Forms the third spm segment item_<sectionIndex>_<position>; for section 2 and row 3 that
     * segment reads item_2_3.
     */
    private var sectionIndex = 0
    /**
     * Sent as the titlelabel arg, and only in the pioneer branch.
     */
    private var titleLabel: String? = null

    /**
     * Replaces all stored state in one call but does not notify the adapter itself, so this method
     * triggers no redraw on its own.
     */
    fun setData(
        context: Context?,
        sectionIndex: Int,
        list: List<HomeMarketingCardBean.Item>?,
        tagText: String?,
        showRow: Int?,
        titleLabel: String?
    ) {
        this.items = list
        this.tagText = tagText
        this.sectionIndex = sectionIndex
        this.titleLabel = titleLabel
        inflater = LayoutInflater.from(context)
    }

    class HomeMarketingCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pic: MoImageView = itemView.findViewById<MoImageView>(R.id.pic)
        var action: PuHuiTiTextView =
            itemView.findViewById<PuHuiTiTextView>(R.id.action)
        /**
         * Read from the freshly inflated layout, before any bind changes it, so a recycled holder
         * can go back to the layout's own color.
         */
        val defaultActionTextColors = action.textColors
        var tag: TextView = itemView.findViewById<TextView>(R.id.tag)
        var allLayout: BricksStrokeRelativeLayout =
            itemView.findViewById<BricksStrokeRelativeLayout>(R.id.all_card_layout)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns HomeMarketingCardViewHolder, so this cast holds,
        // and it smart-casts holder for the rest of the method.
        holder as HomeMarketingCardViewHolder
        // getItemCount is 0 whenever items is null, so a bind only reaches this line with a
        // non-null list.
        val card = items!![position]
        if (isPioneerOpen()) {
            // The same map instance is captured by both click lambdas below, so click events carry
            // exactly the args sent with the exposure.
            val map: MutableMap<String, String?> = LinkedHashMap<String, String?>()
            map["dispatch_id"] = card.comboDispatchId
            map["card_type"] = "15"
            map["contentlabel"] = card.schema
            map["titlelabel"] = this.titleLabel

            // The exposure is attached to holder.itemView and uses the position as it was at bind
            // time.
            UtTracker.exposeBuilder(holder.itemView)
                .exposePage("page_pioneer_home")
                .exposeSpm("pioneer_home", "feed_recommend", "item_" + this.sectionIndex + "_" + position)
                .exposeArgs(map)
                .sendExpose()
            val context = holder.itemView.context
            // Visibility is set in both cases because a recycled holder may still carry the state
            // left by an earlier bind.
            if (!TextUtils.isEmpty(tagText)) {
                holder.tag.visibility = View.VISIBLE
                holder.tag.setText(tagText)
            } else {
                holder.tag.visibility = (View.GONE)
            }
            holder.pic.requestLayout()
            holder.pic.setUrl(card.pic)
            if (!TextUtils.isEmpty(card.buttonText)) {
                // The spans below cover the whole button text, from 0 to its length.
                val styledText = SpannableStringBuilder(card.buttonText)
                // On API 28 and above the 14dp AbsoluteSizeSpan overrides the 16dp text size set
                // below; on older versions the text keeps 16dp and the default typeface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    styledText.setSpan(
                        PuHuiTiTextView.createTypefaceSpan(),
                        0,
                        card.buttonText!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    styledText.setSpan(
                        AbsoluteSizeSpan(14, true),
                        0,
                        card.buttonText!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Style, size and background are reset on every bind, since a holder may last have
                // been bound in the home branch with other values.
                holder.action.enablePuHui()
                holder.action.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                holder.action.setBackground(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.bg_home_feed_marketing_card_action_pioneer
                    )
                )
                holder.action.visibility = (View.VISIBLE)
                holder.action.setText(styledText)
            } else {
                holder.action.visibility = (View.GONE)
            }
            // Text color is only set when one is given. Otherwise the layout's default color is
            // restored.
            if (!TextUtils.isEmpty(card.textColor)) {
                // parseColorSafely is given the raw string, and the result is applied directly as
                // the text color.
                holder.action.setTextColor(ColorUtil.parseColorSafely(card.textColor))
            } else {
                holder.action.setTextColor(holder.defaultActionTextColors)
            }
            // Both colors must be present; if either is missing, the default action background set
            // above stays in place.
            if (!TextUtils.isEmpty(card.buttonColor1) && !TextUtils.isEmpty(card.buttonColor2)) {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                gradientDrawable.setColors(
                    intArrayOf(
                        ColorUtil.parseColorSafely(card.buttonColor1),
                        ColorUtil.parseColorSafely(card.buttonColor2)
                    )
                )
                // The 9dp radius goes to all four corners, so the radii array holds eight equal
                // values.
                val dp9 = DisplayUtils.dp2px(9)
                gradientDrawable.setCornerRadii(
                    this.buildCornerRadii(
                        dp9.toFloat(),
                        dp9.toFloat(),
                        dp9.toFloat(),
                        dp9.toFloat()
                    )
                )
                holder.action.setBackground(gradientDrawable)
            }
            // The button and the whole card navigate to the same schema, and both report the click
            // against the action view.
            holder.action.setOnClickListener { view ->
                onPioneerCardClick(card, holder, this, position, map, view)
            }
            holder.itemView.setOnClickListener { view ->
                onPioneerCardTap(card, holder, this, position, map, view)
            }
        } else {
            // The home branch sends only dispatch_id, while the pioneer branch sends four keys.
            val map: MutableMap<String, String?> = LinkedHashMap<String, String?>()
            map["dispatch_id"] = card.comboDispatchId

            UtTracker.exposeBuilder(holder.itemView)
                .exposePage("page_home")
                .exposeSpm(
                    "home",
                    "feed_recommend",
                    "item_" + this.sectionIndex + "_" + position
                )
                .exposeArgs(map)
                .sendExpose()
            holder.pic.requestLayout()
            holder.pic.setUrl(card.pic)
            if (!TextUtils.isEmpty(card.buttonText)) {
                // Turns off the styling that the pioneer branch switches on, which matters when
                // this holder was last bound there.
                holder.action.disablePuHui()
                holder.action.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                holder.action.setBackground(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.bg_home_feed_marketing_card_action
                    )
                )
                holder.action.visibility = (View.VISIBLE)
                // Plain text is used here, so no typeface or size spans apply, and the 13dp size
                // set above holds.
                holder.action.setText(card.buttonText)
            } else {
                holder.action.visibility = (View.GONE)
            }
            if (!TextUtils.isEmpty(tagText)) {
                holder.tag.visibility = View.VISIBLE
                holder.tag.setText(tagText)
            } else {
                holder.tag.visibility = (View.GONE)
            }
            if (!TextUtils.isEmpty(card.textColor)) {
                holder.action.setTextColor(ColorUtil.parseColorSafely(card.textColor))
            } else {
                holder.action.setTextColor(holder.defaultActionTextColors)
            }
            if (!TextUtils.isEmpty(card.buttonColor1) && !TextUtils.isEmpty(card.buttonColor2)) {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                gradientDrawable.setColors(
                    intArrayOf(
                        ColorUtil.parseColorSafely(card.buttonColor1),
                        ColorUtil.parseColorSafely(card.buttonColor2)
                    )
                )
                // Uses a fixed 100 pixels for every corner, not a dp-converted value, so the
                // rounding depends on screen density.
                gradientDrawable.setCornerRadii(
                    this.buildCornerRadii(
                        100f,
                        100f,
                        100f,
                        100f
                    )
                )
                holder.action.setBackground(gradientDrawable)
            }
            // Same navigation for both listeners as in the pioneer branch, but with home page and
            // spm values.
            holder.action.setOnClickListener { view ->
                onHomeCardClick(card, holder, this, position, map, view)
            }
            holder.itemView.setOnClickListener { view ->
                onHomeCardTap(card, holder, this, position, map, view)
            }
        }
    }

    /**
     * inflate is called with attachToRoot false, because RecyclerView attaches the returned view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeMarketingCardViewHolder(
            inflater!!.inflate(
                R.layout.layout_home_marketing_card_item_view_holder,
                parent,
                false
            )
        )
    }

    // Expands one radius per corner into the x/y pairs GradientDrawable expects.
    private fun buildCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): FloatArray {
        // Corners go in the order top-left, top-right, bottom-right, bottom-left; for example (1,
        // 2, 3, 4) gives [1, 1, 2, 2, 3, 3, 4, 4].
        return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    /**
     * The four handlers differ only in page name and spm prefix. Each returns early when schema is
     * empty, so a card without a link neither navigates nor sends a click.
     */
    companion object {
        /**
         * Attached to the action button in the home branch.
         */
        private fun onHomeCardClick(
            item: HomeMarketingCardBean.Item,
            holder: HomeMarketingCardViewHolder,
            adapter: HomeMarketingCardAdapter,
            position: Int,
            utParams: Map<String, String?>,
            view: View
        ) {
            if (TextUtils.isEmpty(item.schema)) return
            // Navigation runs before the click event is sent, using the context of whichever view
            // was tapped.
            NavigatorProxy.handleUrl(view.context, item.schema)
            // The click is recorded on holder.action even when the handler was started from the
            // whole card.
            UtTracker.clickBuilder(holder.action)
                .page("page_home")
                .spm("home", "feed_recommend", "item_" + adapter.sectionIndex + "_" + position)
                .args(utParams)
                .sendClick()
        }


        /**
         * Attached to the whole row in the home branch; the tracking it sends is the same as
         * onHomeCardClick.
         */
        private fun onHomeCardTap(
            item: HomeMarketingCardBean.Item,
            holder: HomeMarketingCardViewHolder,
            adapter: HomeMarketingCardAdapter,
            position: Int,
            utParams: Map<String, String?>,
            view: View
        ) {
            if (TextUtils.isEmpty(item.schema)) return
            NavigatorProxy.handleUrl(view.context, item.schema)
            UtTracker.clickBuilder(holder.action)
                .page("page_home")
                .spm("home", "feed_recommend", "item_" + adapter.sectionIndex + "_" + position)
                .args(utParams)
                .sendClick()
        }

        /**
         * Attached to the action button in the pioneer branch; utParams holds the four keys built
         * at bind time.
         */
        private fun onPioneerCardClick(
            item: HomeMarketingCardBean.Item,
            holder: HomeMarketingCardViewHolder,
            adapter: HomeMarketingCardAdapter,
            position: Int,
            utParams: Map<String, String?>,
            view: View
        ) {
            if (TextUtils.isEmpty(item.schema)) return
            NavigatorProxy.handleUrl(view.context, item.schema)
            UtTracker.clickBuilder(holder.action)
                .page("page_pioneer_home")
                .spm("pioneer_home", "feed_recommend", "item_" + adapter.sectionIndex + "_" + position)
                .args(utParams)
                .sendClick()
        }

        /**
         * Attached to the whole row in the pioneer branch; it sends the same page and spm as
         * onPioneerCardClick.
         */
        private fun onPioneerCardTap(
            item: HomeMarketingCardBean.Item,
            holder: HomeMarketingCardViewHolder,
            adapter: HomeMarketingCardAdapter,
            position: Int,
            utParams: Map<String, String?>,
            view: View
        ) {
            if (TextUtils.isEmpty(item.schema)) return
            NavigatorProxy.handleUrl(view.context, item.schema)
            UtTracker.clickBuilder(holder.action)
                .page("page_pioneer_home")
                .spm("pioneer_home", "feed_recommend", "item_" + adapter.sectionIndex + "_" + position)
                .args(utParams)
                .sendClick()
        }
    }
}
