/*
 * Binds a cinema-detail list row. It supplies the row's layout resource, and on bind it attaches a
 * view binding to the holder's view, loads a fixed banner image and paints the content area gray
 * with only the top corners rounded. Each override first asks InstrumentAPI whether `$surgeonFlag`
 * supports its key. If it does, the override hands the call and its arguments to that object
 * instead of running its own body.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.OscarCinemaActivityCinemaShowItemBinding
import com.taobao.movie.android.integration.oscar.model.CinemaMo
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.combolist.component.ComboItem
import com.taobao.movie.combolist.component.ComboViewHolder
import com.taobao.movie.combolist.component.Item

class CinemaDetailShowItem(data: CinemaMo) : ComboItem<CinemaMo>(data) {
    
    /**
     * This is set on each onBindView that gets both a holder and data. Because it is lateinit,
     * reading it before the first such bind throws.
     */
    private lateinit var binding: OscarCinemaActivityCinemaShowItemBinding
    
    override fun getLayoutId(): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "1",
                arrayOf(this)
            ) as Int
        }
        return R.layout.oscar_cinema_activity_cinema_show_item
    }

    override fun onBindView(holder: ComboViewHolder<out Item<*>>?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "2",
                arrayOf(this, holder)
            )
            return
        }
        // A null holder or null data ends the bind without touching any view, and the binding
        // field keeps its earlier value.
        holder ?: return
        if (data == null) return
        
        val binding = OscarCinemaActivityCinemaShowItemBinding.bind(holder.itemView)
        this.binding = binding

        binding.ivBanner.setUrl("https://gw.alicdn.com/imgextra/i1/O1CN01UREsoY1maJGDGcADF_!!6000000004970-0-tps-1125-450.jpg")

        // rounded top corners only
        val shape = ShapeBuilder.create()
            .color(ResHelper.getColor(R.color.tpp_gray_6))
            .cornerRadii(
                DisplayUtil.dpToPx(12f),
                DisplayUtil.dpToPx(12f),
                0f,
                0f
            )

        shape.into(binding.contentLayout)
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
