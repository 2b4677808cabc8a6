/*
 * Base item of the component tree, holding the item's node, parsed value, owning component and
 * event handler. Module, container and coordinate are all read through the component, so the
 * component must be assigned before any of them is used. initProperties chooses a parser from the
 * page configuration, parses the node into the value, and stores the type and raw node. It also
 * reports an empty data object through the page event dispatcher. Messages go to the attached
 * handler, and paging and request calls are not supported here.
 */
package com.youku.arch.v3.core.item

import android.os.Bundle
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.IContainer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.IModule
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Coordinate
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.ModuleValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.parser.DefaultItemParser
import com.youku.arch.v3.core.parser.IParser
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.io.Callback
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.typeconvert.TypeConvertManager

open class GenericItem<VALUE: ItemValue>(pageContext: IContext) : IItem<VALUE> {
    override var index: Int = 0
        get() {
            // The component refreshes its child indices first, so the returned field reflects the
            // item's current position.
            component.updateChildIndex()
            return field
        }

    override lateinit var component: IComponent<ComponentValue>

    // The stored type may be remapped by the type converter based on the item's data
    override var type: Int = -1
        get() = TypeConvertManager.convertType(field, property, node?.getData())

    var node: Node? = null

    var rawNode: Node? = null

    override val extra: Bundle = Bundle()

    override fun getContainer(): IContainer<ModelValue>? {
        return component.getContainer()
    }

    override val coordinate: Coordinate
        get() = Coordinate(module.index,component.index,index)

    override val module: IModule<ModuleValue>
        get() {
            return component.module
        }

    override val childCount: Int = 0

    override fun diff(target: IItem<ItemValue>): Boolean {
        return true
    }

    private var dirty: Boolean = false

    override fun isDirty(): Boolean = dirty

    override fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    override fun onAdd() {
    }

    override fun onRemove() {
        // Reading index here triggers the component's index refresh before the decrement.
        this.index = this.index-1
    }

    override var pageContext: IContext = pageContext

    init {
        this.pageContext = pageContext
    }

    override var requestBuilder: RequestBuilder? = null

    override fun onMessage(type: String, params: Map<String, Any>?): Boolean {
        // Without an attached handler, every message is reported as unhandled.
        return eventHandler?.onMessage(type,params)?:false
    }

    override var eventHandler: EventHandler? = null

    override fun loadMore(): Boolean {
        return false
    }

    override fun hasNext(): Boolean {
        return false
    }

    override fun createRequest(config: Map<String, Any>): IRequest {
        throw UnsupportedOperationException()
    }

    override fun request(request: IRequest, callback: Callback) {
        throw UnsupportedOperationException()
    }

    override lateinit var parser: IParser<Node, VALUE>

    override lateinit var property: VALUE

    constructor(pageContext: IContext,node: Node): this(pageContext){
        this.node = node
        // This stores the node's raw type, but the type getter reads property, which stays
        // uninitialised until initProperties runs, so reading type before then throws.
        this.type = node.getType()
    }

    override fun initProperties(data: Node) {
        // Uses the first parser configured for 3 when one is present, and otherwise the default
        // item parser.
        parser = pageContext.getConfigManager()?.getParserConfig(3)?.parsers?.get(0) as IParser<Node, VALUE>?
            ?: DefaultItemParser() as IParser<Node, VALUE>
        property = parser.parseElement(data)
        // The stored value still passes through the converting getter on every read.
        type = property.type
        rawNode = data
        val itemData = property.data
        // Report items whose data object is present but empty
        if (itemData != null && itemData.isEmpty()) {
            val map = HashMap<String, Any?>()
            map["id"] = property.id
            map["type"] = property.type
            if (property.data != null) {
                map["data"] = property.data!!
            }
            if (property.rawJson != null) {
                map["rawJson"] = property.rawJson!!
            }
            // The event carries the id and type, plus the data and raw JSON when they are present.
            pageContext.eventDispatcher?.dispatchEvent("EventBus://exception//ItemDataEmpty",map)
        }
    }
}
