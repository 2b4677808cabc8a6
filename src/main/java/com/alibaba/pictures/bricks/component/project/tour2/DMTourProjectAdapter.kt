/*
 * Shows a tour's cities in a RecyclerView and caps the list at six rows unless the adapter is
 * expanded. setTourItems fills the backing list, and getItemCount trims what is shown according to
 * the expanded flag. Each row is bound by TourItemViewHolder.handlerData, which styles the row by
 * its highlight flag and marks the row whose city equals cityName. It also reports exposure and
 * clicks through the optional UserTrackInterface. Neither setTourItems nor setExpanded notifies
 * the adapter, so the caller must request a refresh before any change appears.
 */
package com.alibaba.pictures.bricks.component.project.tour2

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.UserTrackInterface
import com.alibaba.pictures.bricks.component.project.bean.DMTourProjectItemBean.DMTourItem
import unnamed.CalendarUtils2
import unnamed.CollectionUtils4
import unnamed.ColorResolver
import unnamed.ThemeResources

class DMTourProjectAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions from getItemViewType and onBindViewHolder index straight into this list, which is
     * only replaced through setTourItems.
     */
    private var mTourItems = ArrayList<DMTourItem>()

    private var userTrack: UserTrackInterface? = null
    private var expanded = false

    fun getTourItemSize(): Int {
        return CollectionUtils4.sizeOf(mTourItems)
    }

    fun getUserTrack(): UserTrackInterface? {
        return userTrack
    }

    /**
     * Null or empty input returns early and keeps the previous items; otherwise the contents are
     * replaced, so passing 3 items after 8 leaves exactly 3.
     */
    fun setTourItems(tourItems: List<DMTourItem>?, city: String?) {
        val items = tourItems ?: mutableListOf()
        if (CollectionUtils4.sizeOf(items) <= 0) {
            return
        }
        this.mTourItems.clear()
        this.mTourItems.addAll(items)
    }

    fun setUserTrack(userTrack: UserTrackInterface?) {
        this.userTrack = userTrack
    }

    fun setExpanded(expand: Boolean) {
        expanded = expand
    }

    override fun getItemCount(): Int {
        // When collapsed, at most 6 cities are shown
        return if (expanded) {
            CollectionUtils4.sizeOf(mTourItems)
        } else {
            val count = CollectionUtils4.sizeOf(mTourItems)
            // Collapsed example: 9 items gives 6 rows, while 4 items gives 4; expanded, 9 items
            // gives 9.
            if (count > 6) {
                6
            } else {
                count
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val dmTourItem = mTourItems[position]
        // Type 0 means the status is null or empty and 1 means it has text; onCreateViewHolder
        // builds the same holder for both.
        return if (dmTourItem.status.isNullOrEmpty()) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return if (viewType == 0) {
            TourItemViewHolder(inflater)
        } else {
            TourItemViewHolder(inflater)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TourItemViewHolder) {
            val dmTourItem = mTourItems[position]
            holder.handlerData(dmTourItem, position)
        }
    }

    /**
     * This is re-read on every bind. The stored city name comes from shared preferences only when
     * the current thread's name equals the literal; on any other thread it logs and returns an
     * empty string.
     */
    val cityName: String?
        get() {
            return if (Thread.currentThread().name == "cn.ixtanix") {
                CalendarUtils2.getSharedPreferences(
                    "city_shareprefence"
                ).getString("city_name", "北京")
            } else {
                Log.e("onearch", "no getcityname method impl")
                ""
            }
        }

    /**
     * The row is inflated with a null parent, so the root's layout attributes are not applied and
     * init must set the layout params itself.
     */
    inner class TourItemViewHolder(inflater: LayoutInflater) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.bricks_search_tour_city_arch_item, null
        )
    ) {
        private val mCurrentCityLogo: ImageView
        private val mCityText: TextView
        private val mTimeText: TextView
        private val mCityTourLayout: LinearLayout
        private val projectStatus: TextView

        init {
            // The row spans the full width and wraps its height, replacing the params that the
            // null-parent inflation drops.
            val lp = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            itemView.layoutParams = lp
            mCurrentCityLogo = itemView.findViewById(R.id.current_city_logo)
            mCityText = itemView.findViewById(R.id.tv_city)
            mTimeText = itemView.findViewById(R.id.tv_time)
            mCityTourLayout = itemView.findViewById(R.id.ll_city_tour)
            projectStatus = itemView.findViewById(R.id.tv_project_status)
        }

        fun handlerData(tourItem: DMTourItem, position: Int) {
            // Text colors are set again on every bind, because a recycled holder may carry a row
            // that was styled differently.
            mCityText.text = tourItem.city
            mCityText.setTextColor(ThemeResources.blackTextColor())
            mTimeText.setTextColor(ThemeResources.mutedTextColor())

            if (tourItem.city == cityName) {
                mCurrentCityLogo.visibility = View.VISIBLE
            } else {
                mCurrentCityLogo.visibility = View.GONE
            }
            // A showTime longer than 16 characters drops to 9dp text; for example, a 17-character
            // time gets 9dp and a 16-character one keeps 10dp.
            if (!TextUtils.isEmpty(tourItem.showTime) && tourItem.showTime.length > 16) {
                mTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9F)
            } else {
                mTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
            }
            mTimeText.text = tourItem.showTime
            // The status label is hidden first and shown only for a non-empty sale description,
            // colored with the highlight color or a fixed gray.
            projectStatus.visibility = View.GONE
            if (!TextUtils.isEmpty(tourItem.itemSaleStatusDesc)) {
                projectStatus.visibility = View.VISIBLE
                projectStatus.text = tourItem.itemSaleStatusDesc
                if (tourItem.highlight) {
                    projectStatus.setTextColor(ThemeResources.highlightColor())
                } else {
                    projectStatus.setTextColor(android.graphics.Color.parseColor("#9c9ca5"))
                }
            } else {
                projectStatus.visibility = View.GONE
            }
            // Exposure is reported on every bind, so a row that is recycled and scrolls back into
            // view reports again with its position.
            getUserTrack()?.userTrackExpose(itemView, tourItem.itemId, position)
            if (tourItem.highlight) {
                mCityTourLayout.background = ThemeResources.searchTourBackground()
            } else {
                mCityTourLayout.background =
                    ColorResolver.getDrawable(R.drawable.bricks_bg_project_search_tour_gray)
            }
            // The click only reports tracking, and only when itemId is non-empty and a tracker is
            // set; the listener captures the position from this bind.
            mCityTourLayout.setOnClickListener {
                val itemId = tourItem.itemId
                if (!TextUtils.isEmpty(itemId)) {
                    val userTrackInterface: UserTrackInterface? = getUserTrack()
                    if (userTrackInterface != null) {
                        userTrackInterface.userTrackClick(itemId, position)
                    }
                }
            }
        }
    }
}
