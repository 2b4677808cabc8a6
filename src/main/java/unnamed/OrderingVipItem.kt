/*
 * Acts as a list item for the 88 VIP payment tool on the ordering page. It wraps an
 * `OrderingPromotionModuleVO`, supplies the matching layout and binds by handing the data and the
 * `OrderEvent` to an `Ordering88VIPHolder`. Both overrides defer to the `$surgeonFlag` hook when
 * it supports their id.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.order.ui.item.OrderEvent
import com.taobao.movie.android.app.order.ui.item.Ordering88VIPHolder
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R

/**
 * 下单页支付工具：88 VIP
 * */

class OrderingVipItem(itemVO: OrderingPromotionModuleVO, private val orderEvent: OrderEvent) :
        RecyclerDataItem(itemVO) {

    companion object {
        // hotfix dispatch hook; never assigned in this class
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun getLayoutId(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Int
        } else {
            R.layout.order_ordering_frag_payment_tool_item_88_vip
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        // A null holder passes this cast, but a holder of another class throws ClassCastException.
        val holder = holder as Ordering88VIPHolder?
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, holder))
            return
        }
        // A null holder binds nothing.
        holder?.apply {
            // data is the OrderingPromotionModuleVO given to the constructor. The holder also gets
            // orderEvent, which it uses to send user actions back.
            renderData(data as OrderingPromotionModuleVO, orderEvent)
        }

    }


}
