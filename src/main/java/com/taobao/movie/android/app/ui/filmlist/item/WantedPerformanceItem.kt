/*
 * Binds one wanted-performance card to a PerformanceMo: poster, name, category badge, either a
 * score or a want-count, lowest price, venue, show time and an action button chosen by showStatus.
 * onBindViewHolder fills the ViewHolder's binding, then points the button and card listeners at
 * onBuyClick, onCardClick and onCardLongClick. Each click forwards an event code and the item data
 * to the listener via dispatchEvent and logs a UtTracker click. Exposure events are committed on
 * every bind, and tracking spm indexes use position - 1.
 */
package com.taobao.movie.android.app.ui.filmlist.item

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.WantedListPerformanceItemBinding
import com.taobao.movie.android.integration.oscar.model.PerformanceMo

import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ScoreViewBinder
import unnamed.ShapeBuilder
import unnamed.UtTracker

/**
 * 想看演出
 */
@StabilityInferred(parameters = 0)
class WantedPerformanceItem(
    data: PerformanceMo?,
    onItemEventListener: RecyclerExtDataItem.OnItemEventListener<*>?
) : RecyclerExtDataItem<PerformanceMo>(data, onItemEventListener) {

    /**
     * Dispatches event 5 with the current data, then logs a click whose card_type is showStatus as
     * text; with null data the property becomes "null".
     */
    fun onCardClick(view: View) {
        dispatchEvent(5, data)
        UtTracker.instance.click()
            .controlName("WantShowClick")
            .spm("wantshow.dcard_${position - 1}")
            .property("card_type", data?.showStatus.toString())
            .commit()
    }

    /**
     * Event 4 is always dispatched, but the buy click is only tracked for showStatus 0 or 1, the
     * states in which the button reads 购票.
     */
    fun onBuyClick(view: View) {
        dispatchEvent(4, data)
        if (data?.showStatus == 0 || data?.showStatus == 1) {
            UtTracker.instance.click()
                .controlName("WantShowBuyClick")
                .spm("wantshow.dbuybutton_${position - 1}")
                .commit()
        }
    }

    /**
     * Returning true consumes the long press, so it does nothing further and no click fires after
     * it.
     */
    fun onCardLongClick(view: View): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.wanted_list_performance_item
    }

    /**
     * The binding is created once per holder from its itemView, so each bind reuses the same
     * views.
     */
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<WantedPerformanceItem>(itemView) {
        val binding: WantedListPerformanceItemBinding = WantedListPerformanceItemBinding.bind(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        // The cast to ViewHolder? throws if the adapter passes a holder of another type.
        val holder = holder as ViewHolder?
        if (holder == null) return
        // With null data the method returns before touching any view, leaving whatever the
        // recycled view last showed.
        val data = data ?: return
        holder.binding.picPoster.setUrl(data.verticalPic)
        holder.binding.tvShowDate.setText(data.name)
        if (data.guideSubCategoryName.isNullOrEmpty()) {
            holder.binding.tvShowName.visibility = View.GONE
        } else {
            holder.binding.tvShowName.visibility = View.VISIBLE
            holder.binding.tvShowName.setText(data.guideSubCategoryName)
            // Gives the category badge a solid background with 3dp rounded corners.
            ShapeBuilder.create()
                .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_90_black))
                .cornerRadius(DensityUtil.dp2px(3f))
                .into(holder.binding.tvShowName)
        }

        //评分
        if (data.itemScore > 0) { //有评分
            //展示评分 隐藏想看个数
            holder.binding.let {
                // A positive score takes priority: the rating shows and the want-count stays
                // hidden even when wantSeeCount is also positive.
                it.ratingContainer.visibility = View.VISIBLE
                it.wantContainer.visibility = View.GONE
                ScoreViewBinder.bindScore(
                    it.tvRemark,
                    it.tvPrice,
                    data.itemScore
                )
            }
        } else {
            //无评分
            holder.binding.ratingContainer.visibility = View.GONE
            if (data.wantSeeCount > 0) { //有想看人数
                holder.binding.wantContainer.visibility = View.VISIBLE
                // The count is converted to Int before formatting.
                holder.binding.tvTag.text = CollectionUtils.formatCount(data.wantSeeCount.toInt())
                holder.binding.ratingContainer.visibility = View.GONE
            } else {
                holder.binding.wantContainer.visibility = View.GONE
            }
        }

        //价格
        if (data.priceLow.isNullOrEmpty()) {
            holder.binding.priceContainer.visibility = View.GONE
        } else {
            holder.binding.priceContainer.visibility = View.VISIBLE
            // A priceLow of "180" is shown as "¥ 180".
            holder.binding.tvCommentedNum.text = "¥ ${data.priceLow}"
        }
        //地点
        ScoreViewBinder.bindVenue(
            holder.binding.tvCity,
            data.venueCity,
            data.venueName
        )

        if (!data.showTime.isNullOrEmpty()) {
            holder.binding.tvRemarkTitle.visibility = View.VISIBLE
            holder.binding.tvRemarkTitle.text = data.showTime
        } else {
            holder.binding.tvRemarkTitle.visibility = View.GONE
        }
        // This block must run after the price and show-time steps, because status 2 hides both
        // containers and overrides the visibility set above.
        when (data.showStatus) {
            0,
            1 -> {
                holder.binding.btnMovieAction.visibility = View.VISIBLE
                holder.binding.btnMovieAction.text = "购票"
                ButtonStyleHelper.applyButtonStyle(
                    holder.binding.btnMovieAction,
                    ButtonStyleHelper.ButtonStyleType.TYPE_BUY
                )
                // The buy-button exposure is only logged when the button is shown as a purchase
                // button.
                UtTracker.instance.expose(holder.binding.btnMovieAction)
                    .controlName("WantShowBuyExpose")
                    .spm("wantshow.dbuybutton_${position - 1}")
                    .commit()
            }

            2 -> {
                holder.binding.btnMovieAction.visibility = View.VISIBLE
                holder.binding.btnMovieAction.text = "已下架"
                holder.binding.priceContainer.visibility = View.GONE
                holder.binding.tvRemarkTitle.visibility = View.GONE
                ButtonStyleHelper.applyButtonStyle(
                    holder.binding.btnMovieAction,
                    ButtonStyleHelper.ButtonStyleType.TYPE_PERFORM_REMOVE
                )
            }

            else -> {
                holder.binding.btnMovieAction.visibility = View.GONE
            }
        }
        // Listeners are reassigned on every bind, so a recycled view always calls back into the
        // item currently bound to it.
        holder.binding.btnMovieAction.setOnClickListener {
            onBuyClick(it)
        }
        holder.itemView.setOnClickListener {
            onCardClick(it)
        }
        holder.itemView.setOnLongClickListener {
            onCardLongClick(it)
        }

        // The card exposure is committed on every bind, with the same spm and card_type as the
        // card click.
        UtTracker.instance.expose(holder.itemView).controlName("WantShowExpose")
            .spm("wantshow.dcard_${position - 1}")
            .property("card_type", data.showStatus.toString()).commit()


    }
}
