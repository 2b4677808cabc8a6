package com.alibaba.pictures.bricks.component.project

import android.view.View
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

/**
 * A project card's view: the card's layout held by a DMProjectViewHolder.
 */
open class DMProjectView(view: View) : AbsView<IItem<ItemValue>, DMProjectModel, DMProjectPresent>(view),
    DMProjectContract.View {

    val projectItemViewHolder = DMProjectViewHolder(view.context, view)

    override fun fetchViewHolder(): DMProjectViewHolder = projectItemViewHolder
}
