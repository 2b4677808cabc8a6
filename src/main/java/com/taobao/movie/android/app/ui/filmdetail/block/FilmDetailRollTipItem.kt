/*
 * Binds a film-detail list block that shows a row of rolling tips and a souvenir-ticket row from a
 * ShowMo. onBindViewHolder runs only when the data changed. It keeps tips of type 1 and 2,
 * inflates one view per tip into the wheel container and reports an event when a type-2 tip is
 * present. It then shows or hides the souvenir. The divider flag lives on the item, so
 * setDividerVisible can be called before or after binding, and each bind reapplies it.
 */
package com.taobao.movie.android.app.ui.filmdetail.block

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockUTEvent
import com.taobao.movie.android.home.databinding.OscarFilmDetailRollTipBinding
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowTip
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper

/**
 * darkTheme is fixed for the item and picks every text and divider color. dividerVisible is
 * mutable because setDividerVisible overwrites it and later binds read it back.
 */
class FilmDetailRollTipItem(
    showMo: ShowMo?,
    private val darkTheme: Boolean,
    private var dividerVisible: Boolean
) : FilmDetailDataItem<FilmDetailRollTipItem.ViewHolder, ShowMo?>(showMo) {
    override fun getLayoutId(): Int =
        com.taobao.movie.android.home.R.layout.oscar_film_detail_roll_tip

    override fun getOrder(): Int = BlockOrder.trailerOrder

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<FilmDetailRollTipItem>(itemView) {

        var binding = OscarFilmDetailRollTipBinding.bind(itemView)

    }

    override fun onBindViewHolder(holder: ViewHolder) {
        // When isDataChanged(mo) returns false the whole bind is skipped, so the divider, tips and
        // souvenir keep whatever the holder last showed.
        if (!isDataChanged(mo)) return
        super.onBindViewHolder(holder)
        val tips = mutableListOf<ShowTip>()
        var eggs = false
        // Only types 1 and 2 are kept, in list order, and other types are dropped. A null mo or
        // list gives no tips and hides the tips area. For example, types [1, 3, 2] give two tips
        // with eggs set to true.
        mo?.showTipList.orEmpty().forEach {
            when (it.type) {
                1 -> {
                    tips.add(it)
                }

                2 -> {
                    tips.add(it)
                    eggs = true
                }

            }
        }

        // This goes through setDividerVisible, which updates the item's viewHolder property rather
        // than the holder argument.
        setDividerVisible(dividerVisible)

        if (tips.isNotEmpty()){
            holder.binding.tips.isVisible = true
            holder.binding.filmDetailRollTipWheelContainer.apply {
                // Earlier tip views are cleared first, so rebinding replaces the tips instead of
                // adding to them.
                removeAllViews()
                // Rolling starts automatically only with two or more tips, so a single tip stays
                // still.
                isAutoStart = tips.size > 1
                tips.forEach { tip ->
                    View.inflate(
                        context,
                        com.taobao.movie.android.home.R.layout.oscar_film_detail_roll_tip_block_item,
                        null
                    ).apply {
                        val tvContent =
                            findViewById<TextView>(com.taobao.movie.android.home.R.id.tip_content)
                        // The type label in each tip view is always hidden in this block.
                        findViewById<TextView>(com.taobao.movie.android.home.R.id.tip_type).isVisible =
                            false
                        tvContent.setTextColor(
                            ResHelper.getColor(
                                if (darkTheme) {
                                    com.taobao.movie.android.home.R.color.color_tpp_primary_90_white
                                } else {
                                    com.taobao.movie.android.home.R.color.color_tpp_primary_subtitle
                                }
                            )
                        )
                        // A null content shows as empty text.
                        tvContent.text = tip?.content ?: ""

                        addView(this)
                    }
                }
            }

        }else {
            holder.binding.tips.isGone = true
        }


        // type 2 tips are easter eggs; report that they were shown
        if (eggs) {
            // This is sent once per bind that has at least one type-2 tip, carrying the show id.
            dispatchEvent(
                1,
                BlockUTEvent.create("EggsShown", arrayOf("showId", mo?.id)),
                null
            )
        }

        // isBind records whether the souvenir row was filled. Otherwise the row is hidden, so a
        // reused holder does not keep an earlier souvenir.
        var isBind = false
        mo?.souvenirTicket?.let {
            holder.binding.souvenir.apply {
                isVisible = true
                holder.binding.souvenirTitle.text = it.souvenirTitle
                holder.binding.souvenirTitle.setTextColor(
                    ResHelper.getColor(
                        if (darkTheme) {
                            com.taobao.movie.android.home.R.color.color_tpp_primary_90_white
                        } else {
                            com.taobao.movie.android.home.R.color.color_tpp_primary_subtitle
                        }
                    )
                )
                holder.binding.souvenirPic.setUrl(it.souvenirPic)
                val layoutParams = holder.binding.souvenir.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.apply {
                        // A 9dp gap below the souvenir is kept only when the tips row is also
                        // shown, otherwise the margin is 0.
                        bottomMargin = if (tips.isNotEmpty()) DisplayUtil.dpToPx(9f) else 0
                    }
                }
            }
            isBind = true
        }
        if (!isBind) {
            holder.binding.souvenir.isGone = true
        }

    }

    /**
     * The flag is stored even when no holder exists yet, so the next bind applies it. The view
     * changes right away only when viewHolder is non-null.
     */
    fun setDividerVisible(visible: Boolean) {
        dividerVisible = visible
        viewHolder?.binding?.apply {
            if (dividerVisible) {
                divider.isVisible = true
                divider.setBackgroundColor(
                    ResHelper.getColor(
                        if (darkTheme) {
                            com.taobao.movie.android.home.R.color.color_tpp_primary_10_white
                        } else {
                            com.taobao.movie.android.home.R.color.film_detail_rool_watch_tip_divider
                        }
                    )
                )
            } else {
                divider.isGone = true
            }
        }
    }
}
