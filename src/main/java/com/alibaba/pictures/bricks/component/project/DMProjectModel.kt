package com.alibaba.pictures.bricks.component.project

import com.alibaba.pictures.bricks.component.project.bean.DMProjectItemBean
import com.velnotor.onearch.adapter.view.AbsModel
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

/**
 * A project card's model: the item's data as a DMProjectItemBean.
 */
open class DMProjectModel : AbsModel<IItem<ItemValue>, DMProjectItemBean>(), DMProjectContract.Model
