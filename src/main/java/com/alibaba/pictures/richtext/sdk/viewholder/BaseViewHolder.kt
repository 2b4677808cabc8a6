/*
 * Base RecyclerView holder that keeps the bound ViewData and position, then hands the payload to
 * the subclass. Its attach and detach hooks do nothing unless overridden.
 */
package com.alibaba.pictures.richtext.sdk.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.richtext.sdk.func.IOutView
import kotlin.jvm.JvmField
import com.alibaba.pictures.richtext.sdk.viewdata.ViewData

abstract class BaseViewHolder<T>(itemView: View, val outView: IOutView) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    protected var mViewData: ViewData<T>? = null
    @JvmField
    protected var mPos: Int = 0

    /**
     * Stores data and position before bindView runs, so subclasses can read mViewData inside it.
     */
    fun bind(viewData: ViewData<T>, pos: Int) {
        this.mViewData = viewData
        this.mPos = pos
        bindView(viewData.payload, pos)
    }

    abstract fun bindView(viewItem: T, pos: Int)

    open fun onViewAttachedToWindow() {

    }

    open fun onViewDetachedFromWindow() {

    }

}
