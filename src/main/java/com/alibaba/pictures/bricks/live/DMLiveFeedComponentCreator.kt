/*
 * Creates the live feed component from a creator config, passing its context and node data
 * straight to DMLiveFeedComponent with no other setup.
 */
package com.alibaba.pictures.bricks.live

import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node

class DMLiveFeedComponentCreator : ICreator<IComponent<ComponentValue>, Node> {
    override fun create(config: Config<Node>): IComponent<ComponentValue> {
        return DMLiveFeedComponent(config.context, config.data)
    }
}
