/*
 * Builds the item for a reputation node when the v3 arch framework asks this creator. If the
 * surgeon hook supports dispatch key "1", the hook's result is returned. Otherwise a new
 * ReputationItem is created from the config's context.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.item

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node

class ReputationItemCreator : ICreator<IItem<ItemValue>, Node> {

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override fun create(config: Config<Node>): IItem<ItemValue>? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config)) as IItem<ItemValue>?
        }
        // The cast only tells the compiler that ReputationItem is an IItem<ItemValue>.
        return ReputationItem(config.context) as IItem<ItemValue>
    }
}
