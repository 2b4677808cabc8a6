/*
 * Binds a VenueCardBean's card list to a RecyclerView of project items. getItemViewType turns each
 * card's type into a view type, and onCreateViewHolder inflates either a project view or a
 * placeholder for it. onBindViewHolder fills project views from a HomeProjectItemBean built by
 * toHomeProjectItemBean, wiring click navigation and exposure tracking, or it sets the
 * placeholder's width. The compact flag decides both the project layout and the placeholder width,
 * and sectionIndex and spmC feed the tracking ids.
 */
package com.alibaba.pictures.bricks.component.venue.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.HomeProjectItemBean
import com.alibaba.pictures.bricks.bean.HomeProjectItemV2
import com.alibaba.pictures.bricks.component.home.HomeProjectItemView
import com.alibaba.pictures.bricks.component.home.HomeProjectItemViewPrice
import com.alibaba.pictures.bricks.component.home.VenueProjectHorizontalItemView
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy

import unnamed.DisplayHelper
import unnamed.UtTracker

class CardAdapter(
    private val cardBean: VenueCardBean,
    private val sectionIndex: Int,
    private var spmC: String,
    private val compact: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In onCreateViewHolder only 0 and horizontalType produce project holders; any other value,
     * projectType included, produces an EmptyViewHolder.
     */
    private val horizontalType = 1
    private val projectType = 2

    override fun getItemCount(): Int {
        return cardBean.getListSize()
    }

    override fun getItemViewType(position: Int): Int {
        // A null card list or a null entry gives a null type, which falls to the else branch.
        val item = cardBean.getCards()?.get(position)
        return when (item?.type) {
            -1 -> {
                projectType
            }

            // Only type 23 becomes a project card: the horizontal layout when compact, the price
            // layout (0) otherwise. Type -1 and every other type map to projectType and so render
            // as the empty placeholder.
            23 -> {
                if (compact) {
                    horizontalType
                } else {
                    0
                }
            }

            else -> {
                projectType
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProjectViewHolder -> {
                val cards = cardBean.getCards()
                // A null list or a null entry binds nothing and leaves the holder as it was.
                if (cards != null) {
                    val information = cards.get(position)
                    information?.let {
                        // Passes true when the list holds two items or fewer.
                        holder.getProjectItemView().setVenueItemOnlyOne(getItemCount() <= 2)
                        holder.getProjectItemView().bindView(toHomeProjectItemBean(it))
                        // The listener captures the card and position from this bind. A tap opens
                        // the project page for the card's id and sends a click event with the same
                        // spm, venue id and item id as the exposure below.
                        holder.getProjectItemView().getItemView().setOnClickListener {
                            //处理跳转
                            val action = Action()
                            action.actionType = 1
                            action.actionUrl = "damai://V1/ProjectPage?id=${information.id}"
                            NavProviderProxy.getProxy().toUri(holder.getProjectItemView().getContext(), action)
                            UtTracker.tracker.event()
                                .autoExpose(true)
                                .spm(spmC, "venue_${sectionIndex}_item_${toDataPosition(position)}")
                                .arg("venue_id", cardBean.getVenueId()) //场馆id
                                .param("item_id", information.id)
                                .commit()
                        }
                        //曝光
                        UtTracker.tracker.view(holder.getProjectItemView().getItemView())
                            .spm(spmC, "venue_${sectionIndex}_item_${toDataPosition(position)}")
                            .arg("venue_id", cardBean.getVenueId())
                            .param("item_id", information.id)
                            .commit()
                    }


                }
            }

            is EmptyViewHolder -> {
                holder.upDateWidth(compact)
            }
        }

    }

    /**
     * Copies the card's fields one by one into the bean that the home item views bind. A null or
     * empty priceLow is replaced by the placeholder text in both priceLow and priceCustom, and
     * topRightV2 wraps the card's topLeft as a NORMAL value.
     */
    private fun toHomeProjectItemBean(bean: VenueItemCardBean): HomeProjectItemBean {
        val projectBean = HomeProjectItemBean()
        projectBean.id = bean.id
        projectBean.schema = bean.schema
        projectBean.verticalPic = bean.verticalPic
        projectBean.topLeft = bean.topLeft
        projectBean.topRight = bean.topRight
        projectBean.isReferItem = bean.isReferItem
        projectBean.bottomLeft = bean.bottomLeft
        projectBean.bottomLeftV2 = bean.bottomLeftV2
        projectBean.bottomRight = bean.bottomRight
        projectBean.name = bean.name
        projectBean.cardRankNo = bean.cardRankNo
        projectBean.interestInfo = bean.interestInfo
        // without a lowest price the item shows "price to be decided"
        if (bean.priceLow.isNullOrEmpty()) {
            projectBean.priceCustom = "价格待定"
            projectBean.priceLow = "价格待定"
        } else {
            projectBean.priceLow = bean.priceLow
        }
        projectBean.pricePreferential = bean.pricePreferential
        projectBean.discountType = bean.discountType
        projectBean.discountDesc = bean.discountDesc
        projectBean.isFollow = bean.isFollow
        projectBean.rankTag = bean.rankTag
        projectBean.artistTag = bean.artistTag
        projectBean.performanceTime = bean.performanceTime
        val topRightV2 = HomeProjectItemV2()
        topRightV2.valueType = "NORMAL"
        topRightV2.value = bean.topLeft
        projectBean.topRightV2 = topRightV2
        projectBean.marketPromotionTags = bean.marketPromotionTags
        return projectBean
    }

    /**
     * viewType 0 gives the price layout, horizontalType gives the horizontal layout, and anything
     * else gives the empty placeholder; both project views share ProjectViewHolder.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view: View = LayoutInflater.from(group.context).inflate(R.layout.bricks_home_project_item, group, false)
            val projectItemView = HomeProjectItemViewPrice(view)
            return ProjectViewHolder(projectItemView)
        } else if (viewType == horizontalType) {
            val view: View =
                LayoutInflater.from(group.context).inflate(R.layout.bricks_venue_item_project_horizontal_item, group, false)
            val projectItemView = VenueProjectHorizontalItemView(view)
            return ProjectViewHolder(projectItemView)
        } else {
            val view: View = LayoutInflater.from(group.context).inflate(R.layout.bricks_venue_list_empty_item, group, false)
            return EmptyViewHolder(view)
        }
    }

    /**
     * Maps adapter position to a data index for tracking: positions 0 and 1 both give 0, and
     * position 3 gives 2, so the spm suffixes run item_0, item_0, item_1, item_2.
     */
    fun toDataPosition(position: Int): Int {
        return if (position > 0) position - 1 else 0
    }


    /**
     * Keeps the project item view for binding; the title TextView is fetched once at construction
     * and may be null.
     */
    class ProjectViewHolder(itemView: HomeProjectItemView) : RecyclerView.ViewHolder(itemView.getItemView()) {
        private val projectItemView = itemView
        private val textView: TextView? = itemView.getMItemTitle()
        fun getProjectItemView(): HomeProjectItemView {
            return projectItemView
        }

        fun getTextView(): TextView? {
            return this.textView
        }

    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun upDateWidth(compact: Boolean) {
            // The cast works because the view was inflated with the RecyclerView as parent, which
            // gives it RecyclerView.LayoutParams. Compact gives 63dp, otherwise 69dp, and
            // reassigning the params applies the new width.
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.width = if (compact) {
                DisplayHelper.dpToPxInt(63f)
            } else {
                DisplayHelper.dpToPxInt(69f)
            }
            itemView.layoutParams = layoutParams
        }
    }

}
