/*
 * Adapter for a row of tour-city cards, optionally followed by one trailing "add" entry that is
 * present when addSchema is non-null. Every position uses the same layout, so TourViewHolder
 * switches between two modes: bindTourData fills a city card and bindAddData turns the card into
 * the add entry, and each mode shows or hides views the other uses. The card whose itemId equals
 * selectedItemId gets the select background and no tap handler on the card. Other cards route to
 * the tour's schema and report the itemId to onClickEvent. Card colours depend on the tour's
 * statusLight flag and on the pioneer switch in the app config.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectTour
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.tradecore.R
import unnamed.AppEnvironment
import unnamed.AttrResolver
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.NavigatorProxy
import unnamed.ProductDetailTracker
import unnamed.ProjectDetailRouter
import unnamed.ShapeBuilder2
import unnamed.inflaterOf

class ProductTourAdapter(
    private val items: List<ProjectTour>,
    private val selectedItemId: String?,
    private val addSchema: String?,
    private val highlighted: Boolean?,
    private val onClickEvent: (itemId: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returned for the last position only; onCreateViewHolder ignores the type, so it does not
     * change which layout is inflated.
     */
    private val footerViewType = 1

    /**
     * Returns -1 for a null or empty id and also when no tour matches, because indexOfFirst gives
     * -1 then.
     */
    fun findPositionByItemId(itemId: String?): Int {
        if (itemId.isNullOrEmpty())
            return -1
        return items.indexOfFirst { it.itemId == itemId }
    }

    override fun getItemCount(): Int {
        // Example: three tours with an addSchema give 4 positions, and position 3 is the add
        // entry.
        return if (addSchema != null) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This checks only the position, so without an addSchema the last real tour also reports
        // footerViewType.
        return if (position == itemCount - 1) {
            footerViewType
        } else {
            super.getItemViewType(position)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TourViewHolder) {
            // With an addSchema the last position is the "add another city" entry
            if (position == itemCount - 1 && addSchema != null) {
                holder.bindAddData(addSchema, selectedItemId)
            } else {
                // Only reached for positions below items.size: without an addSchema the last
                // position is a real tour.
                val projectTour = items[position]
                holder.bindTourData(projectTour, position, selectedItemId, highlighted, onClickEvent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.inflaterOf("parent")
        val layout = R.layout.product_city_tour_item
        val view = inflater.inflate(layout, parent, false)
        return TourViewHolder(view)
    }

    class TourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tourName: TextView = itemView.findViewById(R.id.tour_city_name)
        private val tourSate: TextView = itemView.findViewById(R.id.tour_city_name_state_desc)
        private val tourShowTime: TextView = itemView.findViewById(R.id.tour_city_name_show_time)
        private val tourSelectBg: MoImageView = itemView.findViewById(R.id.tour_city_select_bg)
        private val tourNormalBg: View = itemView.findViewById(R.id.tour_city_normal_bg)
        private val otherCity: Group = itemView.findViewById(R.id.want_group)
        private val tourAddName: TextView = itemView.findViewById(R.id.need_add_desc)
        /**
         * A null tour leaves the holder exactly as its previous binding left it.
         */
        fun bindTourData(
            projectTour: ProjectTour?,
            position: Int,
            selectedItemId: String?,
            highlighted: Boolean?,
            onClickEvent: (itemId: Long) -> Unit,
        ) {
            val tour = projectTour ?: return
            // Both views are reset because a recycled holder may last have been bound as the add
            // entry, which hides the name and shows the group.
            tourName.visibility = View.VISIBLE
            otherCity.visibility = View.GONE
            // Writes the adapter position into the shared bean, so the bean keeps the index from
            // its latest bind.
            tour.index = position
            if (highlighted == true) {
                // Width is 98dp in both cases and only the height differs, 44dp when highlighted
                // and 50dp otherwise; the block is skipped while the view has no layoutParams.
                itemView.layoutParams?.apply {
                    width = DisplayHelper.instance.dpToPxInt(98f)
                    height = DisplayHelper.instance.dpToPxInt(44f)
                }
            } else {
                itemView.layoutParams?.apply {
                    width = DisplayHelper.instance.dpToPxInt(98f)
                    height = DisplayHelper.instance.dpToPxInt(50f)
                }
            }
            if (!selectedItemId.isNullOrEmpty() && selectedItemId == tour.itemId) {
                tourShowTime.ellipsize = TextUtils.TruncateAt.MARQUEE
                // -1 makes the marquee repeat without limit.
                tourShowTime.marqueeRepeatLimit = -1
                tourSelectBg.visibility = View.VISIBLE
                tourNormalBg.visibility = View.INVISIBLE
                // Clears any listener left on the item view. Unselected cards put their listener
                // on tourNormalBg instead, and that view is INVISIBLE here.
                itemView.setOnClickListener(null)
                if (highlighted == true) {
                    tourSelectBg.setBackgroundResource(
                        AttrResolver.attrIdOf(
                            R.attr.bgDetailCitySelect, itemView.context
                        )
                    )
                    // The highlighted style draws the selection as a themed background and clears
                    // the image; the other style does the reverse, so a recycled view never keeps
                    // both.
                    tourSelectBg.setImageResource(0)
                } else {
                    tourSelectBg.setBackgroundResource(0)
                    tourSelectBg.setImageResource(AttrResolver.attrIdOf(R.attr.bgTourSelectCity, itemView.context))
                }
            } else {
                tourShowTime.ellipsize = TextUtils.TruncateAt.END
                tourSelectBg.visibility = View.GONE
                tourNormalBg.visibility = View.VISIBLE
                // The same pioneer-dependent pressed-effect drawable is used by bindAddData.
                tourNormalBg.setBackgroundResource(
                    if (AppEnvironment.instance.appConfigProvider?.getIsPioneerOpen() == true) {
                        R.drawable.tour_item_pioneer_clickable_effect
                    } else {
                        R.drawable.tour_item_clickable_effect
                    }
                )
                // Captures this bind's tour and position, so a rebind replaces the listener with
                // fresh values.
                tourNormalBg.setOnClickListener { view ->
                    onTourItemClick(tour, this, position, selectedItemId, onClickEvent, view)
                }
            }
            tourName.text = tour.cityName
            tourName.paint.isFakeBoldText = true
            // A lit status uses the accent colour (orange with pioneer, pink without) at 30% alpha
            // for the stroke; any other status uses grey.
            val strokeColor = if (tour.statusLight) {
                if (AppEnvironment.instance.appConfigProvider?.getIsPioneerOpen() == true) {
                    ColorResolver.instance.colorAlpha(R.color.color_FF7600, 0.3f)
                } else {
                    ColorResolver.instance.colorAlpha(R.color.color_FF4886, 0.3f)
                }
            } else {
                ColorResolver.instance.colorAlpha(R.color.color_6A7A99, 0.3f)
            }
            val bgColor = if (tour.statusLight) {
                if (AppEnvironment.instance.appConfigProvider?.getIsPioneerOpen() == true) {
                    ColorResolver.instance.colorResOf(R.color.color_FFFBF7)
                } else {
                    ColorResolver.instance.colorResOf(R.color.color_FFF7FA)
                }
            } else {
                ColorResolver.instance.colorResOf(R.color.color_F3F5FB)
            }
            // Stroke, fill and two rounded corners are built into the status label's background;
            // two of the corner radii are 0.
            ShapeBuilder2.builder()
                .setStroke(1, strokeColor)
                .setFill(bgColor)
                .setCornerRadii(
                    0f,
                    DisplayHelper.instance.dpToPx(6f),
                    DisplayHelper.instance.dpToPx(6f),
                    0f
                )
                .into(tourSate)
            val color = if (tour.statusLight) {
                if (AppEnvironment.instance.appConfigProvider?.getIsPioneerOpen() == true) {
                    ColorResolver.instance.colorResOf(R.color.color_FF7600)
                } else {
                    ColorResolver.instance.colorResOf(R.color.color_FF4886)
                }
            } else {
                ColorResolver.instance.colorResOf(R.color.color_6A7A99)
            }
            tourSate.setTextColor(color)
            // An empty or null sale status hides the label, so its styled background is not shown.
            if (tour.saleStatus.isNullOrEmpty()) {
                tourSate.visibility = View.GONE
            } else {
                tourSate.visibility = View.VISIBLE
                tourSate.text = tour.saleStatus
            }
            if (tour.showTime.isNullOrEmpty()) {
                tourShowTime.visibility = View.GONE
            } else {
                tourShowTime.visibility = View.VISIBLE
                tourShowTime.text = tour.showTime
            }
            // Runs on every bind, not on tap, and passes the name view along with the city and
            // position.
            ProductDetailTracker.instance.trackTourItemClick(
                tourName,
                tour.cityName,
                position,
                selectedItemId
            )
        }

        fun bindAddData(addSchema: String?, selectedItemId: String?) {
            tourName.visibility = View.GONE
            tourSate.visibility = View.GONE
            tourNormalBg.visibility = View.VISIBLE
            tourSelectBg.visibility = View.GONE
            // The group shows the add entry's own content in place of the city name and status.
            // This mode does not touch the show-time view.
            otherCity.visibility = View.VISIBLE
            tourNormalBg.setBackgroundResource(
                if (AppEnvironment.instance.appConfigProvider?.getIsPioneerOpen() == true) {
                    R.drawable.tour_item_pioneer_clickable_effect
                } else {
                    R.drawable.tour_item_clickable_effect
                }
            )
            tourNormalBg.setOnClickListener {
                onAddItemClick(
                    this,
                    addSchema,
                    selectedItemId,
                    it
                )

            }
            // Like the tour tracker call, this runs on every bind of the add entry.
            ProductDetailTracker.instance.trackWishCityClick(
                tourAddName,
                selectedItemId
            )
        }

        companion object {

            private fun onAddItemClick(
                holder: TourViewHolder,
                addSchema: String?,
                selectedItemId: String?,
                it: View?
            ) {
                // The add entry opens addSchema directly as a URL; tracking is sent after
                // navigation starts.
                NavigatorProxy.handleUrl(holder.itemView.context, addSchema)
                ProductDetailTracker.instance.trackWishCity(
                    selectedItemId
                )
            }

            private fun onTourItemClick(
                tour: ProjectTour,
                holder: TourViewHolder,
                position: Int,
                selectedItemId: String?,
                onClickEvent: (itemId: Long) -> Unit,
                it: View?
            ) {
                val bundle = Bundle()
                // The tour's itemId goes into the bundle under "ProjectID", and the router then
                // opens the schema or the project detail.
                bundle.putString("ProjectID", tour.itemId)
                ProjectDetailRouter.openUrlOrProjectDetail(
                    holder.itemView.context,
                    tour.schema,
                    bundle
                )
                ProductDetailTracker.instance.trackTourItem(
                    tour.cityName,
                    position,
                    selectedItemId
                )
                // The callback runs last, after navigation and tracking; toLong throws
                // NumberFormatException when itemId is not a decimal number.
                onClickEvent.invoke(tour.itemId.toLong())
            }
        }
    }
}
