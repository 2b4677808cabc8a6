/*
 * Handles the content-change bus message by enlarging the adapter's render count and announcing
 * the inserted rows; other messages go to the parent handler.
 */
package com.youku.arch.v3.core.component

import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy

class DefaultComponent(context: IContext, config: Node) : GenericComponent<ComponentValue>(context, config) {

    override fun onMessage(type: String, params: Map<String, Any>?): Boolean {
        if (type == "EventBus://component/notification/change_content") {
            try {
                // A null params map, a missing key or a non-Int value makes this cast throw, and
                // the catch below swallows it.
                val newDisplayCount = params?.get("displayNum") as Int
                // Render more items and tell the adapter about the newly visible range
                adapter?.run {
                    val displayCount = renderCount.get()
                    setRenderCount(newDisplayCount)
                    renderStart += newDisplayCount
                    // The inserted range starts at the old render count and runs up to the item
                    // count read after the update.
                    notifyItemRangeInserted(displayCount, itemCount - displayCount)
                }
            } catch (e: Exception) {
                if (AppInfoProviderProxy.isDebuggable()) {
                    e.printStackTrace()
                }
            }
            return true
        }
        return super.onMessage(type, params)
    }
}
