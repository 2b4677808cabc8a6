/*
 * Holds a selection flag and pushes changes to registered UI consumers. doSetSelected stores the
 * flag and, unless told not to, calls each consumer with this item, the flag, the partial-update
 * hint and an optional view.
 */
package unnamed

import android.view.View

import com.alibaba.pictures.bricks.component.discover.StateUIConsumer
import com.alibaba.pictures.bricks.component.discover.bean.WishCityStation

abstract class SelectableItem {

    abstract val cityList: ArrayList<WishCityStation>?
    abstract val isShowHighLightBg: Boolean

    var select: Boolean = false

    private val consumers = arrayListOf<StateUIConsumer>()

    fun isSelectedState() = select

    fun doSetSelected(select: Boolean, isPartUpdate: Boolean, isNotifyUIUpdate: Boolean = true, scrollView: View? = null) {

        // The flag is stored even when notification is off, so consumers stay stale until a
        // notified change.
        this.select = select

        if (isNotifyUIUpdate) {
            consumers.forEach { it.stateUpdate(this, select, isPartUpdate, scrollView) }
        }
    }

    fun addConsumer(consumer: StateUIConsumer) {
        // Duplicates are ignored, so each consumer is notified once per change.
        if (consumers.contains(consumer)) return
        consumers.add(consumer)
    }

    fun removeConsumer(consumer: StateUIConsumer) {
        consumers.remove(consumer)
    }
}
