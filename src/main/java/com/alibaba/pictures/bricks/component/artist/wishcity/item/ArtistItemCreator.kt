/*
 * Builds an ArtistItem from the config's context only; the node in config.data is not passed to
 * it.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.item

import com.youku.arch.v3.ICreator
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node

/**
 * Makes the ArtistItem of a search result item node.
 */
class ArtistItemCreator : ICreator<IItem<ItemValue>, Node> {
    /**
     * At run time the cast checks only IItem, because ItemValue is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(config: Config<Node>): IItem<ItemValue>? =
        ArtistItem(config.context) as IItem<ItemValue>
}
