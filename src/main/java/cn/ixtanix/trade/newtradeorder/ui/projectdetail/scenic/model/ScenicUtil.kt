/*
 * Sends exposure and click tracking events for the "purchase" area of the "scenic" page, and
 * compares two RichTitle lists field by field. The integer constants choose action names.
 * SCENIC_ITEM_BUY maps to "ticketbtn_", SCENIC_ITEM_LAYER to "ticketdetail_", and any other type,
 * PROJECT_ITEM_BUY included, to "show_", each followed by the index. MORE_SCENIC selects
 * "ticketmore", and any other value selects "showmore". The object holds only constants, so the
 * methods can be called in any order.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model

import android.text.TextUtils
import android.view.View

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem

import com.velnotor.onearch.adapter.widget.RichTitle

import unnamed.ExposureUtils2
import unnamed.StringUtils3
import unnamed.UtTracker

object ScenicUtil {

    const val SCENIC_ITEM_BUY = 1
    const val SCENIC_ITEM_LAYER = 2
    const val PROJECT_ITEM_BUY = 3

    const val MORE_SCENIC = 1
    const val MORE_PROJECT = 2

    private const val PAGE_NAME = "scenic"

    /**
     * Instead of building the action here as clickScenicTab does, this passes the prefix, index,
     * exposure builder and the "scenic" and "purchase" names to ExposureUtils2.trackExposure, then
     * adds params to the builder it returns.
     */
    fun exposeScenicTab(view: View?, titleLabel: String?, index: Int) {
        val params = HashMap<String, String>()
        titleLabel?.let {
            params["titlelabel"] = it
        }
        val action = "sidetab_"
        ExposureUtils2.trackExposure(action, index, UtTracker.instance.expose(view), "scenic", "purchase").params(params).send()
    }

    fun clickScenicTab(titleLabel: String?, index: Int) {
        val params = HashMap<String, String>()
        titleLabel?.let {
            params["titlelabel"] = it
        }
        // The action is formed by a string template, so index 2 gives "sidetab_2".
        UtTracker.instance.click().params(params).location(PAGE_NAME, "purchase", "sidetab_$index").withFlag(false).send()
    }

    /**
     * An unknown type or PROJECT_ITEM_BUY (3) falls to the else branch, so type 3 with index 0
     * yields the "show_" prefix with 0.
     */
    fun exposeItemBuy(view: View?, type: Int, itemId: String?, index: Int, bean: ScenicItem) {
        var action = when (type) {
            SCENIC_ITEM_BUY -> {
                StringUtils3.concat("ticketbtn_", index)
            }

            SCENIC_ITEM_LAYER -> {
                StringUtils3.concat("ticketdetail_", index)
            }

            else -> {
                StringUtils3.concat("show_", index)
            }
        }
        val params = HashMap<String, String>()
        itemId?.let {
            params["item_id"] = it
        }
        bean.viewId?.let {
            params["view_id"] = it
        }
        UtTracker.instance.expose(view).location(PAGE_NAME, "purchase", action).params(params).send()
    }

    /**
     * This mirrors exposeItemBuy's action and params so both events line up, but it sends a click
     * with withFlag(true).
     */
    fun clickItemBuy(type: Int, itemId: String?, index: Int, bean: ScenicItem) {
        var action = when (type) {
            SCENIC_ITEM_BUY -> {
                StringUtils3.concat("ticketbtn_", index)
            }

            SCENIC_ITEM_LAYER -> {
                StringUtils3.concat("ticketdetail_", index)
            }

            else -> {
                StringUtils3.concat("show_", index)
            }
        }
        val params = HashMap<String, String>()
        itemId?.let {
            params["item_id"] = it
        }
        bean.viewId?.let {
            params["view_id"] = it
        }
        UtTracker.instance.click().location(PAGE_NAME, "purchase", action).withFlag(true).params(params).send()
    }

    /**
     * Only MORE_SCENIC (1) yields "ticketmore"; MORE_PROJECT (2) and any other value yield
     * "showmore".
     */
    fun exposeMoreView(view: View?, type: Int, titleLabel: String?) {
        var action = if (type == MORE_SCENIC) {
            "ticketmore"
        } else {
            "showmore"
        }
        val params = HashMap<String, String>()
        titleLabel?.let {
            params["titlelabel"] = it
        }
        UtTracker.instance.expose(view).location(PAGE_NAME, "purchase", action).params(params).send()
    }

    fun clickMoreView(type: Int, titleLabel: String?) {

        var action = if (type == MORE_SCENIC) {
            "ticketmore"
        } else {
            "showmore"
        }
        val params = HashMap<String, String>()
        titleLabel?.let {
            params["titlelabel"] = it
        }
        UtTracker.instance.click().location(PAGE_NAME, "purchase", action).withFlag(false).params(params).send()
    }

    // 判断两个 List 是否相同
    fun isSame(oldList: List<RichTitle>?, newList: List<RichTitle>?): Boolean {
        // Null and empty lists both count as size 0, so null compared with an empty list is the
        // same; any exception while reading items is caught and reported as not the same.
        try {
            val oldListSize = oldList?.size ?: 0
            val newListSize = newList?.size ?: 0
            if (oldListSize != newListSize) {
                return false
            }
            // Two lists are the same only when each position matches in text, icon URL, bubble,
            // icon type and bubble background resource id.
            if (oldListSize > 0) {
                for (i in 0 until oldListSize) {
                    // Because the size came from a non-null list, the !! here only unwraps the
                    // safe-call result.
                    val oldItem = oldList?.get(i)!!
                    val newItem = newList?.get(i)!!
                    val textSame = eq(oldItem.getText(), newItem.getText())
                    val iconSame = eq(oldItem.getIconUrl(), newItem.getIconUrl())
                    val bubbleSame = eq(oldItem.getBubble(), newItem.getBubble())
                    val typeSame = oldItem.getIconType() == newItem.getIconType()
                    val bubbleResIdSame = oldItem.getBubbleBgResId() == newItem.getBubbleBgResId()
                    if (!(textSame && iconSame && bubbleSame && typeSame && bubbleResIdSame)) {
                        return false
                    }
                }
            }

            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * TextUtils.equals counts two nulls as equal and null against non-null as different.
     */
    private fun eq(oldString: String?, newString: String?): Boolean {
        return TextUtils.equals(oldString, newString)
    }

}
