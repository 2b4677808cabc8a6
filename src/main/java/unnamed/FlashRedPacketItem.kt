/*
 * Binds a FlashRedPacketMo to its view holder in a recycler list and reports an exposure event for
 * the bound view, tagged with the item's showId and the data's product and dispatch ids.
 */
package unnamed

import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.ui.cinema.view.viewholder.FlashRedPacketViewHolder
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo
import com.taobao.movie.android.trade.R

class FlashRedPacketItem(
    t: FlashRedPacketMo?, 
    private val showId: String?, 
    listener: RecyclerExtDataItem.OnItemEventListener<*>?
): RecyclerExtDataItem<FlashRedPacketMo, FlashRedPacketViewHolder>(t, listener) {

    override fun b(): Int = R.layout.flash_red_packet_item

    override fun onBindViewHolder(holder: FlashRedPacketViewHolder?) {
        holder?.renderItem(data, listener)
        holder?.itemView?.run {
            // A missing showId or data field is sent as an empty string, so every tracking key
            // still gets a value.
            ExposeTracker2.exposureDog(UtTracker.Companion, this, "FastpackPopExpose", "Fastpacktmodule.dpop")
                .u("showid", showId ?: "",
                    "fastpackproductid",data?.productId ?: "",
                    "dispatch_id", data?.comboDispatchId ?: "",
                    "dispatch_system", data?.comboDispatchSystem ?: "")
                .k()
        }
    }
}
