/*
 * Base for creators that supply a layout id and build a BaseViewHolder<T> for a view type, given
 * an IOutView and parent.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.view.ViewGroup

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

abstract class ViewHolderCreator<T> {

    /**
     * Subclasses that don't override this report true.
     */
    open fun isAvailable(): Boolean = true

    abstract fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<T>

    abstract fun getLayoutId(): Int

    companion object
}
