/*
 * Turns a parsed node page into child items of a list component and keeps the inner adapter and
 * loading view in step. createItems first checks that the node type matches the host's type, then
 * calls initProperties. Page 1 clears the existing children before rebuilding them, while later
 * pages append. Adapter notifications and loading-state changes run inside the page context's
 * UI-thread callbacks.
 */
package com.velnotor.onearch.adapter.loader.v2

import com.youku.arch.v3.IComponent
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent

open class GenericListComponentLoader(component: IComponent<ComponentValue>) :
    GenericComponentLoader(component) {

    override fun createItems(node: Node, index: Int) {
        val host = host as IComponent<ComponentValue>
        if (node.type == host.type) {
            host.initProperties(node)

            val oldChildCount = host.childCount
            // Index 1 is a refresh: the old items are cleared and the inner adapter is pointed
            // back at the same childItems list before new items are added.
            if (index == 1) { // 第一屏刷新数据
                (this.host as GenericComponent<ComponentValue>).childItems.clear()
                host.innerAdapter?.data = (this.host as GenericComponent<ComponentValue>).childItems
            }
            // On an empty page 1, the one adapter row at position 0 is removed. On an empty later
            // page, more is set to false, all pages are reported loaded, and loadingState becomes
            // 3.
            if (node.children == null || node.children!!.isEmpty()) {
                host.pageContext.runOnUIThreadLocked {
                    if (index == 1) {
                        host.adapter?.notifyItemRangeRemoved(0, 1)
                    } else {
                        (this.host as IComponent<ComponentValue>).property.more = false
                        loadingViewManager.onAllPageLoaded()
                        loadingState = 3
                    }
                    setLoadingViewState()
                }
            } else {
                host.pageContext.runOnUIThreadLocked {
                    try {
                        host.property.children?.forEachIndexed { childIndex, node1 ->
                            host.createItem(
                                Config(
                                    host.pageContext,
                                    node1.type,
                                    node1
                                )
                            )?.also {
                                (this.host as GenericComponent<ComponentValue>).childItems.add(it)
                                it.index = childIndex
                                it.onAdd()
                                (this.host as GenericComponent<ComponentValue>).childIndexUpdater.onChildAdded(
                                    it
                                )
                            }
                        }
                        // Example: with oldChildCount 10, a refresh to 6 items calls
                        // notifyItemRangeChanged(0, 10), which also covers the stale rows. Loading
                        // more from 10 to 16 calls notifyItemRangeInserted(10, 6).
                        host.innerAdapter?.dataCount = host.childCount
                        if (index == 1) {
                            // 第一屏刷新数据
                            host.innerAdapter?.notifyItemRangeChanged(
                                0,
                                Math.max(host.childCount, oldChildCount)
                            )
                        } else {
                            host.innerAdapter?.notifyItemRangeInserted(
                                oldChildCount,
                                host.childCount - oldChildCount
                            )
                        }
                        // loadingPage advances only after every item was built without an
                        // exception.
                        loadingPage = index
                        setLoadingViewState()
                    } catch (e: Exception) {
                        if (OneContext.isDebuggable()) {
                            throw RuntimeException(e)
                        }
                    }
                }
            }
        } else {
            // A node whose type differs from the host's is reported as a failed next-page load,
            // and loadingState is set to 2.
            this.host.pageContext.runOnUIThread {
                loadingViewManager.onLoadNextFailure(null)
                loadingState = 2
            }
        }
    }
}
