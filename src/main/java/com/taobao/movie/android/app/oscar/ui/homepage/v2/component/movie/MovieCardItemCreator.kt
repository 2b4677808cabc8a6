/*
 * Factory that builds a MovieCardItem from the config's context, casting it to the generic item
 * type the creator interface returns.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import com.youku.arch.v3.ICreator
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node

class MovieCardItemCreator : ICreator<IItem<ItemValue>, Node> {
    @Suppress("UNCHECKED_CAST")
    override fun create(config: Config<Node>): IItem<ItemValue>? =
        MovieCardItem(config.context) as IItem<ItemValue>
}
