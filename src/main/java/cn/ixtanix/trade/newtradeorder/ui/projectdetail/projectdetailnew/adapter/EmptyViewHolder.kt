/*
 * Placeholder row with no content: a bare View built on the outer activity, spanning the list's
 * width but one pixel tall with a transparent background, so it takes almost no space. Binding
 * does nothing unless the ISurgeon hook takes the call.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * @Package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter
 */
class EmptyViewHolder(outView: IOutView) : BaseViewHolder<Any>(View(outView.getOutActivity()), outView) {

    public override fun bindView(viewItem: Any, position: Int) {
        val surgeon = surgeonForEmptyViewHolder
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, viewItem, Integer.valueOf(position)))
            return
        }
    }

    companion object {
        @Transient
        private var surgeonForEmptyViewHolder: ISurgeon? = null
    }

    init {
        // MATCH_PARENT width with a 1px height keeps the row spanning the list while leaving it
        // barely visible.
        itemView.setLayoutParams(RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1))
        itemView.setBackgroundColor(Color.TRANSPARENT)
    }
}
