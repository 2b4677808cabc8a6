/*
 * Builds a CommentItem from the config's context and casts it to the IItem<ItemValue> type the
 * creator interface returns.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.item

import com.youku.arch.v3.ICreator
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node

class CommentItemCreator : ICreator<IItem<ItemValue>, Node> {

    override fun create(config: Config<Node>): IItem<ItemValue> {
        return CommentItem(config.context) as IItem<ItemValue>
    }
}
