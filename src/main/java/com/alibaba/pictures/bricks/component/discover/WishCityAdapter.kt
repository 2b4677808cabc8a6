/*
 * Feeds a RecyclerView with city stations followed by one trailing action row, and sends exposure
 * and click events from both row kinds to the ActionWishCityListener. updateData rebuilds the list
 * in one of two ways: a plain full refresh, or, when a scroll direction flag is given, a full
 * range removal plus range insertion that the shared CityItemAnimator can animate. In the second
 * case it first tells the animator which side to animate from. City rows show a name, tag and wish
 * mark, plus either a want-to-see toggle or a navigation arrow.
 */
package com.alibaba.pictures.bricks.component.discover

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.discover.bean.WishAction
import com.alibaba.pictures.bricks.component.discover.bean.WishCityStation
import com.alibaba.pictures.bricks.component.discover.bean.WishIPBean
import com.alibaba.pictures.bricks.component.discover.listener.ActionWishCityListener
import com.alibaba.pictures.bricks.view.SeeAnimateViewDark
import unnamed.ScrollDirectionFlag

class WishCityAdapter(
    private val itemAnimator: CityItemAnimator,
    actionListener: ActionWishCityListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until the first updateData call; after any call it holds the stations followed by
     * exactly one WishAction at the end.
     */
    private val dataList = ArrayList<Any>()

    private val actionListener = actionListener

    fun getActionListener() = actionListener

    /**
     * Only the row holding this station is rebound; indexOf uses equals, and a station not in the
     * list gives -1 and is ignored.
     */
    fun updateStation(station: WishCityStation) {
        val position = dataList.indexOf(station)
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: ArrayList<WishCityStation>?,
                   bean: WishIPBean?,
                   sdf: ScrollDirectionFlag?) {
        // With no flag the contents are replaced and redrawn at once, without per-item add or
        // remove animations.
        if (sdf == null) {
            dataList.clear()
            if (!list.isNullOrEmpty()) {
                dataList.addAll(list)
            }
            // The action row is added even for a null or empty list, e.g. three stations give four
            // rows with the action at index 3.
            dataList.add(WishAction(bean))
            notifyDataSetChanged()
        } else {
            // The direction is set before the notifications below queue the remove and add
            // animations that read it.
            itemAnimator.setFromLeft(sdf.left())
            // The old size is taken before clearing so the removal covers every old row, e.g. 4
            // old rows give remove(0, 4), then 3 stations give insert(0, 4) including the action
            // row.
            val tempSize = dataList.size
            dataList.clear()
            // On a first load nothing was shown, so no removal is reported.
            if (tempSize > 0) {
                notifyItemRangeRemoved(0, tempSize)
            }
            if (!list.isNullOrEmpty()) {
                dataList.addAll(list)
            }
            dataList.add(WishAction(bean))
            notifyItemRangeInserted(0, dataList.size)
        }

    }

    // 1: trailing "more cities" action item, 0: city item
    override fun getItemViewType(position: Int): Int {
        // Compares the exact runtime class rather than using an is check.
        return if (dataList[position].javaClass == WishAction::class.java) 1 else 0
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CityViewHolder) {
            // as? turns a mismatched entry into null, which bind treats as nothing to show.
            holder.bind(dataList[position] as? WishCityStation, position)
        } else if (holder is WishNewCityActionViewHolder) {
            holder.bind(dataList[position] as? WishAction, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 matches the WishAction rows reported by getItemViewType.
        return if (viewType == 1) {
            val contentView = LayoutInflater.from(parent.context).inflate(R.layout.bricks_ip_wish_add_city, parent, false)
            WishNewCityActionViewHolder(contentView)
        } else {
            val contentView = LayoutInflater.from(parent.context).inflate(R.layout.bricks_ip_wish_one_city, parent, false)
            CityViewHolder(contentView)
        }
    }

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cityTv: TextView = itemView.findViewById(R.id.id_bricks_ip_wish_city_name)
        private val stateTv: TextView = itemView.findViewById(R.id.id_bricks_ip_wish_city_status)
        private val wishTag: View = itemView.findViewById(R.id.id_bricks_ip_wish_city_wish_status)
        private val arrowView: View = itemView.findViewById(R.id.id_bricks_ip_wish_city_right_arrow)
        private val seeAniView: SeeAnimateViewDark = itemView.findViewById(R.id.id_bricks_ip_wish_city_want_status)

        /**
         * The station last bound, so updateWantStatus can tell whether this holder still shows the
         * station the caller means.
         */
        private var mStation: WishCityStation? = null

        init {
            seeAniView.setUsePinkLottie(true)
        }

        fun bind(station: WishCityStation?, position: Int) {
            mStation = station
            // A null station keeps the previous texts, visibilities and click listeners, but
            // clears mStation so updateWantStatus does nothing.
            if (station == null) {
                return
            }
            cityTv.text = station.cityName
            stateTv.visibility = if(station.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
            stateTv.text = station.tag
            wishTag.visibility = if(station.wishStatus) View.VISIBLE else View.GONE
            actionListener.onExposeCityItemView(itemView, station, position)
            // Exactly one of the toggle and the arrow is visible: schema stations show the arrow,
            // all others show the toggle.
            seeAniView.visibility = if(station.shouldNav2Schema()) View.GONE else View.VISIBLE
            arrowView.visibility = if(station.shouldNav2Schema()) View.VISIBLE else View.GONE
            if (seeAniView.visibility == View.VISIBLE) {
                // A recycled holder may still carry listeners and a running animation from another
                // station, so both are cleared before the static image is set.
                seeAniView.removeAllAnimatorListeners()
                seeAniView.cancelAnimation()
                seeAniView.setOnClickListener {
                    // The holder is passed along so the receiver can reach its updateWantStatus.
                    getActionListener().onCityWantSeeClick(itemView,
                        station,
                        position,
                        this@CityViewHolder)
                }
                if (station.wantStatus) {
                    seeAniView.setFollowImage()
                } else {
                    seeAniView.setCancelImage()
                }

            }
            // Set for every station, but it only acts for stations that navigate to a schema.
            itemView.setOnClickListener {
                if (station.shouldNav2Schema()) {
                    getActionListener().onCityItemSchemaClick(itemView,
                        station,
                        position)
                }
            }
        }

        /**
         * Plays the click animation for true and the cancel animation for false, only when the
         * station equals the one last bound, so a holder rebound to another city ignores a late
         * result.
         */
        fun updateWantStatus(station: WishCityStation, status: Boolean) {
            if (mStation == null) {
                return
            }

            if (station == mStation) {
                if (status) {
                    seeAniView.clickAnimate()
                } else {
                    seeAniView.cancelAnimate()
                }
            }
        }
    }

    inner class WishNewCityActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.id_bricks_more_city_tv)

        fun bind(action: WishAction?, position: Int) {
            action?.let {
                // Falls back to a fixed label when tailText is null.
                textView.text = it.bean.tailText ?: "更多许愿城市"
                // Exposure is reported on every bind, including rebinds.
                actionListener.onExposeWishNewCityBtnView(itemView, it, position)
                itemView.setOnClickListener { v ->
                    getActionListener().onWishNewCityBtnClick(v, it, position)
                }

            }
        }
    }
}
