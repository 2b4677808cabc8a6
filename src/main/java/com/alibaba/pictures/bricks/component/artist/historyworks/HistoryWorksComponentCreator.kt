/*
 * Factory that builds a HistoryWorksComponent from the given config, passing its context and data
 * node; it keeps no state between calls.
 */
package com.alibaba.pictures.bricks.component.artist.historyworks

import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node

class HistoryWorksComponentCreator : ICreator<IComponent<ComponentValue>, Node> {
    override fun create(config: Config<Node>): IComponent<ComponentValue> {
        return HistoryWorksComponent(config.context, config.data)
    }
}
