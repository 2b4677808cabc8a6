/*
 * Renders a list of SplicePrice entries as RecyclerView cards, each showing a price and a count
 * line, and reports taps to a listener. setData copies the prices into the adapter's own list, and
 * onCreateViewHolder inflates a card and hands it the listener held at that moment.
 * onBindViewHolder passes each entry, with the adapter's projectId and the position, to the
 * holder's bindData, which fills the text, margin and colours and records a view event. A tap
 * records a choose event and calls the listener with the holder's last bound data. Every method
 * first asks InstrumentAPI whether its string id is supported and, if so, returns the surgeon
 * dispatch result instead of running its own body.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice

import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.picturesbiz.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.BuilderUtils
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.SpliceTracker
import unnamed.StringBuilderUtil2

/**
 * Holds its own copy of the price list plus the click listener and project id that it passes on to
 * holders.
 */
class SpliceOrderActivityLevelAdapter :
    RecyclerView.Adapter<SpliceOrderActivityLevelAdapter.SpliceOrderActivityLevelViewHolder>() {

    /**
     * Owned by the adapter: setData clears and refills it, so later changes to the caller's list
     * are not seen here.
     */
    private var splicePrices: MutableList<SplicePrice> = ArrayList()
    /**
     * Read only in onCreateViewHolder, so holders created before setItemClickListener keep the
     * earlier value, possibly null.
     */
    private var itemClickListener: IItemClickListener? = null
    /**
     * Passed to each holder on every bind rather than stored in it once.
     */
    private var projectId: String? = null

    companion object {
        // Hotpatch hook: when a patch is installed for a method id, the call is dispatched to it.
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Returns 1 unless dispatched; the holder's click handler passes this value as the int
         * argument of onItemClick.
         */
        fun getSpanCount(): Int {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
            }
            return 1
        }
    }

    /**
     * Call this before the list is laid out, because existing holders captured the listener at
     * creation and are not updated.
     */
    fun setItemClickListener(itemClickListener: IItemClickListener) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, itemClickListener))
            return
        }
        this.itemClickListener = itemClickListener
    }

    /**
     * Does not notify the adapter, so visible cards keep their old project id until they are
     * rebound.
     */
    fun setProjectId2(projectId: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, projectId))
            return
        }
        this.projectId = projectId
    }

    /**
     * A null argument empties the list, and notifyDataSetChanged then rebinds every visible card.
     */
    fun setData(data: List<SplicePrice>?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, data))
            return
        }
        this.splicePrices.clear()
        if (data != null) {
            this.splicePrices.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            return surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as Int
        }
        return this.splicePrices.size
    }

    override fun onBindViewHolder(holder: SpliceOrderActivityLevelViewHolder, position: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, holder, position))
            return
        }
        // Guards against an out-of-range position; an entry that is out of range is skipped, and
        // the holder is left showing whatever it last held.
        if (!this.splicePrices.isEmpty() && position < this.splicePrices.size) {
            holder.bindData(this.splicePrices[position], this.projectId, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpliceOrderActivityLevelViewHolder {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            return surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, parent, viewType)) as SpliceOrderActivityLevelViewHolder
        }
        val surgeon1 = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon1, "12")) {
            return surgeon1!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, parent, viewType)) as SpliceOrderActivityLevelViewHolder
        }
        // attachToRoot is false because RecyclerView attaches the item itself, while parent still
        // supplies the layout params that bindData later adjusts.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.sku_splice_order_activity_level_block, parent, false)
        return SpliceOrderActivityLevelViewHolder(itemView, this.itemClickListener)
    }

    /**
     * The int argument is whatever getSpanCount returns, not the adapter position; the SplicePrice
     * may be null if the holder never bound a non-null entry.
     */
    interface IItemClickListener {
        fun onItemClick(i: Int, splicePrice: SplicePrice?)
    }

    /**
     * Keeps the last bound entry, position and project id so that the click handler can report
     * them without asking the adapter.
     */
    class SpliceOrderActivityLevelViewHolder(
        private val itemView: View,
        listener: IItemClickListener?
    ) : RecyclerView.ViewHolder(itemView) {

        private var itemData: SplicePrice? = null
        private var itemPosition: Int = 0
        private var projectId: String? = null
        private var title: TextView? = null
        private var subTitle: TextView? = null

        /**
         * This flag is separate from the adapter's, so the same id string, such as "1", selects a
         * different method here.
         */
        companion object {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }

        /**
         * findViewById must run before adjustStyle, which reads title; with the calls in the other
         * order the first colour setting would be skipped.
         */
        init {
            title = itemView.findViewById(R.id.splice_order_activity_level_title)
            subTitle = itemView.findViewById(R.id.splice_order_activity_level_subtitle)
            adjustStyle()
            // The lambda reads the fields at click time, so it reports the most recent bindData
            // values rather than the values from creation.
            itemView.setOnClickListener { view ->
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "14")) {
                    surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, listener, view))
                    return@setOnClickListener
                }
                SpliceTracker.trackChoosePriceTeam(projectId, itemPosition, itemData)
                listener?.onItemClick(SpliceOrderActivityLevelAdapter.getSpanCount(), itemData)
            }
        }

        /**
         * These accessors only read or replace fields; replacing title or subTitle changes which
         * view later binds write to.
         */
        fun getItemView(): View {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as View
            }
            return this.itemView
        }

        fun getTitle(): TextView? {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "2")) {
                return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as TextView?
            }
            return this.title
        }

        fun setTitle(view: TextView?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, view))
                return
            }
            this.title = view
        }

        fun getSubTitle(): TextView? {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "4")) {
                return surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as TextView?
            }
            return this.subTitle
        }

        fun setSubTitle(view: TextView?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, view))
                return
            }
            this.subTitle = view
        }

        fun getProjectId(): String? {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "10")) {
                return surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this)) as String?
            }
            return this.projectId
        }

        fun setProjectId(projectId: String?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "11")) {
                surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, projectId))
                return
            }
            this.projectId = projectId
        }

        fun getItemData(): SplicePrice? {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "6")) {
                return surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this)) as SplicePrice?
            }
            return this.itemData
        }

        fun setItemData(splicePrice: SplicePrice?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, splicePrice))
                return
            }
            this.itemData = splicePrice
        }

        fun getItemPosition(): Int {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "8")) {
                return surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this)) as Int
            }
            return this.itemPosition
        }

        fun setItemPosition(itemPosition: Int) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "9")) {
                surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, itemPosition))
                return
            }
            this.itemPosition = itemPosition
        }

        /**
         * Sets an initial title colour that depends on isPioneerOpen; bindData sets it again on
         * every non-null bind.
         */
        private fun adjustStyle() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this))
                return
            }
            if (isPioneerOpen()) {
                val title = this.title
                if (title != null) {
                    title.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_pioneer))
                }
            } else {
                val title = this.title
                if (title != null) {
                    title.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_red))
                }
            }
        }

        /**
         * A null splicePrice still updates position and projectId but returns before touching
         * itemData, so a later click reports the previous entry.
         */
        fun bindData(splicePrice: SplicePrice?, projectId: String?, position: Int) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "13")) {
                surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, splicePrice, projectId, position))
                return
            }
            this.itemPosition = position
            this.projectId = projectId
            if (splicePrice == null) {
                return
            }
            // Records a view event on each non-null bind, including rebinds of the same position.
            SpliceTracker.trackChoosePriceTeamView(this.itemView, this.projectId, this.itemPosition, splicePrice)
            // The margin is only changed when the item's params are MarginLayoutParams; other
            // param types leave it as it is.
            val layoutParams = this.itemView.layoutParams
            var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                marginLayoutParams = layoutParams
            }
            if (marginLayoutParams != null) {
                // The margin is set in both branches because views are recycled: a card first
                // shown at position 0 would otherwise keep its 21dp inset at another position.
                if (position == 0) {
                    marginLayoutParams.leftMargin = DisplayHelper.dpToPxInt(21.0f)
                } else {
                    marginLayoutParams.leftMargin = DisplayHelper.dpToPxInt(0.0f)
                }
            }
            this.itemData = splicePrice
            val priceText = BuilderUtils.newBuilderFromChar('\u00a5').append(splicePrice.spliceOrderPrice / 100.0f).toString()
            val title = this.title
            if (title != null) {
                title.text = priceText
            }
            val subTitle = this.subTitle
            if (subTitle != null) {
                // Made visible on every non-null bind.
                subTitle.visibility = View.VISIBLE
            }
            val subTitle1 = this.subTitle
            if (subTitle1 != null) {
                // Places joinRateLimit between the two literal pieces, so a limit of 3 gives
                // "拼满3张".
                subTitle1.text = StringBuilderUtil2.createBuilder("拼满").append(splicePrice.joinRateLimit).append('张').toString()
            }
            // These defaults are overwritten in all four branches below; every branch picks a
            // title colour, a subtitle colour and a background from the pioneer flag and
            // _isSelected.
            var titleColor = ColorResolver.getColor(R.color.color_bricks_primary_pioneer)
            var subTitleColor = ColorResolver.getColor(R.color.color_bricks_primary_main_title)
            var background: Drawable? = ColorResolver.getDrawable(R.drawable.bricks_splice_order_level_selected_bg_pioneer)
            // For example, with the pioneer flag off and _isSelected true, the title gets the
            // primary red colour, the subtitle gets the main title colour and the background uses
            // the plain selected drawable.
            if (isPioneerOpen()) {
                if (splicePrice._isSelected) {
                    titleColor = ColorResolver.getColor(R.color.color_bricks_primary_pioneer)
                    subTitleColor = ColorResolver.getColor(R.color.color_bricks_primary_main_title)
                    background = ColorResolver.getDrawable(R.drawable.bricks_splice_order_level_selected_bg_pioneer)
                } else {
                    titleColor = ColorResolver.getColor(R.color.color_bricks_primary_main_title)
                    subTitleColor = ColorResolver.getColor(R.color.bricks_9C9CA5)
                    background = ColorResolver.getDrawable(R.drawable.bricks_splice_order_level_normal_bg_pioneer)
                }
            } else if (splicePrice._isSelected) {
                titleColor = ColorResolver.getColor(R.color.color_bricks_primary_red)
                subTitleColor = ColorResolver.getColor(R.color.color_bricks_primary_main_title)
                background = ColorResolver.getDrawable(R.drawable.bricks_splice_order_level_selected_bg)
            } else {
                titleColor = ColorResolver.getColor(R.color.color_bricks_primary_main_title)
                subTitleColor = ColorResolver.getColor(R.color.bricks_9C9CA5)
                background = ColorResolver.getDrawable(R.drawable.bricks_splice_order_level_normal_bg)
            }
            val title1 = this.title
            if (title1 != null) {
                title1.setTextColor(titleColor)
            }
            val subTitle2 = this.subTitle
            if (subTitle2 != null) {
                subTitle2.setTextColor(subTitleColor)
            }
            // The background is replaced on every bind, so a card recycled from a selected entry
            // cannot keep the selected look.
            this.itemView.background = background
        }
    }
}
