/*
 * Feeds ArtistTourCityBean items to a RecyclerView and creates city holders or more-card holders,
 * using pioneer variants when isPioneerOpen() is true. The caller sets status, clickListener and
 * the track-info fields on the adapter. These are read at bind time, so changes reach only items
 * bound afterwards. A null status is passed to holders as NO_INFO. CityViewHolder instances stop
 * their Lottie animation when detached and when recycled.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy

class CityViewAdapter(dataList: List<ArtistTourCityBean>, status: String?):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var cities: List<ArtistTourCityBean> = dataList
    var status: String? = status
    var clickListener: CityViewHolderClickListener? = null
    /**
     * The viewType value for which onCreateViewHolder builds a more-card holder instead of a city
     * holder.
     */
    private val moreViewType = 1
    var moreTrackInfo: TrackInfo? = null
    var cityTrackInfo: TrackInfo? = null
    var trackInfoList: List<TrackInfo>? = null

    // The boolean argument is accepted but not used.
    constructor(
        dataList: List<ArtistTourCityBean>,
        status: String?,
        @Suppress("UNUSED_PARAMETER") flag: Boolean
    ) : this(dataList, status)

    /**
     * The count comes only from cities, so trackInfoList may differ in length; the getOrNull calls
     * below allow for that.
     */
    override fun getItemCount(): Int = cities.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is CityMoreViewHolder -> {
                holder.bindData(status = status ?: ArtistTourNoticeBean.Status.NO_INFO.value)
                // Exposure is skipped while moreTrackInfo is null.
                moreTrackInfo?.let { UserTrackProviderProxy.expose(holder.itemView, it) }
                // The lambda reads clickListener at tap time, so a listener assigned after binding
                // still gets onCityMoreClick. A null listener makes the tap do nothing.
                holder.itemView.setOnClickListener {
                    clickListener?.onCityMoreClick()
                }
            }
            is CityViewHolder -> {
                cityTrackInfo?.let {
                    // Append the item position to the spmd of the shared track info
                    it.spmd = CityViewHolder.appendIndex(it.spmd, position)
                    UserTrackProviderProxy.expose(holder.itemView, it)
                }
                // This is skipped when trackInfoList is null or shorter than position. If
                // cityTrackInfo is also set, the view is exposed twice, once with each.
                trackInfoList?.getOrNull(position)?.let {
                    UserTrackProviderProxy.expose(holder.itemView, it)
                }
                holder.bindData(
                    status = status ?: ArtistTourNoticeBean.Status.NO_INFO.value,
                    city = cities[position],
                    cityTrackInfo = cityTrackInfo,
                    trackInfo = trackInfoList?.getOrNull(position)
                )
                // Unlike the more card's lambda, this is copied at bind time, so a later
                // clickListener change reaches this holder only after it is rebound.
                holder.cityWantListener = clickListener
            }
        }
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == moreViewType) {
            if(isPioneerOpen()){
                PioneerCityMoreViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_bricks_artist_city_more_holder_poineer,
                        parent,
                        false
                    )
                )
            }else{
                CityMoreViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_bricks_artist_city_more_holder,
                        parent,
                        false
                    )
                )
            }
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_bricks_artist_city_holder,
                parent,
                false
            )
            // Pioneer and plain city holders share one layout and differ only in class; the more
            // card has its own pioneer layout.
            if(isPioneerOpen()){
                PioneerCityViewHolder(itemView)
            }else{
                CityViewHolder(itemView)
            }
        }
    }

    /**
     * Stopping here and again in onViewRecycled covers both a view scrolling away and a holder
     * being reused.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when(holder){
            is CityViewHolder -> {
                holder.stopLottieAnimation()
            }
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when(holder){
            is CityViewHolder -> {
                holder.stopLottieAnimation()
            }
        }
        super.onViewRecycled(holder)
    }
}
