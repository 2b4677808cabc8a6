package com.velnotor.onearch.adapter.component.footer

/**
 * The footer delegates of the pages, by page (its page context's string) and component type.
 */
class ComponentFooterDelegateManager {

    private val delegates = HashMap<String, HashMap<Int, ComponentFooterDelegate>>()

    @Synchronized
    fun register(pageKey: String, componentType: Int, delegate: ComponentFooterDelegate) {
        delegates.getOrPut(pageKey) { HashMap() }[componentType] = delegate
    }

    @Synchronized
    fun getDelegate(pageKey: String?, componentType: Int): ComponentFooterDelegate? {
        return delegates[pageKey ?: return null]?.get(componentType)
    }

    /**
     * Drops the delegates of a page that goes away.
     */
    @Synchronized
    fun unregister(pageKey: String) {
        delegates.remove(pageKey)
    }

    companion object {
        private val INSTANCE = ComponentFooterDelegateManager()

        @JvmStatic
        fun getInstance(): ComponentFooterDelegateManager = INSTANCE
    }
}
