package com.alibaba.pictures.bricks.home.feed

import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent

/**
 * Builds the home feed components (types 7541 to 7543) from the config's context and node data.
 */
class DMFeedComponentCreator : ICreator<IComponent<ComponentValue>, Node> {
    override fun create(config: Config<Node>): IComponent<ComponentValue> {
        return GenericComponent(config.context, config.data)
    }
}
