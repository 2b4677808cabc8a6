/*
 * Base holder for list rows whose data comes wrapped in a DataItem: bind stores the wrapper and
 * position, then hands the unwrapped value to the subclass's bindView. Each method first asks the
 * class-wide ISurgeon hook whether it takes this call; if it does, the call is forwarded and the
 * normal body is skipped.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.DataItem

/**
 * @Package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter
 */
abstract class BaseViewHolder<T>(itemView: View, @JvmField protected val outView: IOutView) : RecyclerView.ViewHolder(itemView) {
    /**
     * Position from the last bind, set before bindView runs so subclasses can read it there.
     */
    @JvmField
    protected var mPos = 0
    @JvmField
    protected var mViewData: DataItem<T>? = null

    open fun onViewAttachedToWindow() {
        val surgeon = surgeonForBaseViewHolder
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
        }
    }

    open fun onViewDetachedFromWindow() {
        val surgeon = surgeonForBaseViewHolder
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
        }
    }

    abstract fun bindView(t: T, i: Int)

    @JvmField
    protected var isFullSpan = true
    fun getOutView(): IOutView {
        val surgeon = surgeonForBaseViewHolder
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as IOutView
        }
        return outView
    }

    /**
     * mViewData and mPos are set before bindView so the subclass sees the current item; a
     * forwarded call returns before either is updated.
     */
    fun bind(dataItem: DataItem<T>, pos: Int) {
        val surgeon = surgeonForBaseViewHolder
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, dataItem, pos))
            return
        }
        mViewData = dataItem
        mPos = pos
        bindView(dataItem.value, pos)
    }

    init {
        isFullSpan = true
    }

    companion object {
        @Transient
        private var surgeonForBaseViewHolder: ISurgeon? = null
    }

}
