package com.alibaba.pictures.bricks.channel.component

import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent

/** The component of a show list's filter bar (the page keeps it at its top, without a title). */
class ProjectFilterComponentCreator : ICreator<IComponent<ComponentValue?>?, Node?> {
    override fun create(config: Config<Node?>): IComponent<ComponentValue?>? {
        return GenericComponent(config.context!!, config.data!!)
    }
}
