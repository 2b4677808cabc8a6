/*
 * Subscribes to event-bus exception events for render failures, unsupported components, empty
 * component or module children, and empty item data. Every handler returns without acting on its
 * event.
 */
package com.velnotor.onearch.adapter.delegate

import com.youku.kubus.Event
import com.youku.kubus.Subscribe

class ArchAlarmDelegate : BasicDelegate() {
    private var sampling = 10000

    @Subscribe(eventType = arrayOf("EventBus://exception//ComponentRenderFailed"))
    fun onReceiveComponentRenderFailed(event: Event) {
    }

    @Subscribe(eventType = arrayOf("EventBus://exception//ComponentNotSupport"))
    fun onReceiveComponentNotSupport(event: Event) {
    }

    /**
     * One handler serves both the component and the module children-empty events.
     */
    @Subscribe(eventType = arrayOf("EventBus://exception//ComponentChildrenEmpty", "EventBus://exception//ModuleChildrenEmpty"))
    fun onReceiveChildrenEmpty(event: Event) {
    }

    @Subscribe(eventType = arrayOf("EventBus://exception//ItemDataEmpty"))
    fun onReceiveItemDataEmpty(event: Event) {
    }
}
