/*
 * Keeps a reputation item's favor count in step with page events. onAdd registers the item on the
 * page event bus and onRemove unregisters it. While registered, onReputation receives refresh
 * events, writes the new count into the item's ReputationMo and redraws its row.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.item

import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.taobao.movie.android.app.ui.filmdetail.v2.component.reputation.model.ReputationMo
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.item.GenericItem
import com.youku.kubus.Event
import com.youku.kubus.Subscribe

class ReputationItem(context: IContext) : GenericItem<BasicItemValue>(context) {

    override fun onAdd() {
        super.onAdd()
        // Registration errors are caught and printed so onAdd still completes. The isRegistered
        // check avoids a second registration.
        try {
            val eventBus = pageContext.eventBus
            if (eventBus != null && !eventBus.isRegistered(this)) {
                eventBus.register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRemove() {
        super.onRemove()
        val eventBus = pageContext.eventBus
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    @Subscribe(eventType = ["film_detail_reputation_component_refresh"])
    fun onReputation(
        event: Event
    ) {
        val data = event.data as? Map<*, *>
        // The count must be an Int in the event map. Any other type or a missing key gives null,
        // and the event is ignored.
        val favorCount = data?.get("favorCount") as? Int
        if (favorCount != null) {
            val dateStr = favorCount.toInt()
            (property.value as? ReputationMo)?.let {
                it.scoreAndFavor?.let {
                    val reputationStr = it.favorCount
                    // An update needs a current count above zero and different from the new one.
                    // For example, current 3 with event 5 becomes 5 and redraws, current 0 with
                    // event 5 stays unchanged, and current 5 with event 5 does nothing.
                    if (reputationStr != null && reputationStr.toInt() > 0) {
                        // 仅当想看人数更新时，才触发相关UI刷新
                        if (it.favorCount == null || it.favorCount.toInt() != dateStr) {
                            it.favorCount = dateStr
                            setDirty(true)
                            component.adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}
