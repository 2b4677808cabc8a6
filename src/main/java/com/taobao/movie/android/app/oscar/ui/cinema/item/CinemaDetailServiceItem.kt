/*
 * Binds a CinemaDetailActivity.DataHolder into one service row: a title, an optional subtitle led
 * by a larger dot, an optional detail link and an optional description. A null or empty subtitle
 * or description hides its view. The detail link appears only when a featureClickListener was
 * supplied, and its clicks go through onDetailClick, which passes the holder's type to that
 * listener.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.OscarCinemaActivityCinemaServiceItemBinding
import com.taobao.movie.android.presenter.R.string
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.combolist.component.ComboItem
import com.taobao.movie.combolist.component.ComboViewHolder
import com.taobao.movie.combolist.component.Item

@StabilityInferred(parameters = 0)
class CinemaDetailServiceItem(
    data: CinemaDetailActivity.DataHolder,
    private val featureClickListener: CinemaDetailActivity.FeatureClickListener?
) : ComboItem<CinemaDetailActivity.DataHolder>(data) {

    private lateinit var binding: OscarCinemaActivityCinemaServiceItemBinding

    override fun onBindView(holder: ComboViewHolder<out Item<*>>?) {
        if (holder == null || data == null) {
            return
        }
        binding = OscarCinemaActivityCinemaServiceItemBinding.bind(holder.itemView)
        binding.tvTitle.text = data.title
        if (data.subTitle != null && data.subTitle!!.isNotEmpty()) {
            binding.tvSubTitle.visibility = View.VISIBLE
            val spanString =
                SpannableStringBuilder("· " + data.subTitle)
            // The span covers index 0 to 1, only the leading dot, drawing it at 16 dp (the true
            // flag selects device-independent units) while the rest keeps the view's own size.
            spanString.setSpan(
                AbsoluteSizeSpan(16, true),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.tvSubTitle.text = spanString
        } else {
            binding.tvSubTitle.visibility = View.GONE
        }

        // This is the only place the click handler is installed, which is what keeps the non-null
        // assertion in onDetailClick from failing.
        if (featureClickListener != null) {
            binding.tvDetail.visibility = View.VISIBLE
            val spanText = SpannableStringBuilder("详情")
            spanText.append(ResHelper.getString(string.icon_font_right_small))
            binding.tvDetail.text = spanText
            binding.tvDetail.setOnClickListener { onDetailClick(this, it) }
        } else {
            binding.tvDetail.visibility = View.GONE
        }

        if (data.desc != null && data.desc!!.isNotEmpty()) {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = data.desc
        } else {
            binding.tvDesc.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.oscar_cinema_activity_cinema_service_item
    }

    companion object {
        fun onDetailClick(
            item: CinemaDetailServiceItem,
            view: View
        ) {
            // Forwards only the holder's type; the second argument is always null from this row.
            item.featureClickListener!!.onEvent(
                item.data.type,
                null
            )
        }
    }
}
