/*
 * Creates the component for a config node: type 5026 gets a plain FilmDetailComponent, and any
 * other type falls through to WantComponent, which also reloads on favorite changes.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component

import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node

class FeedDetailComponentCreator : ICreator<IComponent<ComponentValue>, Node> {
    override fun create(config: Config<Node>): IComponent<ComponentValue> {
        return if (config.type == 5026) {
            FilmDetailComponent(config.context, config.data)
        } else {
            WantComponent(config.context, config.data)
        }
    }

}
