package com.youku.arch.v3

import android.os.Bundle
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Coordinate
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.ModuleValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.parser.IParser
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.io.Callback
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.RequestBuilder

/**
 * The leaf of a page: one item of a component, with its parsed value and where it stands.
 */
interface IItem<VALUE : ItemValue?> : EventHandler {

    var index: Int

    var component: IComponent<ComponentValue>

    var type: Int

    val extra: Bundle

    val coordinate: Coordinate

    val module: IModule<ModuleValue>

    val childCount: Int

    var pageContext: IContext

    var requestBuilder: RequestBuilder?

    var eventHandler: EventHandler?

    var parser: IParser<Node, VALUE>

    var property: VALUE

    fun getContainer(): IContainer<ModelValue>?

    /**
     * True when this item differs from the target, so its view must be bound again.
     */
    fun diff(target: IItem<ItemValue>): Boolean

    /** True when the item's data was changed in place, so its view must be bound again. */
    fun isDirty(): Boolean

    fun setDirty(dirty: Boolean)

    fun onAdd()

    fun onRemove()

    fun loadMore(): Boolean

    fun hasNext(): Boolean

    fun createRequest(config: Map<String, Any>): IRequest

    fun request(request: IRequest, callback: Callback)

    fun initProperties(data: Node)
}
