/*
 * Global registry of components keyed by id; component() configures a new one and stores it,
 * replacing any earlier entry with the same id.
 */
package com.taobao.movie.android.cms

import java.util.HashMap

object ComponentManager {

    private val componentMap: HashMap<String, Component>

    init {
        componentMap = hashMapOf()
    }

    fun component(componentId: String, closure: Component.() -> Unit): Component {
        val component: Component = Component(componentId)
        component.closure()
        componentMap[componentId] = component
        return component
    }

    fun getComponentById(componentId: String): Component? {
        return componentMap[componentId]
    }

    fun getComponentByLayout(layoutId: Int): Component? {
        // Linear scan; if several components share a layout id, which one matches depends on the
        // map's hash order.
        componentMap.values.forEach {
            if (it.layoutId == layoutId) {
                return it
            }
        }
        return null
    }

    // Does nothing; calling it only makes sure the object is loaded.
    fun init() {
    }

}
