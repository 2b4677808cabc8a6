/*
 * Creates a FeedComponent from a config, passing on the config's page context and node data
 * unchanged.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed

import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node

class FeedComponentCreator : ICreator<IComponent<ComponentValue>, Node> {
    override fun create(config: Config<Node>): IComponent<ComponentValue> {
        return FeedComponent(config.context, config.data)
    }
}
