/*
 * Defines a factory that pairs one view type with the code that builds holders for items of type
 * T.
 */
package com.alibaba.pictures.richtext.sdk.viewholder

import android.view.ViewGroup
import com.alibaba.pictures.richtext.sdk.func.IOutView

abstract class ViewHolderCreator<T> {

    companion object {}

    abstract fun getViewType(): Int

    /**
     * Receives the outer view handle, which the holder it builds can use.
     */
    abstract fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<T>

}
