/*
 * A Module that only holds the view holder it was built with.
 */
package com.taobao.movie.android.arch.recyclerview

import com.taobao.movie.android.arch.Module

open class ViewHolderModule<VH : BaseViewHolder>(val viewHolder: VH) : Module {
}
