/*
 * Creates a DMLiveWishComponent from a config, passing the config's context and node data straight
 * to its constructor.
 */
package com.alibaba.pictures.bricks.live

import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node

class DMLiveWishComponentCreator: ICreator<IComponent<ComponentValue>, Node> {
    override fun create(config: Config<Node>): IComponent<ComponentValue> {
        return DMLiveWishComponent(config.context, config.data)
    }
}
