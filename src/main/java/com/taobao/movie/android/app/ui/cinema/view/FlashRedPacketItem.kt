/*
 * Shows a flash-sale red packet in a recycler list and logs its exposure. The item holds the
 * packet model and the show id. On binding, the view holder renders the model with the item's
 * event listener, and an exposure event is then registered on the row view. Keys "3" and "2" let
 * the Surgeon hook replace the layout choice and the binding.
 */
package com.taobao.movie.android.app.ui.cinema.view

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.ui.cinema.view.viewholder.FlashRedPacketViewHolder
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo
import com.taobao.movie.android.trade.R
import unnamed.ExposureDogFactory

/**
 * 闪购红包item
 */
class FlashRedPacketItem(
    mo: FlashRedPacketMo?,
    private val showId: String?,
    listener: RecyclerExtDataItem.OnItemEventListener<*>?
) : RecyclerExtDataItem<FlashRedPacketViewHolder, FlashRedPacketMo>(mo, listener) {
    override fun getLayoutId(): Int =
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this)) as Int
        } else {
            R.layout.flash_red_packet_item
        }

    override fun onBindViewHolder(holder: FlashRedPacketViewHolder?) {
        val viewHolder = holder
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, viewHolder))
            return
        }
        viewHolder?.apply {
            // The data is cast without a null check, so the item must hold a packet model by bind
            // time.
            renderItem(data as FlashRedPacketMo, eventListener)
            // The exposure event carries the show id, product id and both dispatch fields. Each
            // null value is sent as an empty string; for example, a null productId becomes "".
            itemView?.let { view ->
                ExposureDogFactory.getExposureDog(DogCat, view, "FastpackPopExpose", "Fastpacktmodule.dpop")
                    .params("showid", showId ?: "", "fastpackproductid", (data as FlashRedPacketMo?)?.productId ?: "",
                        "dispatch_id", (data as FlashRedPacketMo?)?.comboDispatchId ?: "", "dispatch_system", (data as FlashRedPacketMo?)?.comboDispatchSystem ?: ""
                    )
                    .expose()
            }
        }
    }

    companion object {
        // Dispatch hook filled in by the Surgeon instrumentation
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
